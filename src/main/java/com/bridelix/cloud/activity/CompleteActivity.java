/*
 * Confirmation screen that always reports RESULT_OK. Both the title bar's left button and tvBack
 * set that result and finish, so either way of leaving tells the caller the submission is done.
 */
package com.bridelix.cloud.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bridelix.cloud.R;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.base.callback.BasePresenter;

public class CompleteActivity extends BaseActivity {

    @BindView(R.id.tvBack)
    TextView tvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpmpele);
        // The default left-button action is overridden so leaving through the title bar also sets
        // RESULT_OK.
        titleBuilder.setTitle("提交完成").getDefault().setLeftOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }


    @Override
    protected BasePresenter createPresenterInstance() {
        // No presenter, since this screen makes no requests.
        return null;
    }
}
