/*
 * Builds a screen with two header cards above a paged two-column grid of periods: an upcoming
 * period with a live countdown, and a latest period showing its prize code and time. initView sets
 * up the grid, refresh and load-more. initData starts a chain of presenter requests: getDetails,
 * then getNewDetails, then getPeriodList for the current page. The presenter answers through the
 * View callbacks, which store the detail beans that onViewClicked reads and either fill or hide
 * each card. page and hasnext are shared between the load-more listener and onSuccessListApi, and
 * the countdown timer is shared between onSuccessDetailsApi and onDestroy.
 */
package com.bridelix.cloud.fragment;

import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bridelix.cloud.R;
import com.bridelix.cloud.adapter.BrowseUnveileAdpter;
import com.bridelix.cloud.bean.HomeBean;
import com.bridelix.cloud.bean.PeriodDetailsBean;
import com.bridelix.cloud.contract.UnveilePageContract;
import com.bridelix.cloud.presenter.UnveilePagePresenter;
import com.bridelix.cloud.utils.DownloadUtil;
import com.bridelix.cloud.utils.Skip;
import com.bridelix.cloud.view.countdowntimer.MikyouCountDownTimer;
import com.bridelix.cloud.view.countdowntimer.TimerUtils;
import com.veltelor.framework.base.BaseFragment;
import com.veltelor.framework.utils.DisplayUtil;
import com.veltelor.framework.utils.UserUtil;
import com.veltelor.framework.utils.Util;
import com.veltelor.framework.widget.xrecyclerview.SCommonItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UnveilePageFragment extends BaseFragment<UnveilePagePresenter> implements UnveilePageContract.View {
    /**
     * Package-private so the generated binding class can assign these views.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerviewHomepage;
    @BindView(R.id.framelayout_txt)
    FrameLayout framelayout_txt;
    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout refreshHomePage;
    @BindView(R.id.layout_top)
    LinearLayout layout_top;
    @BindView(R.id.layoutLasting)
    LinearLayout layoutLasting;
    @BindView(R.id.layoutComing)
    LinearLayout layoutComing;

    @BindView(R.id.tvComingTitle)
    TextView tvComingTitle;
    @BindView(R.id.tvComingAccount)
    TextView tvComingAccount;
    @BindView(R.id.ivComingImg)
    ImageView ivComingImg;
    @BindView(R.id.tvComingInAccount)
    TextView tvComingInAccount;
    @BindView(R.id.tvLastTitle)
    TextView tvLastTitle;
    @BindView(R.id.tvLastAccount)
    TextView tvLastAccount;
    @BindView(R.id.tvLastInAccount)
    TextView tvLastInAccount;
    @BindView(R.id.ivLastingimg)
    ImageView ivLastingimg;
    @BindView(R.id.ivLastInImg)
    ImageView ivLastInImg;
    @BindView(R.id.tvPrizeCode)
    TextView tvPrizeCode;
    @BindView(R.id.tvJoin)
    TextView tvJoin;
    @BindView(R.id.tvPrizeTime)
    TextView tvPrizeTime;
    @BindView(R.id.layoutTop)
    RelativeLayout layoutTop;
    private BrowseUnveileAdpter browseUnveileAdpter;
    /**
     * Next page to request from getPeriodList. The value 1 means the next response replaces the
     * grid, and every list response advances it by one.
     */
    private int page =1;
    /**
     * True when the last list response held at least one item; load-more asks for another page
     * only while this holds.
     */
    private boolean hasnext;
    /**
     * Backing list for the grid and for item-click lookups. It is reassigned on page 1 and always
     * handed to the adapter whole.
     */
    List<HomeBean> mlist = new ArrayList<>();
    /**
     * Bean behind the upcoming-period card, read by the layout_top click. It is null until a
     * response arrives or when the response was null.
     */
    private PeriodDetailsBean commingDetailsBean;
    /**
     * Bean behind the latest-period card, read by the layoutLasting click, with the same null
     * rule.
     */
    private PeriodDetailsBean lastDetailsBean;

    @Override
    protected void initView() {
        // Posts the member id to the channel API only when both a channel id and a member id are
        // stored; the presenter check skips the call if no presenter exists yet.
        if(UserUtil.getChannelId()!=null&&UserUtil.getId()!=null){
            ArrayMap<String, Object> arrayMap = new ArrayMap<>();
            arrayMap.put("member_id",UserUtil.getId());
            if(presenter != null){
                presenter.postCommonChannelApi(arrayMap);
            }

        }

        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerviewHomepage.setLayoutManager(mStaggeredGridLayoutManager);
        SparseArray<SCommonItemDecoration.ItemDecorationProps> integerItemDecorationPropsSparseArray = new SparseArray<>();
        // Same decoration scheme as the shop grid, but with 3dp spacing.
        integerItemDecorationPropsSparseArray.put(0, new SCommonItemDecoration.ItemDecorationProps(DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 3), true, true));
        recyclerviewHomepage.addItemDecoration(new SCommonItemDecoration(integerItemDecorationPropsSparseArray));
        // The cast assumes the default SimpleItemAnimator; disabling change animations stops
        // rebound cards from flickering.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerviewHomepage.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
        browseUnveileAdpter = new BrowseUnveileAdpter(R.layout.item_unveile_center,mlist);
        recyclerviewHomepage.setAdapter(browseUnveileAdpter);
        browseUnveileAdpter.setEnableLoadMore(false);
        browseUnveileAdpter.setEnableLoadMore(false);
        browseUnveileAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mlist, the list the adapter was last given.
                HomeBean commodityBean = mlist.get(position);
                Skip.toUnveileDetails(getActivity(),commodityBean.id);
            }
        });
        refreshHomePage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 before reloading makes the list response replace the grid
                // instead of being appended to it.
                page =1;
                initData();
                // Closes the header after 1000 ms regardless of when the responses arrive.
                refreshHomePage.finishRefresh(1000);

            }
        });
        refreshHomePage.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The footer closes after 1000 ms either way. A page is requested only if the
                // previous response was non-empty, so an empty page stops further loading.
                refreshHomePage.finishLoadmore(1000);
                if(hasnext){
                    loadListData();
                }

            }
        });

    }
    @Override
    protected void initData() {
        // Requests type "1" details; loadNewDetails then issues the type "2" request and the list
        // request, so one call reloads both cards and the grid.
        HashMap<String, String> params = new HashMap<>();
        params.put("type","1");
        presenter.getDetails(params);
        loadNewDetails();
    }
    /**
     * Public entry that reloads everything by running initData.
     */
    public void loadData(){
        initData();

    }
    private void loadNewDetails(){
        HashMap<String, String> params = new HashMap<>();
        // member_id is added only for a logged-in user; otherwise the request carries just the
        // type.
        if(UserUtil.isLogin()){
            params.put("member_id",UserUtil.getId());
        }
        params.put("type","2");
        presenter.getNewDetails(params);
        loadListData();
    }
    public void loadListData(){
        // Uses the current page: after a refresh this asks for page 1, and during load-more for
        // the page after the last one received.
        presenter.getPeriodList(page);
    }

    @Override
    protected UnveilePagePresenter createPresenterInstance() {
        return new UnveilePagePresenter();
    }

    @Override
    public void onListApiFailure(Throwable e, String code) {

    }
    @OnClick({R.id.layout_top,R.id.layoutLasting,R.id.fragmentSerach})
    public void onViewClicked(View view) {
        // Card taps do nothing until their bean has arrived, while the search entry opens every
        // time.
        switch (view.getId()) {
            case R.id.layout_top:
                if(commingDetailsBean != null){
                    Skip.toUnveileDetails(getContext(),commingDetailsBean.id);
                }

                break;
            case R.id.layoutLasting:
                if(lastDetailsBean != null){
                    Skip.toUnveileDetails(getContext(),lastDetailsBean.id);
                }

                break;
            case R.id.fragmentSerach:
                Skip.toSerach(getActivity());
                break;

        }

    }
    @Override
    public void onSuccessListApi(List<HomeBean> homeBeans, int maxPage) {
        // An empty or null page turns hasnext off, which blocks the next load-more request.
        if(homeBeans == null || homeBeans.size() == 0){
            hasnext = false;
        }else{
            hasnext = true;
        }
        // Example: after a refresh page is 1, so a 10-item response becomes the list and page
        // turns to 2; a load-more response of 10 is appended for 20 items and page turns to 3.
        if(page == 1){
            mlist = homeBeans;
        }else if(homeBeans != null){
            mlist.addAll(homeBeans);
        }
        // A null page-1 response would leave mlist null, so it is replaced with an empty list
        // before the adapter and the click handler use it.
        if(mlist == null){
            mlist = new ArrayList<>();
        }
        // The adapter gets the whole mlist object on every response, including appends, so it
        // always shows the full accumulated list.
        browseUnveileAdpter.setNewData(mlist);
        page++;
        browseUnveileAdpter.loadMoreComplete();
    }

    @Override
    public void onSuccessNewApi(PeriodDetailsBean periodDetailsBean) {
        // The bean is stored even when null, so a null response also disables the layoutLasting
        // click.
        this.lastDetailsBean = periodDetailsBean;
        if(periodDetailsBean != null){
            layoutLasting.setVisibility(View.VISIBLE);
            if(periodDetailsBean.goods != null){
                tvLastTitle.setText(periodDetailsBean.goods.title);
                Glide.with(this).load(Util.getCoverStr(periodDetailsBean.goods.cover)).into(ivLastingimg);
            }else{
                tvLastTitle.setText("");
            }
            // When DownloadUtil.isOpen() is true, a fixed string replaces the period label;
            // otherwise the label wraps period_number_sub, so 12 gives 第12期.
            if(DownloadUtil.isOpen()){
                tvLastAccount.setText(getString(R.string.open_title));
            }else {
                tvLastAccount.setText("第"+periodDetailsBean.period_number_sub+"期");
            }
            tvLastInAccount.setText(periodDetailsBean.order_number);
            // An is_join of 1 shows the joined label; any other value shows the not-joined label.
            if(periodDetailsBean.is_join == 1){
                tvJoin.setText("已参与");
                ivLastInImg.setVisibility(View.GONE);
            }else{
                tvJoin.setText("未参与");
                ivLastInImg.setVisibility(View.GONE);
            }
            tvPrizeCode.setText(periodDetailsBean.open_number);
            tvPrizeTime.setText(periodDetailsBean.open_time);



        }else{
            layoutLasting.setVisibility(View.GONE);
        }


    }

    @Override
    public void onSuccessDetailsApi(PeriodDetailsBean periodDetailsBean) {
        // The bean is stored even when null, so a null response also disables the layout_top
        // click.
        this.commingDetailsBean = periodDetailsBean;
        if(periodDetailsBean != null){


            layoutComing.setVisibility(View.VISIBLE);

            if(periodDetailsBean.goods != null){
                tvComingTitle.setText(periodDetailsBean.goods.title);
                Glide.with(this).load(Util.getCoverStr(periodDetailsBean.goods.cover)).into(ivComingImg);
            }else{
                tvComingTitle.setText("");
            }
            if(DownloadUtil.isOpen()){
                tvComingAccount.setText(getString(R.string.open_title));
            }else {
                tvComingAccount.setText("第"+periodDetailsBean.period_number_sub+"期");
            }

            // Clears the previous timer and its view so that repeated loads show only one countdown.
            if (mikyouCountDownTimer != null) mikyouCountDownTimer.cancelTimer();
            // Only the new timer's view should sit in the container.
            framelayout_txt.removeAllViews();
            // count_down is treated as seconds and multiplied by 1000L in long arithmetic, so 3600
            // becomes 3,600,000 ms, shown as HH:mm:ss, with no int overflow for large values.
            mikyouCountDownTimer = TimerUtils.getTimer(0,getActivity(),periodDetailsBean.count_down*1000L,"HH:mm:ss", R.drawable.timer_shape).setTimerPadding(10,10,10,10).setTimerTextColor(Color.WHITE).setTimerTextSize(34).setTimerGapColor(getActivity().getResources().getColor(R.color.red2_text));
            // The timer draws into its own TextView, which is placed in framelayout_txt.
            TextView timerView = mikyouCountDownTimer.getmDateTv();
            framelayout_txt.addView(timerView);

            tvComingInAccount.setText(DisplayUtil.getHtmlInAccount(periodDetailsBean.order_number));




        }else{
            layoutComing.setVisibility(View.GONE);
        }
    }
    /**
     * The current countdown. It is replaced on each details response and cancelled both there and
     * in onDestroy, so a discarded timer stops ticking.
     */
    MikyouCountDownTimer mikyouCountDownTimer;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown once the fragment is destroyed; the field is still null if no
        // details response ever arrived.
        if(mikyouCountDownTimer != null){
            mikyouCountDownTimer.cancelTimer();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_unveilepage;
    }


}
