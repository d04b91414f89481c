/*
 * Shows the user's saved addresses, loading them through the presenter when the screen is created
 * and again whenever the add/edit screen returns RESULT_OK for request code 5. The presenter
 * answers in onAddressListApi, which swaps in the new list and switches between the list container
 * and the empty-state layout. Tapping an item's right-hand area opens the edit screen with that
 * address, and both add buttons open it with no address. Tapping the item itself returns the
 * chosen address as the serializable "data" extra and finishes, unless the launching intent passed
 * type 1.
 */
package com.bridelix.cloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bridelix.cloud.R;
import com.bridelix.cloud.adapter.MyaddresslistAdapter;
import com.bridelix.cloud.bean.MyAddRessBean;
import com.bridelix.cloud.contract.AddressContract;
import com.bridelix.cloud.presenter.MyAddressPresenter;
import com.bridelix.cloud.utils.Skip;
import com.veltelor.framework.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyAddressActivity extends BaseActivity<MyAddressPresenter> implements AddressContract.View {

    @BindView(R.id.recyclerview_address)
    RecyclerView recyclerviewAddress;
    @BindView(R.id.activityEmptyaddress)
    LinearLayout activityEmptyaddress;
    @BindView(R.id.activity_my_address)
    RelativeLayout activity_my_address;
    private MyaddresslistAdapter myaddresslistAdapter;
    /**
     * Backing list for the adapter; onAddressListApi replaces this reference and hands the same
     * object to the adapter, so list.get(position) in the click handlers reads the rows the
     * adapter is showing.
     */
    private List<MyAddRessBean> list = new ArrayList<>();
    /**
     * Launch mode read from the "type" extra, -1 when absent; only the value 1 stops a tapped
     * address from being returned to the caller.
     */
    private int type;
    @BindView(R.id.layout_add_address)
    LinearLayout layout_add_address;
    @BindView(R.id.layoutEmptyAddress)
    LinearLayout layoutEmptyAddress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        titleBuilder.setTitle("地址管理").getDefault();
        type = getIntent().getIntExtra("type", -1);
        initView();
        initData();
    }

    private void initData() {
        // The result arrives later in onAddressListApi or onListApiFailure; this is also called
        // again to reload after an add or edit.
        presenter.getAddressList();
    }

    private void initView() {
        // One column in a vertical staggered grid, so the rows lay out as a plain vertical list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerviewAddress.setLayoutManager(staggeredGridLayoutManager);
        ((SimpleItemAnimator) recyclerviewAddress.getItemAnimator()).setSupportsChangeAnimations(false);
        myaddresslistAdapter = new MyaddresslistAdapter(R.layout.item_my_address, list);
        recyclerviewAddress.setAdapter(myaddresslistAdapter);

        // Only taps on the layoutRight child are handled: they open the edit screen with that
        // row's address under request code 5, which onActivityResult watches in order to reload.
        myaddresslistAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //编辑地址
                    case R.id.layoutRight:
                        MyAddRessBean addressBean = list.get(position);
                        Skip.toAddAddress(MyAddressActivity.this, addressBean, 5);
                        break;
                }
            }
        });

        //勾选点击
        myaddresslistAdapter.setOnCheckBoxListener(new MyaddresslistAdapter.OnCheckBoxListener() {
            @Override
            public void onchange(int position) {
            }
        });
        myaddresslistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 makes the screen browse-only; any other value, including the default -1,
                // makes a tap pick the address and close with RESULT_OK.
                if (type == 1) {
                    return;
                } else {
                    // return the chosen address to the caller
                    MyAddRessBean bean = list.get(position);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", bean);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();

                }


            }
        });
    }

    @Override
    protected MyAddressPresenter createPresenterInstance() {
        return new MyAddressPresenter();
    }

    @Override
    public void onAddressListApi(List<MyAddRessBean> addresses) {
        // A null result is treated as an empty list so the size check and the adapter never
        // receive null.
        if (addresses == null) {
            addresses = new ArrayList<>();
        }
        list = addresses;
        // An empty result hides the list container and shows the empty-state layout, and a
        // non-empty one does the reverse, so exactly one of the two is visible after each load.
        if (list.size() == 0) {
            activity_my_address.setVisibility(View.GONE);
            activityEmptyaddress.setVisibility(View.VISIBLE);
        } else {
            activity_my_address.setVisibility(View.VISIBLE);
            activityEmptyaddress.setVisibility(View.GONE);
        }
        // After setNewData the adapter holds the same list object as the field, keeping positions
        // in step.
        myaddresslistAdapter.setNewData(list);
    }

    @Override
    public void onListApiFailure(Throwable throwable, String errorMsg) {

    }


    @Override
    public void onAddAddressApi(Object code) {

    }

    @Override
    public void onUpdateAddressApi(Object code) {

    }

    @Override
    public void onDestroyAddressApi(Object code) {

    }

    /**
     * The header add button and the empty-state button both open the add screen with a null
     * address, using the same request code 5 as editing.
     */
    @OnClick({R.id.layout_add_address, R.id.layoutEmptyAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutEmptyAddress:
            case R.id.layout_add_address:
                Skip.toAddAddress(this, null, 5);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen causes no reload; only RESULT_OK with request code 5
        // refreshes the list.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 5:
                initData();
                break;
        }
    }
}
