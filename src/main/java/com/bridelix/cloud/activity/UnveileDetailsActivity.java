/*
 * Shows the details of one draw period. onCreate reads the period id from the intent and asks the
 * presenter for details. onSuccessDetailsApi fills the header, progress bar and code grid, then
 * picks which panels to show from status, is_start, is_join, is_get_prize, receive_type and
 * is_give. For a prize that has shipped it also asks for tracking data, which onlogisticsDetailApi
 * puts into the logistics list. A claim fragment can open a follow-up screen whose OK result makes
 * onActivityResult request the details again, and onDestroy cancels the last countdown timer.
 */
package com.bridelix.cloud.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bridelix.cloud.R;
import com.bridelix.cloud.adapter.LogistcsItemAdpter;
import com.bridelix.cloud.adapter.PirzedAdapter;
import com.bridelix.cloud.bean.LogisticsDataBean;
import com.bridelix.cloud.bean.LogisticsInfoBean;
import com.bridelix.cloud.bean.PeriodDetailsBean;
import com.bridelix.cloud.contract.UnveileDetailsPageContract;
import com.bridelix.cloud.fragment.PrizedPageFragment;
import com.bridelix.cloud.presenter.UnveileDetailsPagePresenter;
import com.bridelix.cloud.utils.DownloadUtil;
import com.bridelix.cloud.utils.Skip;
import com.bridelix.cloud.view.countdowntimer.MikyouCountDownTimer;
import com.bridelix.cloud.view.countdowntimer.TimerUtils;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.constant.Extras;
import com.veltelor.framework.utils.DisplayUtil;
import com.veltelor.framework.utils.UserUtil;
import com.veltelor.framework.widget.xrecyclerview.SCommonItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter built by createPresenterInstance is reached through the inherited presenter field.
 * It reports back through the contract callbacks below.
 */
public class UnveileDetailsActivity extends BaseActivity<UnveileDetailsPagePresenter>
    implements UnveileDetailsPageContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ivimg)
    ImageView ivimg;
    @BindView(R.id.iv_prize_icon)
    ImageView iv_prize_icon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvPrizeCode)
    TextView tvPrizeCode;
    @BindView(R.id.layoutPrizeCode)
    RelativeLayout layoutPrizeCode;
    @BindView(R.id.progress_precent)
    TextView progress_precent;

    @BindView(R.id.pb_progressbar)
    ProgressBar pb_progressbar;
    @BindView(R.id.tvInAccount)
    TextView tvInAccount;
    @BindView(R.id.tv_period_number)
    TextView tv_period_number;
    @BindView(R.id.tv_prize_content)
    TextView tv_prize_content;

    @BindView(R.id.tvCanyu)
    TextView tvCanyu;
    @BindView(R.id.layout)
    LinearLayout layout;


    @BindView(R.id.recycleLogistcsview)
    RecyclerView recycleLogistcsview;
    @BindView(R.id.logistics_name)
    TextView tv_logistics_name;
    @BindView(R.id.tv_logistics_sn)
    TextView tv_logistics_sn;

    @BindView(R.id.lytFaile)
    LinearLayout lytFaile;

    @BindView(R.id.tvConsigneeAddress)
    TextView tvConsigneeAddress;
    @BindView(R.id.tvNamePhone)
    TextView tvNamePhone;

    @BindView(R.id.layout_prize_icon)
    LinearLayout layout_prize_icon;

    @BindView(R.id.layoutlogistcs)
    LinearLayout layoutlogistcs;

    @BindView(R.id.layoutCashed)
    FrameLayout layoutCashed;

    @BindView(R.id.layoutGrid)
    LinearLayout layoutGrid;
    @BindView(R.id.frameFail)
    LinearLayout frameFail;
    @BindView(R.id.tvFaileCotnent)
    TextView tvFaileCotnent;
    @BindView(R.id.tvFaileSecCotnent)
    TextView tvFaileSecCotnent;

    @BindView(R.id.content_frame)
    FrameLayout content_frame;
    @BindView(R.id.details_materials)
    LinearLayout details_materials;

    @BindView(R.id.lytShowLogistcs1)
    LinearLayout lytShowLogistcs1;
    @BindView(R.id.lytShowLogistcs2)
    LinearLayout lytShowLogistcs2;

    @BindView(R.id.framelay_txt)
    FrameLayout framelay_txt;
    @BindView(R.id.layout_txt)
    LinearLayout layout_txt;
    @BindView(R.id.tvNotStarted)
    TextView tvNotStarted;

    /**
     * Backing list for the code grid. It starts empty and is replaced through setNewData on each
     * details result.
     */
    private List<String> mDatas = new ArrayList<>();
    private PirzedAdapter pirzedAdapter;
    /**
     * Created only in the winning branch of onSuccessDetailsApi, so it can still be null when
     * tracking data arrives.
     */
    LogistcsItemAdpter logistcsItemAdpter;
    /**
     * Replaced by onlogisticsDetailApi, and never null after that method has run.
     */
    List<LogisticsInfoBean> logisticsList = new ArrayList<>();
    /**
     * The latest claim fragment, kept so that address results can be forwarded to it.
     */
    PrizedPageFragment prizedPageFragment;
    /**
     * Period id from the intent, or -1 when the extra is missing. Every details request and the
     * product link reuse it.
     */
    private int id;

    @Override
    protected UnveileDetailsPagePresenter createPresenterInstance() {
        return new UnveileDetailsPagePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unveile_details);

        // Read before the request and the click listener so that both, and every later refresh,
        // use the same id.
        this.id = getIntent().getIntExtra("id", -1);
        initView();
        HashMap<String, String> map = new HashMap<>();
        // member_id is sent only for a logged-in user. The id is always sent, even as "-1".
        if (UserUtil.isLogin()) {
            map.put("member_id", UserUtil.getId());
        }
        map.put("id",id+"");
        presenter.getDetails(map);
        // Tapping the product header passes this page's id to Skip.toProduct.
        findViewById(R.id.layout_top_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Skip.toProduct(UnveileDetailsActivity.this, 1, id);
            }
        });
    }

    private void initView() {
        titleBuilder.setTitle("参与详情").getDefault();
        // Codes are laid out three to a row. The 3dp spacing props are registered under key 0 in
        // the decoration's table.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);
        SparseArray<SCommonItemDecoration.ItemDecorationProps> propsArray = new SparseArray<>();
        SCommonItemDecoration.ItemDecorationProps spacing = new SCommonItemDecoration.ItemDecorationProps(DisplayUtil.dip2px(this, 3),
            DisplayUtil.dip2px(this, 3), true, true);
        propsArray.put(0, spacing);
        recycler_view.addItemDecoration(new SCommonItemDecoration(propsArray));
        ((SimpleItemAnimator) recycler_view.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter shares mDatas until the first setNewData. Change animations were switched
        // off just above so that swapping the codes does not make rows flash.
        pirzedAdapter = new PirzedAdapter(R.layout.item_prize, mDatas);
        recycler_view.setAdapter(pirzedAdapter);

    }


    @Override
    public void onSuccessDetailsApi(PeriodDetailsBean data) {
        // When DownloadUtil.isOpen returns true, a fixed string replaces the period number.
        if (DownloadUtil.isOpen()){
            tv_period_number.setText(getString(R.string.open_title));
        }else
            tv_period_number.setText("第" + data.period_number_sub + "期");
        // With no goods object the title is cleared and the image is left as it was.
        if (data.goods != null) {
            Glide.with(this).load(data.goods.cover).into(ivimg);
            tvTitle.setText(data.goods.title);
        } else {
            tvTitle.setText("");
        }
        tvInAccount.setText("剩余" + data.has_number);
        tvCanyu.setText("已参与" + data.order_number);

        // Places the percentage label over the bar. trackWidth is the screen width less 145dp. The
        // label's left edge is proportion percent of trackWidth minus 16dp, clamped to 0 and to
        // trackWidth minus the 31dp label width. For example, if those dp values came to 435, 48
        // and 93 px on a 1080 px screen, trackWidth is 645. At 50% the edge is 322.5 - 48, giving
        // 274 px of padding. At 100% it is 597, and 597 + 93 passes 645, so the padding is 552. At
        // 5% the value is negative, so the padding is 0.
        double proportion = data.proportion;
        // A SCREEN_WIDTH of 0 or less leaves the label at the left edge.
        if (Constants.SCREEN_WIDTH > 0) {
            int screenWidth = Constants.SCREEN_WIDTH;
            int trackWidth = screenWidth
                - DisplayUtil.dip2px(BaseApplication.instance, 145);
            double left = proportion / 100d * (double) (trackWidth) - DisplayUtil.dip2px(BaseApplication.instance, 16);
            int labelWidth = DisplayUtil.dip2px(BaseApplication.instance, 31);
            if (left <= 0 || proportion == 0) {
                layout.setPadding(0, 0, 0, 0);
            } else {
                if (left + labelWidth >= trackWidth) {
                    layout.setPadding(trackWidth - labelWidth, 0, 0, 0);
                } else {
                    layout.setPadding((int) left, 0, 0, 0);
                }
            }

        } else {
            layout.setPadding(0, 0, 0, 0);
        }

        // The cast drops the fraction, so 49.9 shows as 49%.
        pb_progressbar.setProgress((int) proportion);
        progress_precent.setText((int) proportion + "%");

        // Defaults are reset before the status branches because a refresh reuses the same views.
        // For a status other than 1, 2 or 3, the other panels keep whatever they showed before.
        layoutPrizeCode.setVisibility(View.GONE);
        layout_prize_icon.setVisibility(View.VISIBLE);

        tvNotStarted.setVisibility(View.GONE);
        // Status 1 hides every result panel, then shows either the not-started text or a
        // countdown.
        if (data.status == 1) {
            layout_prize_icon.setVisibility(View.GONE);
            content_frame.setVisibility(View.GONE);
            details_materials.setVisibility(View.GONE);
            frameFail.setVisibility(View.GONE);
            layout_txt.setVisibility(View.GONE);
            if (data.is_start == 2) {//开奖未启动
                layoutPrizeCode.setVisibility(View.GONE);
                layoutGrid.setVisibility(View.GONE);
                layout_prize_icon.setVisibility(View.GONE);
                // A user who joined sees the refund notice and their codes instead of the icon
                // row. A total_expend_money of 50 puts 100 in the text; 0 leaves the amount out.
                if (data.is_join != 1) {
                    layout_prize_icon.setVisibility(View.VISIBLE);
                    tv_prize_content.setText("开奖未启动");
                } else {
                    layout_prize_icon.setVisibility(View.GONE);
                    tvNotStarted.setVisibility(View.VISIBLE);
                    if (data.total_expend_money != 0) {
                        tvNotStarted.setText("如果在开奖时间内未达到30%的参与开奖启动状态，则将以两倍退回金币，您可以获得" + (data.total_expend_money * 2) + "个金币");
                    } else {
                        tvNotStarted.setText("如果在开奖时间内未达到30%的参与开奖启动状态，则将以两倍退回金币");
                    }
                    layoutGrid.setVisibility(View.VISIBLE);
                    pirzedAdapter.setNewData(data.codes);
                }
                tvStatus.setText("未启动");
            } else {
                layout_prize_icon.setVisibility(View.GONE);
                layout_txt.setVisibility(View.VISIBLE);
                // Emptied so that a refresh leaves only the new timer's text view in the frame.
                framelay_txt.removeAllViews();
                // The 1000L factor makes the product a long, so a large count_down cannot overflow
                // int; 3600 becomes 3600000. Assigning the field replaces any earlier timer
                // object.
                mikyouCountDownTimer = TimerUtils.getTimer(0, this, data.count_down * 1000L, "HH:mm:ss", R.drawable.timer_shape_black)
                    .setTimerPadding(15, 15, 15, 15)
                    .setTimerTextColor(Color.WHITE)
                    .setTimerTextSize(30)
                    .setTimerGapColor(getResources().getColor(R.color.color_F55A73));
                // The per-tick callback is left empty.
                mikyouCountDownTimer.setOnDownListener(new MikyouCountDownTimer.OnDownListener() {
                    @Override
                    public void onDate(long time) {

                    }
                });
                TextView timerView = mikyouCountDownTimer.getmDateTv();
                framelay_txt.addView(timerView);
                tvStatus.setText("未揭晓");
            }
            // Runs after both status 1 sub-branches, so a joined user's codes appear under either
            // the notice or the countdown.
            if (data.is_join == 1) {
                layoutGrid.setVisibility(View.VISIBLE);
                pirzedAdapter.setNewData(data.codes);
            } else {
                layoutGrid.setVisibility(View.GONE);
            }
        } else if (data.status == 2) {
            // Status 2 shows the winning number. The panels below depend on whether this user won.
            content_frame.setVisibility(View.GONE);
            details_materials.setVisibility(View.GONE);
            frameFail.setVisibility(View.GONE);
            layout_txt.setVisibility(View.GONE);
            layoutGrid.setVisibility(View.GONE);
            layoutPrizeCode.setVisibility(View.VISIBLE);
            layout_prize_icon.setVisibility(View.VISIBLE);
            tvPrizeCode.setText(data.open_number);
            if (data.is_get_prize == 1) {
                tvStatus.setText("已中奖");
                tv_prize_content.setText("恭喜您，您中奖了！");
                tv_prize_content.setTextColor(getResources().getColor(R.color.color_F55A73));

                layoutPrizeCode.setVisibility(View.VISIBLE);
                layoutGrid.setVisibility(View.VISIBLE);
                pirzedAdapter.setNewData(data.codes);
                if (data.receive_type == 1) {//实物
                    details_materials.setVisibility(View.VISIBLE);
                    layoutlogistcs.setVisibility(View.VISIBLE);
                    layoutCashed.setVisibility(View.GONE);
                    // Without a logistics object, the address and tracking rows keep their
                    // previous contents.
                    if (data.logistics != null){
                        tvNamePhone.setText((data.logistics.consignee + " " + data.logistics.consignee_mobile));
                        tvConsigneeAddress.setText((data.logistics.province_name + data.logistics.city_name + data.logistics.area_name + data.logistics.address));
                        if (data.is_give == 1) {//有发货
                            // Tracking is requested only when the order id is non-empty. An empty
                            // sn or carrier name leaves that label unchanged.
                            if (!TextUtils.isEmpty(data.logistics.period_order_id)){
                                if (!TextUtils.isEmpty(data.logistics.logistics_sn)){
                                    tv_logistics_sn.setText(data.logistics.logistics_sn);
                                }
                                if (!TextUtils.isEmpty(data.logistics.logistics_name)){
                                    tv_logistics_name.setText(data.logistics.logistics_name);
                                }
                                // The reply arrives in onlogisticsDetailApi, which makes the two
                                // tracking rows visible.
                                presenter.getlogisticsDetailApi(data.logistics.period_order_id + "");
                            }
                        } else {//没有发货
                            lytShowLogistcs1.setVisibility(View.GONE);
                            lytShowLogistcs2.setVisibility(View.GONE);
                        }
                    }

                } else if (data.receive_type == 2) {//虚拟币
                    // Once a virtual prize is given, the cashed panel shows; before that, the
                    // claim fragment does. Any receive_type other than 1 or 2 also gets the
                    // fragment.
                    details_materials.setVisibility(View.GONE);
                    if (data.is_give == 1) {//兑换
                        details_materials.setVisibility(View.VISIBLE);
                        layoutlogistcs.setVisibility(View.GONE);
                        layoutCashed.setVisibility(View.VISIBLE);

                    } else {//填地址
                        content_frame.setVisibility(View.VISIBLE);
                        showFragment(data);
                    }

                } else {
                    content_frame.setVisibility(View.VISIBLE);
                    showFragment(data);
                }
                // The tracking adapter is rebuilt on every winning result and bound to the current
                // logisticsList. This happens after the tracking request above has been made.
                StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                recycleLogistcsview.setLayoutManager(manager);

                ((SimpleItemAnimator) recycleLogistcsview.getItemAnimator()).setSupportsChangeAnimations(false);
                logistcsItemAdpter = new LogistcsItemAdpter(R.layout.item_logistcs, logisticsList);
                recycleLogistcsview.setAdapter(logistcsItemAdpter);

            } else {
                // Not won: the codes and the grey consolation text are shown only to users who
                // joined.
                tvStatus.setText("已揭晓，未中奖");
                if (data.is_join == 1) {
                    layoutGrid.setVisibility(View.VISIBLE);
                    pirzedAdapter.setNewData(data.codes);
                    tv_prize_content.setText("很遗憾，您未中奖");
                    tv_prize_content.setTextColor(getResources().getColor(R.color.color_A7A7A7));
                } else {
                    layoutGrid.setVisibility(View.GONE);
                    tv_prize_content.setText("您未参与该期夺宝");
                    tv_prize_content.setTextColor(getResources().getColor(R.color.color_A7A7A7));
                }
            }
        } else if (data.status == 3) {
            // Status 3 shows the coins paid and refunded, the balances before and after, and the
            // user's codes.
            tvFaileCotnent.setText("您支付的金币为：" + (data.total_expend_money + "个，当前已返还" + (data.back_game_coin)));
            tvFaileSecCotnent.setText("您原金币金币账户" + data.old_game_money + "个，现金币" + data.now_game_money);

            content_frame.setVisibility(View.GONE);
            details_materials.setVisibility(View.GONE);
            layout_txt.setVisibility(View.GONE);
            layoutPrizeCode.setVisibility(View.GONE);
            layout_prize_icon.setVisibility(View.GONE);
            layoutGrid.setVisibility(View.VISIBLE);
            frameFail.setVisibility(View.VISIBLE);
            tvStatus.setText("开奖失败");
            pirzedAdapter.setNewData(data.codes);
        }
    }

    /**
     * Builds a new claim fragment from the details each time and replaces whatever is in
     * content_frame. commitAllowingStateLoss lets the swap go through even after the activity's
     * state has been saved.
     */
    private void showFragment(PeriodDetailsBean data) {
        prizedPageFragment = PrizedPageFragment.getInstance(data);
        prizedPageFragment.setOnCompleteListener(new PrizedPageFragment.OnCompleteListener() {
            @Override
            public void onSkip() {
                // The follow-up screen is started with Extras.REQCODE. Its OK result refreshes
                // this page in onActivityResult.
                Intent intent = new Intent(UnveileDetailsActivity.this, CompleteActivity.class);
                startActivityForResult(intent, Extras.REQCODE);
            }
        });
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.content_frame, prizedPageFragment)
            .commitAllowingStateLoss();
    }


    @Override
    public void onlogisticsDetailApi(LogisticsDataBean data) {
        // A null reply changes nothing, and the tracking rows stay as they were.
        if (data != null) {
            lytShowLogistcs1.setVisibility(View.VISIBLE);
            lytShowLogistcs2.setVisibility(View.VISIBLE);

            // A null info list becomes an empty list, so the adapter always receives a list.
            logisticsList = data.info;
            if (logisticsList == null) {
                logisticsList = new ArrayList<>();
            }
            // Skipped when no winning result has built the adapter yet.
            if (logistcsItemAdpter != null) {
                logistcsItemAdpter.setNewData(logisticsList);
            }
        }
    }

    /**
     * Failures are ignored, and the page keeps its current contents.
     */
    @Override
    public void onListApiFailure(Throwable e, String errorMsg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not OK, including a cancel, is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Repeats the request from onCreate, so every panel is redrawn from fresh data.
            case Extras.REQCODE:
                //刷新地址 和逻辑
                HashMap<String, String> map = new HashMap<>();
                if (UserUtil.isLogin()) {
                    map.put("member_id", UserUtil.getId());
                }
                map.put("id", id+"");
                presenter.getDetails(map);
                break;
            case Extras.ADDRESS:
                // An address result is forwarded only when the claim fragment exists and data came
                // back.
                if (prizedPageFragment!=null){
                    if(data!=null){
                        prizedPageFragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
                break;
        }
    }

    /**
     * Assigned on each status 1 result. Only the timer assigned last is cancelled in onDestroy.
     */
    MikyouCountDownTimer mikyouCountDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no status 1 result ever arrived.
        if (mikyouCountDownTimer != null) {
            mikyouCountDownTimer.cancel();
        }
    }
}
