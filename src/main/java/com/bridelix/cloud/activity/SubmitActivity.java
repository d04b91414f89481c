/*
 * Shows one lottery period and lets the user choose a number of shares and join it with coins.
 * onCreate reads the period id and starting count from the intent, and initView asks the presenter
 * for the period details and the user's info. The replies arrive in onSuccessApi, which stores the
 * period and fills the screen through showTop, and in getUserInfoApi, which stores the coin
 * balance. The count field drives the cost label through a TextWatcher, and the plus and minus
 * buttons edit that field between 0 and the period's buy_number. Submit checks the cost against
 * the balance, and a successful join posts a LoginBean on RxBus, sets RESULT_OK and finishes.
 */
package com.bridelix.cloud.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.InfoBean;
import com.bridelix.cloud.bean.PeriodDetailsBean;
import com.bridelix.cloud.contract.SubmitContract;
import com.bridelix.cloud.presenter.SubmitPresenter;
import com.bridelix.cloud.utils.DownloadUtil;
import com.bridelix.cloud.utils.Utils;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.bean.LoginBean;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.utils.DisplayUtil;
import com.veltelor.framework.utils.RxBus;
import com.veltelor.framework.utils.ToastUtil;
import com.veltelor.framework.utils.UserUtil;
import com.veltelor.framework.utils.Util;

import java.util.HashMap;
import java.util.Map;

public class SubmitActivity extends BaseActivity<SubmitPresenter> implements SubmitContract.View {
    @BindView(R.id.ivimg)
    ImageView ivimg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.et_buy_number)
    EditText et_buy_number;
    @BindView(R.id.period_number)
    TextView period_number;
    @BindView(R.id.tvprizeContent)
    TextView tvprizeContent;
    @BindView(R.id.tv_old_number)
    TextView tv_old_number;
    @BindView(R.id.tvcanyu)
    TextView tvcanyu;
    @BindView(R.id.tvPrizeCode)
    TextView tvPrizeCode;
    @BindView(R.id.progress_precent)
    TextView progress_precent;
    @BindView(R.id.layoutPrizde)
    LinearLayout layoutPrizde;
    @BindView(R.id.pb_progressbar)
    ProgressBar pb_progressbar;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.tv_buy_number)
    TextView tv_buy_number;
    @BindView(R.id.tvAccountJInbi)
    TextView tvAccountJInbi;
    @BindView(R.id.tvPayAccount)
    TextView tvPayAccount;
    @BindView(R.id.tv_has_number)
    TextView tv_has_number;

    private int period_detail_id;// 商品期数ID
    /**
     * Null until onSuccessApi, and every button handler returns while it is null.
     */
    private PeriodDetailsBean bean;
    /**
     * Stays 0 until getUserInfoApi runs, so until then submit refuses any count with a positive
     * cost.
     */
    private int game_money;
    /**
     * Used only to prefill the count field; the submit branch declares a local of the same name.
     */
    String buyNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit);
        // A missing extra gives -1, which is still sent as the "id" parameter.
        period_detail_id = getIntent().getIntExtra("id", -1);
        buyNum = getIntent().getStringExtra("num");
        et_buy_number.setText(buyNum);
        initView();
    }

    private void initView() {
        titleBuilder.setTitle("提交参与").getDefault();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", period_detail_id + "");
        // member_id is added only for a logged-in user.
        if (UserUtil.isLogin()) {
            params.put("member_id", UserUtil.getId());
        }
        // The two requests are independent, and their replies may come back in either order.
        presenter.getProductDetails(params);
        presenter.getUserInfo();

        et_buy_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s; both hold the same text at this point.
                String countText = et_buy_number.getText().toString().trim();
                if (TextUtils.isEmpty(countText)) {
                    // An empty field shows a plain "0 金币" without the coloured span.
                    tvPayAccount.setText("0 金币");
                } else {
                    // Until the details arrive the unit price is unknown, so the label is left as
                    // it is. showTop later recomputes it from the current field text.
                    if (bean == null) {
                        return;
                    }
                    // Integer cost: 3 shares at unit_price 10 show as "30 金币". A count too long
                    // for an int leaves the label as it is.
                    if (!Utils.isNumeric(countText)) {
                        return;
                    }
                    int buyCount = Integer.parseInt(countText);
                    // Uses the same coloured format as the balance label.
                    tvPayAccount.setText(getHtmlContentAccount(buyCount * bean.period.unit_price + "", "金币"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected SubmitPresenter createPresenterInstance() {
        return new SubmitPresenter();
    }


    @OnClick({R.id.tvSubmit, R.id.iv_plus, R.id.iv_reduce})
    public void onViewClicked(View view) {
        // No button acts before the period details have arrived.
        if (bean == null) return;
        switch (view.getId()) {
            case R.id.tvSubmit:
                String buyNum = et_buy_number.getText().toString().trim();
                // An empty count returns without a toast.
                if (TextUtils.isEmpty(buyNum)) return;
                // The cost is count times unit_price, checked against game_money. For example, 5 ×
                // 20 = 100 > 80 is refused. It is worked out in long, and a count too long for an
                // int costs more than any balance.
                if (!Utils.isNumeric(buyNum) || (long) Integer.parseInt(buyNum) * bean.period.unit_price > game_money) {
                    ToastUtil.mackToastSHORT("当前金币不足", BaseApplication.instance);
                    return;
                }

                // period_detail_id and the count are both sent as strings.
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("period_detail_id", period_detail_id + "");
                params.put("number", buyNum);
                presenter.postJoinPeriodApi(params);
                break;
            case R.id.iv_plus:
                // An empty field counts as 0, so the first tap gives 1. With buy_number 5, a field
                // of 4 becomes 5, and a field of 5 shows the maximum toast.
                String buyNumPlus = et_buy_number.getText().toString().trim();
                int numPlus = 0;
                if (!Utils.isNull(buyNumPlus)) {
                    if (!Utils.isNumeric(buyNumPlus)) {
                        return;
                    }
                    numPlus = Integer.parseInt(buyNumPlus);
                }
                if (numPlus >= bean.period.buy_number) {
                    ToastUtil.mackToastSHORT("最多可购买" + bean.period.buy_number, BaseApplication.instance);
                    return;
                }
                numPlus = numPlus + 1;
                // setText fires the TextWatcher, which refreshes the cost label.
                et_buy_number.setText(String.valueOf(numPlus));
                break;
            case R.id.iv_reduce:
                String buyNumReduce = et_buy_number.getText().toString().trim();
                int numReduce = 0;
                if (!Utils.isNull(buyNumReduce)) {
                    if (!Utils.isNumeric(buyNumReduce)) {
                        return;
                    }
                    numReduce = Integer.parseInt(buyNumReduce);
                }
                // A field of 1 becomes 0, and a field of 0 stays as it is.
                if (numReduce <= 0) {
                    return;
                }
                numReduce = numReduce - 1;
                et_buy_number.setText(String.valueOf(numReduce));
                break;
        }
    }

    @Override
    public void onSuccessApi(PeriodDetailsBean bean) {
        // Stored before showTop, because showTop reads this.bean.period for the cost.
        this.bean = bean;
        showTop(bean);
    }

    @Override
    public void onSuccessJoinPeriodApi(Object bean) {
        ToastUtil.mackToastSHORT("购买成功", BaseApplication.instance);
        // Posts a new LoginBean on the default RxBus so that subscribers elsewhere can react to
        // the purchase.
        RxBus.getDefault().post(new LoginBean());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getUserInfoApi(InfoBean bean) {
        // A null reply is ignored, and game_money keeps its previous value.
        if (bean != null) {
            game_money = bean.game_money;
            tvAccountJInbi.setText(getHtmlContentAccount(bean.game_money + "", "金币"));
        }
    }

    /**
     * Wraps money in a coloured font tag followed by a space and the unit, so ("30", "金币") shows a
     * coloured 30 and then 金币. API 24 and above pass FROM_HTML_MODE_LEGACY, and older versions use
     * the one-argument form.
     */
    public CharSequence getHtmlContentAccount(String money, String unit) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml("<font color='#F55A73'>" + money
                    + "</font> " + unit, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml("<font color='#F55A73'>" + money
                    + "</font> " + unit);
        }
    }

    private void showTop(PeriodDetailsBean bean) {
        if (DownloadUtil.isOpen()) {
            period_number.setText(getString(R.string.open_title));
        } else {
            period_number.setText("第" + bean.period_number_sub + "期");
        }
        tvcanyu.setText("已参与" + bean.order_number);
        tv_old_number.setText("剩余" + bean.has_number);
        tv_has_number.setText(getHtmlContentAccount(bean.has_number + "", "份"));
        if (bean.goods != null) {
            Glide.with(SubmitActivity.this).load(Util.getCoverStr(bean.goods.cover)).into(ivimg);
            tvTitle.setText(bean.goods.title);
        }
        // Uses the count in the field, which starts as the intent count. A null or non-numeric
        // count, or a null period, is swallowed and the label stays unchanged.
        try {
            tvPayAccount.setText(getHtmlContentAccount(Integer.parseInt(et_buy_number.getText().toString().trim()) * this.bean.period.unit_price + "", "金币"));
        } catch (Exception e) {
        }

        // These views are reset first, so each status branch starts from the same state.
        layoutPrizde.setVisibility(View.GONE);
        tvPrizeCode.setVisibility(View.GONE);
        tvprizeContent.setText("中奖号");
        // 1 未开奖 2 已开奖 3 开奖失败，金币已退回
        if (bean.status == 1) {
            tvStatus.setText("未开奖");
            tvStatus.setTextColor(Color.parseColor("#F55A73"));
            tvStatus.setBackgroundResource(R.mipmap.is_join_bg);
        } else if (bean.status == 2) {
            tvPrizeCode.setVisibility(View.VISIBLE);
            tvPrizeCode.setText(bean.open_number);
            if (bean.is_get_prize == 1) {
                tvStatus.setText("已中奖");
                tvStatus.setTextColor(Color.parseColor("#F55A73"));
                tvStatus.setBackgroundResource(R.mipmap.is_join_bg);
            } else {
                tvStatus.setText("未中奖");
                tvStatus.setTextColor(Color.parseColor("#F55A73"));
                tvStatus.setBackgroundResource(R.mipmap.is_join_bg);
            }
        } else if (bean.status == 3) {
            tvprizeContent.setText("已返回金币" + bean.back_game_coin);
            tvStatus.setText("开奖失败");
            tvStatus.setTextColor(Color.parseColor("#F55A73"));
            tvStatus.setBackgroundResource(R.mipmap.is_join_bg);
        } else {
            tvStatus.setText("开奖启动，等待揭晓");
            tvStatus.setTextColor(Color.parseColor("#F55A73"));
            tvStatus.setBackgroundResource(R.mipmap.is_join_bg);
        }
        double proportion = bean.proportion;
        if (Constants.SCREEN_WIDTH > 0) {
            // The bar is screen width minus 125dp, and the label is moved left by 16dp and is 31dp
            // wide. At 1 px per dp on a 1080 px screen, maxWidth is 955. Fifty percent gives 477.5
            // − 16 = 461.5, which becomes a padding of 461. One hundred percent gives 939, and 939
            // + 31 ≥ 955 clamps the padding to 924. One percent goes negative, which gives 0.
            int maxWidth = Constants.SCREEN_WIDTH - DisplayUtil.dip2px(BaseApplication.instance, 125);
            double left = (proportion / 100.0) * maxWidth;

            left = left - DisplayUtil.dip2px(BaseApplication.instance, 16);
            int labelWidth = DisplayUtil.dip2px(BaseApplication.instance, 31);

            if (left <= 0 || proportion == 0) {
                layout.setPadding(0, 0, 0, 0);
            } else {
                if (((left + labelWidth) >= maxWidth)) {
                    layout.setPadding(maxWidth - labelWidth, 0, 0, 0);
                } else {
                    layout.setPadding((int) left, 0, 0, 0);
                }
            }
        } else {
            // An unknown screen width leaves the label at the start.
            layout.setPadding(0, 0, 0, 0);
        }

        // The casts truncate, so 33.7 shows as 33 and "33%".
        pb_progressbar.setProgress((int) proportion);
        progress_precent.setText((int) proportion + "%");
        // Shows the same buy_number that caps the plus button.
        tv_buy_number.setText("最多" + bean.period.buy_number + "份");
    }


    /**
     * Failures are ignored, and the screen keeps its last state.
     */
    @Override
    public void onListApiFailure(Throwable t, String msg) {

    }
}
