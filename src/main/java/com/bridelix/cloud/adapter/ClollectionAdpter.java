/*
 * Binds rows of a collection list: a period label, participation and remaining counts, a cover and
 * title, a draw-status badge, and a progress bar with a sliding percentage marker. Taps on
 * layoutItem go through the base adapter's child-click mechanism. The cancel button reports the
 * row's layout position to the OnCancelClickListener set by the host. The marker's position
 * depends on Constants.SCREEN_WIDTH, so the marker stays at the start until that value is
 * positive.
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
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.utils.DisplayUtil;
import com.veltelor.framework.utils.Util;

import java.util.List;

public class ClollectionAdpter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {
    public ClollectionAdpter(int layoutResId, List<HomeBean> data) {

        super(layoutResId, data);

    }

    /**
     * Optional; while it is null, taps on the cancel button do nothing.
     */
    private OnCancelClickListener onCancelClickListener;

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        TextView period_number = helper.getView(R.id.period_number);
        if (DownloadUtil.isOpen()) {
            period_number.setText(helper.itemView.getContext().getString(R.string.open_title));
        } else {
            period_number.setText("第" + item.period_number_sub + "期");
        }

        helper.setText(R.id.tvcanyu, "已参与" + item.order_number);
        helper.addOnClickListener(R.id.layoutItem);

        // A new click listener is set on every bind. It reads the holder's position at click time,
        // so the position it reports is the row's current place in the list.
        helper.getView(R.id.cancel_collection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick(helper.getLayoutPosition());
                }
            }
        });

        TextView tvStatus = helper.getView(R.id.tvStatus);

        // The remaining count is shown only when the item has a period object; otherwise the label
        // is blanked.
        if (item.period != null) {
            helper.setText(R.id.tv_number, "剩余" + item.has_number);
        } else {
            helper.setText(R.id.tv_number, "");
        }

        ImageView iv_image = helper.getView(R.id.iv_image);
        if (item.goods != null) {
            Glide.with(helper.itemView.getContext()).load(Util.getCoverStr(item.goods.cover)).into(iv_image);
            helper.setText(R.id.tvTitle, item.goods.title);
        } else {
            // Clearing the image stops a recycled row from keeping an earlier cover when the item
            // has no goods.
            Glide.with(helper.itemView.getContext()).clear(iv_image);
            helper.setText(R.id.tvTitle, "");
        }

        // Badge mapping: status 1 splits on is_start (1 means not yet drawn, any other value means
        // the draw has not started). Status 2 splits on is_get_prize (1 means won, any other value
        // means not won). Status 3 means the draw failed. Any other status, including 0, shows
        // that the draw has started and is awaiting its result.
        if (item.status == 1) {
            if (item.is_start == 1) {
                //未开奖
                tvStatus.setText("未开奖");
                tvStatus.setTextColor(Color.parseColor("#656565"));
                tvStatus.setBackgroundResource(R.drawable.bg_no_kaijiang);
            } else {
                tvStatus.setText("未启动开奖");
                tvStatus.setTextColor(Color.parseColor("#EF7115"));
                tvStatus.setBackgroundResource(R.drawable.bg_no_start);
            }
        } else if (item.status == 2) {
//            已中奖
            if (item.is_get_prize == 1) {
                tvStatus.setText("已中奖");
                tvStatus.setTextColor(Color.parseColor("#EF3315"));
                tvStatus.setBackgroundResource(R.drawable.bg_red_stroe);


            } else {
                tvStatus.setText("未中奖");
                tvStatus.setTextColor(Color.parseColor("#656565"));
                tvStatus.setBackgroundResource(R.drawable.bg_no_kaijiang);
            }
        } else if (item.status == 3) {
            tvStatus.setText("开奖失败");
            tvStatus.setTextColor(Color.parseColor("#656565"));
            tvStatus.setBackgroundResource(R.drawable.bg_no_kaijiang);
        } else {
            tvStatus.setText("开奖启动，等待揭晓");
            tvStatus.setTextColor(Color.parseColor("#EF7115"));
            tvStatus.setBackgroundResource(R.drawable.bg_no_start);
        }

        ProgressBar progressBar = helper.getView(R.id.pb_progressbar);
        LinearLayout layout = helper.getView(R.id.layout);
        TextView tvProgress = helper.getView(R.id.progress_precent);
        double proportion = item.proportion;

        // The track width is the screen width minus 125dp. At a screen of 1080px and density 3,
        // the track is 705px. At proportion 50 the fill is 352.5 − 48 = 304.5px, so the padding is
        // 304. At proportion 100 the fill is 657px, and 657 + 93 ≥ 705, so the padding clamps to
        // 612.
        if (Constants.SCREEN_WIDTH > 0) {
            int trackWidth = Constants.SCREEN_WIDTH - DisplayUtil.dip2px(BaseApplication.instance, 125f);
            double fillWidth = trackWidth * (proportion / 100) - DisplayUtil.dip2px(BaseApplication.instance, 16f);

            int iconWidth = DisplayUtil.dip2px(BaseApplication.instance, 31f);//图标宽度
            // A small proportion whose fill drops below zero after the 16dp offset keeps the
            // marker at the start. For example, 5% at the size above gives 35.25 − 48.
            if (fillWidth <= 0 || proportion == 0) {
                layout.setPadding(0, 0, 0, 0);
            } else {
                if (fillWidth + iconWidth >= trackWidth) {
                    layout.setPadding(trackWidth - iconWidth, 0, 0, 0);
                } else {
                    layout.setPadding((int) fillWidth, 0, 0, 0);
                }
            }
        }else {
            layout.setPadding(0, 0, 0, 0);
        }

        // The cast truncates, so a proportion of 33.7 shows as 33%.
        progressBar.setProgress((int) proportion);
        tvProgress.setText((int) proportion + "%");
    }

    /**
     * Implemented by the host; it receives the layout position of the row whose cancel button was
     * tapped.
     */
    public interface OnCancelClickListener {
        void onClick(int position);
    }
}
