/*
 * Manages the user's address book over the network: listing, adding, updating and deleting
 * addresses. Every method shows the dialog before issuing its UserSubscribe request and hides it
 * in both the success and failure callbacks. The add, update and delete calls take a ready-built
 * ArrayMap from the caller and pass it on unchanged. Their success callbacks forward the untyped
 * response object to the matching view method, and all failures go to onListApiFailure and
 * Response.doResponse.
 */
package com.bridelix.cloud.presenter;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.AddRessDataBean;
import com.bridelix.cloud.contract.AddressContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

public class MyAddressPresenter extends AddressContract.Presenter {

    @Override
    public void getAddressList() {
        // The dialog is opened here rather than by the caller, and the callbacks below close it on
        // either outcome.
        view.showDialog();
        UserSubscribe.getAddresslistApi(new RxSubscribe<AddRessDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(AddRessDataBean data, String resultMsg) {
                view.hideDialog();
                Response.doResponse(context, resultMsg);
                // When data is null no view method runs; a non-null data whose list is null is
                // forwarded as null.
                if (data != null) {
                    view.onAddressListApi(data.list);
                }
            }

            @Override
            protected void onFailed(Throwable e, String msg) {
                view.hideDialog();

                view.onListApiFailure(e, msg);
                Response.doResponse(context, msg);
            }
        });
    }

    @Override
    public void addRessStore(ArrayMap<String, Object> map) {
        view.showDialog();
        // map is forwarded as given, with no keys added or checked here, so the caller decides
        // which fields the request carries.
        UserSubscribe.getAddressStrore(map, new RxSubscribe<Object>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(Object data, String resultMsg) {
                view.hideDialog();
                Response.doResponse(context, resultMsg);
                view.onAddAddressApi(data);
            }

            @Override
            protected void onFailed(Throwable e, String msg) {
                view.hideDialog();

                view.onListApiFailure(e, msg);
                Response.doResponse(context, msg);
            }
        });
    }

    @Override
    public void updateAddress(ArrayMap<String, Object> map) {
        view.showDialog();
        UserSubscribe.getUpdateAddressApi(map, new RxSubscribe<Object>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(Object data, String resultMsg) {
                view.hideDialog();
                Response.doResponse(context, resultMsg);
                view.onUpdateAddressApi(data);
            }

            @Override
            protected void onFailed(Throwable e, String msg) {
                view.hideDialog();

                view.onListApiFailure(e, msg);
                Response.doResponse(context, msg);
            }
        });
    }

    @Override
    public void addressDestroy(ArrayMap<String, Object> map) {
        view.showDialog();
        // Deletion follows the same pattern, and which address is removed depends only on the keys
        // the caller put in map.
        UserSubscribe.getAddressDestroy(map, new RxSubscribe<Object>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(Object data, String resultMsg) {
                view.hideDialog();
                Response.doResponse(context, resultMsg);
                view.onDestroyAddressApi(data);
            }

            @Override
            protected void onFailed(Throwable e, String msg) {
                view.hideDialog();

                view.onListApiFailure(e, msg);
                Response.doResponse(context, msg);
            }
        });
    }

}
