/*
 * Shows a paged list of HomeBean records fetched through RecordPagePresenter, with pull-to-refresh
 * and adapter-driven load-more. initView builds the list and its listeners. Each request goes
 * through initData using the current page. The presenter reports back through onSuccessListApi or
 * onListApiFailure, which update the adapter, the page counter and the hasnext flag. Login state
 * decides whether the list or the layoutNo placeholder is visible, and it is checked again when
 * the fragment is shown.
 */
package com.bridelix.cloud.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bridelix.cloud.R;
import com.bridelix.cloud.activity.LoginActivity;
import com.bridelix.cloud.adapter.RecordHomeAdpter;
import com.bridelix.cloud.bean.HomeBean;
import com.bridelix.cloud.contract.RecordPageContract;
import com.bridelix.cloud.presenter.RecordPagePresenter;
import com.bridelix.cloud.utils.Skip;
import com.veltelor.framework.base.BaseFragment;
import com.veltelor.framework.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class RecordPageFragment extends BaseFragment<RecordPagePresenter> implements RecordPageContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview_homepage)
    RecyclerView recyclerviewHomepage;

    @BindView(R.id.layoutTop)
    RelativeLayout layoutTop;
    @BindView(R.id.layoutNo)
    LinearLayout layoutNo;

    @BindView(R.id.layout_all)
    LinearLayout layout_all;
    /**
     * 下拉刷新
     */
    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout refreshHomePage;


    /**
     * Page to request next; refresh and loadData reset it to 1, and each successful response
     * increments it.
     */
    private int page = 1;
    private RecordHomeAdpter recordHomeAdpter;
    /**
     * True when the last response held at least one record; load-more stops only after an empty or
     * null page has come back.
     */
    private boolean hasnext;
    /**
     * Reassigned on each first-page response, so the item click handler always reads the list most
     * recently given to the adapter.
     */
    List<HomeBean> mlist = new ArrayList<>();

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(layout_all)
                .init();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

        recyclerviewHomepage.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerviewHomepage.getItemAnimator()).setSupportsChangeAnimations(false);
        recordHomeAdpter = new RecordHomeAdpter(R.layout.item_record, mlist);
        // Shown by the adapter in place of rows whenever the list is empty.
        View emptyView = View.inflate(getContext(),R.layout.activity_empty,null);
        recordHomeAdpter.setEmptyView(emptyView);
        recyclerviewHomepage.setAdapter(recordHomeAdpter);
        recordHomeAdpter.setOnLoadMoreListener(this, recyclerviewHomepage);
        recordHomeAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeBean homeBean = mlist.get(position);
                Skip.toUnveileDetails(getContext(), homeBean.id);
            }
        });
        //不需要上拉加载
        refreshHomePage.setEnableLoadmore(false);
        //刷新监听
        refreshHomePage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 1000 ms whether or not the request has finished, so
                // refresh completion is not tied to the response.
                refreshHomePage.finishRefresh(1000);
                page = 1;
                initData();
            }
        });
        // Hides the list when no user is logged in, even before any data has arrived.
        showView();
    }

    @Override
    protected void initData() {
        // Requests the current page; the answer arrives asynchronously in onSuccessListApi or
        // onListApiFailure.
        presenter.getPeriodList(page);
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // Resetting page before initData makes this a full reload that replaces the list instead
        // of appending to it.
        page = 1;
        showView();
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Login may have changed while the fragment was hidden, so visibility is recomputed each
        // time it is shown again.
        if (!hidden) {
            showView();
        }

    }

    private void showView() {
        if (UserUtil.isLogin()) {
            layoutNo.setVisibility(View.GONE);
            refreshHomePage.setVisibility(View.VISIBLE);
        } else {
            layoutNo.setVisibility(View.VISIBLE);
            refreshHomePage.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recordpage;
    }

    @Override
    protected RecordPagePresenter createPresenterInstance() {
        return new RecordPagePresenter();
    }

    @Override
    public void onListApiFailure(Throwable throwable, String message) {
        // page is left unchanged, so the next load-more request asks for the same page again.
        recordHomeAdpter.loadMoreComplete();
    }

    @Override
    public void onSuccessListApi(List<HomeBean> records, int count) {
        if (records != null && records.size() != 0) {
            hasnext = true;
        } else {
            hasnext = false;
        }
        // Example: the first response with 10 records sets mlist to them, hasnext true, page 2; a
        // later empty response appends nothing, sets hasnext false and page 3, so the next
        // load-more request ends loading.
        if (page == 1) {
            mlist = records;
        } else if (records != null) {
            mlist.addAll(records);
        }
        // A null first page would otherwise leave mlist null, breaking later addAll calls and the
        // item click lookup.
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        recordHomeAdpter.setNewData(mlist);
        page++;
        recordHomeAdpter.loadMoreComplete();

    }

    @Override
    public void onLoadMoreRequested() {
        // Only a non-empty previous page triggers another request.
        if (!hasnext) {
            recordHomeAdpter.loadMoreEnd();
        } else {
            initData();
        }
    }

    @OnClick({R.id.fragmentSerach, R.id.tvLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragmentSerach:
                Skip.toSerach(getActivity());
                break;
            case R.id.tvLogin:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
        }
    }
}
