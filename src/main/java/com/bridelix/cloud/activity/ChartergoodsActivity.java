/*
 * Hosts one HomeCharterGoodsChildFragment, built with newInstance(1), in the framelayout
 * container. The title bar's right image opens the rules page in the app's web screen through
 * Skip.toWeb.
 */
package com.bridelix.cloud.activity;

import android.os.Bundle;
import android.view.View;

import com.bridelix.cloud.R;
import com.bridelix.cloud.fragment.HomeCharterGoodsChildFragment;
import com.bridelix.cloud.presenter.RecordPagePresenter;
import com.bridelix.cloud.utils.Skip;
import com.veltelor.framework.base.BaseActivity;

public class ChartergoodsActivity extends BaseActivity {

    @Override
    protected RecordPagePresenter createPresenterInstance() {
        return new RecordPagePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_buy_shop_records);
        titleBuilder.setTitle("超值包圆").getDefault();
        titleBuilder.setRightImageResource(R.mipmap.icon_guize);
        titleBuilder.setRightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Skip.toWeb(ChartergoodsActivity.this, "活动规则", "https://h5.app-host.example/#/app/byRule");
            }
        });
        initView();
    }

    public void switchContent() {
        // commitAllowingStateLoss lets the commit go through even after state is saved. Each call
        // replaces the current fragment with a fresh instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, HomeCharterGoodsChildFragment.newInstance(1)).commitAllowingStateLoss();
    }

    private void initView() {
        switchContent();
    }

}
