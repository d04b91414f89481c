/*
 * Shows a paged two-column grid of goods for one category type, requested through
 * HomeGoodsChildPresenter.getGoodsindex with "type" and "page" passed as strings. initData starts
 * at page 1, and onsuccess replaces or extends mlist and advances page. onLoadMoreRequested
 * fetches the next page while the last result was non-empty, though the adapter's load-more is
 * turned off in initView.
 */
package com.bridelix.cloud.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bridelix.cloud.R;
import com.bridelix.cloud.adapter.BrowseHomeGoodsAdpter;
import com.bridelix.cloud.bean.HomeGoodsBean;
import com.bridelix.cloud.contract.HomeGoodsChildContract;
import com.bridelix.cloud.presenter.HomeGoodsChildPresenter;
import com.bridelix.cloud.utils.Skip;
import com.veltelor.framework.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeGoodsPageChildFragment extends BaseFragment<HomeGoodsChildPresenter> implements View.OnClickListener, HomeGoodsChildContract.View,
	BaseQuickAdapter.RequestLoadMoreListener {
	
	@BindView(R.id.recyclerview_homepage)
	RecyclerView recyclerviewHomepage;
	private int page = 1;
	private BrowseHomeGoodsAdpter browseHomeAdpter;
	private boolean hasnext;
	private int typeid;
	
	public static HomeGoodsPageChildFragment newInstance(int type) {
		HomeGoodsPageChildFragment fragment = new HomeGoodsPageChildFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	protected void initView() {
		// The type comes from the arguments set by newInstance, and every request built below
		// sends it.
		typeid = getArguments().getInt("type");
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		recyclerviewHomepage.setLayoutManager(layoutManager);
		((SimpleItemAnimator) recyclerviewHomepage.getItemAnimator()).setSupportsChangeAnimations(false);
		browseHomeAdpter = new BrowseHomeGoodsAdpter(R.layout.item_homepage_child, mlist);
		recyclerviewHomepage.setAdapter(browseHomeAdpter);
		browseHomeAdpter.setOnLoadMoreListener(this, recyclerviewHomepage);
		browseHomeAdpter.setEnableLoadMore(false);
		browseHomeAdpter.setOnItemClickListener(
			(adapter, view, position) -> {
				HomeGoodsBean homeBean = mlist.get(position);
				Skip.toProductGoods(getContext(), homeBean.id);
			});
	}
	
	/**
	 * Resetting page to 1 makes onsuccess replace the list instead of appending to it. For
	 * example, typeid 3 sends {"type": "3", "page": "1"}.
	 */
	public void reloadFirstPage() {
		page = 1;
		ArrayMap arrayMap = new ArrayMap<>();
		arrayMap.put("type", typeid + "");
		arrayMap.put("page", page + "");
		presenter.getGoodsindex(arrayMap);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_child_homepage;
	}
	
	@Override
	protected void initData() {
		reloadFirstPage();
	}
	
	/**
	 * Sends the same request as reloadFirstPage but with the current page, which onsuccess has
	 * already advanced past the last page it received.
	 */
	private void loadData() {
		ArrayMap arrayMap = new ArrayMap<>();
		arrayMap.put("type", typeid + "");
		arrayMap.put("page", page + "");
		presenter.getGoodsindex(arrayMap);
	}
	
	@Override
	protected HomeGoodsChildPresenter createPresenterInstance() {
		return new HomeGoodsChildPresenter();
	}
	
	List<HomeGoodsBean> mlist = new ArrayList<>();
	
	@Override
	public void onsuccess(List<HomeGoodsBean> data, int total) {
		
		if (data == null || data.size() == 0) {
			hasnext = false;
		} else {
			hasnext = true;
		}
		if (page == 1) {
			mlist = data;
		} else if (data != null) {
			mlist.addAll(data);
		}
		if (mlist == null) {
			mlist = new ArrayList<>();
		}
		browseHomeAdpter.setNewData(mlist);
		
		page++;
		browseHomeAdpter.loadMoreComplete();
	}
	
	@Override
	public void onListApiFailure(Throwable e, String errorMessage) {
		// page is not advanced on failure, so the next load asks for the same page again.
		browseHomeAdpter.loadMoreComplete();
	}
	
	@Override
	public void onLoadMoreRequested() {
		if (!hasnext) {
			browseHomeAdpter.loadMoreEnd();
		} else {
			loadData();
		}
	}
	
	@Override
	public void onClick(View v) {
		
	}
	
}
