/*
 * Shows an amount and one Alipay payment row, runs a 15-minute countdown, and pays for an order
 * whose number and amount arrive as intent extras. onCreate reads the extras, then initView binds
 * the list, the timer and a bus listener, and initData fills the row list the adapter already
 * holds. Tapping layoutPayment sends the order number to the presenter, whose reply comes back
 * through onPaymentApi and is handed to AliPayUtil. Success from either the Alipay callback or a
 * WxStatusBean posted on RxBus sets RESULT_OK and closes the page; cancel and failure only show a
 * toast.
 */
package com.bridelix.cloud.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bridelix.cloud.R;
import com.bridelix.cloud.adapter.PaymentAdpter;
import com.bridelix.cloud.bean.PaymentBean;
import com.bridelix.cloud.contract.PaymentShopContract;
import com.bridelix.cloud.presenter.PaymentShopPresenter;
import com.bridelix.cloud.view.countdowntimer.MikyouCountDownTimer;
import com.bridelix.cloud.view.countdowntimer.TimerUtils;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.bean.WxStatusBean;
import com.veltelor.framework.utils.RxBus;
import com.veltelor.framework.utils.ToastUtil;
import com.veltelor.ikai.pay.alipay.AliPayUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PaymentShopActivity extends BaseActivity<PaymentShopPresenter> implements PaymentShopContract.View {
    /**
     * Read in parallel with titles and contents by index; initData reads only as many entries as
     * titles has, so with one title only types[0] is used.
     */
    private int[] types = {0, 1, 2};
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.layoutPayment)
    LinearLayout layoutPayment;
    @BindView(R.id.framlayoutTime)
    FrameLayout framlayoutTime;
    private PaymentAdpter paymentAdpter;
    private List<PaymentBean> mlist = new ArrayList<>();
    private String[] titles = {"支付宝 "};
    private String[] contents = {"如通道无法完成付款，清切换到扫码支付"};

    private double money;
    private String orderNo;
    /**
     * Index of the highlighted row, updated on item click; the payment request built in
     * onViewClicked does not include it.
     */
    private int selectType = 0;
    /**
     * Kept so onDestroy can end the RxBus subscription; otherwise the listener would keep a
     * reference to this finished activity.
     */
    private Disposable wxStatusSubscribe;

    @Override
    protected PaymentShopPresenter createPresenterInstance() {
        return new PaymentShopPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_payment);
        titleBuilder.setTitle("支付页面").getDefault();
        // Defaults to 0 when the extra is missing, which displays as "0.0"; orderNo is null when
        // its extra is absent.
        money = getIntent().getDoubleExtra("data", 0);
        orderNo = getIntent().getStringExtra("num");
        // initView builds the adapter over mlist before initData appends rows into that same list
        // object.
        initView();
        initData();
    }

    private void initData() {
        // The loop bound is titles.length, so types and contents must be at least as long or this
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            PaymentBean paymentBean = new PaymentBean();
            paymentBean.type = types[i];
            paymentBean.title = titles[i];
            paymentBean.content = contents[i];
            mlist.add(paymentBean);
        }

    }

    private void initView() {
        // Divides the double extra by 100 before concatenating, e.g. 1999 shows "19.99" and 1000
        // shows "10.0".
        tvMoney.setText(money / 100 + "");
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        paymentAdpter = new PaymentAdpter(R.layout.item_payment_type, mlist);
        recyclerView.setAdapter(paymentAdpter);
        // Highlights row 0 at start so the view matches the initial selectType of 0.
        paymentAdpter.change(mlist, 0);
        paymentAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectType = position;
                paymentAdpter.change(mlist, selectType);
            }
        });
        // 15 * 60 * 1000L = 900000 ms, a 15-minute countdown shown as HH:mm:ss inside
        // framlayoutTime.
        mikyouCountDownTimer = TimerUtils.getTimer(0, this, 15 * 60 * 1000L, "HH:mm:ss", R.drawable.btn_trans).setTimerTextColor(getResources().getColor(R.color.color_A7A7A7)).setTimerTextSize(30).setTimerPadding(5, 5, 5, 5).setTimerGapColor(getResources().getColor(R.color.color_A7A7A7));
        // 获取一个CountDowntimerTextView
        TextView timerView = mikyouCountDownTimer.getmDateTv();
        //将此view添加到你的布局中
        framlayoutTime.addView(timerView);

        //微信查询回调结果
        wxStatusSubscribe = RxBus.getDefault().toObservable(WxStatusBean.class)
                .subscribe(new Consumer<WxStatusBean>() {
                    @Override
                    public void accept(WxStatusBean bean) throws Exception {
                        // Status 1 closes the page with RESULT_OK; status 2 and any other value
                        // only toast the bean's errorMsg and leave the page open.
                        if (bean.status == 1) {//成功
                            ToastUtil.mackToastSHORT("支付成功", BaseApplication.getInstance());
                            setResult(RESULT_OK);
                            finish();
                        } else if (bean.status == 2) {

                            ToastUtil.mackToastSHORT(bean.errorMsg, BaseApplication.getInstance());

                        } else {

                            ToastUtil.mackToastSHORT(bean.errorMsg, BaseApplication.getInstance());

                        }

                    }
                });
    }

    @OnClick(R.id.layoutPayment)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutPayment://去付款

                ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                arrayMap.put("order_no", orderNo);
                // Only the order number is sent; the presenter's reply arrives in onPaymentApi.
                presenter.getPaymentOrder(arrayMap);
                break;
        }
    }

    @Override
    public void onListApiFailure(Throwable e, String message) {

    }


    @Override
    public void onPaymentApi(String data) {

        // Passes the presenter's string unchanged to AliPayUtil.toPay; only onSuccessCallBack
        // closes the page, while cancel and failure leave it open for another attempt.
        AliPayUtil aliPayUtil = new AliPayUtil(this);
        aliPayUtil.toPay(data, new AliPayUtil.AliPayCallBack() {
            @Override
            public void onSuccessCallBack() {
                //支付成功
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onCancelCallBack() {
                //支付取消
                ToastUtil.mackToastSHORT("取消支付", BaseApplication.instance);
            }

            @Override
            public void onFailureCallBack() {
                //支付失败。

                ToastUtil.mackToastSHORT("支付失败", BaseApplication.instance);
            }
        });


    }

    /**
     * Assigned in initView and null-checked in onDestroy before cancelling.
     */
    MikyouCountDownTimer mikyouCountDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mikyouCountDownTimer != null) {
            mikyouCountDownTimer.cancelTimer();
        }
        // Not null-checked, so it relies on initView having run in onCreate; disposing ends the
        // RxBus subscription so no status event reaches this destroyed activity.
        wxStatusSubscribe.dispose();
    }
}
