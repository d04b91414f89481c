/*
 * Shows the prize for one period and lets the user claim it either as a delivered item or as cash
 * paid to an account, sending each claim through PrizePagePresenter.postReceivePrizeApi. The
 * PeriodDetailsBean comes in the "data" argument set by getInstance. initView reads it, fills the
 * price and copy text, and picks which of three panels (fristLayout, secondlayout, layoutThrid) to
 * show from receive_type. onViewClicked switches panels, copies text, and opens MyAddressActivity,
 * whose result comes back in onActivityResult; it also checks and submits claims, after which
 * onSuccessReceivePrizeApi calls the optional OnCompleteListener.
 */
package com.bridelix.cloud.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridelix.cloud.R;
import com.bridelix.cloud.activity.MyAddressActivity;
import com.bridelix.cloud.bean.MyAddRessBean;
import com.bridelix.cloud.bean.PeriodDetailsBean;
import com.bridelix.cloud.contract.PrizePageContract;
import com.bridelix.cloud.presenter.PrizePagePresenter;
import com.bridelix.cloud.utils.Utils;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.base.BaseFragment;
import com.veltelor.framework.constant.Extras;
import com.veltelor.framework.utils.ToastUtil;

public class PrizedPageFragment extends BaseFragment<PrizePagePresenter> implements PrizePageContract.View {

    @BindView(R.id.tvNamePhone)
    TextView tvNamePhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvAddressTitle)
    TextView tvAddressTitle;
    @BindView(R.id.tvTishi)
    TextView tvTishi;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.etAliAccont)
    TextView etAliAccont;
    @BindView(R.id.etSecAliAccont)
    TextView etSecAliAccont;
    @BindView(R.id.etName)
    TextView etName;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvComplete)
    TextView tvComplete;
    /**
     * secondlayout, fristLayout and layoutThrid are the three panels; each switching branch below
     * sets all three so one is shown.
     */
    @BindView(R.id.secondlayout)
    LinearLayout secondlayout;
    @BindView(R.id.fristLayout)
    LinearLayout fristLayout;

    @BindView(R.id.layoutThrid)
    LinearLayout layoutThrid;

    @BindView(R.id.layoutCashSubmit)
    LinearLayout layoutCashSubmit;

    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.tv_prize_code_copy)
    TextView tv_prize_code_copy;

    @BindView(R.id.tv_official_wechat)
    TextView tv_official_wechat;

    @BindView(R.id.tv_official_wechat_copy)
    TextView tv_official_wechat_copy;

    /**
     * Stays null until MyAddressActivity returns an address; the tvComplete branch refuses to
     * submit while it is null.
     */
    MyAddRessBean myAddRessBean;

    /**
     * Null when the argument is missing, in which case initView returns before filling anything.
     */
    PeriodDetailsBean bean;
    /**
     * Optional; called only after the server accepts a claim.
     */
    public OnCompleteListener onCompleteListener;

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    /**
     * Passes the bean as a Serializable under "data". A fragment made without this factory has no
     * arguments, and the getArguments() call in initView would throw a NullPointerException.
     */
    public static PrizedPageFragment getInstance(PeriodDetailsBean bean) {
        PrizedPageFragment prizedPageFragment = new PrizedPageFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", bean);
        prizedPageFragment.setArguments(args);
        return prizedPageFragment;
    }

    @Override
    protected void initView() {
        bean = (PeriodDetailsBean) getArguments().getSerializable("data");
        if (bean == null) {
            return;
        }
        // Divides by 100.0 and then truncates toward zero, so a discount of 12345 becomes 123.45
        // and shows as 123; this same truncated value goes into the copy text.
        int prize = (int) (bean.discount / 100.0);
        tvPrice.setText(String.valueOf(prize));
        // The "v" prefix is for display only; the copy button copies bean.official_wechat without
        // it.
        tv_official_wechat.setText("v" + bean.official_wechat);

        // A missing code is made locally and stored back into the bean, so the shown text and a
        // later cash claim both send the same code.
        if (bean.prize_code == null) {
            bean.prize_code = Utils.smsCode();
        }
        String copyText = "您好，\n期号" + bean.period_number_sub + "，我的中奖号" + bean.open_number + "，本人已中奖，请客服人员帮我折现现金" + prize + "元，验证码：" + bean.prize_code;
        tv_prize_code_copy.setText(copyText);

        // receive_type 1 hides the first and third panels, 2 shows the third panel with submit
        // locked, and 3 shows the first panel; any other value leaves the visibility set in the
        // layout.
        if (bean.receive_type == 1) {
            fristLayout.setVisibility(View.GONE);
            layoutThrid.setVisibility(View.GONE);

            if (bean.is_give == 1) {
            }


        } else if (bean.receive_type == 2) {
            //“申请提现现金”界面
            fristLayout.setVisibility(View.GONE);
            secondlayout.setVisibility(View.GONE);
            layoutThrid.setVisibility(View.VISIBLE);
            layoutCashSubmit.setVisibility(View.GONE);
            // Disabled and greyed out, with its text changed to say the claim was already
            // submitted, so a claim in this state can't be sent again.
            tvSubmit.setEnabled(false);

            tvSubmit.setBackgroundResource(R.drawable.shape_tuoyuan_grey1);
            tvSubmit.setText("已提交领奖");
        } else if (bean.receive_type == 3) {
            //第一页面
            fristLayout.setVisibility(View.VISIBLE);
            secondlayout.setVisibility(View.GONE);
            layoutThrid.setVisibility(View.GONE);
        }

    }

    /**
     * Nothing is loaded here; all content comes from the argument bean in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_unveile_frist;
    }

    @Override
    protected PrizePagePresenter createPresenterInstance() {
        return new PrizePagePresenter();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on an OK result for the address request code sent by the secondlayout click.
        if (resultCode == Activity.RESULT_OK && requestCode == Extras.ADDRESS) {//MyAddressActivity 返回的
            myAddRessBean = (MyAddRessBean) data.getSerializableExtra("data");
            tvNamePhone.setText(myAddRessBean.real_name + " " + myAddRessBean.mobile);
            // Joins the province, city and area names with no separators, skipping any that are
            // null, then the street address. For example, province "X", no city, area "Z" and
            // address "Road 1" give "XZRoad 1".
            StringBuilder sb = new StringBuilder();
            if (myAddRessBean.province != null) {
                sb.append(myAddRessBean.province.name);
            }
            if (myAddRessBean.city != null) {
                sb.append(myAddRessBean.city.name);
            }
            if (myAddRessBean.area != null) {
                sb.append(myAddRessBean.area.name);
            }
            tvAddress.setText(sb.append(myAddRessBean.address).toString());
            // Once an address exists, the hint is hidden and tvComplete gets its active
            // background.
            tvTishi.setVisibility(View.GONE);
            tvComplete.setBackground(getResources().getDrawable(R.mipmap.bottom_button));
        }

    }

    /**
     * One handler for eight ids; tapping the whole secondlayout panel opens the address picker.
     */
    @OnClick({R.id.secondlayout, R.id.tvSubmit, R.id.tv_next, R.id.tvComplete, R.id.tv_official_wechat_copy, R.id.tv_prize_code_copy, R.id.tv_next_cash, R.id.tv_pre})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pre:
                //点击返回
                fristLayout.setVisibility(View.VISIBLE);
                secondlayout.setVisibility(View.GONE);
                layoutThrid.setVisibility(View.GONE);
                break;
            case R.id.tv_next_cash:
                //点击下一步按钮（申请提现）
                fristLayout.setVisibility(View.GONE);
                secondlayout.setVisibility(View.GONE);
                layoutThrid.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_prize_code_copy:
                // The copy actions do nothing when there is no bean; this one copies the full text
                // shown, built in initView.
                if (bean == null) return;
                //验证码复制按钮
                ToastUtil.getCopy(tv_prize_code_copy.getText().toString());
                break;
            case R.id.tv_official_wechat_copy:
                if (bean == null) return;
                //官方微信号复制
                ToastUtil.getCopy(bean.official_wechat);
                break;
            case R.id.tv_next:
                //点击下一步按钮（实体领取）
                fristLayout.setVisibility(View.GONE);
                layoutThrid.setVisibility(View.GONE);
                secondlayout.setVisibility(View.VISIBLE);

                break;

            case R.id.secondlayout:
                Intent intent = new Intent(getActivity(), MyAddressActivity.class);
                // Extras.ADDRESS must match the check in onActivityResult, or the chosen address
                // is ignored.
                startActivityForResult(intent, Extras.ADDRESS);
                break;
            case R.id.tvComplete:
                // A delivery claim needs a chosen address first; without one, a toast asks for it
                // and nothing is sent.
                if (myAddRessBean == null) {
                    ToastUtil.mackToastSHORT("请选择收货地址", BaseApplication.instance);
                    return;
                }
                /**  receive_type  领取方式 1=实体，2=折现，*/
                ArrayMap<String, Object> deliveryParams = new ArrayMap<>();
                // A delivery claim sends receive_type 1 with the address id; cash claims below use
                // 2.
                deliveryParams.put("period_detail_id", bean.id);
                deliveryParams.put("receive_type", 1);
                deliveryParams.put("address_id", myAddRessBean.id);
                presenter.postReceivePrizeApi(deliveryParams);
                break;
            case R.id.tvSubmit:
                String aliAccount = etAliAccont.getText().toString().trim();
                String aliSecAccount = etSecAliAccont.getText().toString().trim();
                String name = etName.getText().toString().trim();
                // The inputs are checked in order: account, repeated account, matching trimmed
                // accounts, then name; the first failure shows a toast and returns without
                // sending.
                if (TextUtils.isEmpty(aliAccount)) {
                    ToastUtil.mackToastSHORT("请输入账号", BaseApplication.instance);
                    return;
                }
                if (TextUtils.isEmpty(aliSecAccount)) {
                    ToastUtil.mackToastSHORT("请再次输入账号", BaseApplication.instance);
                    return;
                }
                if (!aliAccount.equals(aliSecAccount)) {
                    ToastUtil.mackToastSHORT("两次账号不一致", BaseApplication.instance);
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.mackToastSHORT("请输入名字", BaseApplication.instance);
                    return;
                }

                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("account", aliAccount);
                map.put("name", name);
                map.put("period_detail_id", bean.id);
                map.put("receive_type", 2);
                // Reuses the code already shown in the copy text, and makes a new one only if none
                // exists yet.
                if (bean.prize_code != null) {
                    map.put("prize_code", bean.prize_code);
                } else {
                    bean.prize_code = Utils.smsCode();
                    map.put("prize_code", bean.prize_code);
                }
                presenter.postReceivePrizeApi(map);
                break;
        }
    }

    /**
     * Failures get no handling here, so onSkip is reached only from the success path.
     */
    @Override
    public void onListApiFailure(Throwable e, String errorMsg) {

    }

    @Override
    public void onSuccessReceivePrizeApi(Object data) {
        if (onCompleteListener != null) onCompleteListener.onSkip();
    }

    /**
     * Lets the host react once a claim is accepted, for example by moving on from this page.
     */
    public interface OnCompleteListener {
        void onSkip();
    }
}
