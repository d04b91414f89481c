/*
 * Runs in one of two modes, chosen by whether a MyAddRessBean arrives as "data". In create mode,
 * save checks the form and sends it to addRessStore. In edit mode the form is filled from the
 * bean, save adds the bean's id and calls updateAddress, and the title bar's right text calls
 * addressDestroy. The presenter's add, update and destroy callbacks all end in done. The list
 * callbacks do nothing on this screen.
 */
package com.bridelix.cloud.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.MyAddRessBean;
import com.bridelix.cloud.contract.AddressContract;
import com.bridelix.cloud.presenter.MyAddressPresenter;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.utils.ToastUtil;

import java.util.List;

/**
 * Adds an address, or edits or deletes the one passed as "data". Every success returns RESULT_OK,
 * so the address list reloads.
 */
public class AddAddressActivity extends BaseActivity<MyAddressPresenter> implements AddressContract.View {

    private EditText etName, etMobile, etProvince, etCity, etArea, etAddress;
    private CheckBox checkbox;
    /**
     * Null means a new address. It is set once in onCreate and decides which presenter call save
     * makes.
     */
    private MyAddRessBean bean;

    @Override
    protected MyAddressPresenter createPresenterInstance() {
        return new MyAddressPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        etName = findViewById(R.id.etName);
        etMobile = findViewById(R.id.etMobile);
        etProvince = findViewById(R.id.etProvince);
        etCity = findViewById(R.id.etCity);
        etArea = findViewById(R.id.etArea);
        etAddress = findViewById(R.id.etAddress);
        checkbox = findViewById(R.id.checkbox);
        findViewById(R.id.tvSubmit).setOnClickListener(v -> save());
        // A missing extra gives null and the create branch. An extra of any other Serializable
        // type would throw ClassCastException at this cast.
        bean = (MyAddRessBean) getIntent().getSerializableExtra("data");
        if (bean == null) {
            titleBuilder.setTitle("新增地址").getDefault();
            // Returning here leaves the form empty and adds no delete action to the title bar.
            return;
        }
        titleBuilder.setTitle("编辑地址").getDefault().setRightText("删除").setRightOnclick(v -> {
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("id", bean.id);
            presenter.addressDestroy(map);
        });
        etName.setText(bean.real_name);
        etMobile.setText(bean.mobile);
        // Province, city and area are nested objects that may be null; a null one shows an empty
        // field. save then rejects an empty province.
        etProvince.setText(bean.province == null ? "" : bean.province.name);
        etCity.setText(bean.city == null ? "" : bean.city.name);
        etArea.setText(bean.area == null ? "" : bean.area.name);
        etAddress.setText(bean.address);
        // Status 2 marks the default address, the same code that save sends.
        checkbox.setChecked(bean.status == 2);
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String province = etProvince.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.mackToastSHORT("请输入收货人姓名", BaseApplication.instance);
            return;
        }
        // Only the length is checked, so any 11 characters pass and an empty field fails here.
        if (mobile.length() != 11) {
            ToastUtil.mackToastSHORT("请输入正确的手机号", BaseApplication.instance);
            return;
        }
        if (TextUtils.isEmpty(province)) {
            ToastUtil.mackToastSHORT("请输入所在地区", BaseApplication.instance);
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.mackToastSHORT("请输入详细地址", BaseApplication.instance);
            return;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("real_name", name);
        map.put("mobile", mobile);
        map.put("province_name", province);
        // City and area are sent even when empty; only name, mobile, province and address are
        // required.
        map.put("city_name", etCity.getText().toString().trim());
        map.put("area_name", etArea.getText().toString().trim());
        map.put("address", address);
        // 2 is the default address, 1 any other
        map.put("status", checkbox.isChecked() ? 2 : 1);
        if (bean == null) {
            presenter.addRessStore(map);
        } else {
            // The id is what turns this request into an update of the existing address.
            map.put("id", bean.id);
            presenter.updateAddress(map);
        }
    }

    private void done() {
        // The result is set before finish so that the calling screen receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onAddAddressApi(Object obj) {
        done();
    }

    @Override
    public void onUpdateAddressApi(Object obj) {
        done();
    }

    @Override
    public void onDestroyAddressApi(Object obj) {
        done();
    }

    /**
     * Empty, so a failure reported through this callback leaves the form open with no message.
     */
    @Override
    public void onListApiFailure(Throwable e, String msg) {
    }

    @Override
    public void onAddressListApi(List<MyAddRessBean> beans) {
    }
}
