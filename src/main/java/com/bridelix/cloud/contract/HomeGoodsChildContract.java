/*
 * Pairs a goods-index request, built from a String-to-String ArrayMap, with a View that gets a
 * page of HomeGoodsBean and a total, or a failure.
 */
package com.bridelix.cloud.contract;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.HomeGoodsBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.List;

public interface HomeGoodsChildContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);

        void onsuccess(List<HomeGoodsBean> dataset, int total);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getGoodsindex(ArrayMap<String, String> map);
    }
}
