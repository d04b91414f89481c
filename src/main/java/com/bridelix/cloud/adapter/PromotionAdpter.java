/*
 * Lists referred users. Each row shows the source member's masked phone number and registration
 * time, plus a recharge status taken from the bean's type and order.
 */
package com.bridelix.cloud.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.PromotionBean;

import java.util.List;

public class PromotionAdpter extends BaseQuickAdapter<PromotionBean, BaseViewHolder> {

    public PromotionAdpter(int layoutResId, List<PromotionBean> mDatas) {
        super(layoutResId, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionBean bean) {
        TextView tvMobile = helper.getView(R.id.tvMobile);
        TextView tvMStatus = helper.getView(R.id.tvMStatus);
        TextView tvTime = helper.getView(R.id.tvTime);
        // Masking needs more than 7 characters: "12345678901" becomes "123****8901", keeping the
        // first three characters and everything from index 7. Shorter or missing numbers show only
        // "用户 " and an empty time.
        if (bean.source_member != null && !TextUtils.isEmpty(bean.source_member.mobile) && bean.source_member.mobile.length() > 7) {
            String phone = bean.source_member.mobile.substring(0, 3) + "****" + bean.source_member.mobile.substring(7);
            tvMobile.setText("用户 " + phone + " 注册");
            tvTime.setText(bean.source_member.created_at);
        } else {
            tvMobile.setText("用户 ");
            tvTime.setText("");
        }

        // Type 1 reads the order's money: a non-zero value is shown divided by 100 in the recharge
        // text, and zero shows "已完成充值". Other types show "未完成充值".
        if (bean.type == 1) {
            if (bean.order.money != 0) {
                tvMStatus.setText("充值" + (bean.order.money / 100) + "金额");
            } else {
                tvMStatus.setText("已完成充值");
            }
        } else {
            tvMStatus.setText("未完成充值");
        }
    }
}
