/*
 * Requests one page of purchase records through UserSubscribe.getGoodsOrderList and passes both
 * the list and the server's total to the view's onsuccess. Failure closes the dialog, forwards the
 * error to onListApiFailure and shows the message through Response.doResponse.
 */
package com.bridelix.cloud.presenter;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.BuyDataBean;
import com.bridelix.cloud.contract.BuyRecordPageContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

public class BuyRecordPagePresenter extends BuyRecordPageContract.Presenter {
    @Override
    public void getbuyRecordsList(int page) {
        // Page and limit are put as strings, the same form the other list requests use.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("page",page+"");
        map.put("limit",Constants.PAGE_SIZE);
        UserSubscribe.getGoodsOrderList(map, new RxSubscribe<BuyDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                // The Disposable is handed to the presenter's addDisposable as soon as the
                // subscription starts, before any result arrives.
                addDisposable(d);
            }

            @Override
            protected void onSuccess(BuyDataBean bean, String msg) {
                view.hideDialog();
                Response.doResponse(context,msg);
                // The list and total are passed on exactly as the bean holds them, with no check
                // on either.
                view.onsuccess(bean.list,bean.total);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e,errorMsg);
                Response.doResponse(context,errorMsg);
            }
        });
    }
}
