/*
 * Converts the wallet balance into coins. onCreate asks the presenter for user info, and the reply
 * arrives in getUserInfoApi. That method caches the InfoBean and shows withdrawal_money two ways:
 * divided by 100 as a yuan balance, and raw as the coin allowance. Tapping submit checks the typed
 * count against the cached bean and posts it with postmoneyToCoinApi. On success, onSuccessCoinApi
 * shows a toast, sets RESULT_OK and closes the screen.
 */
package com.bridelix.cloud.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.InfoBean;
import com.bridelix.cloud.contract.CashExpandContract;
import com.bridelix.cloud.presenter.CashExpandPresenter;
import com.bridelix.cloud.utils.Utils;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.utils.ToastUtil;

public class CashExpandActivity extends BaseActivity<CashExpandPresenter> implements CashExpandContract.View {

    @BindView(R.id.tvWalletMoney)
    TextView tvWalletMoney;
    @BindView(R.id.tvWalletjinbi)
    TextView tvWalletjinbi;
    @BindView(R.id.edit_number)
    EditText edit_number;
    /**
     * Stays null until getUserInfoApi receives a non-null bean, and the submit handler reads its
     * limit from here.
     */
    private InfoBean infoBean;

    @Override
    protected CashExpandPresenter createPresenterInstance() {
        return new CashExpandPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_cash_expand);
        titleBuilder.setTitle("金币转换").getDefault();
        initView();
    }

    private void initView() {
        // Only starts the request; the bean and both labels are filled later in getUserInfoApi.
        presenter.getUserInfo();
    }

    @OnClick({R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit: {
                // Before the user info arrives there is no limit to check against, so a tap is
                // silently ignored rather than shown a toast.
                if (infoBean == null) {
                    return;
                }
                String number = edit_number.getText().toString().trim();

                if (TextUtils.isEmpty(number)) {
                    ToastUtil.mackToastSHORT("请输入兑换金币数", BaseApplication.instance);
                    return;
                }

                // The entered count may not exceed withdrawal_money. The same raw value is shown
                // as the coin allowance, so one unit of it counts as one coin. A count too long
                // for an int is over it too.
                if (!Utils.isNumeric(number) || Integer.parseInt(number) > infoBean.withdrawal_money) {
                    ToastUtil.mackToastSHORT("最多可对兑换" + infoBean.withdrawal_money + "个", BaseApplication.instance);
                    return;
                }
                // The trimmed text is sent as it was typed, under the key "number", not as the
                // parsed int.
                ArrayMap<String, Object> arrayMap = new ArrayMap();
                arrayMap.put("number", number);
                presenter.postmoneyToCoinApi(arrayMap);
                break;
            }
        }
    }

    @Override
    public void getUserInfoApi(InfoBean bean) {
        if (bean != null) {
            this.infoBean = bean;
            // Dividing by the double 100.00 gives Java's default double text: 1234 becomes
            // "12.34", but 100 becomes "1.0" and 5 becomes "0.05".
            String money = bean.withdrawal_money / 100.00 + "";
            tvWalletMoney.setText(getHtmlMoney(money));
            // The raw value, with no division, is the coin count, so 1234 is shown as 1234 coins.
            tvWalletjinbi.setText(getHtml(bean.withdrawal_money + ""));
        }
    }

    @Override
    public void onSuccessCoinApi(Object data) {
        ToastUtil.mackToastSHORT("兑换成功", BaseApplication.instance);
        // A caller that started this screen for a result sees RESULT_OK only on a successful
        // conversion.
        setResult(Activity.RESULT_OK);
        finish();
    }


    /**
     * Wraps the amount in a grey font tag with a yuan suffix. From API 24 the two-argument
     * fromHtml with FROM_HTML_MODE_LEGACY is used, because the one-argument form is deprecated
     * there.
     */
    public CharSequence getHtmlMoney(String money) {
        CharSequence html = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            html = Html.fromHtml("当前账户余额：<font color='#333333'>" + money + "</font>元", Html.FROM_HTML_MODE_LEGACY);
        } else {
            html = Html.fromHtml("当前账户余额：<font color='#333333'>" + money + "</font>元");
        }
        return html;
    }

    public CharSequence getHtmlMoney1(String money) {
        CharSequence html = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            html = Html.fromHtml("当前账户余额：<font color='#333333'>" + money + "</font>个", Html.FROM_HTML_MODE_LEGACY);
        } else {
            html = Html.fromHtml("当前账户余额：<font color='#333333'>" + money + "</font>个");
        }
        return html;
    }


    /**
     * Same pattern as getHtmlMoney, but the text starts with a comma so it can read on from the
     * balance label, and it ends with a count suffix.
     */
    public CharSequence getHtml(String money) {
        CharSequence html = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            html = Html.fromHtml(",可转换金币：<font color='#333333'>" + money + "</font>个", Html.FROM_HTML_MODE_LEGACY);
        } else {
            html = Html.fromHtml(",可转换金币：<font color='#333333'>" + money + "</font>个");
        }
        return html;
    }

    @Override
    public void onListApiFailure(Throwable e, String errorMsg) {

    }
}
