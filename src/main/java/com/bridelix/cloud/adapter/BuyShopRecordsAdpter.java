/*
 * Binds each purchase record to a list row through BaseQuickAdapter, which calls convert once for
 * each item with its view holder. The row shows the goods cover loaded by Glide from the cover
 * value passed through Util.getCoverStr, the goods title, the money field as a price, and a status
 * line.
 */
package com.bridelix.cloud.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.BuyGoodsDataBean;
import com.veltelor.framework.utils.Util;

import java.util.List;

public class BuyShopRecordsAdpter extends BaseQuickAdapter<BuyGoodsDataBean, BaseViewHolder> {

    /**
     * The layout given here must contain the tvStatus, ivimg, tvprice and tvTitle views that
     * convert looks up.
     */
    public BuyShopRecordsAdpter(int layoutResId, List<BuyGoodsDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyGoodsDataBean item) {
        TextView tvStatus = helper.getView(R.id.tvStatus);
        ImageView ivimg = helper.getView(R.id.ivimg);
        TextView tvprice = helper.getView(R.id.tvprice);
        Glide.with(helper.itemView.getContext()).load(Util.getCoverStr(item.goods.cover)).into(ivimg);
        helper.setText(R.id.tvTitle, item.goods.title);
        // Dividing by 100.0 gives a double, so money 1250 shows as 12.5 and 1200 shows as 12.0.
        tvprice.setText(item.money/100.0 + "");
        // Each status from 0 to 8 gets its own label with the purchase count appended, and any
        // other value sets no text.
        if (item.status == 0) {
            tvStatus.setText("待支付  购买份数：" + item.number);
        } else if (item.status == 1) {
            tvStatus.setText("支付中  购买份数：" + item.number);
        } else if (item.status == 2) {
            tvStatus.setText("支付成功  购买份数：" + item.number);
        } else if (item.status == 3) {
            tvStatus.setText("退款成功  购买份数：" + item.number);
        } else if (item.status == 4) {
            tvStatus.setText("退款失败  购买份数：" + item.number);
        } else if (item.status == 5) {
            tvStatus.setText("支付失败  购买份数：" + item.number);
        } else if (item.status == 6) {
            tvStatus.setText("待发货  购买份数：" + item.number);
        } else if (item.status == 7) {
            tvStatus.setText("已发货  购买份数：" + item.number);
        } else if (item.status == 8) {
            tvStatus.setText("已完成  购买份数：" + item.number);
        }
    }
}
