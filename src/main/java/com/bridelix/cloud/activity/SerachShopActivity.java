/*
 * Shows goods for one category, passed as the "id" extra, in a two-column staggered grid that can
 * be re-sorted and reloaded. Tabs 1 and 2 each set the request type, and each tab's checked state
 * picks "asc" or "desc". Any tab change or pull-to-refresh resets page to 1 and calls loadData.
 * loadData packs typeid, page, sort and attr_category_id into a presenter request whose reply
 * arrives in onsuccess. There page 1 replaces mlist, later pages are appended, and page is
 * advanced; mlist is the list the adapter displays and the one item clicks index into.
 */
package com.bridelix.cloud.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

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
import com.bridelix.cloud.adapter.BrowseHomeGoodsAdpter;
import com.bridelix.cloud.bean.HomeGoodsBean;
import com.bridelix.cloud.contract.HomeGoodsChildContract;
import com.bridelix.cloud.presenter.HomeGoodsChildPresenter;
import com.bridelix.cloud.utils.Skip;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.utils.DisplayUtil;
import com.veltelor.framework.widget.xrecyclerview.SCommonItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SerachShopActivity extends BaseActivity<HomeGoodsChildPresenter> implements BaseQuickAdapter.RequestLoadMoreListener , HomeGoodsChildContract.View{


    @BindView(R.id.recyclerview_homepage)
    RecyclerView recyclerviewHomepage;
    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout refreshHomePage;
    private BrowseHomeGoodsAdpter browseHomeAdpter;



    /**
     * List shown by the adapter; onsuccess may swap it for the reply's own list, and it is handed
     * to the adapter again after every reply.
     */
    List<HomeGoodsBean> mlist =new ArrayList<>();
    @BindView(R.id.checkButton1)
    CheckBox checkButton1;

    @BindView(R.id.checkButton2)
    CheckBox checkButton2;
    @BindView(R.id.checkButton3)
    CheckBox checkButton3;
    @BindView(R.id.viewline1)
    View viewline1;
    @BindView(R.id.viewline2)
    View viewline2;
    @BindView(R.id.viewline3)
    View viewline3;


    /**
     * Request type: 1 for the first tab, 2 for the second; the default matches the first tab's up
     * icon set in initView.
     */
    private int typeid=1;
    /**
     * Next page to request; set back to 1 before a fresh load and incremented after every
     * successful reply.
     */
    private int page=1;
    private int attr_category_id;//搜索ID
    private String sort = "asc";//desc
    /**
     * True when the last reply held at least one item; decides whether a load-more request fetches
     * again.
     */
    private boolean hasnext;
    @BindView(R.id.main_left_img)
    ImageView main_left_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serach_shop);
        // Only the first two tabs get listeners, so the third is hidden.
        checkButton3.setVisibility(View.INVISIBLE);
        // Without an "id" extra the value is -1, and that is sent to the server as "-1".
        attr_category_id = getIntent().getIntExtra("id",-1);
        titleBuilder.hideTitle().getDefault();
        initView();



        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }






    private void initView() {

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        recyclerviewHomepage.setLayoutManager(layoutManager);
        SparseArray<SCommonItemDecoration.ItemDecorationProps> propsSparseArray = new SparseArray<>();
        // Spacing of 3 dp, converted to pixels, registered under key 0 of the decoration's
        // property map.
        propsSparseArray.put(0, new SCommonItemDecoration.ItemDecorationProps(DisplayUtil.dip2px(this,3),DisplayUtil.dip2px(this,3),true,true));
        recyclerviewHomepage.addItemDecoration(new SCommonItemDecoration(propsSparseArray));
        ((SimpleItemAnimator) recyclerviewHomepage.getItemAnimator()).setSupportsChangeAnimations(false);

        // Built over mlist; onsuccess later passes the current list in through setNewData.
        browseHomeAdpter=new BrowseHomeGoodsAdpter(R.layout.item_homepage_child,mlist);
        recyclerviewHomepage.setAdapter(browseHomeAdpter);

        refreshHomePage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the refresh indicator after 1000 ms, whatever the request returns.
                refreshHomePage.finishRefresh(1000);
                // Reloads from page 1, so the reply replaces the list.
                page = 1;
                loadData();
            }
        });
        // Pulling up on the refresh layout does not page; paging goes through the adapter's
        // load-more listener instead.
        refreshHomePage.setEnableLoadmore(false);

        browseHomeAdpter.setOnLoadMoreListener(this,recyclerviewHomepage);
        browseHomeAdpter.setEnableLoadMore(false);


        browseHomeAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mlist is the same list last handed to the adapter, so position indexes it
                // directly.
                HomeGoodsBean homeGoodsBean = mlist.get(position);
                Skip.toProductGoods(SerachShopActivity.this,homeGoodsBean.id);
            }
        });



        // Starting icons: an up arrow on tab 1 to match the default typeid 1 and sort "asc".
        setDrawableRight(checkButton1,R.mipmap.up);
        setDrawableRight(checkButton2,R.mipmap.select_product);
        setDrawableRight(checkButton2,R.mipmap.select_product);

        //点击单选按钮时，可以更改状态和文本内容
        checkButton1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The underline marks the active tab, and the text colours below do the same.
                viewline1.setVisibility(View.VISIBLE);
                viewline2.setVisibility(View.INVISIBLE);
                viewline3.setVisibility(View.INVISIBLE);


                checkButton1.setTextColor(getResources().getColor(R.color.red2_text));
                checkButton2.setTextColor(getResources().getColor(R.color.grey_text));
                checkButton3.setTextColor(getResources().getColor(R.color.grey_text));

                typeid =1 ;

                // Each tap flips this box's checked state, so tapping the same tab again
                // alternates "asc" (up icon) and "desc". The state persists while the other tab is
                // active, so coming back to a tab also flips its direction.
                if(isChecked){
                    sort = "asc";
                    setDrawableRight(checkButton1,R.mipmap.up);
                    setDrawableRight(checkButton2,R.mipmap.select_product);
                    setDrawableRight(checkButton3,R.mipmap.select_product);
                }else {
                    sort = "desc";
                    setDrawableRight(checkButton1,R.mipmap.select_producted);
                    setDrawableRight(checkButton2,R.mipmap.select_product);
                    setDrawableRight(checkButton3,R.mipmap.select_product);
                }
                // Back to page 1 so onsuccess replaces the list with the re-sorted result instead
                // of appending to it.
                page = 1;
                loadData();

            }
        });

        checkButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                viewline1.setVisibility(View.INVISIBLE);
                viewline3.setVisibility(View.INVISIBLE);
                viewline2.setVisibility(View.VISIBLE);

                checkButton2.setTextColor(getResources().getColor(R.color.red2_text));

                checkButton1.setTextColor(getResources().getColor(R.color.grey_text));
                checkButton3.setTextColor(getResources().getColor(R.color.grey_text));



                typeid =2 ;

                // Same toggle rule as tab 1, but with typeid 2.
                if(isChecked){
                    sort = "asc";
                    setDrawableRight(checkButton2,R.mipmap.up);
                    setDrawableRight(checkButton3,R.mipmap.select_product);
                    setDrawableRight(checkButton1,R.mipmap.select_product);
                }else {
                    sort = "desc";
                    setDrawableRight(checkButton2,R.mipmap.select_producted);
                    setDrawableRight(checkButton3,R.mipmap.select_product);
                    setDrawableRight(checkButton1,R.mipmap.select_product);
                }
                page = 1;
                loadData();
            }
        });


        // First load: typeid 1, page 1, "asc", and the category from the intent.
        loadData();
    }

    private void setDrawableRight(CheckBox checkBox, int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's own
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Only the right slot is filled; left, top and bottom are cleared.
        checkBox.setCompoundDrawables(null, null, drawable, null);
    }


    private void loadData() {

        // All values go as strings; e.g. a first load with no extra sends type "1", page "1", sort
        // "asc" and attr_category_id "-1".
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("type", ""+typeid);
        map.put("page", ""+page);
        map.put("sort", sort);
        map.put("attr_category_id", ""+attr_category_id);
        presenter.getGoodsindex(map);
    }

    @Override
    protected HomeGoodsChildPresenter createPresenterInstance() {
        return new HomeGoodsChildPresenter();
    }

    @Override
    public void onsuccess(List<HomeGoodsBean> goodsList,int total) {
        // Any non-empty reply counts as possibly having more, so paging stops only after an empty
        // or null page.
        if (goodsList!=null&&goodsList.size()!=0){
            hasnext=true;
        }else {
            hasnext = false;
        }
        if(page==1){
            // Page 1 takes the reply list itself; a null reply here becomes an empty list just
            // below.
            this.mlist=goodsList;
        }else if (goodsList != null) {
            this.mlist.addAll(goodsList);
        }

        if(this.mlist==null){
            this.mlist=new ArrayList<>();
        }
        browseHomeAdpter.setNewData(this.mlist);
        // Advanced after every success; e.g. after page 1 loads, the next request asks for page 2,
        // while a refresh or tab change sets it back to 1.
        page++;
        browseHomeAdpter.loadMoreComplete();



    }

    @Override
    public void onListApiFailure(Throwable e, String msg) {
        // page is not advanced, so the next request asks for the same page again.
        browseHomeAdpter.loadMoreComplete();

    }


    @Override
    public void onLoadMoreRequested() {
        // An empty last reply ends paging; otherwise the next page is requested with the current
        // sort and type.
        if (!hasnext)
            browseHomeAdpter.loadMoreEnd();
        else {
            loadData();
        }

    }


}
