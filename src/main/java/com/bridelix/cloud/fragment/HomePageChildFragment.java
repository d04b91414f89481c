/*
 * Shows one category of products, chosen by the "type" argument, as a paged two-column staggered
 * grid. initView builds the grid and adapter, and initData requests the current page for that
 * type. Responses arrive in onsuccess, which replaces the list on page 1, appends on later pages,
 * and then advances page. hasnext, set from whether a response had items, decides whether a
 * load-more request fetches again or ends loading. reloadFirstPage restarts from page 1.
 */
package com.bridelix.cloud.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bridelix.cloud.R;
import com.bridelix.cloud.adapter.BrowseHomeAdpter;
import com.bridelix.cloud.bean.HomeBean;
import com.bridelix.cloud.contract.HomeChildContract;
import com.bridelix.cloud.presenter.HomeChildPresenter;
import com.bridelix.cloud.utils.Skip;
import com.veltelor.framework.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomePageChildFragment extends BaseFragment<HomeChildPresenter> implements View.OnClickListener, HomeChildContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview_homepage)
    RecyclerView recyclerviewHomepage;

    /**
     * Category sent with every page request. It is read from the arguments in initView, so
     * initView must run before any load.
     */
    private int typeid;
    /**
     * Next page to request. It is reset by reloadFirstPage and incremented after each successful
     * response.
     */
    private int page = 1;
    List<HomeBean> mlist = new ArrayList<>();
    private BrowseHomeAdpter browseHomeAdpter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_homepage;
    }

    public static HomePageChildFragment newInstance(int type) {
        HomePageChildFragment fragment = new HomePageChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView() {
        typeid = getArguments().getInt("type");

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerviewHomepage.setLayoutManager(staggeredGridLayoutManager);
        ((SimpleItemAnimator) recyclerviewHomepage.getItemAnimator()).setSupportsChangeAnimations(false);
        browseHomeAdpter = new BrowseHomeAdpter(R.layout.item_homepage_child, mlist);
        recyclerviewHomepage.setAdapter(browseHomeAdpter);
        browseHomeAdpter.setOnLoadMoreListener(this, recyclerviewHomepage);
        // Load-more is switched off right after its listener is set, so onLoadMoreRequested is not
        // called while it stays disabled.
        browseHomeAdpter.setEnableLoadMore(false);
        browseHomeAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes mlist directly, so item positions must line up with the list given to
                // the adapter.
                HomeBean homeBean = mlist.get(position);
                Skip.toProduct(getContext(), 1, homeBean.id);
            }
        });
    }

    private void loadData() {
        presenter.getPeriodList(page, typeid);
    }

    public void reloadFirstPage() {
        page = 1;
        // Drops the request when the presenter has not been created yet.
        if (presenter != null)
            presenter.getPeriodList(page, typeid);
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected HomeChildPresenter createPresenterInstance() {
        return new HomeChildPresenter();
    }


    /**
     * Only stops the load-more spinner. page is unchanged, so the next load retries the same page.
     */
    @Override
    public void onListApiFailure(Throwable e, String errorCode) {
        browseHomeAdpter.loadMoreComplete();
    }

    /**
     * A null or empty response sets hasnext to false. Page 1 replaces mlist, or uses a new empty
     * list if the response is null; later pages append. For example, if page 1 returns 20 items,
     * page becomes 2; if page 2 returns 0, the list keeps 20 items and page becomes 3.
     */
    @Override
    public void onsuccess(List<HomeBean> datas, int total) {
        if (datas == null || datas.size() == 0) {
            hasnext = false;
        } else {
            hasnext = true;
        }
        if (page == 1) {
            mlist = datas;
        } else if (datas != null) {
            mlist.addAll(datas);
        }
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        browseHomeAdpter.setNewData(mlist);
        page++;
        browseHomeAdpter.loadMoreComplete();
    }

    private boolean hasnext;

    /**
     * With no more data the adapter shows its end state. Otherwise loadData fetches the
     * already-advanced page.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!hasnext) {
            browseHomeAdpter.loadMoreEnd();
        } else {
            loadData();
        }
    }
}
