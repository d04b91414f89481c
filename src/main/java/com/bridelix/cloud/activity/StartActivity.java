/*
 * Splash screen: on first launch it shows an agreement dialog, stores "agreement" as "yes" once
 * the user accepts, and then loads data; later launches load at once. loadData fires two presenter
 * calls. The switch reply saves "openprize" and starts both a 1-second countdown label and a
 * 4-second delayed jump to the main screen, while the image reply shows the splash picture with
 * Glide. Tapping the countdown cancels the delayed jump and goes home at once.
 */
package com.bridelix.cloud.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bridelix.cloud.MyApplication;
import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.StartImgBean;
import com.bridelix.cloud.bean.SwitchBean;
import com.bridelix.cloud.contract.StartContract;
import com.bridelix.cloud.fragment.DialogLoginAgreementFragment;
import com.bridelix.cloud.presenter.StartPresenter;
import com.bridelix.cloud.utils.Skip;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.utils.WeakHandler;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends BaseActivity<StartPresenter> implements StartContract.View {


    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.image)
    ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        initData();
    }

    @Override
    protected StartPresenter createPresenterInstance() {
        return new StartPresenter();
    }

    private void initData() {
        titleBuilder.hideTitle();
        // Any non-empty stored value counts as accepted.
        String agreement = userConfigSHP.getParam("agreement");
        if (TextUtils.isEmpty(agreement)) {
            DialogLoginAgreementFragment agreementFragment = new DialogLoginAgreementFragment();
            agreementFragment.setOnClickLisnter(new DialogLoginAgreementFragment.OnClickLisnter() {
                @Override
                public void onClick() {
                    userConfigSHP.saveParam("agreement", "yes");
                    loadData();
                }
            });
            agreementFragment.show(this);
        } else {
            loadData();
        }

    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("version", "1.0.4");
        // Channel value read from the application's manifest meta-data and sent as "flag".
        String flag = MyApplication.getMetaData(MyApplication.instance, "CHANNEL_VALUE");
        System.out.println("flag=" + flag);
        map.put("flag", flag);
        presenter.getAppSwitchApi(map);
        presenter.getStartImg();
    }


    /**
     * Countdown start; the first tick shows 3.
     */
    private int secondsLeft = 4;
    Timer timer = new Timer();
    /**
     * Ticks run on the Timer thread, so the label change is posted to the main thread. Trace:
     * ticks at 1 to 4 s show 3, 2, 1 and 0, and the jump home fires at 4 s; at the 5 s tick the
     * value reaches -1, so the timer is cancelled and the label hidden.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    secondsLeft--;
                    // tvTime is set to null by the binding's unbind, and a tick can still arrive
                    // after that.
                    if (tvTime != null) {
                        tvTime.setText("跳过 " + secondsLeft);
                    }
                    if (secondsLeft < 0) {
                        timer.cancel();
                        if (tvTime != null) {
                            tvTime.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    };
    private WeakHandler handler;

    @OnClick(R.id.tvTime)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTime:
                // Removes the pending 4-second jump so toHomePage does not run twice.
                if (handler != null) handler.removeCallbacksAndMessages(null);
                toHomePage();
                break;
        }
    }

    private void toHomePage() {
        // Finishing removes the splash, so pressing back does not return to it.
        Skip.toMain(this, 0);
        finish();
    }

    @Override
    public void onListApiFailure(Throwable e, String msg) {
    }

    @Override
    public void onSwitchSuccess(SwitchBean switchBean) {
        userConfigSHP.saveIntParam("openprize", switchBean.status);
        // First tick after 1000 ms, then one every 1000 ms; the countdown starts only once the
        // switch reply arrives.
        timer.schedule(task, 1000, 1000);

        handler = new WeakHandler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toHomePage();
            }
        }, 4000);
    }

    @Override
    public void onImgSuccess(StartImgBean startImgBean) {
        // A null bean leaves the image view as it was laid out.
        if (startImgBean != null) {
            Glide.with(this).load(startImgBean.image).into(image);
        }
    }


}
