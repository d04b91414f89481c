/*
 * Links a page-numbered purchase-record request to a View that receives each page of
 * BuyGoodsDataBean with a total, or a failure.
 */
package com.bridelix.cloud.contract;

import com.bridelix.cloud.bean.BuyGoodsDataBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.List;

public interface BuyRecordPageContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);

        /**
         * The server's total comes with the list.
         */
        void onsuccess(List<BuyGoodsDataBean> dataset, int total);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Takes only a page number, with no filter passed.
         */
        public abstract void getbuyRecordsList(int page);
    }
}
