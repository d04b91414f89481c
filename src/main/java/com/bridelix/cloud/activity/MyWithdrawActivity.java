/*
 * Shows a screen whose only active control is tvShare: a tap asks WithdrawPresenter for customer
 * data, and onSuccessCustome opens a DialogWxComerFragment showing the official_wechat value. The
 * other WithdrawContract.View callbacks do nothing here. The presenter comes from
 * createPresenterInstance, and the click only reaches onViewClicked once the binding has attached
 * its listener.
 */
package com.bridelix.cloud.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.AboutBean;
import com.bridelix.cloud.bean.CustomeBean;
import com.bridelix.cloud.bean.InfoBean;
import com.bridelix.cloud.bean.PromotionBean;
import com.bridelix.cloud.contract.WithdrawContract;
import com.bridelix.cloud.fragment.DialogWxComerFragment;
import com.bridelix.cloud.presenter.WithdrawPresenter;
import com.veltelor.framework.base.BaseActivity;

import java.util.List;

public class MyWithdrawActivity extends BaseActivity<WithdrawPresenter> implements WithdrawContract.View {
    int page = 1;
    boolean hasnext;

    @Override
    protected WithdrawPresenter createPresenterInstance() {
        return new WithdrawPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_withdraw);
        titleBuilder.setTitle("注销账号").getDefault();
        initView();
        initData();
    }


    private void initData() {

    }

    private void initView() {

    }

    @OnClick({R.id.tvShare})
    public void onViewClicked(View view) {
        // Only tvShare is bound to this method, but the ID check keeps other views from triggering
        // the request.
        if (view.getId() == R.id.tvShare) {
            presenter.getCustomeApi();
        }
    }


    @Override
    public void loginOutApi(String bean) {

    }

    @Override
    public void getAccountDetailApis(List<PromotionBean> list) {

    }

    @Override
    public void getUserInfoApi(InfoBean bean) {

    }

    @Override
    public void onSuccessAbout(AboutBean bean) {

    }

    @Override
    public void onSuccessCustome(CustomeBean bean) {
        // A null response still opens the dialog, with an empty string as the value.
        String data = bean != null ? bean.official_wechat : "";
        DialogWxComerFragment dialog = new DialogWxComerFragment();
        Bundle bundle = new Bundle();
        // The dialog reads the value back from its arguments under the key "data".
        bundle.putString("data", data);
        dialog.setArguments(bundle);
        dialog.show(this);
    }

    @Override
    public void onNickNameSuccess(Object bean) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onListApiFailure(Throwable t, String msg) {
    }
}
