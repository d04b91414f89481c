/*
 * Binds an AccountBean's title, time and coin amount. The sign and colour of the amount come from
 * action.
 */
package com.bridelix.cloud.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.AccountBean;

import java.util.List;

/**
 * One coin ledger row: what happened, when, and the coins it brought (action 1) or took.
 */
public class AccountListAdpter extends BaseQuickAdapter<AccountBean, BaseViewHolder> {

    public AccountListAdpter(int layoutResId, List<AccountBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBean item) {
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvTime, item.created_at);
        TextView tvMoney = helper.getView(R.id.tvMoney);
        // Any action other than 1 counts as spending. For example, action 2 with game_money 30
        // shows "-30金币" in dark grey, while action 1 shows "+30金币" in red.
        if (item.action == 1) {
            tvMoney.setText("+" + item.game_money + "金币");
            tvMoney.setTextColor(Color.parseColor("#F55A73"));
        } else {
            tvMoney.setText("-" + item.game_money + "金币");
            tvMoney.setTextColor(Color.parseColor("#333333"));
        }
    }
}
