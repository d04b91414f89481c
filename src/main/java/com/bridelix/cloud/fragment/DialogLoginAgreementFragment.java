/*
 * Shows a centered agreement dialog that back press and outside taps cannot close, so the user
 * must pick a button. Tapping the text opens the privacy page, refusing dismisses the dialog and
 * calls MyApplication.exit, and accepting runs the optional callback before dismissing. Callers
 * register that callback with setOnClickLisnter before the user taps.
 */
package com.bridelix.cloud.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelix.cloud.MyApplication;
import com.bridelix.cloud.R;
import com.bridelix.cloud.utils.Skip;
import com.veltelor.framework.base.BaseDialogFragment;
import com.veltelor.framework.utils.DisplayUtil;

/**
 * 授权协议
 */

public class DialogLoginAgreementFragment extends BaseDialogFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.view_dialog_agreement, container, false);
        TextView tvContent = view.findViewById(R.id.tvContent);
        // The text comes from DisplayUtil.getDisContent, and the whole TextView acts as one click
        // target.
        tvContent.setText(DisplayUtil.getDisContent());
        tvContent.setOnClickListener(this);
        view.findViewById(R.id.tvNo).setOnClickListener(this);
        view.findViewById(R.id.tvYes).setOnClickListener(this);
        // Both flags are off, so the two buttons are the only way to close the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        return view;
    }


    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }


    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.tvContent:
                // Passes a page title and an address to Skip.toWeb; the dialog stays open
                // underneath.
                Skip.toWeb(getActivity(), "隐私协议", "https://h5.privacy-host.example/#/app/privacy");
                break;
            case R.id.tvNo:
                DialogLoginAgreementFragment.this.dismiss();
                MyApplication.exit();
                break;
            case R.id.tvYes:
                // The callback is optional; accepting still dismisses the dialog when none is set.
                if (onClickLisnter != null) {
                    onClickLisnter.onClick();
                }
                DialogLoginAgreementFragment.this.dismiss();
                break;
        }
    }

    /**
     * Null until setOnClickLisnter is called.
     */
    private OnClickLisnter onClickLisnter;

    public void setOnClickLisnter(OnClickLisnter onClickLisnter) {
        this.onClickLisnter = onClickLisnter;
    }

    public interface OnClickLisnter {
        public void onClick();
    }
}
