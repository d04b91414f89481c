/*
 * Signs a user in with a phone number, an SMS verification code and an invite code. Button clicks
 * pass the typed text to the presenter, which calls back phoneVerificationCodeApi, loginApi or
 * onListApiFailure. A successful code request starts the countdown timer. The timer's callbacks
 * lock the send button and show the seconds left, then unlock it. A successful login broadcasts a
 * LoginBean on RxBus and closes the screen with RESULT_OK.
 */
package com.bridelix.cloud.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.AboutBean;
import com.bridelix.cloud.contract.LoginContract;
import com.bridelix.cloud.presenter.LoginPresenter;
import com.bridelix.cloud.utils.DownloadUtil;
import com.bridelix.cloud.utils.Skip;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.bean.LoginBean;
import com.veltelor.framework.utils.RxBus;
import com.veltelor.framework.utils.TimerUtil;
import com.veltelor.framework.utils.ToastUtil;

import java.text.MessageFormat;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {


    @BindView(R.id.login_mobile_number_edit)
    EditText login_mobile_number_edit;/*手机号码*/
    @BindView(R.id.login_verification_code_edit)
    EditText login_verification_code_edit;/*验证码*/

    @BindView(R.id.et_invite_code)
    EditText et_invite_code;    //邀请码输入框
    @BindView(R.id.layoutInvite)
    LinearLayout layoutInvite;/*邀请码*/
    @BindView(R.id.login_verification_code_txt)
    TextView loginVerificationCodeTxt;/*发送验证码*/

    private TimerUtil timerUtil;

    @Override
    protected LoginPresenter createPresenterInstance() {
        return new LoginPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        titleBuilder.setLeftImageResource(R.mipmap.btn_fanhui);
        titleBuilder.setbg(R.color.really_white);
        titleBuilder.setTitle("");
        initView();
    }


    private void initView() {

        timerUtil = new TimerUtil();
        // The invite row is hidden when DownloadUtil.isOpen() is true, but its text is still sent
        // at login either way.
        if (DownloadUtil.isOpen()) {
            layoutInvite.setVisibility(View.GONE);
        } else {
            layoutInvite.setVisibility(View.VISIBLE);
        }
        //验证码计时器
        timerUtil.setTimerCallBack(new TimerUtil.TimerCallBack() {
            @Override
            public void onTimerStartCallBack(int num) {
                // The null checks guard against ticks that arrive after unbind has cleared the
                // bound views.
                if (loginVerificationCodeTxt != null) {
                    loginVerificationCodeTxt.setEnabled(false);
                    // With num = 60, the button reads "(60s后重发)".
                    loginVerificationCodeTxt.setText(MessageFormat.format("({0}s后重发)", num));
                    loginVerificationCodeTxt.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.grey3_text));

                }
            }

            @Override
            public void onTimerStopCallBack() {
                if (loginVerificationCodeTxt != null) {
                    loginVerificationCodeTxt.setEnabled(true);
                    loginVerificationCodeTxt.setText("获取验证码");
                    loginVerificationCodeTxt.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.red2_text));
                }
            }
        });
        titleBuilder.setLeftOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.finish();
            }
        });
    }


    @OnClick({R.id.login_verification_code_txt, R.id.login_btn,R.id.layoutAgreement,R.id.tvYinsiAgreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_verification_code_txt:      //发送验证码
                // No check is made here, and the raw text goes straight to the presenter.
                presenter.phoneVerificationCodeApi(login_mobile_number_edit.getText().toString());
                break;
            case R.id.login_btn:    //登录注册
                presenter.loginApi(login_mobile_number_edit.getText().toString(),
                        login_verification_code_edit.getText().toString(),
                        et_invite_code.getText().toString()
                        );
                break;
            case R.id.layoutAgreement:    //用户协议
                Skip.toWeb(this,"用户协议","https://h5.service.example/#/app/userAgreement");
                break;
            case R.id.tvYinsiAgreement:    //隐私协议
                Skip.toWeb(this,"隐私协议","https://h5.service.example/#/app/privacy");
                break;
        }
    }


    @Override
    public void phoneVerificationCodeApi() {
        // The countdown starts only when the presenter reports success, so a failed code request
        // leaves the button enabled.
        timerUtil.startTimer();
    }

    @Override
    public void loginApi() {
        // Posting before finishing lets RxBus subscribers learn of the login. RESULT_OK tells a
        // caller that started this screen for a result that login succeeded.
        RxBus.getDefault().post(new LoginBean());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onListApiFailure(Throwable e, String message) {
        // Uses the application instance as the context, so the toast does not depend on this
        // activity.
        ToastUtil.mackToastLONG(message, BaseApplication.instance);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown started by phoneVerificationCodeApi before the activity is torn
        // down.
        timerUtil.timerDestroy();
        super.onDestroy();
    }

    /**
     * Required by LoginContract.View. This screen does nothing with the about data.
     */
    @Override
    public void onSuccessAboutApi(AboutBean aboutBean) {

    }
}
