/*
 * Shows the user's browsing history as a one-column list of HomeBean items, fetched page by page
 * through MyBrowseHisPresenter. onCreate builds the list and asks for page 1. The presenter
 * replies through onHisSuccessApi, which replaces or extends mlist and moves page forward.
 * Pull-to-refresh sets page back to 1 and reloads, and tapping an item opens that product by its
 * id through Skip.toProduct. The fields page, mlist and hasnext are shared by the refresh handler,
 * the load-more callback and the success callback.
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
import com.bridelix.cloud.adapter.RecordBrowseAdpter;
import com.bridelix.cloud.bean.HomeBean;
import com.bridelix.cloud.contract.MyBrowseHisContract;
import com.bridelix.cloud.presenter.MyBrowseHisPresenter;
import com.bridelix.cloud.utils.Skip;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.utils.DisplayUtil;
import com.veltelor.framework.widget.xrecyclerview.SCommonItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BrowseHisActivity extends BaseActivity<MyBrowseHisPresenter> implements BaseQuickAdapter.RequestLoadMoreListener ,MyBrowseHisContract.View{
    @BindView(R.id.recyclerview_homepage)
    RecyclerView recyclerviewHomepage;
    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout refreshHomePage;

    private RecordBrowseAdpter browseAdapter;
    /**
     * Number of the next page to request. It starts at 1 and goes up by one after every successful
     * response, even an empty one.
     */
    private int page = 1;
    /**
     * Backs the adapter. On page 1 the whole list object is replaced, so the adapter is handed the
     * current reference again with setNewData after every response.
     */
    List<HomeBean> mlist = new ArrayList<>();
    /**
     * True when the last response had at least one item. onLoadMoreRequested reads it to decide
     * whether to stop or fetch again.
     */
    private boolean hasnext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_browse);
        titleBuilder.setTitle("浏览历史").getDefault();
        // initView must run before loadData, because the response callback uses browseAdapter,
        // which initView creates.
        initView();
        loadData();
    }

    @Override
    protected MyBrowseHisPresenter createPresenterInstance() {
        return new MyBrowseHisPresenter();
    }

    private void initView(){
        // A span count of 1 makes the staggered grid a single vertical column.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerviewHomepage.setLayoutManager(staggeredGridLayoutManager);
        SparseArray<SCommonItemDecoration.ItemDecorationProps> dividers = new SparseArray<>();
        // Only key 0 is given spacing props: 5dp for each of the two sizes, converted to pixels
        // for this screen.
        dividers.put(0, new SCommonItemDecoration.ItemDecorationProps(DisplayUtil.dip2px(this, 5), DisplayUtil.dip2px(this, 5), true, false));
        recyclerviewHomepage.addItemDecoration(new SCommonItemDecoration(dividers));
        ((SimpleItemAnimator) recyclerviewHomepage.getItemAnimator()).setSupportsChangeAnimations(false);
        browseAdapter = new RecordBrowseAdpter(R.layout.item_record_browse, mlist);
        refreshHomePage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header closes after 1000 ms on a timer, whether or not the response
                // has arrived.
                refreshHomePage.finishRefresh(1000);
                // Resetting page before loadData makes the reply replace the list instead of
                // appending to it.
                page = 1;
                loadData();
            }
        });
        browseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mlist directly. This holds because the adapter is always given
                // the same mlist reference through setNewData.
                Skip.toProduct(BrowseHisActivity.this, 1, mlist.get(position).id);
            }
        });
        recyclerviewHomepage.setAdapter(browseAdapter);
        refreshHomePage.setEnableLoadmore(false);
        // The listener is registered, but load-more is turned off on the next line and on the
        // refresh layout. The adapter therefore does not fire onLoadMoreRequested until load-more
        // is enabled again.
        browseAdapter.setOnLoadMoreListener(this, recyclerviewHomepage);
        browseAdapter.setEnableLoadMore(false);
    }

    private void loadData(){
        presenter.getHisPeriodList((page));
    }

    @Override
    public void onHisSuccessApi(List<HomeBean> data) {
        // Example: page 1 returns 10 items, so hasnext becomes true, mlist becomes that list and
        // page becomes 2. Page 2 then returns an empty list, so hasnext becomes false, mlist is
        // unchanged and page becomes 3.
        if (null != data && data.size() != 0) {
            hasnext = true;
        } else {
            hasnext = false;
        }
        if (page == 1) {
            // On page 1 the response object itself becomes mlist, and it may be null. The guard
            // below handles that case.
            mlist = data;
        } else if (data != null) {
            mlist.addAll(data);
        }
        // Keeps mlist non-null for later addAll calls and item clicks after a null first page.
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        page++;
        browseAdapter.setNewData(mlist);
        browseAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreRequested() {
        // After an empty page, loadMoreEnd marks the list as finished. Otherwise the page number
        // already advanced by the last success is fetched.
        if (!hasnext) {
            browseAdapter.loadMoreEnd();
        } else {
            loadData();
        }
    }

    @Override
    public void onListApiFailure(Throwable t, String errorMsg) {

    }
}
