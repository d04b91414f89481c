/*
 * Shows a wish list as a two-column staggered grid of products. A header above the grid holds a
 * banner, a customer-service link and a winners marquee. initView builds the grid and header, and
 * posts the member id to the channel API when UserUtil holds both a channel id and a user id.
 * initData then loads the current wish-list page and the banners of kind "3". List pages arrive in
 * onSuccessListApi, which replaces or extends mlist and advances page; banners arrive in
 * bannerApi, winners in onWinapPizeSuccess, and the customer-service contact in onSuccessCustome.
 * page and hasnext are the paging state shared by the refresh, load-more and reload paths.
 */
package com.bridelix.cloud.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bridelix.cloud.R;
import com.bridelix.cloud.adapter.BrowseHomeAdpter;
import com.bridelix.cloud.bean.BannerBean;
import com.bridelix.cloud.bean.CustomeBean;
import com.bridelix.cloud.bean.HomeBean;
import com.bridelix.cloud.bean.WinaprizeBean;
import com.bridelix.cloud.contract.HomeContract;
import com.bridelix.cloud.presenter.HomePresenter;
import com.bridelix.cloud.utils.MarqueeView;
import com.bridelix.cloud.utils.Skip;
import com.bridelix.cloud.view.BannerView;
import com.veltelor.framework.base.BaseFragment;
import com.veltelor.framework.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的心愿
 */
public class HomeMineWishChildFragment extends BaseFragment<HomePresenter> implements View.OnClickListener, HomeContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview_homepage)
    RecyclerView recyclerviewHomepage;

    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout refreshHomePage;

    private int typeid;
    /**
     * Next page to request. Refresh and reloadFirstPage reset it to 1, and each successful list
     * response increments it.
     */
    private int page = 1;
    /**
     * Adapter data. Item clicks index it directly, and a page-1 response replaces the reference
     * with the response list.
     */
    List<HomeBean> mlist = new ArrayList<>();
    private BrowseHomeAdpter browseHomeAdpter;
    BannerView banner;
    List<String> listbanners = new ArrayList<>();

    /**
     * Last banner data received. The banner click handler indexes it by banner position.
     */
    private List<BannerBean> bannerBeans = new ArrayList<>();
    MarqueeView marqueeView;
    RelativeLayout rltLinkKf, rltMarqueeView;
    /**
     * Marquee rows built by setMarqueeView and handed to the marquee. Each winners response
     * appends its rows to this list.
     */
    List<View> views = new ArrayList<>();
    TextView tvName, tv_zhongjiang;


    /**
     * The type is stored in the arguments bundle under "type", so it survives fragment
     * re-creation. initView reads it back.
     */
    public static HomeMineWishChildFragment newInstance(int type) {
        HomeMineWishChildFragment fragment = new HomeMineWishChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView() {
        // The channel request is sent only when both ids are stored and the presenter already
        // exists.
        if (UserUtil.getChannelId() != null && UserUtil.getId() != null) {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("member_id", UserUtil.getId());
            if (presenter != null) {
                presenter.postCommonChannelApi(params);
            }
        }
        typeid = getArguments().getInt("type");
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Lays items out in two vertical staggered columns. Change animations are turned off just
        // below, so updated items redraw without a cross-fade.
        recyclerviewHomepage.setLayoutManager(staggeredGridLayoutManager);
        ((SimpleItemAnimator) recyclerviewHomepage.getItemAnimator()).setSupportsChangeAnimations(false);

        browseHomeAdpter = new BrowseHomeAdpter(R.layout.item_homepage_child, mlist);
        // The header is inflated here and its views are looked up by hand, because they are not in
        // the fragment layout that Butter Knife binds.
        View headerLayout = View.inflate(getActivity(), R.layout.mine_wish_head, null);
        banner = headerLayout.findViewById(R.id.banner);
        banner.setHasPoint(true);
        rltLinkKf = headerLayout.findViewById(R.id.rltLinkKf);
        tvName = headerLayout.findViewById(R.id.tvName);
        rltMarqueeView = headerLayout.findViewById(R.id.rltMarqueeView);
        marqueeView = headerLayout.findViewById(R.id.marqueeView);
        tv_zhongjiang = headerLayout.findViewById(R.id.tv_zhongjiang);
        browseHomeAdpter.addHeaderView(headerLayout);
        recyclerviewHomepage.setAdapter(browseHomeAdpter);
        browseHomeAdpter.setOnLoadMoreListener(this, recyclerviewHomepage);
        // Load-more is switched off right after its listener is set, so scrolling to the end does
        // not call onLoadMoreRequested while it stays disabled.
        browseHomeAdpter.setEnableLoadMore(false);
        browseHomeAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeBean homeBean = mlist.get(position);
                Skip.toProduct(getContext(), 1, homeBean.id);
            }
        });
        refreshHomePage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets page to 1, so the next list response replaces mlist instead of appending
                // to it.
                refreshHomePage.finishRefresh(1000);
                page = 1;
                initData();

            }
        });

        // Pull-up loading on the refresh layout is also off; only pull-down refresh is used.
        refreshHomePage.setEnableLoadmore(false);
        rltLinkKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contact details arrive in onSuccessCustome, which opens the dialog.
                presenter.getCustomeApi();
            }
        });

    }

    /**
     * Requests the current page, hides the marquee row, rebinds the banner with the current URL
     * list and requests kind "3" banners. Load-more also goes through this method, so each further
     * page requests banners again.
     */
    private void loadData() {
        presenter.getWishList(page);
        rltMarqueeView.setVisibility(View.GONE);
        setbanner(listbanners);
        presenter.getBanner("3");
    }

    /**
     * Reloads only the wish list from page 1, without the banner request that loadData makes.
     */
    public void reloadFirstPage() {
        page=1;
        presenter.getWishList(page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_homepage_wish;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected HomePresenter createPresenterInstance() {
        return new HomePresenter();
    }

    private void getZhongjiangBobao(List<WinaprizeBean> list) {
        setMarqueeView(list);
        marqueeView.setViews(views);
    }

    /**
     * Builds one row per winner with the text "恭喜用户" + mobile + "获得大奖", colored from index 4, just
     * after the prefix. For example, with mobile "138" the text has 11 characters, start is 0 and
     * end is 7, so the span covers 4 to 7, which is "138".
     */
    private void setMarqueeView(List<WinaprizeBean> list) {
        for (int i = 0; i < list.size(); i++) {
            LinearLayout itemView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_marqueeview, null);
            TextView tv = itemView.findViewById(R.id.tv1);
            String text = "恭喜用户" + list.get(i).mobile + "获得大奖";
            tv.setText(text);
            int start = text.indexOf("恭喜用户");//将指定的内容设置颜色
            int end = text.indexOf("获得大奖");
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(text);
            spannableBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_F55A73)), start + 4, end - start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannableBuilder);
            views.add(itemView);
        }
    }

    /**
     * Refills listbanners in place from each bean's image, then rebinds. With null data the banner
     * gets an empty list.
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


    @Override
    public void onHotSuccess(List<HomeBean> list) {

    }

    @Override
    public void onMaxGoodsSuccess(List<HomeBean> list) {

    }

    @Override
    public void onIntervalSuccess(List<HomeBean> list) {

    }

    @Override
    public void categoryIntervalApi(List<Integer> list) {

    }

    /**
     * Only stops the load-more spinner. page and mlist stay unchanged, so the next load asks for
     * the same page again.
     */
    @Override
    public void onListApiFailure(Throwable e, String errorCode) {
        browseHomeAdpter.loadMoreComplete();
    }

    /**
     * A null or empty response sets hasnext to false, so the next load-more request ends loading.
     * Page 1 replaces mlist, or uses a new empty list if the response is null; later pages append
     * to it. For example, if page 1 returns 10 items, page becomes 2; if page 2 then returns none,
     * mlist keeps 10 items, hasnext becomes false and page becomes 3.
     */
    @Override
    public void onSuccessListApi(List<HomeBean> datas, int total) {
        if (datas == null || datas.size() == 0) {
            hasnext = false;
        } else {
            hasnext = true;
        }
        if (page == 1) {
            mlist = datas;
        } else if (datas != null) {
            mlist.addAll(datas);
        }
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        browseHomeAdpter.setNewData(mlist);
        page++;
        browseHomeAdpter.loadMoreComplete();

    }

    @Override
    public void onWinapPizeSuccess(List<WinaprizeBean> list) {
        tv_zhongjiang.setVisibility(View.GONE);
        getZhongjiangBobao(list);
    }

    /**
     * Opens the dialog even without data, passing an empty string under "data".
     */
    @Override
    public void onSuccessCustome(CustomeBean data) {
        String wx = "";
        if (data != null) {
            wx = data.official_wechat;
        }
        DialogWxComerFragment dialogWxComerFragment = new DialogWxComerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", wx);
        dialogWxComerFragment.setArguments(bundle);
        dialogWxComerFragment.show((FragmentActivity) mActivity.get());
    }

    /**
     * True when the last list response had items; false until the first response arrives.
     */
    private boolean hasnext;

    /**
     * With no more data the adapter shows its end state. Otherwise loadData requests the page that
     * the last response already advanced to.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!hasnext) {
            browseHomeAdpter.loadMoreEnd();
        } else {
            loadData();
        }
    }

    /**
     * Passes the URL list to the banner and replaces its click listener. On a click, type 1 opens
     * bannerBean.content as a web page, type 2 opens the product with bannerBean.id, and any other
     * type does nothing.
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
}
