/*
 * Shows a refreshable home goods screen: a banner carousel above a tab strip whose single tab
 * shows one HomeGoodsPageChildFragment through a ViewPager. initView wires pull-to-refresh, builds
 * the tab and pager, binds an empty banner list and requests banners. Banner results arrive in
 * bannerApi, which rebuilds the image URL list and rebinds the banner. Pulling to refresh requests
 * banners again and tells the child on the current page to reload its first page. bannerApi and
 * the banner click handler share bannerBeans, so a click position indexes the same list the images
 * were built from.
 */
package com.bridelix.cloud.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bridelix.cloud.R;
import com.bridelix.cloud.adapter.FragmentAdapter;
import com.bridelix.cloud.bean.BannerBean;
import com.bridelix.cloud.contract.HomeGoodsContract;
import com.bridelix.cloud.presenter.HomeGoodsPresenter;
import com.bridelix.cloud.utils.Skip;
import com.bridelix.cloud.view.BannerView;
import com.bridelix.cloud.view.countdowntimer.MikyouCountDownTimer;
import com.veltelor.framework.base.BaseFragment;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeGoodsPageFragment extends BaseFragment<HomeGoodsPresenter> implements View.OnClickListener, HomeGoodsContract.View {
    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout refreshHomePage;
    @BindView(R.id.tab_layout)
    TabLayout xTablayoutshop;
    @BindView(R.id.viewpageshop)
    ViewPager viewpageshop;

    @BindView(R.id.banner)
    BannerView banner;

    /**
     * Pages shown by the pager. onHomeRefresh indexes this list by the pager's current item, so
     * its order must match the titles list given to the adapter.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Image URLs shown by the banner. bannerApi rebuilds this list in place, in the same order as
     * bannerBeans.
     */
    List<String> listbanners = new ArrayList<>();

    /**
     * Last banner data received. The click handler maps a banner position back to an entry here to
     * choose the web page or product to open.
     */
    private List<BannerBean> bannerBeans = new ArrayList<>();

    @Override
    protected void initView() {
        // Sets the refresh layout as the title bar in the immersive status bar setup.
        ImmersionBar.with(this)
                .titleBar(refreshHomePage)
                .init();
        refreshHomePage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onHomeRefresh();
                // Closes the refresh indicator after 1000 ms, whether or not the banner and list
                // requests have returned.
                refreshHomePage.finishRefresh(1000);
            }
        });
        List<String> titles = new ArrayList<>();
        titles.add("热门商品");
        banner.setHasPoint(true);
        // Binds the banner with the still-empty URL list, so its click listener is set before any
        // data arrives.
        setbanner(listbanners);
        fragments.add(HomeGoodsPageChildFragment.newInstance(1));

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments, titles);
        viewpageshop.setAdapter(fragmentAdapter);
        // Keeps one page on each side of the current page alive.
        viewpageshop.setOffscreenPageLimit(1);
        xTablayoutshop.setupWithViewPager(viewpageshop);
        xTablayoutshop.setTabTextColors(getResources().getColor(R.color.color333333), getResources().getColor(R.color.colorPrimary));
        // A zero indicator height hides the selected-tab underline, so only the text color marks
        // the selected tab.
        xTablayoutshop.setSelectedTabIndicatorHeight(0);
        // First banner request. The result arrives in bannerApi.
        presenter.getBanner();
    }


    /**
     * Refreshes both parts of the screen: banners through the presenter, and the visible child's
     * list from page 1. The cast holds because initView adds only HomeGoodsPageChildFragment
     * instances to fragments.
     */
    private void onHomeRefresh() {
        presenter.getBanner();
        HomeGoodsPageChildFragment fragment = (HomeGoodsPageChildFragment) fragments.get(viewpageshop.getCurrentItem());
        if (fragment != null) {
            fragment.reloadFirstPage();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_goods_page;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected HomeGoodsPresenter createPresenterInstance() {
        return new HomeGoodsPresenter();
    }

    /**
     * Loads banner images from path.toString() with no disk cache, so a display the memory cache
     * cannot serve fetches from the source again. The same drawable is shown while loading and on
     * failure.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            RequestOptions requestOptions = new RequestOptions()
                    .fitCenter()
                    .dontAnimate()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.bg_banner_error)
                    .error(R.drawable.bg_banner_error);
            // Ties the image request to this fragment's lifecycle.
            Glide.with(HomeGoodsPageFragment.this)
                    .load(path.toString())
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    /**
     * Passes the URL list to the banner and replaces its click listener. On a click, type 1 opens
     * bannerBean.content as a web page, type 2 opens the product with bannerBean.id, and any other
     * type does nothing. For example, with banner types 1, 2 and 3, tapping position 1 opens a
     * product and tapping position 2 does nothing.
     */
    private void setbanner(List<String> listbanners) {
        banner.setData(listbanners);
        banner.setOnClickLisnter(new BannerView.OnClickLisnter() {
            @Override
            public void onClick(int position) {
                if (position > bannerBeans.size()) {
                    return;
                }
                BannerBean bannerBean = bannerBeans.get(position);
                if (bannerBean.type == 1) {//网址
                    Skip.toWeb(getContext(), "", bannerBean.content);
                } else if (bannerBean.type == 2) { //商品详情
                    Skip.toProduct(getContext(), 1, bannerBean.id);
                }
            }
        });
    }

    /**
     * Refills listbanners in place rather than swapping the list, then rebinds. With null data the
     * banner gets an empty list.
     */
    @Override
    public void bannerApi(List<BannerBean> data) {
        bannerBeans = data;
        listbanners.clear();
        if (bannerBeans != null) {
            for (BannerBean bean : bannerBeans) {
                listbanners.add(bean.image);
            }
        }
        setbanner(listbanners);
    }

    MikyouCountDownTimer mikyouCountDownTimer;

    /**
     * Cancels the countdown timer when one is set, so it does not keep running while the fragment
     * is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mikyouCountDownTimer != null)
            mikyouCountDownTimer.cancelTimer();
    }

    @Override
    public void onListApiFailure(Throwable e, String errorCode) {

    }
}
