/*
 * Shows the user's referral earnings and a list of promotion records, and offers sharing, copying
 * the invite code, and opening the promotion, expand and withdrawal screens. On creation it
 * requests user info and the first page of records. getUserInfoApi fills the money fields and
 * stores the withdrawable amount, and getAccountDetailApis fills the list. Screens started with
 * Extras.REQCODE trigger a fresh user-info request when they return RESULT_OK, so the balances
 * shown here update after a withdrawal or a similar action.
 */
package com.bridelix.cloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridelix.cloud.R;
import com.bridelix.cloud.adapter.MyPromotionAdpter;
import com.bridelix.cloud.bean.AboutBean;
import com.bridelix.cloud.bean.CustomeBean;
import com.bridelix.cloud.bean.InfoBean;
import com.bridelix.cloud.bean.PromotionBean;
import com.bridelix.cloud.contract.MineContract;
import com.bridelix.cloud.fragment.DialogShowComerFragment;
import com.bridelix.cloud.presenter.MinePresenter;
import com.bridelix.cloud.utils.Skip;
import com.bridelix.cloud.view.ShareDialog;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.constant.Extras;
import com.veltelor.framework.utils.DisplayUtil;
import com.veltelor.framework.utils.ToastUtil;
import com.veltelor.framework.utils.UserUtil;
import com.veltelor.framework.widget.xrecyclerview.SCommonItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyExtensionActivity extends BaseActivity<MinePresenter> implements MineContract.View {
    @BindView(R.id.recyclerview_homepage)
    RecyclerView recyclerviewHomepage;
    @BindView(R.id.tv_freeze_money)
    TextView tv_freeze_money;
    @BindView(R.id.tv_member_commission_count)
    TextView tv_member_commission_count;
    @BindView(R.id.tv_today_get_money)
    TextView tv_today_get_money;
    @BindView(R.id.tv_total_get_money)
    TextView tv_total_get_money;
    @BindView(R.id.tv_get_money)
    TextView tv_get_money;
    @BindView(R.id.tv_invite_code)
    TextView tv_invite_code;

    private MyPromotionAdpter promotionAdpter;
    private List<PromotionBean> mlist = new ArrayList<>();
    /**
     * Withdrawable amount as received from the user-info call, not scaled; it stays 0 until
     * getUserInfoApi runs, so tapping withdraw before then only shows the no-funds toast.
     */
    private double withdrawal_money;



    @Override
    protected MinePresenter createPresenterInstance() {
        return new MinePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_extension);
        titleBuilder.setTitle("邀请分佣").getDefault();
        titleBuilder.setRightText("分佣规则");
        initView();
        initData();
    }

    private void initData() {
        // Requests promotion records for the current page; the result comes back through
        // getAccountDetailApis.
        presenter.getExtensionlist(page);
    }

    /**
     * Page number sent with the record request; this class sets it to 1 and does not change it, so
     * every result takes the replace branch in getAccountDetailApis.
     */
    int page = 1;
    private void initView() {
        // User info is requested before the list is built; its callback only touches the
        // TextViews, which are already bound at this point.
        presenter.getUserInfo();
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerviewHomepage.setLayoutManager(staggeredGridLayoutManager);

        SparseArray<SCommonItemDecoration.ItemDecorationProps> array = new SparseArray<>();
        array.put(0, new SCommonItemDecoration.ItemDecorationProps(DisplayUtil.dip2px(this, 5f), DisplayUtil.dip2px(this, 5f), true, true));
        recyclerviewHomepage.addItemDecoration(new SCommonItemDecoration(array));
        ((SimpleItemAnimator) recyclerviewHomepage.getItemAnimator()).setSupportsChangeAnimations(false);
        promotionAdpter = new MyPromotionAdpter(R.layout.item_promotion_record1, mlist);
        recyclerviewHomepage.setAdapter(promotionAdpter);

        titleBuilder.setRightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rules dialog is opened with an empty "data" argument.
                DialogShowComerFragment dialogShowComerFragment=new DialogShowComerFragment();
                Bundle bundle =new Bundle();
                bundle.putString("data","");
                dialogShowComerFragment.setArguments(bundle);
                dialogShowComerFragment.show(MyExtensionActivity.this);
            }
        });

    }

    @OnClick({R.id.layoutpromotion, R.id.tvShare, R.id.layoutCapy, R.id.tvOut,
            R.id.rltPromotion,R.id.cashExtend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rltPromotion:
            case R.id.layoutpromotion:
                Skip.toPromotion(this);
                break;
            case R.id.tvShare:

                ShareDialog shareDialog = new ShareDialog();
                String phone = UserUtil.getMobile();
                String maskedPhone;
                // mask the middle digits of the phone number
                if (!TextUtils.isEmpty(phone)&&phone.length()>7) {
                    String head = phone.substring(0, 3);
                    String mask = "****";
                    String tail = phone.substring(7, phone.length());
                    maskedPhone = head + mask + tail;
                } else {
                    maskedPhone = phone;
                }
                String title = maskedPhone + "邀请你一起抽大奖";
                String inviteCode = UserUtil.getMyCode();
                // The share link carries the user's invite code as the invite_code query
                // parameter.
                String url = "https://h5.app.example/#/app/login?invite_code=" + inviteCode;
                System.out.println("url=" + url);
                shareDialog.setShareTitle(title);
                shareDialog.setDescription(title);
                shareDialog.setmShortUrl(url);
                shareDialog.show(this);
                break;

            case R.id.layoutCapy:
                // Copies the code as it is currently displayed, which is whatever getUserInfoApi
                // last set.
                ToastUtil.getCopy(tv_invite_code.getText().toString());

                break;
            case R.id.cashExtend:
                // The expand and withdrawal screens use the same request code, so either one
                // returning RESULT_OK refreshes user info.
                Skip.toExpand(this,Extras.REQCODE);
                break;
            case R.id.tvOut:
                // A zero or negative balance stops here with a toast; otherwise the raw, unscaled
                // amount is passed to the withdrawal screen.
                if (withdrawal_money<=0){
                    ToastUtil.mackToastSHORT("暂无可提现的金额",BaseApplication.instance);
                    return;
                }



                Skip.toOut(this,withdrawal_money,Extras.REQCODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode!=RESULT_OK)return;
        switch (requestCode){
            case Extras.REQCODE:
                presenter.getUserInfo();
                break;
        }

    }

    @Override
    public void getUserInfoApi(InfoBean infoBean) {

        withdrawal_money = infoBean.withdrawal_money;
        // The frozen, total and withdrawable amounts are divided by 100 for display. For example,
        // a total of 12345 shows as "¥ 123.45", while 10000 shows as "¥ 100.0" because the double
        // is printed without fixed decimals. today_get_money and the commission count are shown as
        // received.
        tv_freeze_money.setText(String.valueOf(infoBean.freeze_money/100.00));
        tv_member_commission_count.setText(infoBean.member_commission_count+"");
        tv_today_get_money.setText(String.valueOf(infoBean.today_get_money));
        tv_total_get_money.setText("¥ "+infoBean.total_get_money/100.00);
        tv_get_money.setText("¥ "+infoBean.withdrawal_money/100.00);
        tv_invite_code.setText(infoBean.my_code);

    }

    boolean hasnext;
    @Override
    public void getAccountDetailApis(List<PromotionBean> records) {
        // hasnext is true only when this page held at least one record.
        if (null!=records&&records.size()!=0){
            hasnext=true;
        }else hasnext=false;
        // Page 1 replaces the list reference, possibly with null, which is handled just below;
        // later pages append to the existing list.
        if (page==1) {
            this.mlist=records;
        }else if (records != null) this.mlist.addAll(records);
        if (this.mlist==null)
        {this.mlist=new ArrayList<>();}
        promotionAdpter.setNewData(this.mlist);
    }

    @Override
    public void loginOutApi(String code) {

    }

    @Override
    public void onListApiFailure(Throwable throwable, String errorMsg) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onNickNameSuccess(Object code) {

    }

    @Override
    public void onSuccessAbout(AboutBean aboutBean) {

    }

    @Override
    public void onSuccessCustome(CustomeBean customeBean) {

    }
}
