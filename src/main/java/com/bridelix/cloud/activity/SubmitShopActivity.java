/*
 * Confirms a goods purchase paid in money rather than coins. onCreate reads the goods id and
 * starting count, and initView loads the goods through the presenter, whose reply in onSuccessApi
 * sets the image, title, unit price and first total. The user picks a delivery address in
 * MyAddressActivity, and the result comes back in onActivityResult. Submit posts an order, and
 * onSuccessOrderApi opens the payment screen with REQCODE. A RESULT_OK from that screen shows the
 * success toast and ends this activity with RESULT_OK. homeGoodsBean gates every button, and
 * myAddRessBean gates submit.
 */
package com.bridelix.cloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.HomeGoodsBean;
import com.bridelix.cloud.bean.MyAddRessBean;
import com.bridelix.cloud.bean.ShopOrderBean;
import com.bridelix.cloud.contract.ProductGoodsDetailsContract;
import com.bridelix.cloud.presenter.ProductGoodsDetailsPresenter;
import com.bridelix.cloud.utils.Skip;
import com.bridelix.cloud.utils.Utils;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.constant.Extras;
import com.veltelor.framework.utils.ToastUtil;
import com.veltelor.framework.utils.UserUtil;

import java.util.Map;

public class SubmitShopActivity extends BaseActivity<ProductGoodsDetailsPresenter> implements ProductGoodsDetailsContract.View {
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvNamePhone)
    TextView tvNamePhone;

    @BindView(R.id.et_buy_number)
    EditText et_buy_number;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvShopPrice)
    TextView tvShopPrice;
    @BindView(R.id.period_number)
    TextView period_number;
    @BindView(R.id.tvPayAccount)
    TextView tvPayAccount;
    @BindView(R.id.ivimg)
    ImageView ivimg;

    private int period_detail_id;// 商品期数ID
    /**
     * Null until onSuccessApi; the TextWatcher and all buttons wait for it.
     */
    private HomeGoodsBean homeGoodsBean;
    /**
     * The intent count, used both to prefill the field and to compute the first total in
     * onSuccessApi.
     */
    String buyNum;
    /**
     * Null until an address is returned, and submit refuses to order without one.
     */
    MyAddRessBean myAddRessBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_shop);
        // The same id is sent as "id" when loading and as goods_id when ordering.
        period_detail_id = getIntent().getIntExtra("id", -1);
        buyNum = getIntent().getStringExtra("num");
        et_buy_number.setText(buyNum);
        initView();
    }

    private void initView() {
        titleBuilder.setTitle("提交参与").getDefault();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", period_detail_id + "");
        if (UserUtil.isLogin()) {
            params.put("member_id", UserUtil.getId());
        }
        presenter.getGoodsBeanApi(params);
        et_buy_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String countText = et_buy_number.getText().toString().trim();
                if (TextUtils.isEmpty(countText)) {
                    // An empty field shows "0" with no unit.
                    tvPayAccount.setText("0");
                } else {
                    if (homeGoodsBean == null) {
                        return;
                    }
                    // A count too long for an int leaves the total as it was.
                    if (!Utils.isNumeric(countText)) {
                        return;
                    }
                    int buyCount = Integer.parseInt(countText);
                    // The price is divided by 100. For a price of 1250 and a count of 2, 12.5 × 2
                    // = 25.0 goes to DelZero1, and the label shows its result.
                    double price = homeGoodsBean.price / 100.0;
                    String total;
                    total = Utils.DelZero1(buyCount * price);
                    tvPayAccount.setText("" + total);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == Extras.ADDRESS) {
            // The chosen address arrives as the serializable "data" extra, and its id is what
            // submit sends.
            myAddRessBean = (MyAddRessBean) data.getSerializableExtra("data");
            tvNamePhone.setText(myAddRessBean.real_name + " " + myAddRessBean.mobile);

            StringBuilder addStr = new StringBuilder();
            // Province, city and area are each used as a prefix when present. The street address
            // follows with no separator, so province "A" and address "B" give "AB".
            if (myAddRessBean.province != null) {
                addStr.append(myAddRessBean.province.name);
            }
            if (myAddRessBean.city != null) {
                addStr.append(myAddRessBean.city.name);
            }
            if (myAddRessBean.area != null) {
                addStr.append(myAddRessBean.area.name);
            }
            addStr.append(myAddRessBean.address);
            tvAddress.setText(addStr.toString());
        } else if (resultCode == RESULT_OK && requestCode == Extras.REQCODE) {
            ToastUtil.mackToastSHORT("购买成功", BaseApplication.instance);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected ProductGoodsDetailsPresenter createPresenterInstance() {
        return new ProductGoodsDetailsPresenter();
    }

    @OnClick({R.id.tvSubmit, R.id.relayoutAddress, R.id.iv_plus, R.id.iv_reduce})
    public void onViewClicked(View view) {
        if (homeGoodsBean == null) return;
        switch (view.getId()) {
            case R.id.tvSubmit:
                String num = et_buy_number.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    return;
                }
                // A zero count, or one too long for an int, is not submitted, and an address must
                // be chosen first.
                if (!Utils.isNumeric(num) || Integer.parseInt(num) <= 0) {
                    return;
                }
                if (myAddRessBean == null) {
                    ToastUtil.mackToastSHORT("请选择收货地址", BaseApplication.instance);
                    return;
                }
                ArrayMap<String, Object> params = new ArrayMap<>();
                // goods_id goes as an int, the count as a string, and address_id comes from the
                // chosen address.
                params.put("goods_id", period_detail_id);
                params.put("number", num);
                params.put("address_id", myAddRessBean.id);
                presenter.postGoodsOrderApi(params);
                break;
            case R.id.relayoutAddress:
                // The choice comes back in onActivityResult under Extras.ADDRESS.
                startActivityForResult(new Intent(this, MyAddressActivity.class), Extras.ADDRESS);
                break;
            case R.id.iv_plus:
                String buyNumPlus = et_buy_number.getText().toString().trim();
                int numPlus = 0;
                if (!Utils.isNull(buyNumPlus)) {
                    if (!Utils.isNumeric(buyNumPlus)) {
                        return;
                    }
                    numPlus = Integer.parseInt(buyNumPlus);
                }
                // There is no upper limit here, unlike the coin screen.
                numPlus = numPlus + 1;
                et_buy_number.setText(String.valueOf(numPlus));
                break;
            case R.id.iv_reduce:
                String buyNumReduce = et_buy_number.getText().toString().trim();
                int numReduce = 0;
                if (!Utils.isNull(buyNumReduce)) {
                    if (!Utils.isNumeric(buyNumReduce)) {
                        return;
                    }
                    numReduce = Integer.parseInt(buyNumReduce);
                }
                // The count stops at 0; a field of 1 becomes 0 and a field of 0 is left alone.
                if (numReduce <= 0) {
                    return;
                }
                numReduce = numReduce - 1;
                et_buy_number.setText(String.valueOf(numReduce));
                break;
        }
    }

    @Override
    public void onSuccessApi(HomeGoodsBean homeGoodsBean) {
        this.homeGoodsBean = homeGoodsBean;
        // The cover is passed to Glide as it is.
        Glide.with(SubmitShopActivity.this).load(this.homeGoodsBean.cover).into(ivimg);
        tvTitle.setText(homeGoodsBean.title);
        double price = this.homeGoodsBean.price / 100.0;
        String shotPrice = Utils.DelZero(this.homeGoodsBean.price);
        tvShopPrice.setText("¥" + shotPrice);
        try {
            // Uses the intent count rather than the field. A null or non-numeric buyNum throws,
            // the outer catch swallows it, and the total stays as it is. For example, "3" at a
            // price of 500 gives 15.0.
            int count = Integer.parseInt(buyNum);
            double total = count * price;
            try {
                String totalstr = Utils.DelZero1(total);
                tvPayAccount.setText("" + totalstr);
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onSuccessOrderApi(ShopOrderBean bean) {
        // The reply's money and order_no go to the payment screen, whose result is handled under
        // REQCODE.
        Skip.toPaymentShop(this, Extras.REQCODE, bean.money, bean.order_no);
    }

    @Override
    public void onCollectionApi(Object o) {

    }

    /**
     * Failures are ignored, and the screen keeps its last state.
     */
    @Override
    public void onListApiFailure(Throwable t, String msg) {

    }
}
