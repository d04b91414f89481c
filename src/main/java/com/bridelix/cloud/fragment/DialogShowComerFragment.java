/*
 * Inflates a centered share dialog that can be closed by back press, an outside tap or the close
 * icon. onClick dispatches on the tapped view's id, and only the close icon's id has its own
 * branch.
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

public class DialogShowComerFragment extends BaseDialogFragment implements View.OnClickListener {


    private ImageView ivClose;
    private LinearLayout layout_vCode;
    private TextView tvWxCode;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The views are looked up in the freshly inflated layout; getDialog() can be used here
        // because the dialog already exists by the time onCreateView runs.
        View view = inflater.inflate(R.layout.view_dialog_share_extension, container, false);
        ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(this);
        layout_vCode = view.findViewById(R.id.layout_vCode);
        layout_vCode.setOnClickListener(this);
        tvWxCode = view.findViewById(R.id.wxCode);
        // Both flags are on, unlike the agreement dialog, so an outside tap or back press also
        // dismisses it.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * Delegates to the base class without change.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                DialogShowComerFragment.this.dismiss();
                break;
            default:
                break;
        }
    }
}
