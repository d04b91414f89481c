/*
 * Shows a two-column staggered grid of shop goods fetched through the presenter, and opens the
 * search screen for the tapped item. initView wires the grid, its spacing, refresh and click
 * handling, then asks the presenter for data with getCategory. The presenter answers through
 * onSuccessListApi, which swaps in the list that both the adapter and the click handler read.
 * Pull-to-refresh repeats the same request and load-more is off, so each response replaces the
 * whole list.
 */
package com.bridelix.cloud.fragment;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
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
import com.bridelix.cloud.activity.SerachShopActivity;
import com.bridelix.cloud.adapter.ShopGoodsItemAdpter;
import com.bridelix.cloud.bean.ShopGoodsBean;
import com.bridelix.cloud.contract.ShopGoodsPageContract;
import com.bridelix.cloud.presenter.ShopGoodsPagePresenter;
import com.veltelor.framework.base.BaseFragment;
import com.veltelor.framework.utils.DisplayUtil;
import com.veltelor.framework.widget.xrecyclerview.SCommonItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsPageFragment extends BaseFragment<ShopGoodsPagePresenter> implements ShopGoodsPageContract.View{
    /**
     * Bound fields are package-private so the generated binding class in the same package can
     * assign and clear them directly.
     */
    @BindView(R.id.recyclerview_homepage)
    RecyclerView recyclerviewHomepage;
    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout refreshHomePage;
    @BindView(R.id.layoutTop)
    RelativeLayout layoutTop;
    @BindView(R.id.layout_all)
    LinearLayout layout_all;
    private ShopGoodsItemAdpter shopGoodsItemAdpter;
    /**
     * The list the adapter currently shows: it starts empty and each response replaces it rather
     * than appending to it, so the positions reported by item clicks always index this same list.
     */
    private List<ShopGoodsBean> shopGoodsBeans = new ArrayList<>();
    @Override
    protected void initView() {
        // Two columns, laid out top to bottom.
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerviewHomepage.setLayoutManager(mStaggeredGridLayoutManager);
        SparseArray<SCommonItemDecoration.ItemDecorationProps> integerItemDecorationPropsSparseArray = new SparseArray<>();
        // Both spacing values are 10dp converted to pixels for the device density, stored under
        // key 0 of the props map the decoration reads.
        integerItemDecorationPropsSparseArray.put(0, new SCommonItemDecoration.ItemDecorationProps(DisplayUtil.dip2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 10), true, true));
        recyclerviewHomepage.addItemDecoration(new SCommonItemDecoration(integerItemDecorationPropsSparseArray));
        // The cast relies on the RecyclerView's default animator being a SimpleItemAnimator;
        // turning off change animations keeps rebound items from cross-fading.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerviewHomepage.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
        refreshHomePage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header closes after 1000 ms, whether or not the new data has arrived
                // by then.
                refreshHomePage.finishRefresh(1000);
                presenter.getCategory();
            }
        });
        // Only pull-down refresh is enabled, since every response delivers the full list.
        refreshHomePage.setEnableLoadmore(false);
        shopGoodsItemAdpter = new ShopGoodsItemAdpter(R.layout.item_shop_goods,shopGoodsBeans);
        shopGoodsItemAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes shopGoodsBeans, which is the same object that was last
                // handed to the adapter by setNewData.
                ShopGoodsBean shopGoodsBean = shopGoodsBeans.get(position);
                Intent intent = new Intent(getContext(), SerachShopActivity.class);
                // The tapped goods' id travels to the search screen as the "id" extra.
                intent.putExtra("id",shopGoodsBean.id);
                getContext().startActivity(intent);
            }
        });
        recyclerviewHomepage.setAdapter(shopGoodsItemAdpter);


        // Requests the first data as soon as the views are wired.
        presenter.getCategory();
    }

    @Override
    protected void initData() {


    }




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_goods;
    }



    @Override
    protected ShopGoodsPagePresenter createPresenterInstance() {
        return new ShopGoodsPagePresenter();
    }

    @Override
    public void onSuccessListApi(List<ShopGoodsBean> shopGoodsBeans) {
        // A null response is treated as an empty list, so the adapter and the click lookup never
        // receive null.
        if(shopGoodsBeans == null){
            shopGoodsBeans = new ArrayList<>();
        }
        this.shopGoodsBeans = shopGoodsBeans;
        shopGoodsItemAdpter.setNewData(this.shopGoodsBeans);


    }

    /**
     * On failure the grid keeps whatever list it was already showing.
     */
    @Override
    public void onListApiFailure(Throwable e, String code) {

    }

}
