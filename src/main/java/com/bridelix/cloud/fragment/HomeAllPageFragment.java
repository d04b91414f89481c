/*
 * Hosts a three-page ViewPager whose tab bar uses custom tab views: the selected tab is bold, 16sp
 * and white, the others are normal, 14sp and grey. initView builds the title list and the fragment
 * list in the same order and hands both to FragmentAdapter. It then links the TabLayout to the
 * pager and replaces each tab's view with one inflated by getTabView. A tab listener restyles tabs
 * as the selection changes, and every selection also resizes all tabs to fit their text once the
 * next layout pass has run. No presenter is created, and initData loads nothing.
 */
package com.bridelix.cloud.fragment;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.bridelix.cloud.R;
import com.bridelix.cloud.activity.MainActivity;
import com.bridelix.cloud.adapter.FragmentAdapter;
import com.veltelor.framework.base.BaseFragment;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeAllPageFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tab_layout)
    TabLayout xTablayoutshop;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * Child pages in tab order: fragments.get(i) is paired with titles.get(i) in the adapter, so a
     * new page needs its title added at the same index.
     */
    List<Fragment> fragments = new ArrayList<>();

    MainActivity mainActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_page;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected BasePresenter createPresenterInstance() {
        return null;
    }

    @Override
    protected void initView() {
        // Applies the immersive status bar with the tab layout as its title bar, so the bar's
        // spacing takes the status bar into account.
        ImmersionBar.with(this).titleBar(xTablayoutshop).init();
        List<String> titles = new ArrayList<String>();
        titles.add("首页");
        titles.add("全部商品");
        titles.add("最新揭晓");

        fragments.add(new HomePageFragment());
        fragments.add(new GoodsPageFragment());
        fragments.add(new UnveilePageFragment());

        FragmentAdapter adapter =
                new FragmentAdapter(getChildFragmentManager(), fragments, titles);
        view_pager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive, so a page keeps its loaded state
        // instead of being recreated when swiped away.
        view_pager.setOffscreenPageLimit(3);

        // setupWithViewPager recreates the tabs from the adapter's page titles, so the custom
        // views must be set after this call. Later, tab.getText() reads those titles back.
        xTablayoutshop.setupWithViewPager(view_pager);
        for (int i = 0; i < xTablayoutshop.getTabCount(); i++) {
            TabLayout.Tab tab = xTablayoutshop.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i, titles));
            }
        }
        // The listener is not called for the tab that is already selected at setup, so that tab is
        // styled once by hand here; this also runs the first width fit.
        updateTabTextView(xTablayoutshop.getTabAt(xTablayoutshop.getSelectedTabPosition()), true);
        xTablayoutshop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Expects the tab to have the custom view set in initView, because it looks up tv_top_item
     * inside getCustomView(). Only the selected branch refits the widths, since the larger bold
     * text changes that tab's width.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelected) {
        if (isSelected) {
            TextView mTextView = tab.getCustomView().findViewById(R.id.tv_top_item);
            mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTextView.setText(tab.getText());
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mTextView.setTextColor(getResources().getColor(R.color.really_white));
            fitTabWidths(xTablayoutshop, mTextView);
            mTextView.invalidate();
        } else {
            TextView mTextView = tab.getCustomView().findViewById(R.id.tv_top_item);
            mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTextView.setTextColor(getResources().getColor(R.color.color_cfcfcf));
            mTextView.invalidate();
            mTextView.setText(tab.getText());
        }
    }

    /**
     * The view is inflated without a parent, so the root's XML layout params are not applied; the
     * tab supplies its own container.
     */
    private View getTabView(int position, List<String> tabString) {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.main_top_item, null);
        TextView mTextView = mView.findViewById(R.id.tv_top_item);
        mTextView.setText(tabString.get(position));
        return mView;
    }

    /**
     * Posted so it runs after the layout pass, when widths are known. Every tab gets the width of
     * its own text view plus 10dp on each side, and its padding is cleared. The given text view is
     * the selected tab's, which has just been restyled.
     */
    public void fitTabWidths(final TabLayout tabLayout, final TextView mTextView) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                //拿到tabLayout的mTabStrip
                LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                int dp10 = DisplayUtil.dip2px(tabLayout.getContext(), 10);

                for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                    View tabView = mTabStrip.getChildAt(i);

                    // Padding is cleared so that the width set below is the text width alone, with
                    // spacing coming only from the margins.
                    tabView.setPadding(0, 0, 0, 0);

                    //测量本tab文字的宽度
                    TextView tabText = tabView.findViewById(R.id.tv_top_item);
                    int width = tabText.getWidth();
                    // A text view that has not been laid out yet reports width 0. measure(0, 0)
                    // passes an UNSPECIFIED spec, which gives its natural text width instead.
                    if (width == 0) {
                        tabText.measure(0, 0);
                        width = tabText.getMeasuredWidth();
                    }

                    //设置tab左右间距为10dp
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, 0);
                    params.leftMargin = dp10;
                    params.rightMargin = dp10;
                    tabView.setLayoutParams(params);

                    tabView.invalidate();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }


}
