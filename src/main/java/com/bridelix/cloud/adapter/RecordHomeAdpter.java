/*
 * Renders one record row per HomeBean in a BaseQuickAdapter list, showing the period label, joined
 * and remaining counts, goods image and title, a status badge, and a progress bar with a floating
 * percentage label. convert runs on each bind of a recycled holder. It first resets the views that
 * only some statuses change, then picks one of several status branches, and finally positions the
 * percentage label from item.proportion.
 */
package com.bridelix.cloud.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.HomeBean;
import com.bridelix.cloud.utils.DownloadUtil;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.utils.DisplayUtil;
import com.veltelor.framework.utils.Util;

import java.util.List;

public class RecordHomeAdpter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {

    public RecordHomeAdpter(int layoutResId, List<HomeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        // layoutPrizde, tvprizeContent and tvPrizeCode are changed only by some status branches,
        // so they are reset below before the branch is chosen.
        LinearLayout layoutPrizde = helper.getView(R.id.layoutPrizde);
        TextView tvprizeContent = helper.getView(R.id.tvprizeContent);
        TextView tvPrizeCode = helper.getView(R.id.tvPrizeCode);

        TextView period_number = helper.getView(R.id.period_number);
        // When DownloadUtil.isOpen() is true, the open_title string resource replaces the period
        // number built from period_number_sub.
        if (DownloadUtil.isOpen()) {
            period_number.setText(helper.itemView.getContext().getString(R.string.open_title));
        } else {
            period_number.setText("第" + item.period_number_sub + "期");
        }
        helper.setText(R.id.tvcanyu, "已参与" + item.order_number);
        helper.setText(R.id.tv_old_number, "剩余" + item.has_number);
        ImageView ivimg = helper.getView(R.id.ivimg);
        TextView tvStatus = helper.getView(R.id.tvStatus);

        // Without goods, the Glide request is cleared and the title emptied so a recycled row does
        // not keep the previous item's image or text.
        if (item.goods != null) {
            Glide.with(helper.itemView.getContext()).load(Util.getCoverStr(item.goods.cover)).into(ivimg);
            helper.setText(R.id.tvTitle, item.goods.title);
        } else {
            Glide.with(helper.itemView.getContext()).clear(ivimg);
            helper.setText(R.id.tvTitle, "");
        }
        // Defaults for every bind: prize block hidden, label text reset, code visible. Without
        // this, a row recycled from a status-3 item would keep its code hidden and its coin text
        // when it shows a status-2 item.
        layoutPrizde.setVisibility(View.GONE);
        tvprizeContent.setText("中奖号");
        tvPrizeCode.setVisibility(View.VISIBLE);
        // Status 1 splits on is_start, status 2 shows the open_number and splits on is_get_prize,
        // and status 3 shows back_game_coin with the code hidden. Any other value falls to the
        // last branch. Each branch chooses grey #898989 text on weikaijiang or #F55A73 text on
        // is_join_bg.
        if (item.status == 1) {
            if (item.is_start == 1) {
                tvStatus.setText("未开奖");
                tvStatus.setTextColor(Color.parseColor("#898989"));
                tvStatus.setBackgroundResource(R.mipmap.weikaijiang);
            } else {
                tvStatus.setText("未启动开奖");
                tvStatus.setTextColor(Color.parseColor("#F55A73"));
                tvStatus.setBackgroundResource(R.mipmap.is_join_bg);
            }
        } else if (item.status == 2) {
            layoutPrizde.setVisibility(View.VISIBLE);
            tvPrizeCode.setText(item.open_number);
            if (item.is_get_prize == 1) {
                tvStatus.setText("已中奖");
                tvStatus.setTextColor(Color.parseColor("#F55A73"));
                tvStatus.setBackgroundResource(R.mipmap.is_join_bg);
            } else {
                tvStatus.setText("未中奖");
                tvStatus.setTextColor(Color.parseColor("#898989"));
                tvStatus.setBackgroundResource(R.mipmap.weikaijiang);
            }
        } else if (item.status == 3) {
            layoutPrizde.setVisibility(View.VISIBLE);
            tvprizeContent.setText("已返回金币 " + item.back_game_coin);
            tvPrizeCode.setVisibility(View.GONE);
            tvStatus.setText("开奖失败");
            tvStatus.setTextColor(Color.parseColor("#898989"));
            tvStatus.setBackgroundResource(R.mipmap.weikaijiang);
        } else {
            tvStatus.setText("开奖启动，等待揭晓");
            tvStatus.setTextColor(Color.parseColor("#F55A73"));
            tvStatus.setBackgroundResource(R.mipmap.is_join_bg);
        }
        ProgressBar pb_progressbar = helper.getView(R.id.pb_progressbar);
        LinearLayout layout = helper.getView(R.id.layout);
        TextView progress_precent = helper.getView(R.id.progress_precent);
        // offset is how far along the 213dp track the proportion reaches, and indicatorWidth is
        // the 32dp label width. With 1dp = 1px and proportion 50, offset is 106.5.
        double proportion = item.proportion;
        int trackWidth = DisplayUtil.dip2px(BaseApplication.instance, 213);
        double offset = (proportion / 100) * trackWidth;
        int indicatorWidth = DisplayUtil.dip2px(BaseApplication.instance, 32);
        // Position the percentage label above the progress bar, kept inside the bar's width
        if (offset <= 0 || proportion == 0) {
            layout.setPadding(0, 0, 0, 0);
        } else if (offset + indicatorWidth >= trackWidth) {
            layout.setPadding(trackWidth - indicatorWidth, 0, 0, 0);
        } else if (offset - indicatorWidth > 0) {
            layout.setPadding((int) offset - indicatorWidth / 2, 0, 0, 0);
        } else {
            layout.setPadding((int) offset, 0, 0, 0);
        }
        // Both the bar and the text use the proportion truncated toward zero, so 49.9 shows as
        // 49%.
        pb_progressbar.setProgress((int) proportion);
        progress_precent.setText((int) proportion + "%");

    }
}
