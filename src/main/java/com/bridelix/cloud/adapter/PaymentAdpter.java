/*
 * Shows a list of payment methods in which one row is checked, and keeps that choice in two linked
 * pieces of state. selectPosition tells convert which row to check on each bind. lastCheck holds
 * the box now shown as checked, so a tap can uncheck it. A tap moves both to the tapped row and,
 * when an activity was given, writes that row's type into the activity's selectType. change()
 * swaps the data and the selection together, then redraws the list.
 */
package com.bridelix.cloud.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelix.cloud.R;
import com.bridelix.cloud.activity.PaymentActivity;
import com.bridelix.cloud.bean.PaymentBean;

import java.util.List;

public class PaymentAdpter extends BaseQuickAdapter<PaymentBean, BaseViewHolder> {


    /**
     * The box checked most recently, set by convert for the selected row and by each tap.
     */
    private CheckBox lastCheck;
    /**
     * Layout position of the chosen row; it starts at 0, so the first row is checked until another
     * is chosen.
     */
    private int selectPosition;
    private PaymentActivity paymentActivity;

    public PaymentAdpter(int layoutResId, List<PaymentBean> data) {
        super(layoutResId, data);
    }

    public PaymentAdpter(int layoutResId, List<PaymentBean> data, PaymentActivity paymentActivity) {
        super(layoutResId, data);
        this.paymentActivity = paymentActivity;
    }

    /**
     * Replaces the adapter's list and the selection in one step before the redraw, so convert sees
     * both new values.
     */
    public void change(List<PaymentBean> mData, int selectPosition) {
        this.mData = mData;
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_title = helper.getView(R.id.tvTitle);
        TextView tv_Content = helper.getView(R.id.tvContent);
        CheckBox checkBox = helper.getView(R.id.checkBox);
        tv_title.setText(item.title);
        tv_Content.setText(item.content);
        // Types 0 and 1 pick their own icons; every other type, negative ones included, shows the
        // bank icon.
        if (item.type == 0) {
            iv_icon.setImageResource(R.mipmap.ali_pay_icon);
        } else if (item.type == 1) {
            iv_icon.setImageResource(R.mipmap.wx_pay_icon);
        } else {
            iv_icon.setImageResource(R.mipmap.bank_pay_icon);
        }
        // The row at selectPosition is checked and becomes the tracked box on every bind; the
        // others are cleared, so one method shows as chosen.
        checkBox.setChecked(helper.getLayoutPosition() == selectPosition);
        if (checkBox.isChecked()) {
            lastCheck = checkBox;
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox has already toggled itself by the time onClick runs. The tapped box
                // is therefore set back to checked, and a different, previously checked box is
                // cleared first. Tapping the checked row again leaves it checked.
                if (lastCheck != null) {
                    if (lastCheck == checkBox) {
                        lastCheck.setChecked(true);
                    } else {
                        lastCheck.setChecked(false);
                        lastCheck = checkBox;
                        lastCheck.setChecked(true);
                    }
                } else {
                    lastCheck = checkBox;
                    lastCheck.setChecked(true);
                }
                // Stored so that later binds, after a scroll or change(), check this row.
                selectPosition = helper.getLayoutPosition();
                // the two-argument constructor leaves no activity to report to
                if (paymentActivity != null) {
                    paymentActivity.selectType = item.type;
                }
            }
        });
    }
}
