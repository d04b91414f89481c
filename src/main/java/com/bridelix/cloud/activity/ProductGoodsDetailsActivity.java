/*
 * Shows one goods item's details. onCreate reads an "id" extra, and initView builds a list with a
 * single DetailsBean row under an inflated header holding the title, price and banner, then asks
 * the presenter for the goods with that id. The answer arrives in onSuccessApi, which stores the
 * HomeGoodsBean, fills the row and header, and rebuilds the banner from a comma-separated image
 * string. The stored bean is shared with the collection click, which returns early until a load
 * has stored it, and with onCollectionApi. A scroll listener adds up vertical offset to switch the
 * title bar between transparent and white, and a quantity field with plus and minus buttons feeds
 * the submit click.
 */
package com.bridelix.cloud.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.bridelix.cloud.R;
import com.bridelix.cloud.activity.details.DetailsBean;
import com.bridelix.cloud.adapter.ProductGoodsAdapter;
import com.bridelix.cloud.bean.HomeGoodsBean;
import com.bridelix.cloud.bean.ShopOrderBean;
import com.bridelix.cloud.contract.ProductGoodsDetailsContract;
import com.bridelix.cloud.presenter.ProductGoodsDetailsPresenter;
import com.bridelix.cloud.utils.Skip;
import com.bridelix.cloud.utils.Utils;
import com.bridelix.cloud.view.BannerView;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.constant.Extras;
import com.veltelor.framework.utils.DisplayUtil;
import com.veltelor.framework.utils.ToastUtil;
import com.veltelor.framework.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductGoodsDetailsActivity extends BaseActivity<ProductGoodsDetailsPresenter> implements ProductGoodsDetailsContract.View {
    Resources res;
    @BindView(R.id.left)
    ImageView left;

    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;

    /**
     * Holds one DetailsBean, added in initView; onSuccessApi writes into that row instead of
     * adding rows, so the adapter always shows a single body item.
     */
    private List<DetailsBean> mDetailsBeans = new ArrayList<>();
    private ProductGoodsAdapter adapter;

    @BindView(R.id.iv_reduce)
    ImageView iv_reduce;
    @BindView(R.id.iv_plus)
    ImageView iv_plus;
    @BindView(R.id.et_buy_number)
    EditText et_buy_number;

    /**
     * Goods id from the launching intent, 0 when the extra is absent; it is sent as the query
     * param, as period_detail_id for collection, and to the submit screen.
     */
    private int id;
    private int item1 = 0;
    /**
     * Scroll threshold in pixels, 625dp converted for the screen density in initView; the title
     * bar style flips once totaldy passes it.
     */
    private float mRecyclerFactor;
    /**
     * Running sum of every dy the scroll listener reports, so it tracks the list's offset since
     * creation; scrolls of +300 and +400 px give 700, and scrolling back up subtracts.
     */
    private float totaldy;

    //商品头轮播图头
    @BindView(R.id.title_bar)
    LinearLayout title_bar;
    FrameLayout framlayout_left;
    BannerView banner;
    private FrameLayout framgBannerAccount;
    private TextView tvBannerAccount;
    List<String> listbanners = new ArrayList<>();
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    TextView tvPrice;
    private TextView tvTitle;
    /**
     * Null until the first onSuccessApi; the collection click checks it before building a request.
     */
    private HomeGoodsBean homeGoodsBean;
    /**
     * Reused for every load: cleared and refilled in onSuccessApi before being handed to the
     * banner.
     */
    private List<String> imageList = new ArrayList<>();


    @Override
    protected ProductGoodsDetailsPresenter createPresenterInstance() {
        return new ProductGoodsDetailsPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_goods_details);
        id = getIntent().getIntExtra("id", 0);
        // Sizes title_bar for the status bar, so title_bar must already be bound when this runs.
        ImmersionBar.with(this).titleBar(title_bar).init();
        initView();
    }

    private void initView() {
        // Hides the base class's default title and back so the transparent title_bar overlay is
        // the only header.
        titleBuilder.hideTitle().hideBack();
        res = getResources();
        mRecyclerFactor = DisplayUtil.dip2px(ProductGoodsDetailsActivity.this, 625);

        // With nested scrolling off, the list scrolls itself and reports every dy to the listener
        // below.
        recyclerView.setNestedScrollingEnabled(false);
        // Placeholder row so the adapter has a body item before data arrives; onSuccessApi fills
        // its detail fields.
        DetailsBean bean = new DetailsBean();
        mDetailsBeans.add(bean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ProductGoodsAdapter(this);
        adapter.setDataList(mDetailsBeans);
        // The wrapper lets a header view sit above the adapter's rows.
        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(adapter);

        // The header is inflated without a parent, and its views are looked up here by hand
        // because they sit outside the bound layout.
        View header = View.inflate(this, R.layout.product_goods_details_head, null);
        tvTitle = header.findViewById(R.id.tvTitle);
        tvPrice = header.findViewById(R.id.tvPrice);
        framlayout_left = header.findViewById(R.id.framlayout_left);
        banner = header.findViewById(R.id.banner);
        framgBannerAccount = header.findViewById(R.id.framgBannerAccount);
        tvBannerAccount = header.findViewById(R.id.tvBannerAccount);
        framlayout_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerViewAdapter.addHeaderView(header);
        recyclerView.setAdapter(recyclerViewAdapter);
        // A single-item page, so pull refresh and load more are both turned off.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        // Starts with an empty banner, which hides the counter frame until images arrive.
        setbanner(listbanners);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totaldy = totaldy + dy;
                // At or below the threshold the bar is transparent and the bound back arrow is
                // hidden. Past it, the bar is white and the arrow shows.
                if (totaldy <= mRecyclerFactor) {
                    title_bar.setBackgroundColor(getResources().getColor(R.color.really_trans));
                    left.setVisibility(View.INVISIBLE);
                } else {
                    title_bar.setBackgroundColor(Color.parseColor("#ffffff"));
                    left.setVisibility(View.VISIBLE);
                }
            }
        });


        // The id goes out as a string, e.g. 42 becomes "42"; the reply reaches onSuccessApi.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", id + "");
        presenter.getGoodsBeanApi(params);
    }


    /**
     * Gives the URLs to the banner and sets up the counter text. A null list is treated as empty,
     * and an empty list hides the counter frame. The text starts as "1/size", e.g. "1/3" for three
     * images, and on each page change shows the position BannerView reports followed by size.
     */
    private void setbanner(List<String> imageUrls) {

        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        banner.setData(imageUrls);
        if (imageUrls != null && imageUrls.size() > 0) {
            framgBannerAccount.setVisibility(View.VISIBLE);
        } else {
            framgBannerAccount.setVisibility(View.GONE);
        }
        // The count is captured here, so the listener keeps showing it until a later call replaces
        // the listener.
        final int size = imageUrls.size();
        tvBannerAccount.setText("1/" + size);
        banner.setOnSelectedListener(new BannerView.OnviewPageSelected() {
            @Override
            public void onSelected(int position) {
                tvBannerAccount.setText((position) + "/" + size);
            }
        });
    }


    @Override
    public void onListApiFailure(Throwable e, String msg) {

    }


    /**
     * Routes the five bound clicks: back, quantity plus and minus, collection toggle and submit.
     */
    @OnClick({R.id.left, R.id.iv_plus, R.id.iv_reduce, R.id.layoutShoucang, R.id.layoutSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.iv_plus:
                // An empty field counts as 0, so plus gives "1"; non-numeric text makes the tap do
                // nothing; "5" becomes "6".
                String plusText = et_buy_number.getText().toString().trim();
                int plusCount = 0;
                if (!Utils.isNull(plusText)) {
                    if (!Utils.isNumeric(plusText)) {
                        return;
                    } else {
                        plusCount = Integer.parseInt(plusText);
                    }
                }
                plusCount++;
                et_buy_number.setText(String.valueOf(plusCount));

                break;
            case R.id.iv_reduce:
                String reduceText = et_buy_number.getText().toString().trim();
                int reduceCount = 0;
                if (!Utils.isNull(reduceText)) {
                    if (!Utils.isNumeric(reduceText)) {
                        return;
                    } else {
                        reduceCount = Integer.parseInt(reduceText);
                    }
                }
                // Stops at zero so the count never goes negative: "1" becomes "0", then further
                // taps do nothing.
                if (reduceCount <= 0) {
                    return;
                }
                reduceCount--;
                et_buy_number.setText(String.valueOf(reduceCount));
                break;
            case R.id.layoutShoucang:
                if (homeGoodsBean == null) {
                    return;
                }
                if (!UserUtil.isLogin()) {
                    ToastUtil.mackToastSHORT("请登录", BaseApplication.instance);
                    return;
                }
                ArrayMap<String, Object> map = new ArrayMap();
                map.put("period_detail_id", id);
                // Sends action 2 when the item is currently collected (is_collection == 1),
                // otherwise 1; the flag itself is flipped only in onCollectionApi once the call
                // succeeds.
                if (homeGoodsBean.is_collection == 1) {
                    map.put("action", 2);
                } else {
                    map.put("action", 1);
                }
                presenter.postCollectionApi(map);
                break;
            case R.id.layoutSubmit:
                String buyNumber = et_buy_number.getText().toString().trim();
                // Only an empty field is rejected here; the text is passed on as a string without
                // parsing.
                if (TextUtils.isEmpty(buyNumber)) {
                    ToastUtil.mackToastSHORT("选择数量不能为空", BaseApplication.instance);
                    return;
                }
                // A logged-in user goes to the submit screen with Extras.REQCODE, whose OK result
                // onActivityResult handles; otherwise the login screen opens with a different
                // request code, which onActivityResult does not act on.
                if (UserUtil.isLogin())
                    Skip.toSubmitShop(this, buyNumber, id, Extras.REQCODE);
                else {
                    Skip.toLogin(this, Extras.LOGIN_TYPE, Extras.DETAILS_LOGIN_CODE);
                }

                break;
        }
    }

    @Override
    public void onSuccessApi(HomeGoodsBean bean) {
        homeGoodsBean = bean;
        // Fills the placeholder row's detail text and images, then tells the adapter to redraw.
        if (mDetailsBeans.size() > 0) {
            DetailsBean row = mDetailsBeans.get(0);
            row.image_detail = bean.image_detail;
            row.text_detail = bean.text_detail;
            adapter.change(mDetailsBeans);
        }
        if (bean.is_collection == 1) {
            ivCollection.setImageResource(R.mipmap.iv_collectioned);
        } else {
            ivCollection.setImageResource(R.mipmap.love);
        }

        // The price is passed through Utils.DelZero and then prefixed with the currency sign.
        String price = Utils.DelZero(bean.price);
        tvPrice.setText("¥" + price);

        tvTitle.setText(bean.title);


        imageList.clear();
        // Splits on commas, so "a.jpg,b.jpg" gives two banner pages; a null or empty string leaves
        // the list empty and the counter hidden.
        if (!TextUtils.isEmpty(bean.images)) {
            String[] urls = bean.images.split(",");
            for (int i = 0; i < urls.length; i++) {
                imageList.add(urls[i]);
            }
        }
        setbanner(imageList);
    }

    /**
     * Runs after a collection request succeeds: flips is_collection between 1 and 2, matching the
     * action sent by the click, then redraws the icon from the new value.
     */
    @Override
    public void onCollectionApi(Object object) {
        //点了收藏成功
        if (homeGoodsBean.is_collection == 1) {
            homeGoodsBean.is_collection = 2;
        } else {
            homeGoodsBean.is_collection = 1;
        }

        if (homeGoodsBean.is_collection == 1) {
            ivCollection.setImageResource(R.mipmap.iv_collectioned);
        } else {
            ivCollection.setImageResource(R.mipmap.love);
        }
    }

    @Override
    public void onSuccessOrderApi(ShopOrderBean bean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the submit screen (Extras.REQCODE) shows a toast and closes this
        // page; other codes fall through with no effect.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == Extras.REQCODE) {
            ToastUtil.mackToastLONG("支付成功", BaseApplication.instance);
            finish();
        }
    }

}
