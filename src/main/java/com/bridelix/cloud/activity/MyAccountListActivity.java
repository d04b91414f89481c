/*
 * Paged account-detail list. It loads page 1 on create; pull-to-refresh resets to page 1, and
 * load-more asks for the current page only while the last reply was non-empty.
 * getAccountDetailApis replaces the list on page 1 and appends otherwise, then moves page on by
 * one. Example: page 1 returns 10 items, so page becomes 2 and hasnext is true; load-more then
 * asks for page 2, and an empty reply sets hasnext false and page 3.
 */
package com.bridelix.cloud.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.bridelix.cloud.R;
import com.bridelix.cloud.adapter.AccountListAdpter;
import com.bridelix.cloud.bean.AccountBean;
import com.bridelix.cloud.contract.AccountListContract;
import com.bridelix.cloud.presenter.AccountListPresenter;
import com.veltelor.framework.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户明细
 */
public class MyAccountListActivity extends BaseActivity<AccountListPresenter> implements AccountListContract.View {

    @BindView(R.id.recyclerview_homepage)
    RecyclerView recyclerviewHomepage;
    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout home_refresh_layout;

    AccountListAdpter accountListAdapter;

    private List<AccountBean> mlist=new ArrayList<>();

    /**
     * The next page to request. It goes up after every reply, empty ones included.
     */
    private int page=1;
    /**
     * false at first, so load-more sends nothing until a non-empty reply has arrived.
     */
    private boolean hasnext;

    @Override
    protected AccountListPresenter createPresenterInstance() {
        return new AccountListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_account_list);
        titleBuilder.setTitle("账户明细").getDefault();
        initView();
        initData();
    }

    private void initData() {
        presenter.getAccountDetails(page);
    }

    private void initView() {
        StaggeredGridLayoutManager mgr = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerviewHomepage.setLayoutManager(mgr);

        ((SimpleItemAnimator) recyclerviewHomepage.getItemAnimator()).setSupportsChangeAnimations(false);

        accountListAdapter=new AccountListAdpter(R.layout.item_list_account,mlist);
        recyclerviewHomepage.setAdapter(accountListAdapter);

        home_refresh_layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if(hasnext){
                    presenter.getAccountDetails(page);
                }
                // Stops the spinner after 1000 ms whether or not a request went out.
                home_refresh_layout.finishLoadmore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page first makes the reply replace the list instead of adding to it.
                page=1;
                presenter.getAccountDetails(page);
                home_refresh_layout.finishRefresh(1000);
            }
        });
    }



    @Override
    public void onListApiFailure(Throwable e, String errorMsg) {

    }

    @Override
    public void getAccountDetailApis(List<AccountBean> accounts) {
        if(accounts==null||accounts.size()==0){
            hasnext=false;
        }else{
            hasnext=true;
        }
        if (page == 1) {
            // Page 1 takes the reply list itself, which may be null; the check below then swaps in
            // an empty list.
            mlist = accounts;
        } else if (accounts != null) {
            mlist.addAll(accounts);
        }

        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        page++;
        // Hands the whole list to the adapter even when only an appended page has changed.
        accountListAdapter.setNewData(mlist);
        accountListAdapter.loadMoreComplete();
    }
}
