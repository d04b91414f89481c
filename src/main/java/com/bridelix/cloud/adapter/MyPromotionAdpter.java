/*
 * Binds one promotion record: a masked mobile number with its created time, and a status line
 * chosen by the record type.
 */
package com.bridelix.cloud.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.PromotionBean;

import java.util.List;

public class MyPromotionAdpter extends BaseQuickAdapter<PromotionBean, BaseViewHolder> {


    public MyPromotionAdpter(int layoutResId, List<PromotionBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PromotionBean item) {

        TextView tvMobile = helper.getView(R.id.tvMobile);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvMStatus = helper.getView(R.id.tvMStatus);

        // Masking keeps the first three characters and everything from index 7 on, so an
        // 11-character value ABCDEFGHIJK becomes ABC****HIJK. A mobile of 7 characters or fewer,
        // or a missing member, shows a generic label and no time.
        if(item.source_member!=null && !TextUtils.isEmpty(item.source_member.mobile)&&item.source_member.mobile.length()>7){
            tvMobile.setText(item.source_member.mobile.substring(0,3)+"****"+item.source_member.mobile.substring(7));
            tvTime.setText(item.source_member.created_at);
        }else {
            tvMobile.setText("用户");
            tvTime.setText("");
        }
        // For type 1, item.order must be non-null. The amount shown is order.money divided by 100,
        // and a zero amount shows a completed-recharge text instead. Any type other than 1 shows
        // completed registration.
        if(item.type == 1){
            if(item.order.money!=0) {
                tvMStatus.setText("充值" + (item.order.money/ 100) + "金额");
            }else {
                tvMStatus.setText("已完成充值");
            }
        }else {
            tvMStatus.setText("已完成注册");
        }
    }
}
