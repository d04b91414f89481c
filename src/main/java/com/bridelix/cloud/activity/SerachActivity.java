/*
 * Runs a product search screen where every way of starting a query ends in loadData. Typing and
 * pressing search, tapping a hot keyword, pulling to refresh and toggling one of three sort
 * checkboxes all share the page, typeid and sort fields. Each search path sets page to 1 before
 * calling loadData, so the reply replaces the results instead of adding to them. Results return
 * through onHisSuccessApi, which replaces or appends to mlist and moves page forward. Other
 * presenter callbacks fill the keyword grid and the copyable code text.
 */
package com.bridelix.cloud.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.bridelix.cloud.adapter.BrowseGoodsAdpter;
import com.bridelix.cloud.adapter.SerachAdapter;
import com.bridelix.cloud.bean.CustomeBean;
import com.bridelix.cloud.bean.HomeBean;
import com.bridelix.cloud.bean.SerachDataBean;
import com.bridelix.cloud.contract.GoodsChildContract;
import com.bridelix.cloud.presenter.GoodsChildPresenter;
import com.bridelix.cloud.utils.DownloadUtil;
import com.bridelix.cloud.utils.Skip;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.bean.CategoryBean;
import com.veltelor.framework.utils.DisplayUtil;
import com.veltelor.framework.utils.ToastUtil;
import com.veltelor.framework.utils.UserUtil;
import com.veltelor.framework.widget.xrecyclerview.SCommonItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 搜索界面
 */
public class SerachActivity extends BaseActivity<GoodsChildPresenter> implements BaseQuickAdapter.RequestLoadMoreListener,GoodsChildContract.View {
    /**
     * Hot-search keywords. Tapping a cell puts its keyword in the text box and searches it from
     * page 1.
     */
    @BindView(R.id.gridView)
    GridView gridView;
    /**
     * Shows the hot keywords; onSuccessSearchList pushes new data into it through change().
     */
    private SerachAdapter serachAdapter;
    /**
     * Reassigned in onSuccessSearchList. Grid clicks index into this field, so it must stay the
     * same list the adapter was given.
     */
    private List<SerachDataBean.WordBean> list=new ArrayList<>();
    @BindView(R.id.et_serach)
    EditText et_serach;
    @BindView(R.id.layoutSerach)
    LinearLayout layoutSerach;
    @BindView(R.id.viewList)
    View viewList;
    @BindView(R.id.recyclerview_homepage)
    RecyclerView recyclerviewHomepage;
    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout refreshHomePage;
    /**
     * Results shown by browseHomeAdpter. A page 1 reply replaces it and later replies append to
     * it. Item clicks look up the product id here by position, so it must stay the list the
     * adapter holds.
     */
    List<HomeBean> mlist=new ArrayList<>();
    private BrowseGoodsAdpter browseHomeAdpter;
    /**
     * True when the last reply held at least one item; onLoadMoreRequested stops paging when it is
     * false.
     */
    private boolean hasnext;
    @BindView(R.id.checkButton1)
    CheckBox checkButton1;
    @BindView(R.id.lyt_all)
    RelativeLayout lyt_all;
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
    @BindView(R.id.main_left_img)
    ImageView main_left_img;
    @BindView(R.id.rltNoSearchList)
    RelativeLayout rltNoSearchList;

    @BindView(R.id.layout_vCode)
    LinearLayout layout_vCode;
    @BindView(R.id.wxCode)
    TextView tvWxCode;
    /**
     * Which sort checkbox is active (1, 2 or 3); sent with every goods request.
     */
    private int typeid=1;
    /**
     * Next page to request. Search paths set it to 1 and onHisSuccessApi adds one after every
     * reply, so after the first reply a load more asks for page 2.
     */
    private int page=1;
    /**
     * "asc" when the active checkbox is checked and "desc" when it is unchecked; starts as "asc"
     * to match option 1's up icon.
     */
    private  String sort="asc";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serach);

        // INVISIBLE keeps the third option's space in the row, so the other two options stay where
        // they are.
        if (DownloadUtil.isOpen()) {
            checkButton3.setVisibility(View.INVISIBLE);
        } else {
            checkButton3.setVisibility(View.VISIBLE);

        }
        titleBuilder.hideTitle().getDefault();
        // Adapter and field start as the same list, so a grid click before any keyword reply
        // indexes what is shown.
        serachAdapter=new SerachAdapter(list);
        gridView.setAdapter(serachAdapter);
        // initView runs first because it builds browseHomeAdpter, which the listeners set up below
        // rely on. It also requests the hot keywords, so two requests leave onCreate.
        initView();
        initData();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resetting page makes onHisSuccessApi replace the results instead of appending to
                // them.
                page=1;
                et_serach.setText(list.get(position).keyword);
                loadData(list.get(position).keyword);
            }
        });
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initData() {

        // The reply arrives in onSuccessCustome, which puts the code into tvWxCode.
        presenter.getCustomeApi();

    }


    private void initView() {
        ImmersionBar.with(this).titleBar(lyt_all).init();
        // Two vertical columns, with a 3dp spacing decoration stored under key 0.
        StaggeredGridLayoutManager mgr = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerviewHomepage.setLayoutManager(mgr);
        SparseArray<SCommonItemDecoration.ItemDecorationProps> itemDecorationProps = new SparseArray<>();
        itemDecorationProps.put(0, new SCommonItemDecoration.ItemDecorationProps(DisplayUtil.dip2px(this, 3), DisplayUtil.dip2px(this, 3), true, true));
        recyclerviewHomepage.addItemDecoration(new SCommonItemDecoration(itemDecorationProps));
        ((SimpleItemAnimator) recyclerviewHomepage.getItemAnimator()).setSupportsChangeAnimations(false);
        browseHomeAdpter = new BrowseGoodsAdpter(R.layout.item_homepage_child, mlist);
        recyclerviewHomepage.setAdapter(browseHomeAdpter);
        refreshHomePage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator closes after 1000 ms whether or not the reply has arrived.
                refreshHomePage.finishRefresh(1000);
                page=1;
                String serachkey=et_serach.getText().toString().trim();
                loadData(serachkey);
            }
        });
        layout_vCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.getCopy(tvWxCode.getText().toString());
            }
        });
        // Paging goes through the adapter, not the refresh layout. The adapter listener is
        // registered and then switched off, so onLoadMoreRequested runs only once adapter load
        // more is enabled.
        refreshHomePage.setEnableLoadmore(false);
        browseHomeAdpter.setOnLoadMoreListener(this, recyclerviewHomepage);
        browseHomeAdpter.setEnableLoadMore(false);
        browseHomeAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeBean homeBean= mlist.get(position);
                Skip.toProduct(SerachActivity.this, 1,homeBean.id);
            }
        });
        // The starting icons match the starting state: option 1 with sort ascending.
        setDrawableRight(checkButton1, R.mipmap.up);
        setDrawableRight(checkButton2, R.mipmap.select_product);
        setDrawableRight(checkButton3, R.mipmap.select_product);
        // All three sort listeners follow one pattern. Each hides every underline, darkens its own
        // label, sets typeid and derives sort from the checked state, then resets page and
        // re-queries the box's text. For example, unchecking checkButton2 gives typeid=2,
        // sort="desc" and page=1.
        checkButton1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // All three underlines are hidden whichever option is chosen.
                viewline1.setVisibility(View.GONE);
                viewline2.setVisibility(View.GONE);
                viewline3.setVisibility(View.GONE);
                checkButton1.setTextColor(getResources().getColor(R.color.color333333));
                checkButton2.setTextColor(getResources().getColor(R.color.color_A7A7A7));
                checkButton3.setTextColor(getResources().getColor(R.color.color_A7A7A7));
                typeid=1;
                if (isChecked) {
                    sort="asc";
                    setDrawableRight(checkButton1, R.mipmap.up);
                    setDrawableRight(checkButton2, R.mipmap.select_product);
                    setDrawableRight(checkButton3, R.mipmap.select_product);
                } else {
                    sort="desc";
                    setDrawableRight(checkButton1, R.mipmap.select_producted);
                    setDrawableRight(checkButton2, R.mipmap.select_product);
                    setDrawableRight(checkButton3, R.mipmap.select_product);
                }
                page=1;
                String serachkey=et_serach.getText().toString().trim();
                loadData(serachkey);
            }
        });

        // Same as option 1, but with typeid 2 and this box's label and icon.
        checkButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                viewline1.setVisibility(View.GONE);
                viewline3.setVisibility(View.GONE);
                viewline2.setVisibility(View.GONE);
                checkButton2.setTextColor(getResources().getColor(R.color.color333333));
                checkButton1.setTextColor(getResources().getColor(R.color.color_A7A7A7));
                checkButton3.setTextColor(getResources().getColor(R.color.color_A7A7A7));
                typeid=2;
                if (isChecked) {
                    sort="asc";
                    setDrawableRight(checkButton2, R.mipmap.up);
                    setDrawableRight(checkButton3, R.mipmap.select_product);
                    setDrawableRight(checkButton1, R.mipmap.select_product);
                } else {
                    sort="desc";
                    setDrawableRight(checkButton2, R.mipmap.select_producted);
                    setDrawableRight(checkButton3, R.mipmap.select_product);
                    setDrawableRight(checkButton1, R.mipmap.select_product);
                }
                page=1;
                String serachkey=et_serach.getText().toString().trim();
                loadData(serachkey);
            }
        });
        // Same as option 1, but with typeid 3.
        checkButton3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                viewline1.setVisibility(View.GONE);
                viewline2.setVisibility(View.GONE);
                viewline3.setVisibility(View.GONE);
                checkButton3.setTextColor(getResources().getColor(R.color.color333333));
                checkButton2.setTextColor(getResources().getColor(R.color.color_A7A7A7));
                checkButton1.setTextColor(getResources().getColor(R.color.color_A7A7A7));
                typeid=3;
                if (isChecked) {
                    sort="asc";
                    setDrawableRight(checkButton3, R.mipmap.up);
                    setDrawableRight(checkButton2, R.mipmap.select_product);
                    setDrawableRight(checkButton1, R.mipmap.select_product);
                } else {
                    sort="desc";
                    setDrawableRight(checkButton3, R.mipmap.select_producted);
                    setDrawableRight(checkButton2, R.mipmap.select_product);
                    setDrawableRight(checkButton1, R.mipmap.select_product);
                }
                page=1;
                String serachkey=et_serach.getText().toString().trim();
                loadData(serachkey);
            }
        });
        // Requests the hot keywords; the reply goes to onSuccessSearchList.
        presenter.getSearchList();
    }
    /**
     * setCompoundDrawables draws the drawable at its own bounds, so the bounds are set to its
     * minimum size first; without them the icon has no size.
     */
    private void setDrawableRight(CheckBox checkBox, int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        checkBox.setCompoundDrawables(null, null, drawable, null);
    }
    /**
     * Does not touch page; callers set it first. For logged-in users the keyword also goes to
     * getAddsearchStore. The goods request then takes the current page, typeid and sort, with 0 as
     * its fourth argument. An empty keyword is still sent.
     */
    private void loadData(String serachKey) {
        if (UserUtil.isLogin()){
            presenter.getAddsearchStore(serachKey);
        }
        presenter.getGoodsPeriodList(page,typeid,serachKey,0,sort);
    }

    @Override
    public void onSuccessSearchStore(Object data) {

    }

    @Override
    protected GoodsChildPresenter createPresenterInstance() {
        return new GoodsChildPresenter();
    }
    /**
     * Only tv_serach has a branch here. Blank or whitespace-only input is ignored.
     */
    @OnClick({R.id.tvClear, R.id.tv_serach})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.tv_serach) {
            String content =et_serach.getText().toString().trim();
            if (TextUtils.isEmpty(content))return;
            page=1;
            // Old results disappear at once, before the reply comes back.
            mlist.clear();
            browseHomeAdpter.notifyDataSetChanged();
            loadData(content);
        }
    }

    @Override
    public void categoryApi(List<CategoryBean> beanList) {

    }

    /**
     * Example: page 1 returns 10 items, so mlist becomes that list, hasnext is true and page
     * becomes 2. If page 2 then returns nothing, nothing is appended, hasnext is false and page
     * becomes 3, so the next load more calls loadMoreEnd.
     */
    @Override
    public void onHisSuccessApi(List<HomeBean> beanList) {
        if (beanList != null&&beanList.size()!=0) {
            hasnext = true;
        } else {
            hasnext = false;
        }
        if (page==1){
            // On page 1 mlist becomes the reply list itself, which may be null.
            mlist=beanList;
        }else if (beanList != null){
            mlist.addAll(beanList);
        }
        // A null page 1 reply is swapped for an empty list before the size checks and setNewData.
        if (mlist==null){
            mlist=new ArrayList<>();
        }
        // No results shows layoutSerach and hides viewList; rltNoSearchList is shown below under
        // the same condition.
        if (mlist.size()==0){
            layoutSerach.setVisibility(View.VISIBLE);
            viewList.setVisibility(View.GONE);
        }else{
            layoutSerach.setVisibility(View.GONE);
            viewList.setVisibility(View.VISIBLE);
        }
    // page goes up after every reply, even an empty one.
    page++;
        // setNewData hands the adapter mlist itself, so the adapter and the item click lookup
        // share one list.
        browseHomeAdpter.setNewData(mlist);
        browseHomeAdpter.loadMoreComplete();
        if (mlist == null || mlist.size() == 0) {
            rltNoSearchList.setVisibility(View.VISIBLE);
        }else{
            rltNoSearchList.setVisibility(View.GONE);
        }

    }

    @Override
    public void onSuccessSearchList(List<SerachDataBean.WordBean> beanList) {
        // A null reply is turned into an empty list, so the grid clears instead of keeping stale
        // keywords.
        if (beanList==null){
            beanList=new ArrayList<>();
        }
        // The field and the adapter get the same list, so grid click positions match what is
        // shown.
        this.list=beanList;
        serachAdapter.change(beanList);
    }

    @Override
    public void onListApiFailure(Throwable e, String errMessage) {
        // Only the load more spinner stops; page and mlist stay as they were, so the next request
        // asks for the same page.
        browseHomeAdpter.loadMoreComplete();
    }

    @Override
    public void onSuccessCustome(CustomeBean bean) {
        // A null bean leaves the code text as it was.
        if (bean!=null){
            String wxCode=bean.official_wechat;
            tvWxCode.setText(wxCode);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // With no more data, load more ends. Otherwise the next page is fetched for whatever text
        // is in the box now.
        if (!hasnext) {
            browseHomeAdpter.loadMoreEnd();
        } else {
            String serachKey=et_serach.getText().toString().trim();
            loadData(serachKey);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
