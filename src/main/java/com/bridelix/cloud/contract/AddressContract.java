/*
 * Declares the address screen's contract. The Presenter, bound to this View through BasePresenter,
 * issues list, add, update and delete requests. The View has a callback for each of these, plus
 * one shared failure callback.
 */
package com.bridelix.cloud.contract;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.MyAddRessBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.List;

public interface AddressContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);

        void onAddressListApi(List<MyAddRessBean> beans);

        void onAddAddressApi(Object obj);//添加地址回调

        void onUpdateAddressApi(Object obj);//修改地址回调

        void onDestroyAddressApi(Object obj);//删除地址回调
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAddressList();//获取地址列表

        /**
         * Request fields go in a String-keyed map, and this contract does not fix which keys are
         * used.
         */
        public abstract void addRessStore(ArrayMap<String, Object> map);

        public abstract void updateAddress(ArrayMap<String, Object> map);

        public abstract void addressDestroy(ArrayMap<String, Object> map);

    }
}
