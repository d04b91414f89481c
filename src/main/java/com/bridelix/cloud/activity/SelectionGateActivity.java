/*
 * Hosts a single fragment. onCreate sets the layout and title, then initView calls switchContent,
 * which places a HomeSelectionGateChildFragment created with argument 1 into the R.id.framelayout
 * container.
 */
package com.bridelix.cloud.activity;

import android.os.Bundle;

import com.bridelix.cloud.R;
import com.bridelix.cloud.fragment.HomeSelectionGateChildFragment;
import com.bridelix.cloud.presenter.RecordPagePresenter;
import com.veltelor.framework.base.BaseActivity;

public class SelectionGateActivity extends BaseActivity {
    @Override
    protected RecordPagePresenter createPresenterInstance() {
        return new RecordPagePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_buy_shop_records);
        titleBuilder.setTitle("新人福利").getDefault();
        initView();
    }

    public void switchContent() {
        // replace swaps out any fragment already in the container; commitAllowingStateLoss lets
        // the commit go through even after state is saved, at the cost of that change being lost
        // if the activity is later restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.framelayout, HomeSelectionGateChildFragment.newInstance(1)).commitAllowingStateLoss();
    }

    private void initView() {
        switchContent();
    }
}
