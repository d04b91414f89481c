/*
 * Shows a swipeable image banner: a ViewPager filled by an inner PagerAdapter that loads each URL
 * into an ImageView with Glide, stacked vertically above a RadioGroup of indicator dots. With two
 * or more URLs the adapter reports Integer.MAX_VALUE pages, maps each position to an image by
 * modulo, and setData jumps to a page far from zero so swiping works both ways. One page-change
 * listener reduces the position to the image index, rebuilds the dots when hasPoint is set and
 * reports index + 1 to OnviewPageSelected, while taps report the 0-based index to OnClickLisnter.
 * setHasPoint must come before setData, since both the dots and the Glide options read hasPoint as
 * pages are created.
 */
package com.bridelix.cloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bridelix.cloud.R;
import com.veltelor.framework.widget.ZoomFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends ZoomFrameLayout {
    private ViewPager viewPager;
    private RadioGroup vRadioGroup;
    private BannerAdapter mAdapter;
    /**
     * False by default, so unless setHasPoint(true) is called first no dots are built and images
     * load with Glide's defaults.
     */
    private boolean hasPoint;
    private OnviewPageSelected onSelectedListener;
    /**
     * Dot buttons kept between rebuilds, so checkPoint can re-add the same instances, with their
     * checked state, while the image count stays the same.
     */
    private List<RadioButton> mList = null;
    private OnClickLisnter onClickLisnter;

    public void setOnClickLisnter(OnClickLisnter onClickLisnter) {
        this.onClickLisnter = onClickLisnter;
    }

    public void setHasPoint(boolean hasPoint) {
        this.hasPoint = hasPoint;
    }

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor reaches init through this three-argument form, so the pager and dot
        // row exist before any setter runs.
        init();
    }


    private void checkPoint(int index) {
        // The row is emptied on each page change and refilled in image order, so button ids 0 to
        // realCount - 1 stay aligned with the indexes passed to RadioGroup.check.
        vRadioGroup.removeAllViews();

        int realCount = mAdapter.getRealCount();

        // With zero or one image the row stays empty, so a single banner shows no dot.
        if (realCount <= 1) {
            return;
        }

        // Scales with screen width: a 1080 px wide screen gives 27 px, used as the row's bottom
        // margin.
        int rowBottomMargin = getContext().getResources().getDisplayMetrics().widthPixels / 40;
        // Buttons made for another number of images are dropped, so one set is made for this one.
        if (mList.size() != realCount) mList.clear();
        for (int i = 0; i < realCount; i++) {
            RadioButton vRadioButton = null;
            // On a first build mList fills during this loop, so its size stays below realCount
            // until the last pass and every pass takes the create branch; on later calls with an
            // unchanged count every button is reused.
            if (mList.size() == realCount) {
                vRadioButton = mList.get(i);
            } else {
                vRadioButton = generateRadioButton(i, index, rowBottomMargin);
            }
            vRadioGroup.addView(vRadioButton);
        }
        ((MarginLayoutParams) vRadioGroup.getLayoutParams()).bottomMargin = rowBottomMargin;
    }

    private RadioButton generateRadioButton(int position, int index, int rowBottomMargin) {
        RadioButton vRadioButton;
        vRadioButton = new RadioButton(getContext
                ());
        vRadioButton.setButtonDrawable(R.drawable
                .point_selector);
        // The id equals the image position, which is what lets vRadioGroup.check(index) select the
        // matching dot.
        vRadioButton.setId(
                position);
        // These paddings and margins are raw pixel values, not converted from dp.
        vRadioButton.setPadding(0, 0, 0, 20);
        // Only the current page's dot starts checked; both branches give the same 5 px side
        // margins.
        if (position == index) {
            RadioGroup.LayoutParams
                    params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams
                    .WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            vRadioButton.setLayoutParams(params);
            params.leftMargin = 5;
            params.rightMargin = 5;
            vRadioButton.setChecked(true);

        } else {
            RadioGroup.LayoutParams
                    params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams
                    .WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 5;
            params.rightMargin = 5;
            vRadioButton.setLayoutParams(params);
        }
        // Each new button is cached as a side effect, which is what lets checkPoint detect a
        // complete set.
        mList.add(vRadioButton);
        return vRadioButton;
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        mList = new ArrayList<>();
        viewPager = new ViewPager(getContext(), null);
        // Height 0 with weight 1 gives the pager all the height the dot row leaves.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, 0);
        params.weight =
                1;
        addView(viewPager,
                params);
        setClipChildren(false);
        vRadioGroup = new RadioGroup(getContext());
        LinearLayout.LayoutParams
                rbParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The dot row is centered horizontally and sits below the pager.
        rbParams.gravity = Gravity
                .CENTER | Gravity.BOTTOM;
        vRadioGroup.setGravity(Gravity
                .CENTER);
        vRadioGroup.setOrientation(
                LinearLayout.HORIZONTAL);
        addView(vRadioGroup, rbParams);
        // An empty adapter is set at once so the pager has one before any data arrives; setData
        // replaces it.
        mAdapter = new BannerAdapter();
        viewPager.addOnPageChangeListener(new
                                                  ViewPager.OnPageChangeListener() {
                                                      @Override
                                                      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                                      }

                                                      @Override
                                                      public void onPageSelected(int position) {
                                                          // Reduces the virtual position to an image index:
                                                          // with 3 images the start page is 3 * 2048 = 6144,
                                                          // giving 6144 % 3 = 0, and one swipe forward gives
                                                          // 6145 % 3 = 1.
                                                          index = position % mAdapter.getRealCount();

                                                          // check runs before the rebuild, so the checked
                                                          // state already sits on cached buttons that are
                                                          // re-added; on the first call the row is empty and
                                                          // new buttons take their checked state from index
                                                          // instead.
                                                          if (hasPoint) {
                                                              vRadioGroup.check(index);
                                                              checkPoint(index);
                                                          }

                                                          if (onSelectedListener != null) {
                                                              // This listener gets a 1-based index (first image =
                                                              // 1), while OnClickLisnter gets the 0-based
                                                              // realPosition.
                                                              onSelectedListener.onSelected(index + 1);
                                                          }
                                                      }

                                                      @Override
                                                      public void onPageScrollStateChanged(int state) {
                                                      }
                                                  });
        viewPager.setAdapter(mAdapter);
    }

    /**
     * Last selected image index, 0-based, set in onPageSelected.
     */
    int index = 0;

    public interface OnviewPageSelected {
        void onSelected(int index);
    }

    public void setOnSelectedListener(OnviewPageSelected onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public void setData(
            List<String> bannerList) {
        // A new adapter is made on every call, and setAdapter makes the pager drop all pages built
        // from the old one.
        if (mAdapter != null) {
            mAdapter.clear();
        }
        mAdapter = new BannerAdapter();
        viewPager.setAdapter(mAdapter);
        // Data is set only after setAdapter, so the setCurrentItem call inside
        // BannerAdapter.setData moves the pager on this adapter.
        mAdapter.setData(bannerList);
    }


    public interface OnClickLisnter {
        void onClick(int index);
    }

    private class BannerAdapter extends PagerAdapter {
        /**
         * viewList keeps one ImageView slot per image, null until that image is first shown.
         */
        private List<String> bannerList = new ArrayList<>();
        private List<View> viewList = new ArrayList<>();

        public void setData(List<String>
                                    bannerList) {
            // Clearing first makes a repeated call replace the images instead of appending to
            // them.
            clear();
            this.bannerList
                    .addAll(bannerList);
            int size = bannerList.size();
            for (int i = 0; i < size; i++) {

                // Null placeholders give viewList.set in instantiateItem a slot for every index.
                viewList.add(null);
            }
            // This override also hides the whole banner when the list is empty and shows it
            // otherwise.
            notifyDataSetChanged();
            // start far into the virtual range so the banner can be swiped both ways
            if (getRealCount() > 1) {
                // Starting on a multiple of the image count shows image 0 first with thousands of
                // pages on either side: with 5 images the pager opens at 10240, and 10240 % 5 = 0.
                int mid = getRealCount() * 2048;
                viewPager.setCurrentItem(mid);
            }
        }

        public int getRealCount() {
            return bannerList.size();
        }

        public void clear() {
            bannerList.clear();
            viewList.clear();
        }

        @Override
        public int getCount() {
            int size = getRealCount();
            // Zero images give 0 pages and one image gives 1 with no looping; two or more give a
            // count so large that swiping never reaches an edge in practice.
            return size >= 2 ? Integer.MAX_VALUE : size;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps a virtual position to an image: position 10242 with 5 images shows image 2.
            final int realPosition = position % getRealCount();
            String imgUrl = bannerList.get(realPosition);
            View view = viewList.get(realPosition);
            // With few images the pager can hold two live pages for the same image (with 2 images,
            // pages p - 1 and p + 1 share one), and a view already attached to a parent cannot be
            // added again, so a new ImageView replaces that cache slot.
            if (view == null || view.getParent() instanceof ViewGroup) {
                view = new ImageView(getContext());
                ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewList.set(realPosition, view);
            }
            // The listener is set again on every call because a cached view can serve a later
            // page; realPosition is captured for the callback.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickLisnter != null) {
                        onClickLisnter.onClick(realPosition);
                    }
                }
            });
            // With dots on, Glide center-crops and then rounds the corners by 30 px, caches the
            // transformed result on disk and shows the error drawable both while loading and on
            // failure.
            if (hasPoint) {
                Glide.with(getContext()).load(imgUrl).apply(new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).transforms(new CenterCrop(), new RoundedCorners(30)).placeholder(R.drawable.bg_banner_error).error(R.drawable.bg_banner_error)).into((ImageView) view);
            } else
                Glide.with(getContext()).load(imgUrl).into((ImageView) view);
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override

        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached; it stays in viewList for reuse by a later page of the
            // same image.
            container.removeView((View) object);
        }

        @Override
        public void notifyDataSetChanged() {
            if (getCount() == 0) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged drop and rebuild all live pages, so
            // new URLs always show.
            return POSITION_NONE;
        }

        @Override

        public boolean isViewFromObject(View view, Object
                object) {
            return view == object;
        }
    }
}
