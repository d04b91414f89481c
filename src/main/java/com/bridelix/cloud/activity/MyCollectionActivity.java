/*
 * Lists the user's collected items and lets the user remove one or open its product page. loadData
 * asks the presenter for the current page, and onHisSuccessApi either replaces or extends the list
 * before advancing the page counter. Because the page only advances when a result arrives, a
 * second request sent before then asks for the same page again. Pull-to-refresh resets the counter
 * to 1. Removing an item sends a request with action 2 and remembers the row index, and
 * onCollectionApi deletes that row locally once the call succeeds.
 */
package com.bridelix.cloud.activity;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bridelix.cloud.R;
import com.bridelix.cloud.adapter.ClollectionAdpter;
import com.bridelix.cloud.bean.HomeBean;
import com.bridelix.cloud.contract.MyCollectionContract;
import com.bridelix.cloud.presenter.MyCollectionPresenter;
import com.bridelix.cloud.utils.Skip;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.utils.DisplayUtil;
import com.veltelor.framework.utils.ToastUtil;
import com.veltelor.framework.widget.xrecyclerview.SCommonItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity<MyCollectionPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, MyCollectionContract.View {


    /**
     * Next page to request, starting at 1; onHisSuccessApi increments it after every result, so it
     * is 2 after the first load.
     */
    private int page = 1;
    List<HomeBean> mlist = new ArrayList<>();

    @BindView(R.id.recyclerview_homepage)
    RecyclerView recyclerviewHomepage;
    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout refreshHomePage;
    private ClollectionAdpter collectionAdapter;
    /**
     * True when the last page returned at least one item; an empty or null page stops further
     * load-more requests.
     */
    private boolean hasnext;
    /**
     * Row index of the pending removal, -1 until the first cancel tap; it is read in
     * onCollectionApi.
     */
    private int deletePosition=-1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_collection);
        titleBuilder.setTitle("我的收藏").getDefault();
        initView();
        loadData();
    }

    @Override
    protected MyCollectionPresenter createPresenterInstance() {
        return new MyCollectionPresenter();
    }

    private void initView() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerviewHomepage.setLayoutManager(staggeredGridLayoutManager);

        SparseArray<SCommonItemDecoration.ItemDecorationProps> array = new SparseArray<>();
        array.put(0, new SCommonItemDecoration.ItemDecorationProps(DisplayUtil.dip2px(this, 10f), DisplayUtil.dip2px(this, 5f), true, false));
        recyclerviewHomepage.addItemDecoration(new SCommonItemDecoration(array));
        ((SimpleItemAnimator) recyclerviewHomepage.getItemAnimator()).setSupportsChangeAnimations(false);
        collectionAdapter = new ClollectionAdpter(R.layout.item_collection, mlist);
        recyclerviewHomepage.setAdapter(collectionAdapter);
        collectionAdapter.setOnCancelClickListener(new ClollectionAdpter.OnCancelClickListener() {
            @Override
            public void onClick(int position) {
                // The index is saved before the request so that the success callback knows which
                // row to drop; action 2 is the value this screen sends for a removal.
                deletePosition=position;
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("period_detail_id",mlist.get(position).id);
                params.put("action",2);
                MyCollectionActivity.this.presenter.postCollectionApi(params);

            }
        });


        collectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Tapping an item's layoutItem opens the product screen with mode 1 and the
                    // item's id.
                    case R.id.layoutItem:
                        HomeBean homeBean = mlist.get(position);
                        Skip.toProduct(MyCollectionActivity.this, 1, homeBean.id);
                        break;
                }

            }
        });
        refreshHomePage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is closed after a fixed 1000 ms delay, not when the reload actually
                // finishes.
                refreshHomePage.finishRefresh(1000);
                // Resetting to 1 makes the next result replace the list instead of being appended
                // to it.
                page = 1;
                loadData();
            }
        });
        // Load-more is switched off on both the refresh layout and the adapter, although the
        // adapter still has this activity registered as its listener.
        refreshHomePage.setEnableLoadmore(false);
        collectionAdapter.setOnLoadMoreListener(this, recyclerviewHomepage);
        collectionAdapter.setEnableLoadMore(false);
    }

    private void loadData() {
        presenter.getMyCollection(page);
    }

    @Override
    public void onHisSuccessApi(List<HomeBean> homeBeans) {
        if (null != homeBeans && homeBeans.size() != 0) {
            hasnext = true;
        } else hasnext = false;
        // Example: with page 1 and 10 returned items, mlist becomes that list, hasnext is true and
        // page becomes 2; a later empty page leaves mlist unchanged but still increments page.
        if (page == 1) mlist = homeBeans;
        else if (homeBeans != null) mlist.addAll(homeBeans);
        // A null first page would leave mlist null, so it is replaced with an empty list before it
        // is given to the adapter.
        if (mlist == null)
            mlist = new ArrayList<>();
        page++;
        collectionAdapter.setNewData(mlist);
        collectionAdapter.loadMoreComplete();

    }

    @Override
    public void onCollectionApi(Object code) {
        ToastUtil.mackToastSHORT("删除成功", BaseApplication.instance);
        // The bounds check guards against the list having changed size, for example after a
        // refresh, between the tap and this callback.
        if (deletePosition>=0&&deletePosition<mlist.size()){
            mlist.remove(deletePosition);
            collectionAdapter.setNewData(mlist);

        }
    }

    @Override
    public void onListApiFailure(Throwable throwable, String errorMsg) {

    }

    @Override
    public void onLoadMoreRequested() {
        // With no further data the adapter shows its end-of-list state instead of asking for
        // another page.
        if (hasnext == false) {
            collectionAdapter.loadMoreEnd();
        } else {
            loadData();
        }
    }
}
