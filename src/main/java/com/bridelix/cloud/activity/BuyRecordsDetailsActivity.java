/*
 * Shows one purchase order, passed in the launching Intent as a serializable BuyGoodsDataBean
 * under the key "data". onCreate calls initView, which runs switchContent once to fill the status,
 * address, goods and payment views from that bean. Tapping ivCkKf asks the presenter for
 * customer-service contact data. onSuccessCustome then shows it in a DialogWxComerFragment.
 */
package com.bridelix.cloud.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.BuyGoodsDataBean;
import com.bridelix.cloud.bean.CustomeBean;
import com.bridelix.cloud.bean.MyAddRessBean;
import com.bridelix.cloud.contract.BuyRecordsDetailsContract;
import com.bridelix.cloud.fragment.DialogWxComerFragment;
import com.bridelix.cloud.presenter.BuyRecordsDetailPresenter;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.utils.Util;

public class BuyRecordsDetailsActivity extends BaseActivity<BuyRecordsDetailPresenter> implements BuyRecordsDetailsContract.View {


    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tvprice)
    TextView tvprice;
    @BindView(R.id.ivimg)
    ImageView ivimg;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvNamePhone)
    TextView tvNamePhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvGoodsTime)
    TextView tvGoodsTime;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.rltGoodsReceived)
    RelativeLayout rltGoodsReceived;
    @BindView(R.id.ivCkKf)
    ImageView ivCkKf;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;
    /**
     * The order read from the Intent. When it is null, switchContent returns before touching any
     * view.
     */
    private BuyGoodsDataBean buyGoodsDataBean;

    @Override
    protected BuyRecordsDetailPresenter createPresenterInstance() {
        return new BuyRecordsDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_buy_details);
        titleBuilder.setTitle("购买记录").getDefault();
        initView();
    }


    public void switchContent() {
        buyGoodsDataBean = (BuyGoodsDataBean) getIntent().getSerializableExtra("data");
        if (buyGoodsDataBean == null) {
            // With no order, every view keeps its layout default.
            return;
        }
        tvContent.setText("");// 当没有订单状态需要默认值为空
        // Hidden by default. Only status 6 makes it visible.
        rltGoodsReceived.setVisibility(View.GONE);
        // Statuses 0 to 5 change only the status text, leaving the icon as the layout sets it.
        // Statuses 6, 7 and 8 also set the icon and a message in tvContent. Any other value leaves
        // the status text untouched.
        if (buyGoodsDataBean.status == 0) {
            tvStatus.setText("待支付");
        } else if (buyGoodsDataBean.status == 1) {
            tvStatus.setText("支付中");
        } else if (buyGoodsDataBean.status == 2) {
            tvStatus.setText("支付成功");
        } else if (buyGoodsDataBean.status == 3) {
            tvStatus.setText("退款成功");
        } else if (buyGoodsDataBean.status == 4) {
            tvStatus.setText("退款失败");
        } else if (buyGoodsDataBean.status == 5) {
            tvStatus.setText("支付失败");
        } else if (buyGoodsDataBean.status == 6) {
            iv_status.setBackgroundResource(R.mipmap.icon_buy_detail_img);
            tvStatus.setText("待发货");
            tvContent.setText("工作人员正在打包,请耐心等待");
            rltGoodsReceived.setVisibility(View.VISIBLE);
        } else if (buyGoodsDataBean.status == 7) {
            tvStatus.setText("已发货");
            iv_status.setBackgroundResource(R.mipmap.icon_buy_detail_ds);
            tvContent.setText("货物已经在路上，您很快就能收到了");
        } else if (buyGoodsDataBean.status == 8) {
            tvStatus.setText("已完成");
            iv_status.setBackgroundResource(R.mipmap.icon_buy_detail_ok);
            tvContent.setText("您已经完成了订单");
        }


        // Any exception while building the address is printed, and the name/phone and address
        // views keep their previous text.
        if (buyGoodsDataBean.order_address != null) {
            try {
                MyAddRessBean myAddRessBean = buyGoodsDataBean.order_address;
                StringBuilder stringBuilder = new StringBuilder();
                // Province, city and area are each placed before the street address when present.
                if (myAddRessBean.province != null) {
                    stringBuilder.append(myAddRessBean.province.name);

                }
                if (myAddRessBean.city != null) {
                    stringBuilder.append(myAddRessBean.city.name);
                }
                if (myAddRessBean.area != null) {
                    stringBuilder.append(myAddRessBean.area.name);
                }
                // The parts are joined with no separator. For example, province "A", city "B",
                // area "C" and address "D" give "ABCD".
                stringBuilder.append(myAddRessBean.address);
                String address = stringBuilder.toString();
                // Name and mobile are joined by one space.
                tvNamePhone.setText(myAddRessBean.real_name + " " + myAddRessBean.mobile);
                tvAddress.setText(address);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // goods is read outside the try block, so the bean must carry a non-null goods.
        Glide.with(BuyRecordsDetailsActivity.this).load(Util.getCoverStr((buyGoodsDataBean.goods.cover))).into(ivimg);
        tvTitle.setText(buyGoodsDataBean.goods.title);
        // Price is stored in hundredths. For example, 1999 shows as "19.99", and 2000 shows as
        // "20.0" because a double is concatenated.
        double price = buyGoodsDataBean.goods.price / 100.0;
        tvprice.setText("" + price);
        tvOrderNo.setText(buyGoodsDataBean.order_no);
        tvGoodsTime.setText(buyGoodsDataBean.created_at);

        tvPayTime.setText(buyGoodsDataBean.pay_date);
        // Same hundredths conversion as the price. For example, 500 shows as "5.0".
        double money = buyGoodsDataBean.money / 100.0;
        tvPayMoney.setText("" + money);
        // Quantity is shown with an "x" prefix. For example, 3 shows as "x3".
        tvAccount.setText("x" + buyGoodsDataBean.number);

    }

    private void initView() {
        switchContent();
        ivCkKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply arrives later through onSuccessCustome.
                presenter.getCustomeApi();
            }
        });


    }

    @Override
    public void onSuccessCustome(CustomeBean customeBean) {
        // If the bean is null, the dialog still opens and receives the initial value.
        String official_wechat = "";
        if (customeBean != null) {
            official_wechat = customeBean.official_wechat;
        }
        DialogWxComerFragment dialogWxComerFragment = new DialogWxComerFragment();
        Bundle bundle = new Bundle();
        // The contact value goes to the dialog under the key "data".
        bundle.putString("data", official_wechat);
        dialogWxComerFragment.setArguments(bundle);
        dialogWxComerFragment.show(BuyRecordsDetailsActivity.this);
    }
}
