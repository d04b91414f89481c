/*
 * Shows a paged, single-column list of HomeBean items for one period and loads more as the user
 * scrolls. onCreate reads the period id, builds the list, then asks the presenter for page 1,
 * which answers through onSuccessListApi or onListApiFailure. The page counter and hasnext flag
 * are shared by three paths: a successful response replaces or appends data and advances the page,
 * pull-to-refresh resets the page to 1, and load-more either requests the current page or ends
 * paging.
 */
package com.bridelix.cloud.activity;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bridelix.cloud.R;
import com.bridelix.cloud.adapter.RecordHomeAdpter;
import com.bridelix.cloud.bean.HomeBean;
import com.bridelix.cloud.contract.DetailsUnliveContract;
import com.bridelix.cloud.presenter.DetailsUnliveAllPresenter;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.utils.DisplayUtil;
import com.veltelor.framework.widget.xrecyclerview.SCommonItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DetailsHisUnlveActivity extends BaseActivity<DetailsUnliveAllPresenter> implements DetailsUnliveContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout refreshHomePage;
    @BindView(R.id.recyclerview_homepage)
    RecyclerView recyclerviewHomepage;

    private RecordHomeAdpter recordHomeAdpter;
    private List<HomeBean> mData = new ArrayList<>();
    /**
     * Read from the "period_id" extra, and 0 when the extra is missing.
     */
    private int periodId;
    /**
     * Next page to request, starting at 1. It moves forward only on success, so a failed request
     * is retried with the same page number.
     */
    private int page =1;
    /**
     * False until the first successful response, then set from whether the last page had any
     * items.
     */
    private boolean hasnext;

    @Override
    protected DetailsUnliveAllPresenter createPresenterInstance() {
        return new DetailsUnliveAllPresenter();
    }

    @Override
    public void onListApiFailure(Throwable e, String message) {
        // Only ends the loading footer. The page and hasnext stay unchanged, so the next load-more
        // request asks again for the same page.
        recordHomeAdpter.loadMoreComplete();
    }

    @Override
    public void onSuccessListApi(List<HomeBean> beans, int total) {
        // An empty or null page ends paging only after one extra request. With data on pages 1 and
        // 2 and none on page 3, the page becomes 4, and the next scroll shows the end footer.
        if (beans == null || beans.size() == 0) {
            hasnext = false;
        } else {
            hasnext = true;
        }
        // Page 1 replaces the list with the returned list object itself, which may be null. Later
        // pages append to it, and a null later page is skipped.
        if (page == 1) {
            mData = beans;
        } else if (beans != null) {
            mData.addAll(beans);
        }

        if (mData == null) {
            mData = new ArrayList<>();
        }
        recordHomeAdpter.setNewData(mData);
        page++;
        recordHomeAdpter.loadMoreComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unliveall);
        periodId = getIntent().getIntExtra("period_id", 0);
        initView();
        initData();
    }

    private void initData() {
        presenter.getPeriodList(page, periodId);
    }

    private void initView() {
        titleBuilder.setTitle("往期揭晓").getDefault();
        // A single span makes the staggered grid a plain vertical list.
        recyclerviewHomepage.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        SparseArray<SCommonItemDecoration.ItemDecorationProps> itemDecorationPropsSparseArray = new SparseArray<>();
        itemDecorationPropsSparseArray.put(0, new SCommonItemDecoration.ItemDecorationProps(DisplayUtil.dip2px(this, 10f), DisplayUtil.dip2px(this, 5f), true, false));
        recyclerviewHomepage.addItemDecoration(new SCommonItemDecoration(itemDecorationPropsSparseArray));
        ((SimpleItemAnimator) recyclerviewHomepage.getItemAnimator()).setSupportsChangeAnimations(false);

        recyclerviewHomepage.setAdapter(recordHomeAdpter = new RecordHomeAdpter(R.layout.item_record, mData));
        recordHomeAdpter.setOnLoadMoreListener(this, recyclerviewHomepage);
        // Paging comes from the adapter's load-more footer, so the refresh layout handles only
        // pull-to-refresh.
        refreshHomePage.setEnableLoadmore(false);
        refreshHomePage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Hides the refresh indicator after a fixed 1000 ms rather than waiting for the
                // response.
                refreshHomePage.finishRefresh(1000);
                // Resetting to page 1 makes the next success replace the list instead of appending
                // to it.
                page = 1;
                initData();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        if (!hasnext) {
            recordHomeAdpter.loadMoreEnd();
        } else {
            initData();
        }
    }
}
