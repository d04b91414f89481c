/*
 * Shows one tab of a home product feed. The feed is a two-column staggered grid whose header holds
 * a banner, a winners marquee and a customer-service link, all filled from HomePresenter
 * callbacks. initView builds the grid, the header and the listeners, and posts the member id when
 * both a channel id and a user id exist. initData then calls loadData, which requests a product
 * page, the winner list and banner set "4". Results come back through the HomeContract.View
 * methods: onSuccessListApi replaces or extends mlist, bannerApi refreshes the banner, and
 * onWinapPizeSuccess rebuilds the marquee. page is reset in two places but advanced only in
 * onSuccessListApi.
 */
package com.bridelix.cloud.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

public class HomeSelectionGateChildFragment extends BaseFragment<HomePresenter> implements View.OnClickListener, HomeContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview_homepage)
    RecyclerView recyclerviewHomepage;
    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout refreshHomePage;
    /**
     * Read in initView from the "type" argument that newInstance stores.
     */
    private int typeid;
    /**
     * The next page to request. Pull-to-refresh and reloadFirstPage reset it to 1, and each list
     * response moves it on by one.
     */
    private int page = 1;
    private BrowseHomeAdpter browseHomeAdpter;
    /**
     * Set to false after a null or empty page. onLoadMoreRequested then ends paging instead of
     * loading.
     */
    private boolean hasnext;
    /**
     * The list shown by browseHomeAdpter. Item taps look up their bean here by position.
     */
    List<HomeBean> mlist = new ArrayList<>();
    List<String> listbanners = new ArrayList<>();

    /**
     * Full banner records, kept so a banner tap can read the type and target at its position.
     * listbanners holds only their image strings.
     */
    private List<BannerBean> bannerBeans = new ArrayList<>();

    RelativeLayout rltMarqueeView;
    MarqueeView marqueeView;
    TextView tv_zhongjiang;
    /**
     * The rows given to marqueeView. setMarqueeView rebuilds this list in place.
     */
    List<View> views = new ArrayList<>();
    BannerView banner;

    RelativeLayout rltLinkKf;
    TextView tvName;
    TextView tvName2;
    /**
     * The type id travels in the arguments Bundle, so the system can recreate the fragment with
     * the same value.
     */
    public static HomeSelectionGateChildFragment newInstance(int typeid) {
        HomeSelectionGateChildFragment fragment = new HomeSelectionGateChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", typeid);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initView() {
        // Posts member_id only when both a channel id and a user id are present. If no presenter
        // exists yet, the call is skipped without error.
        if (UserUtil.getChannelId() != null){
            if (UserUtil.getId() != null) {
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("member_id", UserUtil.getId());
                if (presenter != null) {
                    presenter.postCommonChannelApi(map);
                }
            }
        }

        // Requires arguments as set by newInstance. Without them getArguments() returns null and
        // this line throws.
        typeid = getArguments().getInt("type");
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerviewHomepage.setLayoutManager(gridLayoutManager);
        ((SimpleItemAnimator) recyclerviewHomepage.getItemAnimator()).setSupportsChangeAnimations(false);
        browseHomeAdpter = new BrowseHomeAdpter(R.layout.item_homepage_child,
                mlist);
        // The header is inflated with no parent and attached through addHeaderView, so it scrolls
        // together with the grid.
        View headView = View.inflate(getActivity(), R.layout.mine_wish_head, null);
        banner = headView.findViewById(R.id.banner);
        banner.setHasPoint(true);
        rltLinkKf = headView.findViewById(R.id.rltLinkKf);
        tvName = headView.findViewById(R.id.tvName);
        rltMarqueeView = headView.findViewById(R.id.rltMarqueeView);
        marqueeView = headView.findViewById(R.id.marqueeView);
        tvName2 = headView.findViewById(R.id.tvName2);
        tv_zhongjiang = headView.findViewById(R.id.tv_zhongjiang);

        browseHomeAdpter.addHeaderView(headView);
        recyclerviewHomepage.setAdapter(browseHomeAdpter);
        // Load-more is registered but disabled right away, so onLoadMoreRequested runs only if
        // load-more is turned on again.
        browseHomeAdpter.setOnLoadMoreListener(this,
                recyclerviewHomepage);
        browseHomeAdpter.setEnableLoadMore(false);
        browseHomeAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the product page for the tapped item, found in mlist at the position the
                // adapter reports.
                HomeBean bean = mlist.get(position);
                Skip.toProduct(getContext(),1,bean.id);
            }
        });

        refreshHomePage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the refresh header after one second, whether or not data has arrived.
                // page is reset so that the next list response replaces mlist instead of appending
                // to it.
                refreshHomePage.finishRefresh(1000);
                page = 1;
                initData();
            }
        });
        refreshHomePage.setEnableLoadmore(false);

        rltLinkKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for customer-service details. The reply opens the dialog in
                // onSuccessCustome.
                presenter.getCustomeApi();
            }
        });
    }

    /**
     * Used for the first load, for pull-to-refresh and for load-more alike, so every call also
     * asks again for winners and banners. The banner is first redrawn from the current
     * listbanners, then again when bannerApi answers.
     */
    private void loadData(){
        presenter.getSelectionGateList(page);
        presenter.getWinaPrizeList();
        rltMarqueeView.setVisibility(View.VISIBLE);
        setbanner(listbanners);
        tvName2.setVisibility(View.GONE);
        presenter.getBanner("4");
        rltLinkKf.setVisibility(View.GONE);
    }

    /**
     * Fetches only the product list again, from page 1, and leaves the banner and marquee as they
     * are.
     */
    public void reloadFirstPage(){
        page = 1;
        presenter.getSelectionGateList(page);
    }
    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_homepage_wish;
    }

    @Override
    protected HomePresenter createPresenterInstance() {
        return new HomePresenter();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 跑马灯中奖播报
     */
    private void getZhongjiangBobao(List<WinaprizeBean> winaprizeBeans) {
        // The rows must be rebuilt before setViews so that the marquee receives the new list.
        setMarqueeView(winaprizeBeans);
        marqueeView.setViews(views);
    }

    /**
     * 初始化跑马灯
     */
    private void setMarqueeView(List<WinaprizeBean> winaprizeBeans) {
        // views is cleared, then each winner adds one inflated row. An empty list adds nothing.
        views.clear();
        for (int i = 0; i < winaprizeBeans.size(); i++) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_marqueeview, null);
            TextView textView = layout.findViewById(R.id.tv1);
            // Example: with an 11-character mobile value, the 4-character prefix gives start 0 and
            // end 15. The span then runs from 4 to 15 and colours just the mobile text. A null
            // mobile shows as the text "null".
            String content = "恭喜用户" + winaprizeBeans.get(i).mobile + "获得大奖";
            textView.setText(content);
            int start = content.indexOf("恭喜用户");
            int end = content.indexOf("获得大奖");
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
            stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_F55A73)),
                    start + 4, end - start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(stringBuilder);
            views.add(layout);
        }
    }

    @Override
    public void categoryIntervalApi(List<Integer> list) {

    }

    @Override
    public void bannerApi(List<BannerBean> bannerBeans) {
        // Stores the list itself for banner taps, even when it is null. listbanners is rebuilt
        // from the image fields and stays empty if the list is null.
        this.bannerBeans = bannerBeans;
        listbanners.clear();
        if (bannerBeans != null) {
            for (BannerBean bean : bannerBeans) {
                listbanners.add(bean.image);
            }
        }
        setbanner(listbanners);
    }

    @Override
    public void onIntervalSuccess(List<HomeBean> list) {

    }

    @Override
    public void onHotSuccess(List<HomeBean> list) {

    }

    @Override
    public void onMaxGoodsSuccess(List<HomeBean> list) {

    }

    @Override
    public void onListApiFailure(Throwable e, String errorCode) {
        // A failure only stops the load-more spinner. page and mlist are left unchanged, so the
        // next request asks for the same page again.
        browseHomeAdpter.loadMoreComplete();
    }

    /**
     * 商品请求成功
     */
    @Override
    public void onSuccessListApi(List<HomeBean> data, int type) {
        // Example: page 1 returning 20 items sets hasnext true, replaces mlist with them and moves
        // page to 2. A later empty page sets hasnext false, appends nothing and still moves page
        // on.
        if (data == null || data.size() == 0) {
            hasnext = false;
        } else {
            hasnext = true;
        }
        // Page 1 takes the response as the new list, and a null response becomes an empty list
        // just below. Later pages append, and a null later page is skipped.
        if (page == 1) {
            mlist = data;
        } else if (data != null) {
            mlist.addAll(data);
        }
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        browseHomeAdpter.setNewData(mlist);
        // page advances even when the response is empty.
        page++;
        browseHomeAdpter.loadMoreComplete();
    }

    /**
     * 中奖跑马灯数据
     */
    @Override
    public void onWinapPizeSuccess(List<WinaprizeBean> winaprizeBeans) {
        // Hides tv_zhongjiang whenever winner data arrives, including an empty list.
        tv_zhongjiang.setVisibility(View.GONE);
        getZhongjiangBobao(winaprizeBeans);
    }

    @Override
    public void onSuccessCustome(CustomeBean bean) {
        // wx stays empty when no bean arrives, so the dialog still opens, with an empty "data"
        // argument.
        String wx = "";
        if (bean != null){
            wx = bean.official_wechat;
        }
        DialogWxComerFragment dialogWxComerFragment = new DialogWxComerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data",wx);
        dialogWxComerFragment.setArguments(bundle);
        // The cast requires that mActivity.get() returns a FragmentActivity.
        dialogWxComerFragment.show((FragmentActivity) mActivity.get());
    }

    @Override
    public void onLoadMoreRequested() {
        // With no next page the adapter shows its end state. Otherwise loadData requests the next
        // page, along with winners and banners.
        if (!hasnext) {
            browseHomeAdpter.loadMoreEnd();
        } else {
            loadData();
        }
    }

    /**
     * Each call sets the banner images and installs a new click listener. A tap reads bannerBeans
     * as it stands at tap time, not as it was when the listener was set.
     */
    private void setbanner(List<String> list) {
        banner.setData(list);
        banner.setOnClickLisnter(new BannerView.OnClickLisnter() {
            @Override
            public void onClick(int position) {
                if (position > bannerBeans.size()){
                    return;
                }
                BannerBean bean = bannerBeans.get(position);
                // Type 1 opens content in a web page and type 2 opens the product by id. Any other
                // type does nothing.
                if (bean.type == 1){
                    Skip.toWeb(getContext(),"",bean.content);
                }else if (bean.type == 2){
                    Skip.toProduct(getContext(),1,bean.id);
                }
            }
        });
    }
}
