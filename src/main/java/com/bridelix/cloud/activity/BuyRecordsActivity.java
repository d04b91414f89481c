/*
 * Lists the user's purchase records as a one-column list of HomeBean items, loaded page by page
 * through RecordPagePresenter.getPeriodList. onCreate sets up the list and then requests page 1.
 * The presenter answers through onSuccessListApi, which replaces the list on page 1, appends on
 * later pages, and moves page forward. Pull-to-refresh resets page to 1 and asks again. The fields
 * page, mlist and hasnext are shared by the refresh handler, the load-more callback and the
 * success callback.
 */
package com.bridelix.cloud.activity;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bridelix.cloud.R;
import com.bridelix.cloud.adapter.BuyRecordsAdpter;
import com.bridelix.cloud.bean.HomeBean;
import com.bridelix.cloud.contract.RecordPageContract;
import com.bridelix.cloud.presenter.RecordPagePresenter;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.utils.DisplayUtil;
import com.veltelor.framework.widget.xrecyclerview.SCommonItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BuyRecordsActivity extends BaseActivity<RecordPagePresenter> implements RecordPageContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview_homepage)
    RecyclerView recyclerviewHomepage;
    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout refreshHomePage;

    private BuyRecordsAdpter buyRecordsAdapter;

    /**
     * Backs the adapter. A page-1 response replaces this reference, so setNewData passes the
     * current one to the adapter each time.
     */
    List<HomeBean> mlist = new ArrayList<>();
    /**
     * Set from whether the last response was non-empty. The load-more callback reads it.
     */
    private boolean hasnext;
    /**
     * Next page to request. It starts at 1 and is incremented after every success, including an
     * empty one.
     */
    private int page=1;

    @Override
    protected RecordPagePresenter createPresenterInstance() {
        return new RecordPagePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_buy_records);
        titleBuilder.setTitle("购买记录").getDefault();
        // initView runs first because onSuccessListApi needs buyRecordsAdapter to exist.
        initView();
        initData();
    }

    protected void initData() {
        presenter.getPeriodList(page);
    }

    private void initView() {
        // One span gives a single vertical column.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerviewHomepage.setLayoutManager(staggeredGridLayoutManager);
        SparseArray<SCommonItemDecoration.ItemDecorationProps> dividers = new SparseArray<>();
        // Spacing is set only for key 0: 3dp for both sizes, in pixels for this display.
        dividers.put(0, new SCommonItemDecoration.ItemDecorationProps(DisplayUtil.dip2px(this, 3), DisplayUtil.dip2px(this, 3), true, true));
        recyclerviewHomepage.addItemDecoration(new SCommonItemDecoration(dividers));
        ((SimpleItemAnimator) recyclerviewHomepage.getItemAnimator()).setSupportsChangeAnimations(false);
        buyRecordsAdapter = new BuyRecordsAdpter(R.layout.item_buy_records_child, mlist);
        recyclerviewHomepage.setAdapter(buyRecordsAdapter);
        refreshHomePage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after 1000 ms no matter when the reply comes back.
                refreshHomePage.finishRefresh(1000);
                // Page 1 makes the next response replace mlist instead of appending to it.
                page = 1;
                initData();
            }
        });
        refreshHomePage.setEnableLoadmore(false);
        // The listener is attached, but load-more is then switched off here and on the refresh
        // layout. The adapter does not call onLoadMoreRequested unless load-more is enabled again.
        buyRecordsAdapter.setOnLoadMoreListener(this, recyclerviewHomepage);
        buyRecordsAdapter.setEnableLoadMore(false);
        buyRecordsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeBean bean = mlist.get(position);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Ends load-more after an empty page. Otherwise it requests the page number the last
        // success advanced to.
        if (!hasnext) {
            buyRecordsAdapter.loadMoreEnd();
        } else {
            initData();
        }
    }

    @Override
    public void onSuccessListApi(List<HomeBean> data, int total) {
        // Example: page 1 brings 8 items, so hasnext becomes true, mlist holds them and page
        // becomes 2. An empty page 2 sets hasnext false, leaves mlist unchanged and makes page 3.
        if (null != data && data.size() != 0) {
            hasnext = true;
        } else {
            hasnext = false;
        }
        if (page == 1) {
            // The response list itself becomes mlist, and it may be null until the guard below
            // replaces it.
            mlist = data;
        } else if (data != null) {
            mlist.addAll(data);
        }
        // Keeps mlist non-null so later addAll calls and position lookups do not hit null.
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        buyRecordsAdapter.setNewData(mlist);
        page++;
        buyRecordsAdapter.loadMoreComplete();
    }

    @Override
    public void onListApiFailure(Throwable t, String errorMsg) {

    }
}
