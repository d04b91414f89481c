/*
 * Collects the period detail screen's requests: a paged guess-you-like list, details from a
 * HashMap, collection toggling, page-view posts, a channel post and the period's order list. The
 * View receives HomeBean lists with a total, a PeriodDetailsBean, DetailsRecordBean lists, untyped
 * post results, and failures.
 */
package com.bridelix.cloud.contract;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.DetailsRecordBean;
import com.bridelix.cloud.bean.HomeBean;
import com.bridelix.cloud.bean.PeriodDetailsBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ProductDetailsContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);
        /**
         * Gets the server's total with the list.
         */
        void  onSuccessListApi(List<HomeBean> list,int total);//猜你喜欢-回调

        void onSuccessApi(PeriodDetailsBean peBean);//商品详情回调

        void onPeriodOrderListApi(List<DetailsRecordBean> bean);//获取商品订单列表Api


        void onCollectionApi(Object data);//添加或取消收藏回调

        void onDetailPvApi(Object data);//商品详情添加浏览
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getPeriodList(int page,int periodId);//获取猜你喜欢

        /**
         * Takes a HashMap, while the order-list request takes any Map and the posts take an
         * ArrayMap of Objects.
         */
        public abstract void getProductDetails(HashMap<String, String> map);//获取商品详情


        public abstract void postCollectionApi(ArrayMap<String, Object> map);//添加或取消收藏

        public abstract void postCommonPeriodDetailApi(ArrayMap<String, Object> map);//商品详情添加浏览

        public abstract void postCommonChannelApi(ArrayMap<String, Object> map);//获取渠道

        /**
         * Has the same signature as getPeriodOrderListApi in DetailsAllContract, and its View
         * callback likewise takes a DetailsRecordBean list.
         */
        public abstract void getPeriodOrderListApi(Map<String, String> map);//获取商品订单列表Api

        public abstract void getperiodDetailPv(ArrayMap<String, Object> map);//商品详情浏览量
    }
}
