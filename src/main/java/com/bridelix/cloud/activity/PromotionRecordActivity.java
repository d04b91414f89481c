/*
 * Shows promotion records as a paged single-column list with pull-to-refresh and load-more. page
 * and hasnext are shared between the two listeners and getAccountDetailApis. initData requests the
 * current page, and the result callback replaces the list on page 1 or appends on later pages,
 * then advances page. Refresh resets page to 1 before requesting, and load-more requests again
 * only while the last response was non-empty.
 */
package com.bridelix.cloud.activity;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bridelix.cloud.R;
import com.bridelix.cloud.adapter.PromotionAdpter;
import com.bridelix.cloud.bean.PromotionBean;
import com.bridelix.cloud.contract.ExtensionListContract;
import com.bridelix.cloud.presenter.ExtensionListPresenter;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.utils.DisplayUtil;
import com.veltelor.framework.widget.xrecyclerview.SCommonItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PromotionRecordActivity extends BaseActivity<ExtensionListPresenter> implements ExtensionListContract.View {


    @Override
    protected ExtensionListPresenter createPresenterInstance() {
        return new ExtensionListPresenter();
    }

    @BindView(R.id.recyclerview_homepage)
    RecyclerView recyclerviewHomepage;
    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout refreshHomePage;

    private PromotionAdpter promotionAdpter;
    private List<PromotionBean> mlist = new ArrayList<>();
    /**
     * Next page to request, starting at 1; advanced by one after each response.
     */
    int page = 1;
    /**
     * True when the last response had at least one item; load-more requests the next page only
     * while it is true.
     */
    boolean hasnext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_promotion_record);

        titleBuilder.setTitle("推广记录").getDefault();
        initView();
        initData();
    }

    private void initData() {
        presenter.getExtensionlist(page);
    }

    private void initView() {
        // One span makes the staggered grid a single vertical column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerviewHomepage.setLayoutManager(layoutManager);
        SparseArray<SCommonItemDecoration.ItemDecorationProps> decorationProps = new SparseArray<>();
        // Spacing of 5dp, converted to pixels, registered under key 0 of the decoration's property
        // map.
        SCommonItemDecoration.ItemDecorationProps decoration = new SCommonItemDecoration.ItemDecorationProps(DisplayUtil.dip2px(this, 5), DisplayUtil.dip2px(this, 5), true, true);
        decorationProps.put(0, decoration);
        recyclerviewHomepage.addItemDecoration(new SCommonItemDecoration(decorationProps));
        SimpleItemAnimator recyclerItemAnimator = (SimpleItemAnimator) recyclerviewHomepage.getItemAnimator();
        //图片刷新闪动
        recyclerItemAnimator.setSupportsChangeAnimations(false);
        promotionAdpter = new PromotionAdpter(R.layout.item_promotion_record, mlist);
        recyclerviewHomepage.setAdapter(promotionAdpter);

        refreshHomePage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initData();
                // Ends the refresh animation after a 1000 ms delay, without waiting for the
                // response.
                refreshHomePage.finishRefresh(1000);
            }
        });
        refreshHomePage.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The footer is closed first, so it also closes when hasnext is false and no
                // request is made.
                refreshHomePage.finishLoadmore(1000);
                if (hasnext)
                    initData();
            }
        });
    }


    @Override
    public void onListApiFailure(Throwable e, String msg) {

    }

    @Override
    public void getAccountDetailApis(List<PromotionBean> extensionlist) {
        if (extensionlist == null || extensionlist.size() == 0) {
            hasnext = false;
        } else {
            hasnext = true;
        }
        if (page == 1) {
            // On page 1 the response list itself becomes mlist and may be null; the check below
            // swaps in an empty list before it reaches the adapter.
            this.mlist = extensionlist;
        } else if (extensionlist != null) {
            mlist.addAll(extensionlist);
        }
        if (this.mlist == null) {
            this.mlist = new ArrayList<>();
        }
        promotionAdpter.setNewData(mlist);
        page++;
    }
}
