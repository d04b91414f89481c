/*
 * Shows a two-column grid of goods with a horizontal category strip and three sort toggles above
 * it, and reloads the grid whenever the category, sort field or direction changes. The filter
 * state lives in categoryId, typeid, sort and page. Every UI change updates that state, resets
 * page to 1 and calls loadData, which passes the state to the presenter. Results return through
 * the GoodsChildContract.View callbacks: onHisSuccessApi replaces or extends mlist and advances
 * page, and categoryApi swaps the category list. Those callbacks use the adapters that initView
 * creates, so they rely on initView having run first.
 */
package com.bridelix.cloud.fragment;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bridelix.cloud.R;
import com.bridelix.cloud.adapter.BrowseGoodsAdpter;
import com.bridelix.cloud.adapter.CategoryItemAdapter;
import com.bridelix.cloud.bean.CustomeBean;
import com.bridelix.cloud.bean.HomeBean;
import com.bridelix.cloud.bean.SerachDataBean;
import com.bridelix.cloud.contract.GoodsChildContract;
import com.bridelix.cloud.presenter.GoodsChildPresenter;
import com.bridelix.cloud.utils.DownloadUtil;
import com.bridelix.cloud.utils.Skip;
import com.veltelor.framework.base.BaseFragment;
import com.veltelor.framework.bean.CategoryBean;
import com.veltelor.framework.utils.DisplayUtil;
import com.veltelor.framework.utils.UserUtil;
import com.veltelor.framework.widget.xrecyclerview.SCommonItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsPageFragment extends BaseFragment<GoodsChildPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, GoodsChildContract.View {
    @BindView(R.id.fragmentSerach)
    FrameLayout fragmentSerach;
    @BindView(R.id.checkButton1)
    CheckBox checkButton1;
    @BindView(R.id.checkButton2)
    CheckBox checkButton2;
    @BindView(R.id.checkButton3)
    CheckBox checkButton3;
    @BindView(R.id.viewline1)
    View viewline1;
    @BindView(R.id.viewline2)
    View viewline2;
    @BindView(R.id.viewline3)
    View viewline3;
    @BindView(R.id.layoutTop)
    RelativeLayout layoutTop;
    @BindView(R.id.rltSearch)
    RelativeLayout rltSearch;

    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout refreshHomePage;
    @BindView(R.id.recyclerview_homepage)
    RecyclerView recyclerviewHomepage;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the selected category as position mapped to id. It has at most one entry, because
     * every click clears it before putting. The same map goes to CategoryItemAdapter again through
     * change() after each edit.
     */
    HashMap<Integer, Integer> hashMap = new HashMap<>();
    private CategoryItemAdapter categoryItemAdapter;
    List<CategoryBean> categoryBeans = new ArrayList<>();
    /**
     * Category filter sent with each goods request. 0 is both its starting value and the value it
     * returns to when the selected category is tapped again.
     */
    private int categoryId = 0;
    /**
     * Sort field code, 1 to 3, set by whichever of checkButton1..3 changed last.
     */
    private int typeid = 1;
    /**
     * Next page to request, not the last one loaded; onHisSuccessApi increments it even when the
     * page came back empty.
     */
    private int page = 1;

    @Override
    protected void initView() {
        // The channel request is sent only when both the channel id and the user id are present,
        // though only the user id is passed, as member_id.
        if (UserUtil.getChannelId() != null && UserUtil.getId() != null){
            ArrayMap<String,Object> map = new ArrayMap<>();
            map.put("member_id", UserUtil.getId());
            if (presenter != null) {
                presenter.postCommonChannelApi(map);
            }
        }


        // When DownloadUtil.isOpen() is true, the category strip is removed and the third sort
        // toggle is hidden with INVISIBLE, so it keeps its space in the row.
        if (DownloadUtil.isOpen()){
            recyclerView.setVisibility(View.GONE);
            checkButton3.setVisibility(View.INVISIBLE);
        } else {
            checkButton3.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        categoryItemAdapter = new CategoryItemAdapter(R.layout.item_category, categoryBeans,hashMap);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        categoryItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                CategoryBean categoryBean = categoryBeans.get(position);
                page = 1;
                // Selection toggle. Tapping position 2 with id 15 when nothing is selected stores
                // {2=15} and filters by 15. Tapping position 2 again matches the stored id, so the
                // map is cleared and categoryId goes back to 0. Tapping position 4 (id 9) instead
                // replaces the entry with {4=9}. Every branch runs after page is reset to 1, so
                // the reload starts from the first page.
                if (hashMap.size() > 0) {
                    if (hashMap.get(position) != null && categoryBean.id == hashMap.get(position)) {
                        categoryId = 0;
                        hashMap.clear();
                        categoryItemAdapter.change(categoryBeans, hashMap);
                        loadData();
                    } else {
                        hashMap.clear();
                        hashMap.put(position, categoryBean.id);
                        categoryId = categoryBean.id;
                        categoryItemAdapter.change(categoryBeans, hashMap);
                        loadData();
                    }
                } else {
                    hashMap.put(position, categoryBean.id);
                    categoryId = categoryBean.id;
                    categoryItemAdapter.change(categoryBeans, hashMap);
                    loadData();
                }
            }
        });
        recyclerView.setAdapter(categoryItemAdapter);

        // Two-column vertical staggered grid; the decoration adds 3 dp spacing taken from the
        // entry stored at key 0.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager
                (2, StaggeredGridLayoutManager.VERTICAL);
        recyclerviewHomepage.setLayoutManager(staggeredGridLayoutManager);
        SparseArray<SCommonItemDecoration.ItemDecorationProps> sparseArray = new SparseArray<>();
        sparseArray.put(0, new SCommonItemDecoration.ItemDecorationProps(DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 3), true, true));
        recyclerviewHomepage.addItemDecoration(new SCommonItemDecoration(sparseArray));

        ((SimpleItemAnimator) recyclerviewHomepage.getItemAnimator()).setSupportsChangeAnimations(false);
        goodsAdapter = new BrowseGoodsAdpter(R.layout.item_homepage_child, mlist);
        recyclerviewHomepage.setAdapter(goodsAdapter);


        refreshHomePage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(1000) closes the header after a one-second delay instead of
                // waiting for the reload. initData then fetches both the categories and the first
                // page.
                refreshHomePage.finishRefresh(1000);
                page = 1;
                initData();
            }
        });
        refreshHomePage.setEnableLoadmore(false);

        // The load-more listener is registered on the grid, and then load-more is switched off on
        // the adapter.
        goodsAdapter.setOnLoadMoreListener(this, recyclerviewHomepage);
        goodsAdapter.setEnableLoadMore(false);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mlist is the list last handed to the adapter by setNewData, so adapter positions
                // index it directly.
                HomeBean homeBean = mlist.get(position);
                Skip.toProduct(getContext(), 1, homeBean.id);
            }
        });

        setDrawableRight(checkButton1, R.mipmap.up);
        setDrawableRight(checkButton2, R.mipmap.select_product);
        setDrawableRight(checkButton3, R.mipmap.select_product);
        // Each toggle picks its sort field through typeid and its direction through the checked
        // state. Checked means asc with the up icon; unchecked means desc with the
        // select_producted icon. The other two toggles get the neutral icon and grey text, and all
        // three underline views are hidden in every case.
        checkButton1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                viewline1.setVisibility(View.GONE);
                viewline2.setVisibility(View.GONE);
                viewline3.setVisibility(View.GONE);
                checkButton1.setTextColor(getResources().getColor(R.color.color333333));
                checkButton2.setTextColor(getResources().getColor(R.color.color_A7A7A7));
                checkButton3.setTextColor(getResources().getColor(R.color.color_A7A7A7));
                typeid = 1;
                if (isChecked) {
                    sort = "asc";
                    setDrawableRight(checkButton1, R.mipmap.up);
                    setDrawableRight(checkButton2, R.mipmap.select_product);
                    setDrawableRight(checkButton3, R.mipmap.select_product);
                } else {
                    sort = "desc";
                    setDrawableRight(checkButton1, R.mipmap.select_producted);
                    setDrawableRight(checkButton2, R.mipmap.select_product);
                    setDrawableRight(checkButton3, R.mipmap.select_product);
                }
                page = 1;
                loadData();
            }
        });

        // Same as checkButton1, with typeid 2.
        checkButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                viewline1.setVisibility(View.GONE);
                viewline3.setVisibility(View.GONE);
                viewline2.setVisibility(View.GONE);
                checkButton2.setTextColor(getResources().getColor(R.color.color333333));
                checkButton1.setTextColor(getResources().getColor(R.color.color_A7A7A7));
                checkButton3.setTextColor(getResources().getColor(R.color.color_A7A7A7));
                typeid = 2;
                if (isChecked) {
                    sort = "asc";
                    setDrawableRight(checkButton2, R.mipmap.up);
                    setDrawableRight(checkButton3, R.mipmap.select_product);
                    setDrawableRight(checkButton1, R.mipmap.select_product);
                } else {
                    sort = "desc";
                    setDrawableRight(checkButton2, R.mipmap.select_producted);
                    setDrawableRight(checkButton3, R.mipmap.select_product);
                    setDrawableRight(checkButton1, R.mipmap.select_product);
                }
                page = 1;
                loadData();
            }
        });

        // Same as checkButton1, with typeid 3.
        checkButton3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                viewline1.setVisibility(View.GONE);
                viewline2.setVisibility(View.GONE);
                viewline3.setVisibility(View.GONE);
                checkButton3.setTextColor(getResources().getColor(R.color.color333333));
                checkButton2.setTextColor(getResources().getColor(R.color.color_A7A7A7));
                checkButton1.setTextColor(getResources().getColor(R.color.color_A7A7A7));
                typeid = 3;

                if (isChecked) {
                    sort = "asc";
                    setDrawableRight(checkButton3, R.mipmap.up);
                    setDrawableRight(checkButton2, R.mipmap.select_product);
                    setDrawableRight(checkButton1, R.mipmap.select_product);
                } else {
                    sort = "desc";
                    setDrawableRight(checkButton3, R.mipmap.select_producted);
                    setDrawableRight(checkButton2, R.mipmap.select_product);
                    setDrawableRight(checkButton1, R.mipmap.select_product);
                }
                page = 1;
                loadData();
            }
        });


    }


    /**
     * 添加设置图片
     */
    private void setDrawableRight(CheckBox checkBox, int drawable) {
        Drawable drawableRight = getResources().getDrawable(drawable);
        // 设置图片的宽高，否则图片无法显示
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        // 设置图片显示在TextView的右边
        checkBox.setCompoundDrawables(null, null, drawableRight, null);
    }


    /**
     * Requests the page held in page with the current filters; an empty string is passed as the
     * third argument on every call.
     */
    private void loadData() {
        presenter.getGoodsPeriodList(page, typeid, "", categoryId, sort);

    }

    @Override
    protected void initData() {
        // Reloads the category list alongside the goods request, so pull-to-refresh also refreshes
        // the strip.
        presenter.getCategorys();
        presenter.getGoodsPeriodList(page, typeid, "", categoryId, sort);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goodspage2;
    }


    @Override
    protected GoodsChildPresenter createPresenterInstance() {
        return new GoodsChildPresenter();
    }

    /**
     * The search frame and the search row both open the same search screen.
     */
    @OnClick({R.id.fragmentSerach, R.id.rltSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragmentSerach:
                Skip.toSerach(getActivity());
                break;
            case R.id.rltSearch:
                Skip.toSerach(getActivity());
                break;
        }
    }


    List<HomeBean> mlist = new ArrayList<>();
    private BrowseGoodsAdpter goodsAdapter;

    @Override
    public void onSuccessCustome(CustomeBean customeBean) {

    }

    /**
     * Sort direction sent with every goods request; it starts as desc and the sort toggles change
     * it.
     */
    private String sort = "desc";


    @Override
    public void onSuccessSearchList(List<SerachDataBean.WordBean> serachDataBeans) {

    }

    @Override
    public void onSuccessSearchStore(Object serachDataBeans) {
    }


    @Override
    public void onHisSuccessApi(List<HomeBean> goodsList) {
        // hasnext is true only when this page returned items, so an empty page makes the next
        // load-more request end instead of fetching.
        if (goodsList != null && goodsList.size() != 0) {
            hasnext = true;
        } else {
            hasnext = false;
        }
        // On the first page the returned list itself becomes mlist, replacing the old contents;
        // later pages append to it. For example, page 1 returns 10 items, so mlist holds those 10
        // and page becomes 2. A page 2 with 8 items then grows it to 18, and page becomes 3.
        if (page == 1) {
            this.mlist = goodsList;
        } else if (goodsList != null) {
            mlist.addAll(goodsList);
        }
        // A null first page would leave mlist null, so an empty list takes its place before it
        // reaches the adapter and the item click handler.
        if (this.mlist == null) {
            this.mlist = new ArrayList<>();
        }

        page++;
        // setNewData hands the current mlist to the adapter. This matters after page 1, because
        // mlist may now be a different list object.
        goodsAdapter.setNewData(mlist);
        goodsAdapter.loadMoreComplete();
    }

    @Override
    public void categoryApi(List<CategoryBean> categoryBeans) {
        // A null result keeps the previous categories. The field is replaced rather than filled,
        // and the click listener reads the field, so taps index the new list. The current
        // selection map is kept as it is.
        if (categoryBeans != null) {
            this.categoryBeans = categoryBeans;
            categoryItemAdapter.change(categoryBeans, hashMap);
        }
    }


    @Override
    public void onListApiFailure(Throwable e, String errorMsg) {
        // Only ends the load-more state. page is not advanced, so the next request asks for the
        // same page again.
        goodsAdapter.loadMoreComplete();
    }


    /**
     * Set by onHisSuccessApi; false until the first page arrives.
     */
    private boolean hasnext;

    @Override
    public void onLoadMoreRequested() {
        if (!hasnext) {
            goodsAdapter.loadMoreEnd();
        } else {
            loadData();
        }
    }

}
