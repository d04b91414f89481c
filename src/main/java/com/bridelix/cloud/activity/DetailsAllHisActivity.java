/*
 * Shows one period's participation records as a paged list, with a header built from the
 * PeriodDetailsBean passed in the intent. onCreate reads the "id" and "data" extras, and initView
 * wires the adapter, pull-to-refresh and load-more. loadData requests one page of 10 using the
 * shared page counter. onPeriodOrderListApi replaces the list on page 1 or appends to it, advances
 * page and sets hasnext. onLoadMoreRequested then asks for the next page or ends paging. The
 * header comes only from the intent bean and is never refreshed from the network.
 */
package com.bridelix.cloud.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bridelix.cloud.R;
import com.bridelix.cloud.adapter.DetailsHistoryItemAdpter;
import com.bridelix.cloud.bean.DetailsRecordBean;
import com.bridelix.cloud.bean.PeriodDetailsBean;
import com.bridelix.cloud.contract.DetailsAllContract;
import com.bridelix.cloud.presenter.DetailsAllPresenter;
import com.bridelix.cloud.utils.DownloadUtil;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.utils.DisplayUtil;
import com.veltelor.framework.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//全部历史
public class DetailsAllHisActivity extends BaseActivity<DetailsAllPresenter> implements DetailsAllContract.View, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.recyclerview_homepage)
    RecyclerView recyclerviewHomepage;
    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout refreshHomePage;
    //记录
    private DetailsHistoryItemAdpter historyAdapter;
    /**
     * Handed to the adapter at first. A page-1 response replaces this reference with the response
     * list, and later pages are appended to that list.
     */
    private List<DetailsRecordBean> records = new ArrayList<>();
    /**
     * The next page to request. It goes up after every response and is reset to 1 by
     * pull-to-refresh.
     */
    private int page = 1;
    @BindView(R.id.layoutPrizde)
    LinearLayout layoutPrizde;
    @BindView(R.id.tvprizeContent)
    TextView tvprizeContent;
    @BindView(R.id.tvPrizeCode)
    TextView tvPrizeCode;
    @BindView(R.id.period_number)
    TextView period_number;
    @BindView(R.id.tvcanyu)
    TextView tvcanyu;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.ivimg)
    ImageView ivimg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_old_number)
    TextView tv_old_number;
    @BindView(R.id.pb_progressbar)
    ProgressBar pb_progressbar;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.progress_precent)
    TextView progress_precent;
    private int id;
    private PeriodDetailsBean periodDetailsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_his);
        // A missing extra gives 0, which is still sent as period_detail_id.
        id = getIntent().getIntExtra("id", 0);
        periodDetailsBean = (PeriodDetailsBean) getIntent().getSerializableExtra("data");
        initView();
    }

    private void initView() {
        titleBuilder.setTitle("参与记录").getDefault();
        historyAdapter = new DetailsHistoryItemAdpter(R.layout.item_details_his, records);
        historyAdapter.setIsAll(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerviewHomepage.setLayoutManager(layoutManager);
        recyclerviewHomepage.setAdapter(historyAdapter);
        historyAdapter.setOnLoadMoreListener(this, recyclerviewHomepage);

        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // The refresh layout's own load-more is off; paging is driven by the adapter's load-more
        // listener set above.
        refreshHomePage.setEnableLoadmore(false);
        refreshHomePage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes after 1000 ms whether or not the reload has answered.
                refreshHomePage.finishRefresh(1000);
                page = 1;
                loadData();
            }
        });

        // The order of these two calls does not matter, because initTopData reads only the intent
        // bean.
        loadData();
        initTopData();
    }



    private void initTopData() {

        PeriodDetailsBean data = periodDetailsBean;
        if (data == null) {
            return;
        }
        //第几期
        if(DownloadUtil.isOpen()){
            period_number.setText(getString(R.string.open_title));
        }else{
            period_number.setText("第" + data.period_number_sub + "期");
        }

        tvcanyu.setText(DisplayUtil.getHtmlContent(data.order_number + "", "已参与"));
        tv_old_number.setText("剩余" + data.has_number);
        if (data.goods != null) {
            Glide.with(this).load(data.goods.cover).into(ivimg);
            // Both loads target the same ImageView. Glide cancels the earlier request on that
            // target, so the image shown is the one from Util.getCoverStr(cover).
            Glide.with(this).load(Util.getCoverStr(data.goods.cover)).into(ivimg);
            tvTitle.setText(data.goods.title);
        }

        // The prize row starts hidden with its default label. Only status 2, which shows
        // open_number, and status 3, which shows the returned coins, make it visible.
        layoutPrizde.setVisibility(View.GONE);
        tvprizeContent.setText("中奖号");
        // Status 1 splits on is_start (1 means not yet drawn, otherwise the draw has not started).
        // Status 2 splits on is_get_prize for won or lost. Status 3 is a failed draw. Any other
        // value gets the "started, waiting" style.
        if (data.status == 1) {
            //未开奖
            if (data.is_start == 1) {
                tvStatus.setText("未开奖");
                tvStatus.setTextColor(Color.parseColor("#656565"));
                tvStatus.setBackgroundResource(R.drawable.bg_no_kaijiang);
            } else {
                tvStatus.setText("未启动开奖");
                tvStatus.setTextColor(Color.parseColor("#EF7115"));
                tvStatus.setBackgroundResource(R.drawable.bg_no_start);
            }
        } else if (data.status == 2) {//开奖成功
            layoutPrizde.setVisibility(View.VISIBLE);
            tvPrizeCode.setText(data.open_number);
            if (data.is_get_prize == 1) {
                tvStatus.setText("已中奖");
                tvStatus.setTextColor(Color.parseColor("#EF3315"));
                tvStatus.setBackgroundResource(R.drawable.bg_red_stroe);
            } else {
                tvStatus.setText("未中奖");
                tvStatus.setTextColor(Color.parseColor("#656565"));
                tvStatus.setBackgroundResource(R.drawable.bg_no_kaijiang);
            }
        } else if (data.status == 3) {//开奖失败
            layoutPrizde.setVisibility(View.VISIBLE);
            tvprizeContent.setText("已返回金币 " + data.back_game_coin);
            tvStatus.setText("开奖失败");
            tvStatus.setTextColor(Color.parseColor("#656565"));
            tvStatus.setBackgroundResource(R.drawable.bg_no_kaijiang);
        } else {
            tvStatus.setText("开奖启动，等待揭晓");
            tvStatus.setTextColor(Color.parseColor("#EF7115"));
            tvStatus.setBackgroundResource(R.drawable.bg_no_start);
        }

        double proportion = data.proportion;

        //安全处理

        if (Constants.SCREEN_WIDTH > 0) {
            // Left padding of layout makes it follow the bar's fill, clamped to [0, maxwidth -
            // px]. Example at density 3 on a 1080 px screen: maxwidth = 1080 - 405 = 675, px = 93.
            // At 50%, v = 337.5 - 48 = 289.5, so padding is 289. At 100%, v = 627 and 627 + 93 >=
            // 675, so padding is 582. At 5%, v is negative, so padding is 0.
            int maxwidth = Constants.SCREEN_WIDTH - DisplayUtil.dip2px(BaseApplication.instance, 70 + 65);
            int needdp = 17 + 14;//按钮占用宽度
            double v = proportion / 100 * maxwidth - DisplayUtil.dip2px(BaseApplication.instance, 16);
            int px = DisplayUtil.dip2px(BaseApplication.instance, needdp);
            if (v <= 0 || proportion == 0) {
                layout.setPadding(0, 0, 0, 0);
            } else if (v + px >= maxwidth) {
                layout.setPadding(maxwidth - px, 0, 0, 0);
            } else {
                layout.setPadding((int) v, 0, 0, 0);
            }
        } else {
            layout.setPadding(0, 0, 0, 0);
        }

        // The cast truncates, so 33.9 shows as 33 on the bar and as "33%" in the label.
        pb_progressbar.setProgress((int) proportion);
        progress_precent.setText((int) proportion + "%");


    }


    /**
     * page is read here but only advanced when the response arrives, so two requests made before a
     * reply would ask for the same page.
     */
    private void loadData() {
        Map map = new HashMap();
        map.put("period_detail_id", "" + id);
        map.put("page", "" + page);
        map.put("limit", "" + 10);
        presenter.getPeriodOrderListApi(map);
    }

    @Override
    protected DetailsAllPresenter createPresenterInstance() {
        return new DetailsAllPresenter();
    }


    @Override
    public void onListApiFailure(Throwable e, String errorMsg) {

    }

    /**
     * True after any non-empty response. The end of the list is therefore only noticed after one
     * extra request comes back empty.
     */
    private boolean hasnext;

    @Override
    public void onPeriodOrderListApi(List<DetailsRecordBean> list) {
        if (list == null || list.size() == 0) {
            hasnext = false;
        } else {
            hasnext = true;
        }
        // On page 1 records becomes the response list itself. A null response falls through to the
        // new empty list below, so the adapter never gets null.
        if (page == 1) {
            records = list;
        } else if (list != null) {
            records.addAll(list);
        }
        if (records == null) {
            records = new ArrayList<>();
        }
        historyAdapter.setNewData(records);

        // page advances even when the response was empty.
        page++;
        historyAdapter.loadMoreComplete();
    }


    @Override
    public void onLoadMoreRequested() {
        // With no more pages, loadMoreEnd shows the end state instead of firing another request.
        if (!hasnext) {
            historyAdapter.loadMoreEnd();
            return;
        }
        loadData();
    }
}
