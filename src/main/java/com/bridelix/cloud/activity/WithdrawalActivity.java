/*
 * Withdrawal form. The balance arrives in the "money" intent extra in hundredths and is shown
 * divided by 100. On submit, the amount, balance, account pair and name are checked in a fixed
 * order, and the first failure shows a toast and stops. If all pass, the amount (back in
 * hundredths), account and name go to the presenter. A success callback shows a toast, returns
 * RESULT_OK and closes the screen.
 */
package com.bridelix.cloud.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridelix.cloud.R;
import com.bridelix.cloud.contract.WithDrawalContract;
import com.bridelix.cloud.presenter.WithDrawalPresenter;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.utils.DisplayUtil;
import com.veltelor.framework.utils.ToastUtil;

public class WithdrawalActivity extends BaseActivity<WithDrawalPresenter> implements WithDrawalContract.View {
    @BindView(R.id.etAliAccont)
    EditText etAliAccont;
    @BindView(R.id.etSecAliAccont)
    EditText etSecAliAccont;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.tvWithMoney)
    TextView tvWithMoney;
    /**
     * Balance in hundredths, exactly as read from the intent. Every check divides it by 100 before
     * comparing with user input.
     */
    private double withdrawal_money;

    @Override
    protected WithDrawalPresenter createPresenterInstance() {
        return new WithDrawalPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_cash_out);

        titleBuilder.setTitle("提现").getDefault();
        // If the extra is absent the balance is 0, and every submit that gets past the amount
        // parsing stops at the no-balance check.
        withdrawal_money = getIntent().getDoubleExtra("money", 0);

        // Double division keeps fractions, so 12345 becomes 123.45 before being turned into text
        // for display.
        tvWithMoney.setText(DisplayUtil.getHtmlIncomeMoneyb(withdrawal_money / 100 + ""));
        initView();

    }

    @OnClick({R.id.tvSubmit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvSubmit) {
            /********检查表单****/
            String aliAccount = etAliAccont.getText().toString().trim();
            String secAliAccount = etSecAliAccont.getText().toString().trim();


            String etMoneyStr = etMoney.getText().toString().trim();
            // Empty input is rejected before parsing, so parseDouble never sees an empty string.
            if (TextUtils.isEmpty(etMoneyStr)) {
                ToastUtil.mackToastSHORT("请属于提现金额", BaseApplication.instance);
                return;
            }
            double amount;
            try {
                // Non-numeric text such as "abc" throws here and shows a toast instead of crashing
                // the click.
                amount = Double.parseDouble(etMoneyStr);
            } catch (NumberFormatException e) {
                ToastUtil.mackToastSHORT("请输入提现金额", BaseApplication.instance);
                return;
            }


            String aliName = etName.getText().toString().trim();

            // Whole-unit balance compared with the typed amount. For example, 25000 becomes 250.0.
            double balance = withdrawal_money / 100;

            // Checked after the amount has parsed, so an unparseable amount is reported first even
            // when there is no balance.
            if (withdrawal_money <= 0) {
                ToastUtil.mackToastSHORT("暂无可提现金额", BaseApplication.instance);
                return;
            }

            if (TextUtils.isEmpty(etMoneyStr)) {
                ToastUtil.mackToastSHORT("请输入提现金额", BaseApplication.instance);
                return;
            }
            // Minimum is 100 inclusive. An amount of 100 passes and 99.99 is rejected, before the
            // balance is considered.
            if (amount < 100) {
                ToastUtil.mackToastSHORT("可提现金额必须大于100元", BaseApplication.instance);
                return;
            }


            // With a balance of 250.0, typing 300 stops here and typing 200 continues to the
            // account checks.
            if (amount > balance) {
                ToastUtil.mackToastSHORT("超出当前账户余额", BaseApplication.instance);
                return;
            }


            if (TextUtils.isEmpty(aliAccount)) {
                ToastUtil.mackToastSHORT("请输入支付宝账户", BaseApplication.instance);
                return;
            }

            if (TextUtils.isEmpty(secAliAccount)) {
                ToastUtil.mackToastSHORT("请再次输入支付宝账户", BaseApplication.instance);
                return;
            }
            // Exact, case-sensitive comparison of the two trimmed entries.
            if (!aliAccount.equals(secAliAccount)) {
                ToastUtil.mackToastSHORT("两次账户不一致", BaseApplication.instance);
                return;
            }
            if (TextUtils.isEmpty(aliName)) {
                ToastUtil.mackToastSHORT("请输入姓名", BaseApplication.instance);
                return;
            }

            ArrayMap<String, Object> params = new ArrayMap<>();
            // Converted back to hundredths to match the incoming balance, rounded to the nearest
            // one. For example, 150.5 becomes 15050 and 0.29 becomes 29.
            params.put("money", (int) Math.round(amount * 100));
            params.put("account", aliAccount);
            params.put("name", aliName);

            // The request is sent only after every check above has passed. The reply comes back
            // through onWithdrawalApi.
            presenter.getWithdrawal(params);
        }

    }

    @Override
    public void onWithdrawalApi(Object data) {
        ToastUtil.mackToastSHORT("提现成功", BaseApplication.instance);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onListApiFailure(Throwable e, String msg) {

    }

    private void initView() {
    }


}
