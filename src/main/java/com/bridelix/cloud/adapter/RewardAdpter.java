/*
 * Shows reward price options in a ListView and keeps exactly one row styled as selected, reporting
 * the selected PriceListNewBean to the owning RewardPageFragment. lastviewHolder points at the
 * holder currently styled as selected. The first bound row becomes selected automatically, and
 * clicks move the selection. ViewHolder.set always restyles whatever lastviewHolder points to, so
 * callers must update that field in the right order around each call.
 */
package com.bridelix.cloud.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.PriceListNewBean;
import com.bridelix.cloud.fragment.RewardPageFragment;
import com.bridelix.cloud.utils.Utils;

import java.util.ArrayList;

public class RewardAdpter extends BaseAdapter {

    private ArrayList<PriceListNewBean> mDatas;
    private LayoutInflater mInflater;
    /**
     * Static, so mScreenWitdh and mContext are shared by all instances, and each constructor call
     * overwrites mContext.
     */
    private static int mScreenWitdh;
    private static Activity mContext;
    private int indicatorWidth;
    /**
     * Null until the first row is bound. After that it holds the holder styled as selected.
     */
    ViewHolder lastviewHolder = null;
    private RewardPageFragment rewardPageFragment;

    public RewardAdpter(Activity mContext, ArrayList<PriceListNewBean> mDatas, RewardPageFragment rewardPageFragment) {
        this.rewardPageFragment = rewardPageFragment;
        RewardAdpter.mContext = mContext;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);
        lastviewHolder = null;
        // setlist replaces a null list with an empty one, so getCount and getItem never see a null
        // mDatas.
        setlist(mDatas);
    }

    /**
     * A non-null list is kept by reference rather than copied, so later changes to the caller's
     * list show up here after the next notifyDataSetChanged.
     */
    public void setlist(ArrayList<PriceListNewBean> arrayList) {
        if (arrayList != null) {
            mDatas = arrayList;
        } else {
            mDatas = new ArrayList<>();
        }
    }

    /**
     * Replaces the data and asks the ListView to rebind. lastviewHolder is not reset, so no row is
     * selected automatically again.
     */
    public void change(ArrayList<PriceListNewBean> arrayList) {
        setlist(arrayList);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated with no parent, so the item layout's root layout params are not applied
            // from the ListView. The holder is cached as the view's tag and reused when
            // convertView is recycled.
            convertView = mInflater.inflate(
                    R.layout.activity_tag_item, null);
            viewHolder = new ViewHolder();
            viewHolder.mText = convertView
                    .findViewById(R.id.tv_reward_price);
            viewHolder.tv_reward_price = convertView
                    .findViewById(R.id.tv_reward_price);
            viewHolder.tv_reward_name = convertView
                    .findViewById(R.id.tv_reward_name);
            viewHolder.tv_reward_gold = convertView
                    .findViewById(R.id.tv_reward_gold);
            viewHolder.lytShow = convertView
                    .findViewById(R.id.lytShow);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Fills the texts only for a non-empty list with a non-null entry. The price text gets a
        // "¥" argument passed to Utils.setTextView.
        if (!Utils.isNull(mDatas) && !Utils.isEqualsZero(mDatas.size())
                && !Utils.isNull(mDatas.get(position))) {
            Utils.setTextView(viewHolder.tv_reward_price, mDatas
                    .get(position).price, "¥", null);

            Utils.setTextView(viewHolder.tv_reward_name, mDatas
                    .get(position).name, null, null);

            Utils.setTextView(viewHolder.tv_reward_gold, mDatas
                    .get(position).desc, null, null);
            // The first bound item starts out selected
            if (lastviewHolder == null) {
                lastviewHolder = viewHolder;
                lastviewHolder.set(true);
                rewardPageFragment.setPriceListNewBean(mDatas
                        .get(position));
            }
        }

        // viewHolder is reassigned above, so the anonymous listener needs this final copy to
        // capture it.
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.lytShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // set(false) runs while lastviewHolder still points at the old holder, which
                // un-styles it. Only then does the field move to the clicked holder and set(true)
                // style it. Clicking the already selected row skips the restyle but still reports
                // its bean.
                if (lastviewHolder != null) {
                    if (finalViewHolder != lastviewHolder) {
                        lastviewHolder.set(false);
                        lastviewHolder = finalViewHolder;
                        lastviewHolder.set(true);
                    }
                } else {
                    lastviewHolder = finalViewHolder;
                    lastviewHolder.set(true);
                }
                // The bean is read from mDatas at click time using the captured position, so it
                // reflects any list swapped in by change().
                rewardPageFragment.setPriceListNewBean(mDatas
                        .get(position));
                lastviewHolder = finalViewHolder;
            }
        });

        return convertView;
    }

    private class ViewHolder {
        private LinearLayout lytShow;
        private ImageView mImg;
        private TextView mText;
        private TextView tv_reward_price;
        private TextView tv_reward_name;
        private TextView tv_reward_gold;

        /**
         * The styling is applied to lastviewHolder, not to this holder. Unselected means the
         * reward_item_un_bg background with grey texts (color_8B8B8B, color_b7b7b7). Selected
         * means reward_item_bg with really_white texts. Colors come from the static mContext
         * resources.
         */
        public void set(boolean selected) {
            if (!selected) {
                lastviewHolder.lytShow
                        .setBackgroundResource(R.mipmap.reward_item_un_bg);

                lastviewHolder.tv_reward_price
                        .setTextColor(mContext.getResources().getColor(R.color.color_8B8B8B));
                lastviewHolder.tv_reward_name
                        .setTextColor(mContext.getResources().getColor(R.color.color_8B8B8B));
                lastviewHolder.tv_reward_gold
                        .setTextColor(mContext.getResources().getColor(R.color.color_b7b7b7));
            } else {
                lastviewHolder.lytShow
                        .setBackgroundResource(R.mipmap.reward_item_bg);
                lastviewHolder.tv_reward_price
                        .setTextColor(mContext.getResources().getColor(R.color.really_white));
                lastviewHolder.tv_reward_name
                        .setTextColor(mContext.getResources().getColor(R.color.really_white));
                lastviewHolder.tv_reward_gold
                        .setTextColor(mContext.getResources().getColor(R.color.really_white));
            }
        }
    }

    /**
     * Reads the default display's width in pixels, caches it in mScreenWitdh, and returns a third
     * of it, still in pixels. For example, a width of 1080 returns 360.
     */
    public static int getDpByPx(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        mScreenWitdh = outMetrics.widthPixels;
        return mScreenWitdh / 3;
    }

}
