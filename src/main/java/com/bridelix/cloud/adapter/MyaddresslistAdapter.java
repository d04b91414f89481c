package com.bridelix.cloud.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.MyAddRessBean;

import java.util.List;

/**
 * Binds one saved address per row; a status of 2 marks the default address, which is shown checked
 * with the default tag.
 */
public class MyaddresslistAdapter extends BaseQuickAdapter<MyAddRessBean, BaseViewHolder> {
    public interface OnCheckBoxListener {
        void onchange(int position);
    }

    private OnCheckBoxListener onCheckBoxListener;

    public void setOnCheckBoxListener(OnCheckBoxListener onCheckBoxListener) {
        this.onCheckBoxListener = onCheckBoxListener;
    }

    public MyaddresslistAdapter(int layoutResId, List<MyAddRessBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAddRessBean item) {
        helper.setText(R.id.tvName, item.real_name);
        helper.setText(R.id.tvPhone, item.mobile);
        StringBuilder sb = new StringBuilder();
        // Province, city and area are each prefixed when present, in that order.
        if (item.province != null) {
            sb.append(item.province.name);
        }
        if (item.city != null) {
            sb.append(item.city.name);
        }
        if (item.area != null) {
            sb.append(item.area.name);
        }
        helper.setText(R.id.tvAddress, sb.append(item.address).toString());
        helper.addOnClickListener(R.id.layoutRight);

        CheckBox checkBox = helper.getView(R.id.checkbox);
        TextView tvDMorenAdd = helper.getView(R.id.tvDMorenAdd);
        // Any status other than 2 unchecks the box and hides the tag, so recycled rows never keep
        // a stale default mark. The listener of an earlier bind is dropped first, so this does
        // not report a change.
        checkBox.setOnCheckedChangeListener(null);
        if (item.status == 2) {
            checkBox.setChecked(true);
            tvDMorenAdd.setVisibility(View.VISIBLE);
        } else {
            checkBox.setChecked(false);
            tvDMorenAdd.setVisibility(View.GONE);
        }
        if (onCheckBoxListener != null) {
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The layout position is read when the box changes, so the callback gets the
                    // row's current position, not the one it had at bind time.
                    onCheckBoxListener.onchange(helper.getLayoutPosition());
                }
            });
        }

    }
}
