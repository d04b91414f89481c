/*
 * Drives the home screen: a banner carousel, a scrolling list of prize winners, a hot-goods grid,
 * a second goods grid, a horizontal category strip with its own goods row, and shortcut tiles.
 * initView sets up layout managers, adapters and click handlers. initData and pull-to-refresh each
 * ask the presenter for the same five lists. The presenter answers through the HomeContract.View
 * callbacks, which trim each list and pass it to its adapter. The category strip and its goods row
 * share hashMap and categoryId: a tap, or the first category load, stores one position-to-value
 * entry, and loadData then requests goods for that value, which arrive in onIntervalSuccess.
 */
package com.bridelix.cloud.fragment;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bridelix.cloud.R;
import com.bridelix.cloud.activity.MainActivity;
import com.bridelix.cloud.adapter.BrowseHomeAdpter;
import com.bridelix.cloud.adapter.BrowseHomeMaxGoodsAdpter;
import com.bridelix.cloud.adapter.CategoryItemIntervalAdapter;
import com.bridelix.cloud.adapter.CategoryItemgoodsAdpter;
import com.bridelix.cloud.bean.BannerBean;
import com.bridelix.cloud.bean.CustomeBean;
import com.bridelix.cloud.bean.HomeBean;
import com.bridelix.cloud.bean.WinaprizeBean;
import com.bridelix.cloud.contract.HomeContract;
import com.bridelix.cloud.presenter.HomePresenter;
import com.bridelix.cloud.utils.MarqueeView;
import com.bridelix.cloud.utils.Skip;
import com.bridelix.cloud.view.BannerView;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.base.BaseFragment;
import com.veltelor.framework.utils.ToastUtil;
import com.veltelor.framework.utils.UserUtil;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The presenter comes from createPresenterInstance. The list callbacks replace some list fields
 * outright, so click handlers always read the list fields at click time rather than holding their
 * own copies.
 */
public class HomePageFragment extends BaseFragment<HomePresenter> implements View.OnClickListener, HomeContract.View {

    @BindView(R.id.layoutAllRules)
    LinearLayout layoutAllRules;
    @BindView(R.id.layotHis)
    LinearLayout layotHis;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.recyclerView4)
    RecyclerView recyclerView4;
    @BindView(R.id.recyclerViewMaxGoods)
    RecyclerView recyclerViewMaxGoods;
    @BindView(R.id.banner)
    BannerView banner;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout refreshHomePage;
    BrowseHomeAdpter mTopBrowseHomeAdpter;
    BrowseHomeMaxGoodsAdpter mTopBrowseHomeMaxGoodsAdpter;
    @BindView(R.id.rltBaoyuan)
    RelativeLayout rltBaoyuan;
    @BindView(R.id.rltOneEighth)
    RelativeLayout rltOneEighth;
    @BindView(R.id.rltMinexinyuan)
    RelativeLayout rltMinexinyuan;
    @BindView(R.id.rltActive)
    RelativeLayout rltActive;
    @BindView(R.id.tv_zhongjiang)
    TextView tv_zhongjiang;
    /**
     * Image paths in the same order as bannerBeans, so banner slide i corresponds to bannerBeans
     * entry i.
     */
    List<String> listbanners = new ArrayList<>();
    private List<BannerBean> bannerBeans = new ArrayList<>();
    private List<HomeBean> mHotList = new ArrayList<>();
    private List<HomeBean> mMaxGoods = new ArrayList<>();
    private List<HomeBean> mCategoryGoodsList = new ArrayList<>();
    private CategoryItemIntervalAdapter categoryItemAdapter;
    private CategoryItemgoodsAdpter categoryItemGoodsAdapter;
    private Disposable subscribe;
    List<String> data = new ArrayList<>();
    /**
     * Marquee rows; cleared and rebuilt on every prize-list load before being handed to
     * marqueeView.
     */
    List<View> views = new ArrayList<>();
    /**
     * Holds at most one entry after any update here: the selected strip position mapped to that
     * position's category value, for example {2=30}. The category adapter receives it to mark the
     * selection.
     */
    HashMap<Integer, Integer> hashMap = new HashMap<>();
    List<Integer> categoryBeans = new ArrayList<>();
    private int page = 1;
    private int firstItem;
    /**
     * The key used to read the selected value back out of hashMap in loadData.
     */
    private int categoryId = 0;

    @Override
    protected void initView() {
        // The channel request runs only when both the channel id and the member id are present,
        // and it sends only the member id.
        if (UserUtil.getChannelId() != null && UserUtil.getId() != null) {
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("member_id", UserUtil.getId());
            if (presenter != null)
                presenter.postCommonChannelApi(map);
        }
        banner.setHasPoint(true);
        //1.申明布局管理器
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //2.绑定布局管理器
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        //3. 设置RecyclerView的adapter
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mTopBrowseHomeAdpter = new BrowseHomeAdpter(R.layout.item_homepage_child, mHotList);
        recyclerView.setAdapter(mTopBrowseHomeAdpter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Nested scrolling is turned off so this list does not take scroll events itself and the
        // enclosing page scrolls instead.
        recyclerView.setNestedScrollingEnabled(false);


        StaggeredGridLayoutManager maxGoodsLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewMaxGoods.setLayoutManager(maxGoodsLayoutManager);
        ((SimpleItemAnimator) recyclerViewMaxGoods.getItemAnimator()).setSupportsChangeAnimations(false);
        mTopBrowseHomeMaxGoodsAdpter = new BrowseHomeMaxGoodsAdpter(R.layout.item_homepage_child, mMaxGoods);
        recyclerViewMaxGoods.setAdapter(mTopBrowseHomeMaxGoodsAdpter);
        ((SimpleItemAnimator) recyclerViewMaxGoods.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerViewMaxGoods.setNestedScrollingEnabled(false);

        // The adapter gets both the category values and the selection map; later selection changes
        // reach it through change() rather than by replacing the adapter.
        categoryItemAdapter = new CategoryItemIntervalAdapter(R.layout.item_category_interval, categoryBeans, hashMap);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置recyclerView为横向方向
        ((SimpleItemAnimator) recyclerView3.getItemAnimator()).setSupportsChangeAnimations(false);//去除刷新闪烁问题
        recyclerView3.setLayoutManager(linearLayoutManager);
        categoryItemGoodsAdapter = new CategoryItemgoodsAdpter(R.layout.item_record_categorygoods, mCategoryGoodsList);
        LinearLayoutManager categoryGoodsLayoutManager = new LinearLayoutManager(getContext());
        categoryGoodsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置recyclerView为横向方向
        ((SimpleItemAnimator) recyclerView4.getItemAnimator()).setSupportsChangeAnimations(false);//去除刷新闪烁问题
        recyclerView4.setLayoutManager(categoryGoodsLayoutManager);
        // The goods adapter's own refresh request reloads goods for whatever category is currently
        // selected.
        categoryItemGoodsAdapter.setOnRefreshListener(new CategoryItemgoodsAdpter.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        categoryItemGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the field at click time, so it sees the list most recently assigned by
                // onIntervalSuccess.
                Skip.toProduct(getActivity(), 1, mCategoryGoodsList.get(position).id);
            }
        });
        recyclerView4.setAdapter(categoryItemGoodsAdapter);
        mTopBrowseHomeMaxGoodsAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Skip.toProduct(getActivity(), 1, mMaxGoods.get(position).id);
            }
        });
        categoryItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Integer categoryValue = categoryBeans.get(position);
                page = 1;
                // Both inner branches leave the same state. The map holds only the tapped
                // position, categoryId points at it, the adapter redraws the selection, and goods
                // reload with the goods row scrolled back to its first item. For example, with
                // values [10, 20, 30], tapping position 2 gives {2=30}, and loadData requests
                // "30".
                if (hashMap.size() > 0) {
                    if (hashMap.get(position) != null && categoryValue == hashMap.get(position)) {
                        hashMap.clear();
                        hashMap.put(position, categoryValue);
                        categoryId = position;
                        categoryItemAdapter.change(categoryBeans, hashMap);
                        recyclerView4.scrollToPosition(0);
                        loadData();
                    } else {
                        hashMap.clear();
                        hashMap.put(position, categoryValue);
                        categoryId = position;
                        categoryItemAdapter.change(categoryBeans, hashMap);
                        loadData();
                        recyclerView4.scrollToPosition(0);
                    }

                } else {
                    hashMap.put(position, categoryValue);
                    categoryId = position;
                    categoryItemAdapter.change(categoryBeans, hashMap);
                    loadData();
                    recyclerView4.scrollToPosition(0);
                }
            }

        });
        recyclerView3.setAdapter(categoryItemAdapter);

        refreshHomePage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onHomeRefresh();
                // The indicator closes after a fixed 1000 ms delay whether or not the five
                // requests have answered yet.
                refreshHomePage.finishRefresh(1000);
            }
        });

        mTopBrowseHomeAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position >= 0 && position < mHotList.size()) {
                    Skip.toProduct(getActivity(), 1, mHotList.get(position).id);
                }
            }
        });
        mTopBrowseHomeMaxGoodsAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check keeps a click on a position outside the current list from
                // throwing.
                if (position >= 0 && position < mMaxGoods.size()) {
                    Skip.toProduct(getActivity(), 1, mMaxGoods.get(position).id);
                }
            }
        });
        // Only pull-to-refresh is enabled; this screen never pages goods in with load-more.
        refreshHomePage.setEnableLoadmore(false);

        rltActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Skip.toWeb(getContext(), "活动规则", "https://h5.app.example/#/app/rule");
            }
        });
    }

    /**
     * Does nothing until a category has been selected. Otherwise it sends the selected category's
     * value as a string; with {2=30} and categoryId 2 it requests "30".
     */
    private void loadData() {
        if (hashMap.size() != 0) {
            presenter.getIntervalgoodsList("" + String.valueOf(hashMap.get(categoryId)));
        }
    }

    /**
     * Issues the same five requests as initData. Each answer arrives independently through its own
     * callback, so the sections can update in any order.
     */
    private void onHomeRefresh() {
        presenter.getBanner();
        presenter.getHotList();
        presenter.getMaxGoodsList();
        presenter.getCategorysInterval();
        presenter.getWinaPrizeList();
    }

    @Override
    protected void initData() {
        presenter.getBanner();
        presenter.getHotList();
        presenter.getMaxGoodsList();
        presenter.getCategorysInterval();
        presenter.getWinaPrizeList();
    }

    /**
     * Builds one inflated row per winner, with the text made of a fixed four-character prefix, the
     * mobile value and a fixed suffix.
     */
    private void setMarqueeView(List<WinaprizeBean> list) {
        views.clear();
        for (int i = 0; i < list.size(); i++) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_marqueeview, null);
            TextView tv = view.findViewById(R.id.tv1);
            String text = "恭喜用户" + list.get(i).mobile + "获得大奖";
            tv.setText(text);
            // The prefix sits at index 0, so the span covers the mobile value. With an
            // 11-character value, endIndex is 15, and the coloured range runs from 4 to 15.
            int startIndex = text.indexOf("恭喜用户");
            int endIndex = text.indexOf("获得大奖");
            SpannableStringBuilder spanText = new SpannableStringBuilder(text);
            spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_F55A73)),
                    startIndex + 4, endIndex - startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spanText);
            views.add(view);
        }
    }

    /**
     * The views must be rebuilt before setViews, because the marquee receives the shared list
     * itself.
     */
    private void getZhongjiangBobao(List<WinaprizeBean> list) {
        setMarqueeView(list);
        marqueeView.setViews(views);
    }

    @Override
    protected HomePresenter createPresenterInstance() {
        return new HomePresenter();
    }

    /**
     * Image loader for the banner library. It loads the path's string form with Glide, bound to
     * this fragment's lifecycle, with disk caching off and the same drawable used as placeholder
     * and error image.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(HomePageFragment.this).load(path.toString()).apply(
                    new RequestOptions()
                            .fitCenter().dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.drawable.bg_banner_error)
                            .error(R.drawable.bg_banner_error)
            ).into(imageView);

        }
    }

    /**
     * Sets the slides, then installs a click handler that looks up the clicked slide's bean in
     * bannerBeans by the same index.
     */
    private void setbanner(List<String> list) {
        banner.setData(list);
        banner.setOnClickLisnter(new BannerView.OnClickLisnter() {
            @Override
            public void onClick(int index) {
                if (index > bannerBeans.size()) {
                    return;
                }
                BannerBean bannerBean = bannerBeans.get(index);
                // Type 1 opens the bean's content as a web page and type 2 opens the product by
                // id. Any other type does nothing.
                if (bannerBean.type == 1) {
                    Skip.toWeb(getContext(), "", bannerBean.content);
                }else if (bannerBean.type == 2){
                    Skip.toProduct(getContext(), 1, bannerBean.id);
                }

            }
        });
    }

    /**
     * Bound through ButterKnife for eight views. rltActive is not among them; its click is set
     * directly in initView.
     */
    @OnClick({R.id.rltBaoyuan, R.id.rltOneEighth, R.id.rltMinexinyuan, R.id.rltAccount, R.id.layoutPrized, R.id.layoutActive, R.id.layoutAccount, R.id.layout_canyu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutAccount:
                //晒单
                if (UserUtil.isLogin()) {
                    Skip.toAccount(getActivity());
                } else {
                    ToastUtil.mackToastSHORT("请先登录", BaseApplication.instance);
                }
                break;
            case R.id.rltBaoyuan:
                //包元
                Skip.tvCharter(getActivity(), 1, 1);
                break;
            case R.id.rltOneEighth:
                //一米营
                Skip.toSelectionGate(getActivity(), 1, 1);
                break;
            case R.id.rltMinexinyuan:
                //愿望
                Skip.toMineWish(getActivity(), 1, 1);
                break;
            case R.id.rltAccount:
                //duihuan
                ((MainActivity) getActivity()).toReward();
                break;
            case R.id.layoutPrized:
                //开奖规则
                Skip.toWeb(getContext(), "开奖规则", "https://h5.app.example/#/app/lotte");
                break;
            case R.id.layoutActive:
                //活动规则
                Skip.toWeb(getContext(), "活动规则", "https://h5.app.example/#/app/rule");
                break;
            case R.id.layout_canyu:
                MainActivity act = (MainActivity) getActivity();
                // The host is checked for null and the user must be logged in before switching the
                // host to fragment index 3. Otherwise a login prompt is shown.
                if (act != null && UserUtil.isLogin()) {
                    act.showFragment(3);
                } else {
                    ToastUtil.mackToastSHORT("请先登录", BaseApplication.instance);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The beans are kept for the banner click lookup. Only their image fields are passed to the
     * banner, in the same order.
     */
    @Override
    public void bannerApi(List<BannerBean> data) {
        bannerBeans = data;
        listbanners.clear();
        if (data != null) {
            for (BannerBean bean : data) {
                listbanners.add(bean.image);
            }
        }
        setbanner(listbanners);
    }

    @Override
    public void onHotSuccess(List<HomeBean> hotList) {
        if (hotList == null) {
            hotList = new ArrayList<>();
        }
        mHotList.clear();
        // Keeps at most six items. With 9 items, the first 6 are copied into the existing list.
        // With 5 or fewer, the field is pointed at the received list itself.
        if (hotList.size() > 6) {
            for (int i = 0; i < 6; i++) {
                mHotList.add(hotList.get(i));
            }
        } else {
            mHotList = hotList;
        }
        mTopBrowseHomeAdpter.setNewData(mHotList);
    }

    @Override
    public void onIntervalSuccess(List<HomeBean> categoryGoodsList) {
        if (categoryGoodsList == null) {
            categoryGoodsList = new ArrayList<>();
        }
        mCategoryGoodsList.clear();
        // Same trimming as the hot list but capped at four, then the first attached child's layout
        // position is recorded in firstItem.
        if (categoryGoodsList.size() > 4) {
            for (int i = 0; i < 4; i++) {
                mCategoryGoodsList.add(categoryGoodsList.get(i));
            }
        } else {
            mCategoryGoodsList = categoryGoodsList;
        }
        categoryItemGoodsAdapter.setNewData(mCategoryGoodsList);
        firstItem = recyclerView4.getChildLayoutPosition(recyclerView4.getChildAt(0));// 第一个可见view的位置
    }

    @Override
    public void onMaxGoodsSuccess(List<HomeBean> maxGoods) {
        if (maxGoods == null) {
            maxGoods = new ArrayList<>();
        }
        mMaxGoods.clear();
        // Capped at four items, the same way as the category goods.
        if (maxGoods.size() > 4) {
            for (int i = 0; i < 4; i++) {
                mMaxGoods.add(maxGoods.get(i));
            }
        } else {
            mMaxGoods = maxGoods;
        }
        mTopBrowseHomeMaxGoodsAdpter.setNewData(mMaxGoods);
    }

    @Override
    public void onWinapPizeSuccess(List<WinaprizeBean> bean) {
        // The text view is hidden once winner data arrives, and the marquee takes over showing the
        // rows.
        tv_zhongjiang.setVisibility(View.GONE);
        getZhongjiangBobao(bean);
    }

    /**
     * A null or empty list is ignored and the previous categories stay. On the first load position
     * 0 is selected automatically. On later loads the existing selection is kept and its goods are
     * fetched again.
     */
    @Override
    public void categoryIntervalApi(List<Integer> categoryBeansList) {
        // The category list field is replaced, so the strip's tap handler reads the new values
        // from here on.
        if (categoryBeansList != null && categoryBeansList.size() > 0) {
            categoryBeans = categoryBeansList;
            if (hashMap.size() == 0) {
                categoryId = 0;
                hashMap.clear();
                // On the first load with values [10, 20, 30], this stores {0=10}, and loadData
                // requests "10".
                hashMap.put(categoryId, categoryBeans.get(0));
                categoryItemAdapter.change(categoryBeans, hashMap);
                loadData();
            } else {
                categoryItemAdapter.change(categoryBeans, hashMap);
                loadData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription is released only if one was assigned.
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    /**
     * Failures are not handled here, so a failed request leaves whatever the sections already
     * show.
     */
    @Override
    public void onListApiFailure(Throwable e, String apiType) {

    }

    @Override
    public void onSuccessListApi(List<HomeBean> data, int type) {
    }

    @Override
    public void onSuccessCustome(CustomeBean data) {
    }
}
