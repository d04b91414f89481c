/*
 * Binds browse-history rows for HomeBean items: a period label, the goods price, a cover image and
 * a title. When DownloadUtil.isOpen() returns true, the period label shows the open_title string
 * instead of the period number.
 */
package com.bridelix.cloud.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.HomeBean;
import com.bridelix.cloud.utils.DownloadUtil;
import com.bridelix.cloud.utils.Utils;
import com.veltelor.framework.utils.Util;

import java.util.List;

public class RecordBrowseAdpter  extends BaseQuickAdapter<HomeBean, BaseViewHolder> {
    public RecordBrowseAdpter(int layoutResId, List<HomeBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeBean bean) {
        LinearLayout layoutPrize =  helper.getView(R.id.layoutPrizde);
        TextView tvprizeContent = helper.getView(R.id.tvprizeContent);
        TextView tvPrizeCode = helper.getView(R.id.tvPrizeCode);
        TextView period_number = helper.getView(R.id.period_number);
        if (DownloadUtil.isOpen()) {
            period_number.setText(helper.itemView.getContext().getString(R.string.open_title));
        } else {
            // The label reads "第" + period_number_sub + "期", so 12 gives "第12期".
            period_number.setText("第" + bean.period_number_sub + "期");
        }
        ImageView ivimg = helper.getView(R.id.ivimg);
        // Price and title fall back to empty text when goods is null, so a recycled row does not
        // keep the previous item's values; the cover image is then left as it was.
        helper.setText(R.id.tvGoodsprice, bean.goods != null ? "" + Utils.DelZero(bean.goods.price) : "");
        if (bean.goods != null) {
            Glide.with(helper.itemView.getContext()).load(Util.getCoverStr(bean.goods.cover)).into(ivimg);
            helper.setText(R.id.tvTitle, bean.goods.title);

        } else {
            helper.setText(R.id.tvTitle, "");
        }
    }
}
