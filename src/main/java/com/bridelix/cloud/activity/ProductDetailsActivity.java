/*
 * Shows one product period that is sold in shares and settled by a draw: a header with banner,
 * prices, countdown and fill progress, a list of three sections, and a bottom bar to pick a
 * quantity and buy. initData asks the presenter for the period details. onSuccessApi fills the
 * header and the first section, opens a WebSocket for live status, and requests the order records
 * and the list of other periods, whose callbacks fill sections two and three. Socket messages are
 * parsed off the main thread and applied by updateDetailsUI, which repeats the status rules of
 * onSuccessApi. A countdown near its end, pull-to-refresh or a completed login reloads the
 * details, while the scroll offset drives the tab highlight and title bar using section offsets
 * reported by the adapter.
 */
package com.bridelix.cloud.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.bridelix.cloud.R;
import com.bridelix.cloud.activity.details.DetailsBean;
import com.bridelix.cloud.adapter.ProductAdapter;
import com.bridelix.cloud.bean.ContentBean;
import com.bridelix.cloud.bean.ContentDataBean;
import com.bridelix.cloud.bean.DetailsRecordBean;
import com.bridelix.cloud.bean.HomeBean;
import com.bridelix.cloud.bean.PeriodDetailsBean;
import com.bridelix.cloud.bean.WebContentBean;
import com.bridelix.cloud.bean.WebInfoBean;
import com.bridelix.cloud.contract.ProductDetailsContract;
import com.bridelix.cloud.presenter.PorductDetailsPresenter;
import com.bridelix.cloud.utils.Skip;
import com.bridelix.cloud.utils.Utils;
import com.bridelix.cloud.view.BannerView;
import com.bridelix.cloud.view.countdowntimer.MikyouCountDownTimer;
import com.bridelix.cloud.view.countdowntimer.TimerUtils;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.constant.Extras;
import com.veltelor.framework.utils.DisplayUtil;
import com.veltelor.framework.utils.ToastUtil;
import com.veltelor.framework.utils.UserUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_10;
import org.java_websocket.handshake.ServerHandshake;

/**
 * 商品详请
 */

public class ProductDetailsActivity extends BaseActivity<PorductDetailsPresenter> implements ProductDetailsContract.View {

    @BindView(R.id.button)
    LinearLayout title_button;
    @BindView(R.id.title_bar)
    LinearLayout title_bar;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_details)
    TextView title_details;
    @BindView(R.id.title_his)
    TextView title_his;
    @BindView(R.id.titler_unlive)
    TextView titler_unlive;
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;

    @BindView(R.id.ivCollection)
    ImageView ivCollection;

    @BindView(R.id.layoutSubmit)
    LinearLayout layoutSubmit;
    @BindView(R.id.iv_reduce)
    ImageView iv_reduce;
    @BindView(R.id.iv_plus)
    ImageView iv_plus;
    @BindView(R.id.et_buy_number)
    EditText et_buy_number;
    @BindView(R.id.lytBottomH)
    LinearLayout lytBottomH;

    @BindView(R.id.fraglayoutbottom)
    FrameLayout fraglayoutbottom;
    @BindView(R.id.tvNoContent)
    TextView tvNoContent;

    /**
     * Header views, all null until initView has inflated the header and found them by id.
     */
    private TextView tv_open_number;
    private LinearLayout layoutCoin;
    private TextView tv_number, tvprice,tv_unit_price;
    private TextView tvTitle;
    private TextView tvcanyu,tv_has_number;
    private TextView tv_account;
    private TextView progress_precent;
    private ProgressBar pb_progressbar;
    private FrameLayout frametimer;
    private LinearLayout layout;
    private TextView tvTimeContent;
    private TextView tvContent;
    private LinearLayout layoutProgress;
    /**
     * Two countdowns of the same length: the first is shown in the header frame and triggers the
     * reload, the second is only shown in the bottom frame.
     */
    MikyouCountDownTimer mikyouCountDownTimer;
    MikyouCountDownTimer mikyoubottomCountDownTimer;
    private TextView tvperContent;
    @BindView(R.id.tvPerTimeContent)
    TextView tvPerTimeContent;
    /**
     * Pending delayed reload from timerDelay, kept so onDestroy can dispose it.
     */
    private Disposable reloadDisposable;
    private LinearLayout lytShopPrice;
    /**
     * Assigned on the worker thread started by initWebSocket, replaced on each successful load and
     * closed in onDestroy.
     */
    private WebSocketClient mSocketClient;
    BannerView banner;
    private FrameLayout framgBannerAccount;
    private TextView tvBannerAccount;

    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.tvSubmitBuy)
    TextView tvSubmitBuy;
    @BindView(R.id.layoutNo)
    LinearLayout layoutNo;
    @BindView(R.id.layoutShopAccount)
    LinearLayout layoutShopAccount;

    /**
     * Either a period detail id or a goods id, depending on type; also used as period_detail_id in
     * the view and submit calls.
     */
    private int id;
    /**
     * 1 means id is a period detail id; any other value sends it to the details request as
     * goods_id.
     */
    private int type = 1;
    /**
     * Null until the first details response; the quantity, collection and section-link handlers
     * return early while it is null.
     */
    private PeriodDetailsBean mPeriodDetailsBean;
    FrameLayout framlayout_left;

    @Override
    protected PorductDetailsPresenter createPresenterInstance() {
        return new PorductDetailsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        // Missing extras give id 0 and type 1, so the load then asks for period detail id 0.
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 1);


        ImmersionBar.with(this).titleBar(title_bar).init();
        // initView runs first so the header views and the three section beans exist before any
        // presenter callback can fill them.
        initView();
        initData();
        // Both extra calls are made only when a user id is stored; the channel call additionally
        // needs a channel id.
        if (UserUtil.getId() != null) {
            if (UserUtil.getChannelId() != null) {
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("member_id", UserUtil.getId());
                if (null != presenter) {
                    presenter.postCommonChannelApi(map);
                }
            }
            ArrayMap map = new ArrayMap();
            map.put("member_id", UserUtil.getId());
            map.put("period_detail_id", id + "");
            if (null != presenter) {
                presenter.postCommonPeriodDetailApi(map);
            }
        }
    }

    /**
     * Builds and connects the socket on a plain background thread; any exception from the URI or
     * setup is printed and the page then gets no live updates.
     */
    private void initWebSocket(int id) {
        new Thread() {
            @Override
            public void run() {
                try {
                    Log.e("WebSocketClient_" , "run_1111111");
                    // A reload opens a new socket, so the one of the earlier load is closed.
                    if (mSocketClient != null) mSocketClient.close();
                    mSocketClient = new WebSocketClient(new URI(getString(R.string.socket_url)), new Draft_10()) {
                        @Override
                        public void onOpen(ServerHandshake serverHandshake) {
                            Log.e("WebSocketClient_" , "onOpen_ 22222="+serverHandshake);
                            if (mSocketClient == null) {
                                return;
                            }
                            // On open, subscribes to this period by sending action 101 with the
                            // period detail id, serialised by Gson from ContentDataBean.
                            Gson gson = new Gson();
                            ContentDataBean contentDataBean = new ContentDataBean();
                            contentDataBean.action = 101;
                            contentDataBean.content = new ContentBean(id);
                            String msg = gson.toJson(contentDataBean);
                            Log.e("WebSocketClient_" , "发送的消息:" + msg);
                            mSocketClient.send(msg);
                        }

                        @Override
                        public void onMessage(String msg) {
                            Log.e("WebSocketClient_" , "onMessage_ 3333="+msg);
                            // Callbacks arrive on the socket's own thread, so empty frames are
                            // dropped here and the rest go to update, which moves the view work to
                            // the main thread.
                            if (!TextUtils.isEmpty(msg)) {
                                update(msg);
                            }
                        }

                        @Override
                        public void onClose(int code, String reason, boolean remote) {
                            Log.e("WebSocketClient_" , "onClose_ 44444="+reason);
                        }

                        @Override
                        public void onError(Exception e) {
                            Log.e("WebSocketClient_" , "onError_ 5554"+e);
                        }
                    };
                    //连接
                    mSocketClient.connect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 跟新数据
     *
     * @param json
     */
    private void update(String json) {
        // Parsing runs on an io thread and the result is observed on the main thread because
        // updateDetailsUI changes views. A parse failure emits an empty WebInfoBean instead of an
        // error, so the stream never fails; the consumer ignores any bean without content.
        Observable.create(new ObservableOnSubscribe<WebInfoBean>() {
            @Override
            public void subscribe(ObservableEmitter<WebInfoBean> emitter) {
                try {
                    emitter.onNext(new Gson().fromJson(json, WebInfoBean.class));
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext(new WebInfoBean());
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WebInfoBean>() {
                    @Override
                    public void accept(WebInfoBean resultInfoDto) throws Exception {
                        if (null == resultInfoDto.content) {
                            return;
                        }
                        updateDetailsUI(resultInfoDto.content);
                    }
                });

    }


    /**
     * 数据解析
     *
     * @param content
     */
    private void updateDetailsUI(WebContentBean content) {
        // First resets the shop price row, hides the winning code and shows the bottom bar, then
        // applies the status rules; a status other than 1, 2 or 3 gets only this reset plus the
        // progress and counts.
        lytShopPrice.setVisibility(View.GONE);
        tv_open_number.setVisibility(View.GONE);
        lytBottomH.setVisibility(View.VISIBLE);
        // Status 1 is open: proportion 100 or more shows full and disables buying, 30 to 99 shows
        // the shop price row, below 30 only changes the text. For example proportion 45 takes the
        // middle branch.
        if (content.status == 1) {
            if (content.proportion >= 100) {
                tvContent.setText("当前已满员，请耐心等待，即将开奖。");
                tvContent.setGravity(Gravity.CENTER);
                layoutNo.setVisibility(View.VISIBLE);
                layoutShopAccount.setVisibility(View.GONE);
                tvNoContent.setText("已满员");
                layoutSubmit.setEnabled(false);
                tvTimeContent.setVisibility(View.GONE);
                tvSubmitBuy.setBackgroundResource(R.mipmap.bottom_btn_xxl);
                tvSubmitBuy.setTextColor(getResources().getColor(R.color.really_white));
                tvPerTimeContent.setVisibility(View.GONE);
            } else if (content.proportion >= 30) {
                tvContent.setText("当前参与人数已超过30%，开奖已启动确认，请等待开奖时间倒计时。");
                tvContent.setGravity(Gravity.LEFT);
                lytShopPrice.setVisibility(View.VISIBLE);
                tvSubmitBuy.setBackgroundResource(R.mipmap.bottom_btn_xxl);
                tvSubmitBuy.setTextColor(getResources().getColor(R.color.really_white));
            } else {
                tvSubmitBuy.setBackgroundResource(R.mipmap.bottom_btn_xxl);
                tvSubmitBuy.setTextColor(getResources().getColor(R.color.really_white));
                tvContent.setText("当前参与人数未达到30%，开奖未启动，如开奖时间结束将返还双倍金币。");
                tvContent.setGravity(Gravity.LEFT);
            }
        } else if (content.status == 2) {
            lytBottomH.setVisibility(View.GONE);
            layoutSubmit.setEnabled(false);
            tvPerTimeContent.setVisibility(View.GONE);
            tvTimeContent.setVisibility(View.VISIBLE);
            tvTimeContent.setText("中奖码");
            tv_open_number.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(content.open_number)) {
                tv_open_number.setText("");
            } else {
                tv_open_number.setText(content.open_number);
            }
            frametimer.setVisibility(View.GONE);
            tvContent.setText("");
            tvperContent.setVisibility(View.GONE);
            layoutNo.setVisibility(View.VISIBLE);
            layoutShopAccount.setVisibility(View.GONE);
            tvNoContent.setText("已开奖");
            frametimer.setVisibility(View.GONE);
            layoutSubmit.setEnabled(false);
            tvPerTimeContent.setVisibility(View.GONE);

        } else if (content.status == 3) {
            layoutNo.setVisibility(View.VISIBLE);
            layoutShopAccount.setVisibility(View.GONE);
            tvNoContent.setText("开奖失败");
            tvTimeContent.setVisibility(View.GONE);
            layoutSubmit.setEnabled(false);
            tvPerTimeContent.setVisibility(View.GONE);

            lytBottomH.setVisibility(View.GONE);
        }
        // The remaining count here comes from allow_number, while onSuccessApi uses has_number.
        updateProgress(content.proportion);
        tvcanyu.setText("已参与" + content.order_number);
        tv_has_number.setText("剩余" + content.allow_number);
    }

    /**
     * Requests the details with id sent as "id" for type 1 and as "goods_id" otherwise, adding
     * member_id only when logged in. Called on create, pull-to-refresh, a completed login and the
     * end of the countdown.
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        if (type == 1) {
            map.put("id", id + "");
        } else {
            map.put("goods_id", id + "");
        }
        if (UserUtil.isLogin()) {
            map.put("member_id", UserUtil.getId());
        }
        presenter.getProductDetails(map);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; an OK result from submit closes this page, an
        // OK result from login reloads the details, now with member_id.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case Extras.REQCODE:
                finish();
                break;
            case Extras.DETAILS_LOGIN_CODE:
                initData();
                break;
        }
    }

    /**
     * 625dp in pixels, taken as the scroll offset at which the header is passed; it is the base of
     * item1 and the threshold for the title bar. At density 3 it is 1875 px.
     */
    private float mRecyclerFactor;
    /**
     * Cumulative scroll offsets built from the item heights the adapter reports for types 1001,
     * 1002 and others; 0 means not yet reported.
     */
    private int item1 = 0;
    private int item2 = 0;
    private int item3 = 0;

    ProductAdapter adapter;

    /**
     * Always three beans of types 1 to 3 at fixed positions 0 to 2 (details, order records, more
     * periods); each callback fills one slot and calls adapter.change.
     */
    private List<DetailsBean> mDetailsBeans = new ArrayList<>();
    private List<String> imageList = new ArrayList<>();

    private Resources res;

    //初始化view
    private void initView() {
        titleBuilder.hideTitle();
        res = getResources();
        mRecyclerFactor = DisplayUtil.dip2px(ProductDetailsActivity.this, 625);

        recyclerView.setNestedScrollingEnabled(false);
        mDetailsBeans.clear();
        for (int i = 1; i < 4; i++) {
            DetailsBean bean = new DetailsBean();
            bean.setType(i);
            mDetailsBeans.add(bean);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new ProductAdapter(this);
        adapter.setDataList(mDetailsBeans);
        LRecyclerViewAdapter lrecyclerAdapter = new LRecyclerViewAdapter(adapter);
        // The header is a separate inflated layout added to LRecyclerViewAdapter, so its views are
        // found through header.findViewById rather than ButterKnife.
        View header = View.inflate(this, R.layout.product_details_head, null);
        layoutProgress = header.findViewById(R.id.layoutProgress);
        layoutCoin = header.findViewById(R.id.layoutCoin);
        framlayout_left = header.findViewById(R.id.framlayout_left);
        tvBannerAccount = header.findViewById(R.id.tvBannerAccount);
        framgBannerAccount = header.findViewById(R.id.framgBannerAccount);
        lytShopPrice = header.findViewById(R.id.lytShopPrice);
        tv_open_number = header.findViewById(R.id.tv_open_number);
        tvprice = header.findViewById(R.id.tvprice);
        tv_unit_price = header.findViewById(R.id.tv_unit_price);
        tv_number = header.findViewById(R.id.tv_number);
        tvTitle = header.findViewById(R.id.tvTitle);
        tvContent = header.findViewById(R.id.tvContent);
        tvTimeContent = header.findViewById(R.id.tvTimeContent);
        tvperContent = header.findViewById(R.id.tvperContent);
        tv_account = header.findViewById(R.id.tv_account);
        //计时器
        frametimer = header.findViewById(R.id.frametimer);
        //进度
        progress_precent = header.findViewById(R.id.progress_precent);
        tvcanyu = header.findViewById(R.id.tvcanyu);
        tv_has_number = header.findViewById(R.id.tv_has_number);
        pb_progressbar = header.findViewById(R.id.pb_progressbar);
        layout = header.findViewById(R.id.layout);
        banner = header.findViewById(R.id.banner);

        framlayout_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The header is added before setAdapter so it is part of the list from the first layout.
        lrecyclerAdapter.addHeaderView(header);
        recyclerView.setAdapter(lrecyclerAdapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(false);
        // Refresh reloads and ends the pull animation after 1000 ms, without waiting for the
        // response.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
                recyclerView.refreshComplete(1000);

            }
        });

        // Both section links do nothing until details have loaded; the history link passes the id
        // and the whole bean, the other link only the period id.
        adapter.setOnItemAllDetailsLisnter(new ProductAdapter.OnItemAllDetailsLisnter() {
            @Override
            public void onClickHis() {
                if (null == mPeriodDetailsBean) {
                    return;
                }
                Skip.toProductAll(ProductDetailsActivity.this, mPeriodDetailsBean.id, mPeriodDetailsBean);
            }

            @Override
            public void onClickUn() {
                if (null == mPeriodDetailsBean) {
                    return;
                }
                Skip.toProductAllUnlive(ProductDetailsActivity.this, mPeriodDetailsBean.period_id);
            }
        });
        // listbanners is still empty here, so the banner starts without pages until onSuccessApi
        // passes the goods images.
        setbanner(listbanners);

        // A zero height is ignored, so an item not yet measured leaves its offset at 0. Example at
        // density 3: height 600 for type 1001 gives item1 = 1875 + 600 = 2475, then height 900 for
        // type 1002 gives item2 = 3375.
        adapter.setListener(new ProductAdapter.OnItemHeightListener() {
            @Override
            public void setOnItemHeightListener(int height, int type) {
                if (height != 0) {
                    if (type == 1001) {
                        item1 = (int) (mRecyclerFactor + height);
                    } else if (type == 1002) {
                        item2 = (item1 + height);
                    } else {
                        item3 = (item2 + height);
                    }
                }
            }
        });

        title_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolling by minus totaldy returns the list to offset 0; nothing happens until
                // item1 is known.
                if (item1 != 0) {
                    recyclerView.scrollBy(0, (int) -totaldy);
                }
            }
        });

        title_his.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches land at item1 + 20: with item1 2475, from totaldy 3000 the move is
                // -525 + 20, from 1000 it is 1475 + 20, and each ends at 2495.
                if (item2 != 0) {
                    if (totaldy > item1) {
                        recyclerView.scrollBy(0, (int) -(totaldy - item1) + 20);
                    } else {
                        recyclerView.scrollBy(0, (int) (item1 - totaldy) + 20);
                    }
                }
            }
        });

        titler_unlive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves by the difference to item2, so the list lands at the start of the third
                // section from any position.
                recyclerView.scrollBy(0, (int) (item2 - totaldy));
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // totaldy is the running sum of dy since creation and serves as the absolute
                // scroll offset for this listener and the three tab handlers.
                totaldy += dy;
                // Until the adapter reports the second section, item2 defaults to 300 px past
                // item1 so the third tab can still be highlighted.
                if (item1 != 0 && item2 == 0) {
                    item2 = (item1 + 300);
                }
                // Highlights the tab of the section at the current offset; an offset exactly equal
                // to item1 or item2 matches no branch and keeps the previous colours.
                if (totaldy < item1) {
                    title_details.setTextColor(res.getColor(R.color.red2_text));
                    title_his.setTextColor(res.getColor(R.color.grey_text));
                    titler_unlive.setTextColor(res.getColor(R.color.grey_text));
                } else if (totaldy > item1 && totaldy < item2) {
                    title_details.setTextColor(res.getColor(R.color.grey_text));
                    title_his.setTextColor(res.getColor(R.color.red2_text));
                    titler_unlive.setTextColor(res.getColor(R.color.grey_text));
                } else if (totaldy > item2) {
                    title_details.setTextColor(res.getColor(R.color.grey_text));
                    title_his.setTextColor(res.getColor(R.color.grey_text));
                    titler_unlive.setTextColor(res.getColor(R.color.red2_text));
                }
                // While the header is on screen the title bar is transparent with tabs and back
                // icon hidden; past the threshold it turns white and shows them.
                if (totaldy <= mRecyclerFactor) {
                    title_bar.setBackgroundColor(getResources().getColor(R.color.really_trans));
                    title_button.setVisibility(View.INVISIBLE);
                    left.setVisibility(View.INVISIBLE);
                } else {
                    title_bar.setBackgroundColor(Color.parseColor("#ffffff"));
                    title_button.setVisibility(View.VISIBLE);
                    left.setVisibility(View.VISIBLE);
                }
            }
        });
        // Reports a page view; period_detail_id goes as an int here, while the other request maps
        // carry ids as strings.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("period_detail_id", id);
        if (UserUtil.isLogin()) {
            params.put("member_id", UserUtil.getId());
        }
        presenter.getperiodDetailPv(params);
    }

    /**
     * Initial banner list; stays empty, the loaded images are kept in imageList.
     */
    List<String> listbanners = new ArrayList<>();


    /**
     * A null list is replaced by an empty one. The counter starts as 1 over the list size, and
     * each selection callback rewrites it with the reported position.
     */
    private void setbanner(List<String> images) {
        if (images == null) {
            images = new ArrayList<>();
        }
        banner.setData(images);
        if (images != null && images.size() > 0) {
            framgBannerAccount.setVisibility(View.GONE);
        } else {
            framgBannerAccount.setVisibility(View.GONE);
        }
        final int size = images.size();
        tvBannerAccount.setText("1/" + size);
        banner.setOnSelectedListener(new BannerView.OnviewPageSelected() {
            @Override
            public void onSelected(int position) {
                tvBannerAccount.setText(position + "/" + size);
            }
        });
    }


    @OnClick({R.id.layoutSubmit, R.id.iv_reduce, R.id.iv_plus,
            R.id.left, R.id.layoutShoucang})
    public void onViewClicked(View view) {
        // count starts at 0, so an empty quantity field counts as zero, while a non-numeric field
        // makes both quantity buttons return without change.
        int count = 0;
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.iv_reduce:
                String value = et_buy_number.getText().toString().trim();
                if (!Utils.isNull(value)) {
                    if (!Utils.isNumeric(value)) {
                        return;
                    } else {
                        count = Integer.parseInt(value);
                    }
                }
                // The quantity never goes below 0: "3" becomes "2", "0" stays as it is.
                if (count <= 0) {
                    return;
                }
                count--;
                et_buy_number.setText(String.valueOf(count));
                break;
            case R.id.iv_plus:
                String countText = et_buy_number.getText().toString().trim();
                if (!Utils.isNull(countText)) {
                    if (!Utils.isNumeric(countText)) {
                        return;
                    } else {
                        count = Integer.parseInt(countText);
                    }
                }
                // details not loaded yet, no purchase limit known
                if (null == mPeriodDetailsBean) {
                    return;
                }
                // The upper bound is period.buy_number: with a limit of 5, "5" shows the limit
                // toast and stays, "4" becomes "5".
                if (count >= mPeriodDetailsBean.period.buy_number) {
                    ToastUtil.mackToastSHORT("最多可购买" + mPeriodDetailsBean.period.buy_number, BaseApplication.instance);
                    return;
                }
                count++;
                et_buy_number.setText(String.valueOf(count));
                break;
            case R.id.layoutSubmit:

                // Only emptiness is checked; the text is passed on as typed. A logged-out user
                // goes to login with DETAILS_LOGIN_CODE, and submit uses REQCODE, matching the
                // handling in onActivityResult.
                String buy_number = et_buy_number.getText().toString().trim();
                if (TextUtils.isEmpty(buy_number)) {
                    ToastUtil.mackToastSHORT("选择数量不能为空", BaseApplication.instance);
                    return;
                }
                if (UserUtil.isLogin()) {
                    Skip.toSubmit(this, buy_number, id, Extras.REQCODE);
                } else {
                    Skip.toLogin(this, Extras.LOGIN_TYPE, Extras.DETAILS_LOGIN_CODE);
                }
                break;
            case R.id.layoutShoucang:
                //收藏
                if (null == mPeriodDetailsBean) {
                    return;
                }
                if (!UserUtil.isLogin()) {
                    ToastUtil.mackToastSHORT("请登录", BaseApplication.instance);
                    return;
                }
                ArrayMap<String, Object> collectionMap = new ArrayMap<>();
                collectionMap.put("period_detail_id", mPeriodDetailsBean.id);
                // is_collection 1 means collected, so action 2 removes and action 1 adds;
                // onCollectionApi flips the flag after the request succeeds.
                if (mPeriodDetailsBean.is_collection == 1) {
                    collectionMap.put("action", 2);
                } else {
                    collectionMap.put("action", 1);
                }
                presenter.postCollectionApi(collectionMap);
                break;
        }
    }


    private float totaldy;

    @Override
    public void onSuccessApi(PeriodDetailsBean data) {
        if (data == null) {
            return;
        }
        //websocket
        initWebSocket(data.id);
        //中奖记录
        Map<String, String> map = new HashMap<>();
        // Asks for the first page of 10 records, of which onPeriodOrderListApi keeps only two.
        map.put("period_detail_id", data.id + "");
        map.put("page", "1");
        map.put("limit", "10");
        presenter.getPeriodOrderListApi(map);
        //跟多期次
        presenter.getPeriodList(1, data.period_id);

        tvPerTimeContent.setVisibility(View.GONE);


        mPeriodDetailsBean = data;
        tvTimeContent.setText("开奖倒计时");
        String unitPrice = Utils.DelZero1(data.period.unit_price);
        tv_unit_price.setText(""+unitPrice);
        tv_number.setText("总计" + data.period.number + "份  总计" + data.total_price_alias + "金币");
        tv_account.setText("第" + data.period_number_sub + "期");

        // Without goods the method stops here, leaving banner, timers, status, quantity, progress
        // and the details section as they were.
        if (data.goods == null) {
            return;
        }
        String price = Utils.DelZero(data.goods.price);
        tvprice.setText(""+price);
        if (!TextUtils.isEmpty(data.goods.title)) {
            tvTitle.setText(data.goods.title);
        }
        imageList.clear();

        if (!TextUtils.isEmpty(data.goods.images)) {
            // Each comma-separated piece becomes a banner entry; Java's split keeps empty pieces
            // between commas but drops trailing ones, so "a,,b," gives three entries.
            String[] arr = data.goods.images.split(",");
            for (int i = 0; i < arr.length; i++) {
                imageList.add(arr[i]);
            }
        }
        layoutNo.setVisibility(View.GONE);
        layoutShopAccount.setVisibility(View.VISIBLE);
        if (data.is_collection == 1) {
            ivCollection.setImageResource(R.mipmap.iv_collectioned);
        } else {
            ivCollection.setImageResource(R.mipmap.love);
        }
        setbanner(imageList);
        layout_bottom.setVisibility(View.GONE);
        layoutSubmit.setEnabled(true);
        // count_down is in seconds and is turned into milliseconds: 90 becomes 90000 ms, shown as
        // HH:mm:ss.
        if (data.count_down > 0) {
            // The timers of an earlier load are cancelled, so only these fire the reload.
            if (mikyouCountDownTimer != null) mikyouCountDownTimer.cancelTimer();
            if (mikyoubottomCountDownTimer != null) mikyoubottomCountDownTimer.cancelTimer();
            mikyouCountDownTimer = TimerUtils.getTimer(0, ProductDetailsActivity.this, data.count_down * 1000L, "HH:mm:ss", R.mipmap.icon_daojishi)
                    .setTimerPadding(15, 15, 15, 15)
                    .setTimerTextColor(Color.WHITE)
                    .setTimerTextSize(30)
                    .setTimerGapColor(getResources().getColor(R.color.color_F55A73));

            TextView timerView = mikyouCountDownTimer.getmDateTv();
            // Only the header timer listens; once at most one whole second remains (date / 1000 ≤
            // 1) it schedules the delayed reload.
            mikyouCountDownTimer.setOnDownListener(new MikyouCountDownTimer.OnDownListener() {
                @Override
                public void onDate(long date) {
                    if (date / 1000 <= 1) {
                        timerDelay();
                    }
                }
            });
            // The frame is emptied before adding the new timer view so repeated loads do not stack
            // timer views.
            frametimer.setVisibility(View.GONE);
            frametimer.removeAllViews();
            frametimer.addView(timerView);
            frametimer.setVisibility(View.VISIBLE);
            tvperContent.setVisibility(View.GONE);

            // The bottom timer has no listener; it only displays the same countdown in the bottom
            // frame.
            mikyoubottomCountDownTimer = TimerUtils.getTimer(0, ProductDetailsActivity.this, data.count_down * 1000L,
                    "HH:mm:ss", R.mipmap.icon_daojishi).setTimerPadding(15, 15, 15, 15)
                    .setTimerTextColor(Color.WHITE)
                    .setTimerTextSize(30)
                    .setTimerGapColor(getResources().getColor(R.color.color_F55A73));
            TextView bottomTimerView = mikyoubottomCountDownTimer.getmDateTv();
            bottomTimerView.setTextColor(Color.WHITE);
            fraglayoutbottom.removeAllViews();
            fraglayoutbottom.addView(bottomTimerView);
            tvPerTimeContent.setVisibility(View.VISIBLE);
            layout_bottom.setVisibility(View.GONE);
        } else {
            // Without a countdown both timer areas stay hidden.
            tvPerTimeContent.setVisibility(View.GONE);
            frametimer.setVisibility(View.GONE);
        }
        lytShopPrice.setVisibility(View.GONE);
        // Same status rules as updateDetailsUI, except that status 1 here does not touch the
        // bottom bar.
        if (data.status == 1) {
            if (data.proportion >= 100) {
                tvContent.setText("当前已满员，请耐心等待，即将开奖。");
                tvContent.setGravity(Gravity.CENTER);
                layoutNo.setVisibility(View.VISIBLE);
                layoutShopAccount.setVisibility(View.GONE);
                tvNoContent.setText("已满员");
                layoutSubmit.setEnabled(false);
                tvTimeContent.setVisibility(View.GONE);
                tvPerTimeContent.setVisibility(View.GONE);

                tvSubmitBuy.setBackgroundResource(R.mipmap.bottom_btn_xxl);
                tvSubmitBuy.setTextColor(getResources().getColor(R.color.really_white));
            } else if (data.proportion >= 30) {
                lytShopPrice.setVisibility(View.VISIBLE);
                tvContent.setText("当前参与人数已超过30%，开奖已启动确认，请等待开奖时间倒计时。");
                tvContent.setGravity(Gravity.LEFT);
            } else {
                tvContent.setText("当前参与人数未达到30%，开奖未启动，如开奖时间结束将返还双倍金币。");
                tvContent.setGravity(Gravity.LEFT);

            }
        } else if (data.status == 2) {
            tvTimeContent.setVisibility(View.VISIBLE);
            layoutSubmit.setEnabled(false);
            tvPerTimeContent.setVisibility(View.GONE);

            tvTimeContent.setText("中奖码");
            tv_open_number.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(data.open_number)) {
                tv_open_number.setText("");
            } else {
                tv_open_number.setText(data.open_number);
            }
            frametimer.setVisibility(View.GONE);
            tvContent.setText("");
            tvperContent.setVisibility(View.GONE);

            layoutSubmit.setEnabled(false);
            tvPerTimeContent.setVisibility(View.GONE);

            layoutNo.setVisibility(View.VISIBLE);
            layoutShopAccount.setVisibility(View.GONE);
            tvNoContent.setText("已开奖");


            lytBottomH.setVisibility(View.GONE);

        } else if (data.status == 3) {
            layoutNo.setVisibility(View.VISIBLE);
            layoutShopAccount.setVisibility(View.GONE);
            tvNoContent.setText("开奖失败");
            layoutSubmit.setEnabled(false);
            tvPerTimeContent.setVisibility(View.GONE);
            tvTimeContent.setVisibility(View.GONE);

            lytBottomH.setVisibility(View.GONE);

        }

        // The quantity field is preset to period.buy_number, the same value the plus button uses
        // as its limit.
        et_buy_number.setText("" + data.period.buy_number);
        tvcanyu.setText("已参与" + data.order_number);
        tv_has_number.setText("剩余" + data.has_number);


        updateProgress(data.proportion);

        // Section 0 receives the goods description fields and adapter.change redraws the list with
        // the updated beans.
        if (mDetailsBeans.size() > 0) {
            DetailsBean bean = mDetailsBeans.get(0);
            bean.detail = data.goods.detail;
            bean.text_detail = data.goods.text_detail;
            bean.image_detail = data.goods.image_detail;
            mDetailsBeans.set(0, bean);
            adapter.change(mDetailsBeans);
        }

    }

    /**
     * Waits 2000 ms, then reloads the details on the main thread; the handle is kept so onDestroy
     * can cancel a pending reload.
     */
    private void timerDelay() {
        reloadDisposable = Observable.timer(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        initData();
                    }
                });
    }


    /**
     * Moves the percent label along the bar through left padding. Example with screen width 1080
     * at density 3: newLeft = 1080 - 90 = 990; 50% gives 495 - 48 = 447 px; 100% gives 942, and
     * 942 + 93 ≥ 990, so padding becomes 990 - 93 = 897.
     */
    private void updateProgress(int proportion) {
        double value = proportion;
        if (Constants.SCREEN_WIDTH > 0) {
            int marginByScreenWidth = DisplayUtil.dip2px(BaseApplication.instance, 30);
            int newLeft = Constants.SCREEN_WIDTH - marginByScreenWidth;
            double left = (newLeft) * (value / 100) - DisplayUtil.dip2px(BaseApplication.instance, 16);
            int drawableWidth = DisplayUtil.dip2px(BaseApplication.instance, 31);
            // Zero progress, or a position left of the start (3% gives 29.7 - 48 < 0), pins the
            // label to the left edge; one that would pass newLeft is pinned so its right edge
            // meets it.
            if (left <= 0 || value == 0) {
                layout.setPadding(0, 0, 0, 0);
            } else if (left + drawableWidth >= newLeft) {
                layout.setPadding((newLeft - drawableWidth), 0, 0, 0);
            } else {
                layout.setPadding((int) left, 0, 0, 0);
            }
        } else {
            // Without a known screen width no offset is computed and the label stays at the left
            // edge.
            layout.setPadding(0, 0, 0, 0);
        }

        // The progress bar and label both use the integer percentage, and the bar gets the value
        // unclamped.
        pb_progressbar.setProgress((int) value);
        progress_precent.setText((int) value + "%");
    }

    @Override
    public void onPeriodOrderListApi(List<DetailsRecordBean> listdata) {
        if (mDetailsBeans.size() > 1) {
            DetailsBean bean = mDetailsBeans.get(1);
            bean.list = new ArrayList<>();
            if (listdata.size() <= 2) {
                bean.list = listdata;
            } else {
                for (int i = 0; i < 2; i++) {
                    bean.list.add(listdata.get(i));
                }
            }
            mDetailsBeans.set(1, bean);
            adapter.change(mDetailsBeans);
        }

    }

    @Override
    public void onListApiFailure(Throwable e, String errorMsg) {

    }

    @Override
    public void onSuccessListApi(List<HomeBean> data, int totalCount) {
        // Section 2 takes the period list as delivered by the presenter.
        if (mDetailsBeans.size() > 2) {
            DetailsBean bean = mDetailsBeans.get(2);
            bean.homeBeans = data;
            mDetailsBeans.set(2, bean);
            adapter.change(mDetailsBeans);
        }
    }

    @Override
    public void onCollectionApi(Object data) {
        // Runs after a successful collection request: flips is_collection between 1 and 2 and
        // swaps the icon to match. The request is sent only from onViewClicked after its null
        // check on the bean.
        if (mPeriodDetailsBean.is_collection == 1) {
            mPeriodDetailsBean.is_collection = 2;
        } else {
            mPeriodDetailsBean.is_collection = 1;
        }
        if (mPeriodDetailsBean.is_collection == 1) {
            ivCollection.setImageResource(R.mipmap.iv_collectioned);
        } else {
            ivCollection.setImageResource(R.mipmap.love);
        }
    }

    @Override
    public void onDetailPvApi(Object data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mikyoubottomCountDownTimer != null) {
            mikyoubottomCountDownTimer.cancelTimer();
        }
        if (null != mikyouCountDownTimer) {
            mikyouCountDownTimer.cancelTimer();
        }
        if (null != reloadDisposable) {
            reloadDisposable.dispose();
        }
        mCompositeDisposable.clear();
        mCompositeDisposable.dispose();
        if (mSocketClient != null) {
            mSocketClient.close();
        }
    }

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();


}
