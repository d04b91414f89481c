/*
 * Binds one purchase record: a line built from the buyer's mobile and the number bought, a round
 * avatar that uses a default head image while loading and on error, the login IP when present, and
 * the time part of created_at.
 */
package com.bridelix.cloud.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.DetailsRecordItemBean;
import com.veltelor.framework.utils.DisplayUtil;

import java.util.List;

public class DetailsHistoryChildAdpter extends BaseQuickAdapter<DetailsRecordItemBean, BaseViewHolder> {


    public DetailsHistoryChildAdpter(int layoutResId, List<DetailsRecordItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsRecordItemBean item) {

        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        TextView tvNickAccount = helper.getView(R.id.tv_nick_account);
        TextView tvbuyDate = helper.getView(R.id.tv_buy_date);
        TextView tvIp = helper.getView(R.id.tvIp);

        // item.member is dereferenced without a check, so each record must carry a member.
        tvNickAccount.setText(DisplayUtil.getHtmlContentAccount("用户"+item.member.mobile+"购买 ",""+item.number));
        Glide.with(helper.itemView.getContext())
                .load(item.member.avatar)
                .error(R.mipmap.icondefaulthead)
                .placeholder(R.mipmap.icondefaulthead)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivAvatar);

        // The IP row is hidden only when login_ip is null. Visibility is set in both branches, so
        // a recycled row is always reset.
        if (item.login_ip==null){
            tvIp.setVisibility(View.GONE);
        }else {
            tvIp.setText(""+item.login_ip);
            tvIp.setVisibility(View.VISIBLE);
        }
        // An empty or null created_at is passed through as it is. Otherwise the value is split on
        // spaces: for a date and a time separated by one space, only the time part is shown, and a
        // value with no space is shown whole.
        if (TextUtils.isEmpty(item.created_at)){
            tvbuyDate.setText(item.created_at);
        }else {
            String[] split = item.created_at.split(" ");
            if (split.length>1){
                tvbuyDate.setText(split[1]);
            }else {
                tvbuyDate.setText(split[0]);
            }

        }

    }
}
