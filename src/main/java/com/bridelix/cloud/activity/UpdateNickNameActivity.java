/*
 * Screen for editing the user's nickname. The title bar's right-hand action reads the field, trims
 * it, shows a toast and stops if nothing is left, and otherwise hands the name to the presenter.
 * When the presenter reports success through onSuccess, the screen returns RESULT_OK and closes. A
 * clear icon is shown only while the field has text, and tapping it empties the field. That in
 * turn hides the icon through the text listener.
 */
package com.bridelix.cloud.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridelix.cloud.R;
import com.bridelix.cloud.contract.UpdateNickNameContract;
import com.bridelix.cloud.presenter.UpdateNickNamePresenter;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.utils.ToastUtil;

public class UpdateNickNameActivity extends BaseActivity<UpdateNickNamePresenter> implements UpdateNickNameContract.View {
    @BindView(R.id.etNickTxt)
    EditText etNickTxt;
    @BindView(R.id.clear_img)
    ImageView clear_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        // Title bar setup: the right-hand text is the save action, and its click runs the
        // validation below.
        titleBuilder.setTitle("个人资料")
                .setRightText("保存")
                .getDefault()
                .setRightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a name of only spaces count as empty, so it is rejected by the
                // next check.
                String nickTxt = etNickTxt.getText().toString().trim();
                if (TextUtils.isEmpty(nickTxt)) {
                    ToastUtil.mackToastSHORT("昵称不能为空", BaseApplication.instance);
                    return;
                }
                // The request goes out only from here, after a non-empty name. The result comes
                // back through onSuccess.
                presenter.postSetUserInfo(nickTxt, "");
            }
        });

        etNickTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's current text, which matches s at this point. An empty field
                // hides the icon, and any character shows it again.
                if (etNickTxt.getText().toString().length() == 0) {
                    clear_img.setVisibility(View.GONE);
                } else {
                    clear_img.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected UpdateNickNamePresenter createPresenterInstance() {
        return new UpdateNickNamePresenter();
    }

    /**
     * RESULT_OK tells the launching screen that the nickname changed, so it can refresh before
     * this screen finishes.
     */
    @Override
    public void onSuccess(Object entity) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onListApiFailure(Throwable e, String msg) {

    }

    /**
     * Bound to clear_img by the generated binding, which routes clicks here through a debouncing
     * listener.
     */
    @OnClick({R.id.clear_img})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.clear_img) {
            // Setting empty text fires onTextChanged, which hides the clear icon.
            etNickTxt.setText("");
        }
    }
}
