/*
 * Runs a checkout screen for the amount passed in the intent extra "data". The user picks a
 * payment method from a one-row or two-row list while a 15-minute countdown runs. Tapping
 * layoutPayment asks the presenter for an order; getPayOrderApi then posts that order number, and
 * onPaymentApi hands the returned payload to the Alipay or WeChat SDK. Alipay reports back through
 * its callback, while the WeChat result arrives as a WxStatusBean on RxBus. Either success
 * finishes the screen with RESULT_OK.
 */
package com.bridelix.cloud.activity;

import android.app.Activity;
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
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.bridelix.cloud.R;
import com.bridelix.cloud.adapter.PaymentAdpter;
import com.bridelix.cloud.bean.OrderNoBean;
import com.bridelix.cloud.bean.PaymentBean;
import com.bridelix.cloud.bean.WxPayBean;
import com.bridelix.cloud.contract.PaymentContract;
import com.bridelix.cloud.presenter.PaymentPresenter;
import com.bridelix.cloud.utils.DownloadUtil;
import com.bridelix.cloud.view.countdowntimer.MikyouCountDownTimer;
import com.bridelix.cloud.view.countdowntimer.TimerUtils;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.bean.WxStatusBean;
import com.veltelor.framework.utils.RxBus;
import com.veltelor.framework.utils.ToastUtil;
import com.veltelor.ikai.pay.alipay.AliPayUtil;
import com.veltelor.ikai.pay.wechat.WeChatPayUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PaymentActivity extends BaseActivity<PaymentPresenter> implements PaymentContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.layoutPayment)
    LinearLayout layoutPayment;
    @BindView(R.id.framlayoutTime)
    FrameLayout framlayoutTime;

    MikyouCountDownTimer mikyouCountDownTimer;

    private double money;
    /**
     * Entry i gives the type of list row i; only the first one or two are used, because the title
     * arrays have one or two entries.
     */
    private int[] types = new int[]{0, 1, 2};
    private PaymentAdpter paymentAdpter;
    private List<PaymentBean> mlist = new ArrayList<>();
    /**
     * Each title array is paired with the content array of the same suffix, and initData indexes
     * both by the title's length, so each pair must have the same length.
     */
    private String[] titles = new String[]{"支付宝 "};
    private String[] titles2 = new String[]{"支付宝 ", "微信 "};
    private String[] contents2 = new String[]{"如通道无法完成付款，清切换到扫码支付", "如通道无法完成付款，请切换到扫码支付"};
    private String[] contents = new String[]{"如通道无法完成付款，请切换到扫码支付"};

    @Override
    protected PaymentPresenter createPresenterInstance() {
        return new PaymentPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_payment);
        titleBuilder.setTitle("支付页面").getDefault();
        // Falls back to 0 when the caller passes no amount.
        money = getIntent().getDoubleExtra("data", 0);
        initView();
        initData();
    }

    /**
     * initData runs after initView, so mlist is filled after the same list object has already been
     * handed to the adapter.
     */
    private void initData() {
        // When DownloadUtil.isOpen() is true only the Alipay row is offered; otherwise both Alipay
        // and WeChat rows are added.
        if (DownloadUtil.isOpen()) {
            for (int i = 0; i < titles.length; i++) {
                PaymentBean bean = new PaymentBean();
                bean.type = types[i];
                bean.title = titles[i];
                bean.content = contents[i];
                mlist.add(bean);
            }
        } else {
            for (int i = 0; i < titles2.length; i++) {
                PaymentBean bean = new PaymentBean();
                bean.type = types[i];
                bean.title = titles2[i];
                bean.content = contents2[i];
                mlist.add(bean);
            }
        }
    }

    /**
     * Position of the highlighted row, starting at 0, the first row; it decides pay_type when the
     * order is created.
     */
    public int selectType = 0;
    /**
     * The method of the order being paid, as selectType was when layoutPayment was tapped.
     */
    private int payType;
    /**
     * Kept so onDestroy can end the RxBus subscription.
     */
    private Disposable wxStatusSubscribe;

    private void initView() {
        // Concatenation uses Double's string form, so 12.5 shows as "12.5" and 12 as "12.0".
        tvMoney.setText(money + "");
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        paymentAdpter = new PaymentAdpter(R.layout.item_payment_type, mlist, this);
        recyclerView.setAdapter(paymentAdpter);
        paymentAdpter.change(mlist, selectType);
        paymentAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position becomes the selected method, and change() redraws the list
                // with that row marked.
                selectType = position;
                paymentAdpter.change(mlist, selectType);
            }
        });
        //---------------- 15分钟 倒计时
        mikyouCountDownTimer = TimerUtils.getTimer(0, this, 15 * 60 * 1000, "HH:mm:ss", R.drawable.btn_trans)
                .setTimerTextColor(getResources().getColor(R.color.color_A7A7A7))
                .setTimerTextSize(30)
                .setTimerPadding(5, 5, 5, 5)
                .setTimerGapColor(getResources().getColor(R.color.color_A7A7A7));
        // The timer draws into its own TextView, which is placed inside framlayoutTime to make it
        // visible.
        TextView mDateTv = mikyouCountDownTimer.getmDateTv();
        framlayoutTime.addView(mDateTv);
        //---------------- 支付完成
        wxStatusSubscribe = RxBus.getDefault().toObservable(WxStatusBean.class).subscribe(new Consumer<WxStatusBean>() {
            @Override
            public void accept(WxStatusBean bean) throws Exception {
                // Only status 1 counts as paid; status 2 and every other value just show errorMsg
                // and leave the screen open.
                if (bean.status == 1) {
                    ToastUtil.mackToastSHORT("支付成功", BaseApplication.getInstance());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (bean.status == 2) {
                    ToastUtil.mackToastSHORT(bean.errorMsg, BaseApplication.getInstance());
                } else {
                    ToastUtil.mackToastSHORT(bean.errorMsg, BaseApplication.getInstance());
                }
            }
        });
    }

    @OnClick({R.id.layoutPayment})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layoutPayment) {
            ArrayMap<String, Object> map = new ArrayMap<>();
            // The amount is sent in hundredths, rounded to the nearest one: 12.5 becomes 1250 and
            // 19.99 becomes 1999.
            int cents = (int) Math.round(money * 100);
            payType = selectType;
            map.put("money", String.valueOf(cents));
            // The row index is shifted by one: 0 sends "1", 1 sends "2", and any other index sends
            // "3".
            if (selectType == 0) { //type 支付方式 1 支付宝 2 微信支付
                map.put("pay_type", "1");
            } else if (selectType == 1) {
                map.put("pay_type", "2");
            } else {
                map.put("pay_type", "3");
            }
            map.put("platform_type", "1");
            // The created order comes back through getPayOrderApi.
            presenter.getPayOrderApi(map);
        }
    }


    @Override
    public void onListApiFailure(Throwable t, String msg) {

    }


    @Override
    public void getPayOrderApi(OrderNoBean bean) {
        // A null order stops the flow silently, with no message to the user.
        if (bean != null) {
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("order_no", bean.order_no);
            presenter.postPaymentApi(map);
        }
    }

    @Override
    public void onPaymentApi(String bean) { //支付的回调
        // Branches on the method that was chosen when layoutPayment was tapped, even if another
        // one has been picked since.
        if (payType == 0) {
            // The raw response string is passed to the Alipay SDK unchanged as the order info.
            AliPayUtil aliPayUtil = new AliPayUtil(this);
            aliPayUtil.toPay(bean, new AliPayUtil.AliPayCallBack() {
                @Override
                public void onSuccessCallBack() {
                    // Only success closes the screen; cancel or failure shows a toast and leaves
                    // the screen open so the user can pay again.
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onCancelCallBack() {
                    ToastUtil.mackToastSHORT("取消支付", BaseApplication.instance);
                }

                @Override
                public void onFailureCallBack() {
                    ToastUtil.mackToastSHORT("支付失败", BaseApplication.instance);
                }
            });

        } else if (payType == 1) {
            // The response is parsed as JSON and its fields are copied into a PayReq; "Sign=WXPay"
            // is the fixed package value the WeChat SDK expects. No result comes back here,
            // because the outcome arrives later through the RxBus subscription made in initView.
            WxPayBean payBean = new Gson().fromJson(bean, WxPayBean.class);
            WeChatPayUtil wxPayUtil = new WeChatPayUtil(this);
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = payBean.partnerid;
            req.prepayId = payBean.prepayid;
            req.packageValue = "Sign=WXPay";
            req.nonceStr = payBean.noncestr;
            req.timeStamp = payBean.timestamp;
            req.sign = payBean.sign;
            wxPayUtil.toPay(req);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the 15-minute countdown from running after the screen is gone.
        if (mikyouCountDownTimer != null) {
            mikyouCountDownTimer.cancelTimer();
        }
        // Disposing stops later WxStatusBean events from calling setResult or finish on a
        // destroyed activity.
        wxStatusSubscribe.dispose();
    }

}
