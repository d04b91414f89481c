/*
 * Shows a paged two-column grid of goods below a header that holds a banner, a contact row and a
 * scrolling winner list, all fed through HomePresenter. initView sets up the list, the header
 * views, pull-to-refresh and the contact click. loadData, run by initData, pull-to-refresh and
 * load-more, requests the current goods page and the banner list. Results come back through
 * HomeContract.View callbacks: onSuccessListApi replaces or extends mlist and advances page,
 * bannerApi rebuilds the banner image list, and onSuccessCustome opens a dialog with the returned
 * WeChat account.
 */
package com.bridelix.cloud.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bridelix.cloud.R;
import com.bridelix.cloud.adapter.BrowseHomeAdpter;
import com.bridelix.cloud.bean.BannerBean;
import com.bridelix.cloud.bean.CustomeBean;
import com.bridelix.cloud.bean.HomeBean;
import com.bridelix.cloud.bean.WinaprizeBean;
import com.bridelix.cloud.contract.HomeContract;
import com.bridelix.cloud.presenter.HomePresenter;
import com.bridelix.cloud.utils.MarqueeView;
import com.bridelix.cloud.utils.Skip;
import com.bridelix.cloud.view.BannerView;
import com.veltelor.framework.base.BaseFragment;
import com.veltelor.framework.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeCharterGoodsChildFragment extends BaseFragment<HomePresenter> implements View.OnClickListener, HomeContract.View,
	BaseQuickAdapter.RequestLoadMoreListener {
	
	@BindView(R.id.recyclerview_homepage)
	RecyclerView recyclerviewHomepage;
	private int page = 1;
	private BrowseHomeAdpter browseHomeAdpter;
	private boolean hasnext;
	private int typeid;
	
	/**
	 * initView reads "type" back through getArguments(), so the fragment has to be created here
	 * for its arguments to exist.
	 */
	public static HomeCharterGoodsChildFragment newInstance(int type) {
		HomeCharterGoodsChildFragment fragment = new HomeCharterGoodsChildFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	protected void initView() {
		// The channel request is sent only when both the channel id and the member id are present
		// and a presenter exists.
		if (UserUtil.getChannelId() != null && UserUtil.getId() != null) {
			ArrayMap<String, Object> arrayMap = new ArrayMap<>();
			arrayMap.put("member_id", UserUtil.getId());
			if (presenter != null) {
				presenter.postCommonChannelApi(arrayMap);
			}
		}
		
		typeid = getArguments().getInt("type");
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		recyclerviewHomepage.setLayoutManager(layoutManager);
		((SimpleItemAnimator) recyclerviewHomepage.getItemAnimator()).setSupportsChangeAnimations(false);
		browseHomeAdpter = new BrowseHomeAdpter(R.layout.item_homepage_child_charter, mlist);
		View headerView = View.inflate(getActivity(), R.layout.mine_wish_head, null);
		// The header views are looked up by hand because they live in the inflated header layout,
		// not in the layout that Butter Knife binds.
		banner = headerView.findViewById(R.id.banner);
		banner.setHasPoint(true);
		rltLinkKf = headerView.findViewById(R.id.rltLinkKf);
		tvName = headerView.findViewById(R.id.tvName);
		tvName2 = headerView.findViewById(R.id.tvName2);
		rltMarqueeView = headerView.findViewById(R.id.rltMarqueeView);
		marqueeView = headerView.findViewById(R.id.marqueeView);
		tv_zhongjiang = headerView.findViewById(R.id.tv_zhongjiang);
		browseHomeAdpter.addHeaderView(headerView);
		recyclerviewHomepage.setAdapter(browseHomeAdpter);
		browseHomeAdpter.setOnLoadMoreListener(this, recyclerviewHomepage);
		browseHomeAdpter.setEnableLoadMore(false);
		browseHomeAdpter.setOnItemClickListener(
			(adapter, view, position) -> {
				HomeBean homeBean = mlist.get(position);
				Skip.toProduct(getContext(), 1, homeBean.id);
			});
		
		
		refreshHomePage.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// The spinner is dismissed after a fixed one second, whether or not the reload has
				// returned. page is reset to 1 so that onSuccessListApi replaces the list instead
				// of appending to it.
				refreshHomePage.finishRefresh(1000);
				page = 1;
				initData();
			}
		});
		
		refreshHomePage.setEnableLoadmore(false);
		
		rltLinkKf.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The response arrives in onSuccessCustome, which opens the contact dialog.
				presenter.getCustomeApi();
			}
		});
	}
	
	BannerView banner;
	RelativeLayout rltLinkKf;
	TextView tvName;
	TextView tvName2;
	
	RelativeLayout rltMarqueeView;
	MarqueeView marqueeView;
	TextView tv_zhongjiang;
	
	@BindView(R.id.home_refresh_layout)
	SmartRefreshLayout refreshHomePage;
	
	/**
	 * Besides requesting the goods page, this resets the header: it shows the contact row, hides
	 * the marquee row and shows the current listbanners right away. bannerApi replaces those
	 * banners when getBanner("2") returns. Because load-more also calls this, each further page
	 * re-requests the banners too.
	 */
	private void loadData() {
		presenter.getCharterGoodsList(page);
		
		rltLinkKf.setVisibility(View.VISIBLE);
		rltMarqueeView.setVisibility(View.GONE);
		
		setbanner(listbanners);
		
		presenter.getBanner("2");
		
		tvName.setText("如有疑问，请联系客服");
		tvName2.setText("超值包圆");
		
	}
	
	/**
	 * Reloads only the goods list from page 1; the header and the banners are left as they are.
	 */
	public void reloadFirstPage() {
		page = 1;
		presenter.getCharterGoodsList(page);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_child_homepage_wish;
	}
	
	@Override
	protected void initData() {
		loadData();
	}
	
	@Override
	protected HomePresenter createPresenterInstance() {
		return new HomePresenter();
	}
	
	List<HomeBean> mlist = new ArrayList<>();
	
	@Override
	public void onSuccessListApi(List<HomeBean> data, int total) {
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
		// The adapter and the item-click lambda both read mlist, so after setNewData they work on
		// the same list.
		browseHomeAdpter.setNewData(mlist);
		page++;
		browseHomeAdpter.loadMoreComplete();
	}
	
	@Override
	public void onListApiFailure(Throwable e, String errorMessage) {
		// page is not advanced on failure, so the next load requests the same page again.
		browseHomeAdpter.loadMoreComplete();
	}
	
	@Override
	public void onHotSuccess(List<HomeBean> data) {
	
	}
	
	@Override
	public void onIntervalSuccess(List<HomeBean> data) {
	
	}
	
	@Override
	public void onMaxGoodsSuccess(List<HomeBean> data) {
	
	}
	
	@Override
	public void onWinapPizeSuccess(List<com.bridelix.cloud.bean.WinaprizeBean> winaprizeBean) {
		// The winner callback hides tv_zhongjiang, then builds the marquee rows and hands them to
		// marqueeView.
		tv_zhongjiang.setVisibility(View.GONE);
		getZhongjiangBobao(winaprizeBean);
	}
	
	private void getZhongjiangBobao(List<WinaprizeBean> winaprizeBean) {
		setMarqueeView(winaprizeBean);
		marqueeView.setViews(views);
	}
	
	List<View> views = new ArrayList<>();
	
	/**
	 * Each winner becomes one inflated row whose mobile number is coloured. The prefix is found at
	 * index 0, so the span runs from 4 up to the suffix index; an 11-digit number gives the span
	 * [4, 15).
	 */
	private void setMarqueeView(List<WinaprizeBean> winaprizeBean) {
		for (int i = 0; i < winaprizeBean.size(); i++) {
			LinearLayout itemView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_marqueeview, null);
			TextView tv1 = itemView.findViewById(R.id.tv1);
			String text = "恭喜用户" + winaprizeBean.get(i).mobile + "获得大奖";
			tv1.setText(text);
			int textPass1Index = text.indexOf("恭喜用户");
			int textPass2Index = text.indexOf("获得大奖");
			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
			ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_F55A73));
			//高亮用户手机号部分
			spannableStringBuilder.setSpan(span, textPass1Index + 4, textPass2Index - textPass1Index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv1.setText(spannableStringBuilder);
			views.add(itemView);
		}
	}
	
	@Override
	public void onSuccessCustome(CustomeBean data) {
		String url = "";
		// When no data comes back, url stays "" and the dialog is still shown.
		if (data != null) {
			url = data.official_wechat;
		}
		DialogWxComerFragment fragment = new DialogWxComerFragment();
		Bundle bundle = new Bundle();
		bundle.putString("data", url);
		fragment.setArguments(bundle);
		fragment.show((FragmentActivity) mActivity.get());
	}
	
	@Override
	public void onLoadMoreRequested() {
		if (!hasnext) {
			// With hasnext false, loadMoreEnd shows the adapter's no-more state instead of
			// requesting another page.
			browseHomeAdpter.loadMoreEnd();
		} else {
			loadData();
		}
	}
	
	
	List<String> listbanners = new ArrayList<>();
	private List<BannerBean> bannerBeans = new ArrayList<>();
	
	/**
	 * The click listener reads bannerBeans when the click happens, so it follows the latest
	 * bannerApi result. Type 1 opens content as a web page, type 2 opens the product by id, and
	 * any other type does nothing.
	 */
	private void setbanner(List<String> list) {
		banner.setData(list);
		banner.setOnClickLisnter(new BannerView.OnClickLisnter() {
			@Override
			public void onClick(int index) {
				if (index > bannerBeans.size()) return;
				BannerBean bean = bannerBeans.get(index);
				if (bean.type == 1) {
					Skip.toWeb(getContext(), "", bean.content);
				} else if (bean.type == 2) {
					Skip.toProduct(getContext(), 1, bean.id);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {

	}
	
	@Override
	public void bannerApi(List<BannerBean> data) {
		// The result list replaces bannerBeans, and the image list is rebuilt in the same order,
		// so a banner's index matches its bean. A null result leaves listbanners empty.
		bannerBeans = data;
		listbanners.clear();
		if (bannerBeans != null) {
			for (BannerBean bean : bannerBeans) {
				listbanners.add(bean.image);
			}
		}
		setbanner(listbanners);
	}

	@Override
	public void categoryIntervalApi(List<Integer> data) {

	}
	
}
