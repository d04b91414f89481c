/*
 * Binds goods rows for a category list: each row shows a period label, participation and remaining
 * counts, a cover and title, and a progress bar whose percentage marker slides along a fixed-width
 * track. A row with a positive count_down gets a freshly built countdown view placed in its
 * frametimer. When that countdown reaches its last second, timerDelay waits two seconds, hides the
 * timer and calls the listener registered through setOnRefreshListener so the host can reload.
 * Without a listener the timer is only hidden.
 */
package com.bridelix.cloud.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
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
import com.bridelix.cloud.view.countdowntimer.MikyouCountDownTimer;
import com.bridelix.cloud.view.countdowntimer.TimerUtils;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.utils.DisplayUtil;
import com.veltelor.framework.utils.Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CategoryItemgoodsAdpter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {


    /**
     * Holds only the most recent delayed refresh, because every timerDelay call overwrites it.
     * mikyouCountDownTimer likewise points to the last row bound with a countdown.
     */
    private Disposable subscribe;
    MikyouCountDownTimer mikyouCountDownTimer;
    MikyouCountDownTimer mikyoubottomCountDownTimer;
    private OnRefreshListener onRefreshListener;

    public CategoryItemgoodsAdpter(int layoutResId, List<HomeBean> data
    ) {
        super(layoutResId, data);


    }


    @Override
    protected void convert(BaseViewHolder holder, HomeBean item) {
        LinearLayout layoutPrize = holder.getView(R.id.layoutPrizde);
        TextView tvprizeContent = holder.getView(R.id.tvprizeContent);
        TextView tvPrizeCode = holder.getView(R.id.tvPrizeCode);
        TextView period_number = holder.getView(R.id.period_number);
        FrameLayout frametimer = holder.getView(R.id.frametimer);
        // count_down is multiplied by 1000 before it is passed to the timer. Zero or a negative
        // value hides the timer area, so a recycled row does not keep showing the previous row's
        // countdown.
        if (item.count_down > 0) {

            mikyouCountDownTimer = TimerUtils.getTimer(0, mContext, item.count_down * 1000, "HH:mm:ss", R.mipmap.time_bg)
                    .setTimerPadding(15, 15, 15, 15).setTimerTextColor(Color.WHITE).setTimerTextSize(25)
                    .setTimerGapColor(mContext.getResources().getColor(R.color.color_F55A73));
            TextView time_txt = mikyouCountDownTimer.getmDateTv();
            // The listener captures this bind's frametimer, so the delayed refresh hides that
            // exact container view.
            mikyouCountDownTimer.setOnDownListener(new MikyouCountDownTimer.OnDownListener() {
                @Override
                public void onDate(long millisLeft) {
                    // millisLeft is divided by 1000 with integer division, so 1999 ms already
                    // counts as 1 and triggers the delayed refresh.
                    if (millisLeft / 1000 <= 1) {                                //线程结束 开奖

                        timerDelay(frametimer);

                    }
                }
            });
            // The container is emptied before the new timer text is added, because a recycled row
            // would otherwise hold the old timer view as well.
            frametimer.setVisibility(View.GONE);
            frametimer.removeAllViews();
            frametimer.addView(time_txt);
            frametimer.setVisibility(View.VISIBLE);
        } else {
            frametimer.setVisibility(View.GONE);
        }


        // When DownloadUtil.isOpen() is true, a fixed string resource replaces the period number
        // text.
        if (DownloadUtil.isOpen()) {
            period_number.setText(holder.itemView.getContext().getString(R.string.open_title));
        } else {
            period_number.setText("第" + item.period_number_sub + "期");
        }

        holder.setText(R.id.tvcanyu, "已参与" + item.order_number);
        holder.setText(R.id.tv_old_number, "剩余" + item.has_number);
        ImageView ivimg = holder.getView(R.id.ivimg);
        TextView tvStatus = holder.getView(R.id.tvStatus);
        // When goods is missing, only the title is cleared.
        if (item.goods != null) {
            Glide.with(holder.itemView.getContext()).load(Util.getCoverStr(item.goods.cover)).into(ivimg);
            holder.setText(R.id.tvTitle, item.goods.title);
        } else {
            holder.setText(R.id.tvTitle, "");
        }


        // The prize block is hidden on every bind in this list.
        layoutPrize.setVisibility(View.GONE);

        ProgressBar progressBar = holder.getView(R.id.pb_progressbar);
        LinearLayout layout = holder.getView(R.id.layout);
        TextView tvProgress = holder.getView(R.id.progress_precent);
        double proportion = item.proportion;

        // The track is a fixed 213dp. The marker is 32dp. At density 2 and
        // proportion 50, the fill is 213px and the padding is 213 − 32 = 181px, which centres the
        // marker on the fill edge.
        int trackWidth = DisplayUtil.dip2px(BaseApplication.instance, 213f);
        double fillWidth = trackWidth * (proportion / 100);
        int iconWidth = DisplayUtil.dip2px(BaseApplication.instance, 32f);//图标宽度

        // A zero or negative fill puts the marker at the start of the track.
        if (fillWidth <= 0 || proportion == 0) {
            layout.setPadding(0, 0, 0, 0);
        } else {
            // Other branches at density 2, with a track of 426px and an icon of 64px: at
            // proportion 90 the fill is 383.4px, and 383.4 + 64 ≥ 426, so the padding clamps to
            // 362. At proportion 10 the fill is 42.6px, which is no wider than the icon, so the
            // padding is 42 and the marker starts at the fill edge.
            if (fillWidth + iconWidth >= trackWidth) {
                layout.setPadding(trackWidth - iconWidth, 0, 0, 0);
            } else {
                if (fillWidth - iconWidth <= 0) {
                    layout.setPadding((int) fillWidth, 0, 0, 0);
                } else {
                    layout.setPadding((int) fillWidth - iconWidth / 2, 0, 0, 0);
                }
            }
        }
        // The cast truncates, so a proportion of 99.9 gives a bar value of 99 and the label 99%.
        progressBar.setProgress((int) proportion);
        tvProgress.setText((int) proportion + "%");

    }


    /**
     * Each call replaces subscribe with a new two-second timer. The result is observed on the main
     * thread so the view can be changed there.
     */
    private void timerDelay(FrameLayout frametimer) {
        subscribe = Observable.timer(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        frametimer.setVisibility(View.GONE);
                        if (onRefreshListener != null) {
                            onRefreshListener.onRefresh();
                        }
                    }
                });
    }


    /**
     * The adapter holds one listener; a later call replaces the earlier one.
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }


    /**
     * The host implements this to reload data once a row's countdown has ended and the two-second
     * delay has passed.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

}
