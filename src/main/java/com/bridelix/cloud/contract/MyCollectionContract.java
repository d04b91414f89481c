/*
 * Pairs a paged collection request and a map-based add-or-cancel post with View callbacks for a
 * HomeBean list, an untyped post result, and failures.
 */
package com.bridelix.cloud.contract;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.HomeBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.List;

public interface MyCollectionContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);

        void onCollectionApi(Object data);//添加或取消收藏回调

        void onHisSuccessApi(List<HomeBean> beans);//获取首尾数列表
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * The View's list callback, onHisSuccessApi, carries no page number.
         */
        public abstract void getMyCollection(int page);

        /**
         * One request serves both adding and cancelling, so which one happens depends on the map's
         * entries rather than on a separate method.
         */
        public abstract void postCollectionApi(ArrayMap<String, Object> map);//添加或取消收藏
    }
}
