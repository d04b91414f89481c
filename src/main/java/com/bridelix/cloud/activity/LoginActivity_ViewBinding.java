/*
 * Binds LoginActivity's input fields and send-code text by id, and routes clicks on four views,
 * including the send-code text, to onViewClicked, which tells them apart by view id. The clickable
 * views are kept in fields so unbind can detach their listeners and drop the references. Unbind
 * also nulls the activity's bound fields, which is why the activity's timer callbacks check for
 * null.
 */
package com.bridelix.cloud.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelix.cloud.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Holds the clickable views only so unbind can remove their listeners.
     */
    private View view7f09019f;
    private View view7f09019c;
    private View view7f09013e;
    private View view7f0902ee;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the whole window content for the ids below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.login_mobile_number_edit = Utils.findRequiredViewAsType(source, R.id.login_mobile_number_edit, "field 'login_mobile_number_edit'", EditText.class);
        target.login_verification_code_edit = Utils.findRequiredViewAsType(source, R.id.login_verification_code_edit, "field 'login_verification_code_edit'", EditText.class);
        target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", EditText.class);
        target.layoutInvite = Utils.findRequiredViewAsType(source, R.id.layoutInvite, "field 'layoutInvite'", LinearLayout.class);
        // The send-code text is both a bound field and a click target, so it is found once and
        // then cast to TextView.
        view = Utils.findRequiredView(source, R.id.login_verification_code_txt, "field 'loginVerificationCodeTxt' and method 'onViewClicked'");
        target.loginVerificationCodeTxt = Utils.castView(view, R.id.login_verification_code_txt, "field 'loginVerificationCodeTxt'", TextView.class);
        view7f09019f = view;
        // Debouncing listeners ignore a click that comes right after another, so a quick double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views bound only for clicks are not stored in activity fields.
        view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
        view7f09019c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutAgreement, "method 'onViewClicked'");
        view7f09013e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvYinsiAgreement, "method 'onViewClicked'");
        view7f0902ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Throws on a second call, since target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.login_mobile_number_edit = null;
        target.login_verification_code_edit = null;
        target.et_invite_code = null;
        target.layoutInvite = null;
        target.loginVerificationCodeTxt = null;

        // Removing the listeners stops clicks from reaching the activity after unbind.
        view7f09019f.setOnClickListener(null);
        view7f09019f = null;
        view7f09019c.setOnClickListener(null);
        view7f09019c = null;
        view7f09013e.setOnClickListener(null);
        view7f09013e = null;
        view7f0902ee.setOnClickListener(null);
        view7f0902ee = null;
    }
}
