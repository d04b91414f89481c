/*
 * Shows a user's purchase records as a single-column list fed one page at a time by
 * BuyRecordPagePresenter. initView builds the list, the pull-to-refresh handler and item clicks,
 * then initData asks the presenter for the current page. The presenter answers through onsuccess,
 * which replaces or extends mlist, hands it to the adapter and advances page. The "type" argument
 * decides whether the screen shows its own back button or the top bar.
 */
package com.bridelix.cloud.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bridelix.cloud.R;
import com.bridelix.cloud.adapter.BuyShopRecordsAdpter;
import com.bridelix.cloud.bean.BuyGoodsDataBean;
import com.bridelix.cloud.contract.BuyRecordPageContract;
import com.bridelix.cloud.presenter.BuyRecordPagePresenter;
import com.bridelix.cloud.utils.Skip;
import com.veltelor.framework.base.BaseFragment;
import com.veltelor.framework.utils.DisplayUtil;
import com.veltelor.framework.widget.xrecyclerview.SCommonItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-购买记录
 */

public class BuyRecordsPageFragment extends BaseFragment<BuyRecordPagePresenter> implements BuyRecordPageContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview_homepage)
    RecyclerView recyclerviewHomepage;
    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout refreshHomePage;
    @BindView(R.id.layoutNo)
    LinearLayout layoutNo;
    @BindView(R.id.layoutTop)
    RelativeLayout layoutTop;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private BuyShopRecordsAdpter recordsAdapter;
    /**
     * Next page to request; starts at 1, is reset to 1 on refresh and grows by one after every
     * successful response.
     */
    private int page = 1;
    private int type;
    /**
     * True when the last response had at least one item; onLoadMoreRequested uses it to decide
     * between fetching again and ending load-more.
     */
    private boolean hasnext;

    /**
     * Stores type in the arguments Bundle so initView can read it back after the fragment is
     * recreated.
     */
    public static BuyRecordsPageFragment getInstance(int type) {
        BuyRecordsPageFragment fragment = new BuyRecordsPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // With type 1 the back button is shown and the top bar hidden; any other value hides the
        // back button and shows the top bar.
        type = getArguments().getInt("type");
        if (type == 1) {
            iv_back.setVisibility(View.VISIBLE);
        } else {
            iv_back.setVisibility(View.GONE);
        }
        // One span in a vertical staggered grid lays items out as a single column.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerviewHomepage.setLayoutManager(staggeredGridLayoutManager);
        SparseArray<SCommonItemDecoration.ItemDecorationProps> props = new SparseArray<>();
        // A single entry under key 0 holds spacing of 3 dp, converted to pixels for this screen's
        // density.
        props.put(0, new SCommonItemDecoration.ItemDecorationProps(DisplayUtil.dip2px(getContext(), 3.0f), DisplayUtil.dip2px(getContext(), 3.0f), true, true));
        recyclerviewHomepage.addItemDecoration(new SCommonItemDecoration(props));
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerviewHomepage.getItemAnimator();
        // Turning off change animations stops rows from cross-fading when setNewData rebinds them;
        // the cast relies on the default animator being a SimpleItemAnimator.
        itemAnimator.setSupportsChangeAnimations(false);
        recordsAdapter = new BuyShopRecordsAdpter(R.layout.item_buy_records_shop_child, new ArrayList<BuyGoodsDataBean>());
        recyclerviewHomepage.setAdapter(recordsAdapter);
        refreshHomePage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes after a fixed 1000 ms instead of waiting for the response;
                // page goes back to 1 so the reply replaces the list.
                refreshHomePage.finishRefresh(1000);
                page = 1;
                initData();
            }
        });
        // Load-more is switched off on both the refresh layout and the adapter, so from this
        // fragment's own widgets only pull-to-refresh triggers a request.
        refreshHomePage.setEnableLoadmore(false);
        recordsAdapter.setOnLoadMoreListener(this, recyclerviewHomepage);
        recordsAdapter.setEnableLoadMore(false);
        recordsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mlist is the same list last given to the adapter, so the clicked position
                // indexes the bean shown in that row.
                BuyGoodsDataBean bean = mlist.get(position);
                Skip.toBuyDetails(getContext(), bean);
            }
        });
        if (getArguments().getInt("type") == 1) {
            layoutTop.setVisibility(View.GONE);
        } else {
            layoutTop.setVisibility(View.VISIBLE);
        }
        layoutNo.setVisibility(View.GONE);
        refreshHomePage.setVisibility(View.VISIBLE);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Requests whatever page currently holds; the result returns asynchronously through
        // onsuccess.
        presenter.getbuyRecordsList(page);
    }

    public void loadData() {
        initData();
    }

    @Override
    protected BuyRecordPagePresenter createPresenterInstance() {
        return new BuyRecordPagePresenter();
    }

    @Override
    public void onListApiFailure(Throwable e, String showMsg) {

    }

    /**
     * Current list shown by the adapter; after a first-page response it is the received list
     * itself, so later pages are appended to that same object.
     */
    List<BuyGoodsDataBean> mlist = new ArrayList<>();

    @Override
    public void onsuccess(List<BuyGoodsDataBean> mlist, int type) {
        // Example: page 1 returns 10 items, so hasnext is true, mlist holds those 10 and page
        // becomes 2; if page 2 then returns nothing, hasnext is false, mlist keeps its 10 items
        // and page becomes 3.
        if (mlist != null && mlist.size() != 0) {
            hasnext = true;
        } else {
            hasnext = false;
        }
        if (page == 1) {
            this.mlist = mlist;
        } else if (mlist != null) {
            this.mlist.addAll(mlist);
        }
        // A null first page would leave mlist null, so an empty list is put in its place before
        // the adapter sees it.
        if (this.mlist == null) {
            this.mlist = new ArrayList<>();
        }
        recordsAdapter.setNewData(this.mlist);
        page++;
        // Clears the adapter's loading footer so a later load-more request can fire.
        recordsAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreRequested() {
        // When the last page came back empty, loadMoreEnd shows the end state instead of asking
        // for another page.
        if (!hasnext) {
            recordsAdapter.loadMoreEnd();
        } else {
            loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_recordpage;
    }

}
