/*
 * Shows the wish screen: it sets a title, adds a right-side icon that opens the rules page in a
 * web view, and fills the framelayout container with a HomeMineWishChildFragment built with
 * argument 1. The layout has to be set before initView so that the container exists for the
 * fragment transaction.
 */
package com.bridelix.cloud.activity;

import android.os.Bundle;
import android.view.View;

import com.bridelix.cloud.R;
import com.bridelix.cloud.fragment.HomeMineWishChildFragment;
import com.bridelix.cloud.presenter.RecordPagePresenter;
import com.bridelix.cloud.utils.Skip;
import com.veltelor.framework.base.BaseActivity;

public class MineWishActivity extends BaseActivity<RecordPagePresenter> {
    @Override
    protected RecordPagePresenter createPresenterInstance() {
        return new RecordPagePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_buy_shop_records);
        titleBuilder.setTitle("我的心愿").getDefault();
        titleBuilder.setRightImageResource(R.mipmap.icon_guize);
        titleBuilder.setRightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Skip.toWeb(MineWishActivity.this, "活动规则", "https://h5.app.example/#/app/xyRule");
            }
        });
        initView();
    }

    public void switchContent(){
        // replace swaps out whatever fragment is already in the container rather than stacking
        // another; commitAllowingStateLoss lets this run even after state is saved, at the cost of
        // losing it on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.framelayout, HomeMineWishChildFragment.newInstance(1))
                .commitAllowingStateLoss();
    }


    private void initView() {
        switchContent();
    }
}
