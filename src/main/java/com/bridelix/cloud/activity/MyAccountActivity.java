/*
 * Account screen: it shows the user's coin balance and a three-column grid of recharge prices, and
 * it tracks the picked price in money. onCreate asks the presenter for user info and the price
 * list, and the answers come back through getUserInfoApi and getInAccountList. Tapping a price, or
 * loading the list, updates money and the coin preview. Tapping recharge opens payment with
 * REQCODE. A RESULT_OK reply shows a toast and closes the screen.
 */
package com.bridelix.cloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bridelix.cloud.R;
import com.bridelix.cloud.adapter.AccountItemAdpter;
import com.bridelix.cloud.bean.InfoBean;
import com.bridelix.cloud.contract.MyAccountContract;
import com.bridelix.cloud.presenter.MyAccountPresenter;
import com.bridelix.cloud.utils.Skip;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.constant.Extras;
import com.veltelor.framework.utils.DisplayUtil;
import com.veltelor.framework.utils.ToastUtil;
import com.veltelor.framework.widget.xrecyclerview.SCommonItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账户
 */
public class MyAccountActivity extends BaseActivity<MyAccountPresenter> implements MyAccountContract.View {

    @BindView(R.id.recyclerview_homepage)
    RecyclerView recyclerviewHomepage;
    @BindView(R.id.layoutRecharge)
    LinearLayout layoutRecharge;
    @BindView(R.id.tv_game_money)
    TextView tv_game_money;
    @BindView(R.id.tvMoney)
    TextView tvMoney;

    AccountItemAdpter accountItemAdpter;

    /**
     * The picked price. It stays 0 until the list loads or an item is tapped, and recharge does
     * nothing while it is 0 or less.
     */
    private double money;

    /**
     * Starts as the list given to the adapter; getInAccountList replaces this reference, and the
     * click handler indexes into it.
     */
    private List<String> list=new ArrayList<>();

    @Override
    protected MyAccountPresenter createPresenterInstance() {
        return new MyAccountPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_account);
        titleBuilder.setTitle("我的账户").getDefault()
                .setRightText("账户明细")
                .setRightOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(MyAccountActivity.this,MyAccountListActivity.class);
                        startActivity(intent);
                    }
                });
        // initView must come before the presenter calls, because their callbacks use
        // accountItemAdpter and tvMoney.
        initView();
        //获取金额
        presenter.getUserInfo();
        //获取充值列表
        presenter.getInAccountList();
    }

    private void initView() {
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerviewHomepage.setLayoutManager(gridLayoutManager);

        // One set of spacing props, stored under key 0, with 10dp gaps both across and down.
        SparseArray<SCommonItemDecoration.ItemDecorationProps> propMap = new SparseArray<>();
        int horizonGap = DisplayUtil.dip2px(this, 10);
        int verticalGap = DisplayUtil.dip2px(this, 10);
        SCommonItemDecoration.ItemDecorationProps props = new SCommonItemDecoration.ItemDecorationProps(horizonGap, verticalGap, true, true);
        propMap.put(0, props);
        recyclerviewHomepage.addItemDecoration(new SCommonItemDecoration(propMap));

        ((SimpleItemAnimator) recyclerviewHomepage.getItemAnimator()).setSupportsChangeAnimations(false);

        accountItemAdpter=new AccountItemAdpter(R.layout.item_account,list);
        accountItemAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A non-numeric entry throws here and the error is swallowed. money and tvMoney
                // then keep the previous pick, while the adapter below still marks the tapped
                // position.
                try {
                    money=Double.parseDouble(list.get(position));
                    // The coins shown are the price times 100, rounded to int: an entry of "6"
                    // shows 600.
                    tvMoney.setText("金币："+((int)Math.round(money*100))+"个");
                }catch (Exception e){}
                accountItemAdpter.change(list,position);
            }
        });
        recyclerviewHomepage.setAdapter(accountItemAdpter);
    }

    @OnClick({R.id.layoutRecharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutRecharge:
                // Guards against sending a zero or negative amount, e.g. before any price has
                // loaded.
                if(money<=0){
                    return;
                }
                // REQCODE is what onActivityResult matches on to spot the payment reply.
                Skip.toPayment(this,Extras.REQCODE,money);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, leaves the screen open with nothing
        // shown.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case Extras.REQCODE:
                ToastUtil.mackToastLONG("支付成功", BaseApplication.instance);
                finish();
                break;
        }
    }


    @Override
    public void onListApiFailure(Throwable e, String errorMsg) {

    }

    @Override
    public void getUserInfoApi(InfoBean bean) {
        tv_game_money.setText(String.valueOf(bean.game_money)+"个金币");
    }

    @Override
    public void getInAccountList(List<String> prices) {
        // From here on, clicks index into this list; it may be null, and then the else branch
        // hands null to the adapter.
        list=prices;
        if(prices!=null&&!prices.isEmpty()){
            // Preselects the first price: an entry of "0.5" gives money 0.5 and shows 50 coins.
            // Unlike the click path, a bad number here is not caught.
            money=Double.parseDouble(prices.get(0));
            tvMoney.setText("金币："+((int)Math.round(money*100))+"个");
            accountItemAdpter.change(prices,0);
        }else{
            // -1 tells the adapter that no item is picked.
            accountItemAdpter.change(prices,-1);
        }
    }

}
