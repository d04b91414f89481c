/*
 * Shows a centered, cancelable dialog whose text view displays the string passed under the "data"
 * argument. Tapping the layout_vCode container copies that displayed text through
 * ToastUtil.getCopy, and the close icon dismisses the dialog.
 */
package com.bridelix.cloud.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelix.cloud.R;
import com.veltelor.framework.base.BaseDialogFragment;
import com.veltelor.framework.utils.ToastUtil;

public class DialogWxComerFragment extends BaseDialogFragment implements View.OnClickListener {


    private ImageView ivClose;
    private LinearLayout layout_vCode;
    private TextView tvWxCode;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.view_dialog_wx, container, false);
        ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(this);
        layout_vCode = view.findViewById(R.id.layout_vCode);
        layout_vCode.setOnClickListener(this);
        tvWxCode = view.findViewById(R.id.wxCode);
        // Arguments must be set before the dialog is shown; without a Bundle, getArguments()
        // returns null and this line throws. A missing "data" key gives null, which the TextView
        // shows as empty text.
        tvWxCode.setText(getArguments().getString("data"));
        getDialog().setCanceledOnTouchOutside(true);
        // Cancelable like the share dialog, so back press and outside taps close it as well as the
        // close icon.
        getDialog().setCancelable(true);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        return view;
    }


    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                DialogWxComerFragment.this.dismiss();
                break;
            case R.id.layout_vCode:
                // Copies the text as currently shown, which is the "data" argument set in
                // onCreateView.
                ToastUtil.getCopy(tvWxCode.getText().toString());
                break;
            default:
                break;
        }
    }
}
