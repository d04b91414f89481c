/*
 * Hosts a BuyRecordsPageFragment, created with getInstance(1), in R.id.framelayout under the
 * purchase-records title. It supplies a RecordPagePresenter to the base class.
 */
package com.bridelix.cloud.activity;

import android.os.Bundle;

import com.bridelix.cloud.R;
import com.bridelix.cloud.fragment.BuyRecordsPageFragment;
import com.bridelix.cloud.presenter.RecordPagePresenter;
import com.veltelor.framework.base.BaseActivity;

public class BuyShopRecordsActivity extends BaseActivity {
    @Override
    protected RecordPagePresenter createPresenterInstance() {
        return new RecordPagePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_buy_shop_records);
        titleBuilder.setTitle("购买记录").getDefault();
        initView();
    }


    public void switchContent() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.framelayout, BuyRecordsPageFragment.getInstance(1))
                .commitAllowingStateLoss();

    }

    private void initView() {
        switchContent();
    }
}
