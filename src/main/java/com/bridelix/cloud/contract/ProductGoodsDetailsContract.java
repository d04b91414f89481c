/*
 * Pairs a goods-detail request, a collection toggle and an order-creation post with View callbacks
 * for a HomeGoodsBean, an untyped collection result, a ShopOrderBean, and failures.
 */
package com.bridelix.cloud.contract;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.HomeGoodsBean;
import com.bridelix.cloud.bean.ShopOrderBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

public interface ProductGoodsDetailsContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);

        void onSuccessApi(HomeGoodsBean bean);//商品详情回调

        void onCollectionApi(Object data);

        void onSuccessOrderApi(ShopOrderBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Takes String values, while the two posts below take ArrayMaps of Objects.
         */
        public abstract void getGoodsBeanApi(ArrayMap<String, String> map);//获取商品详情

        public abstract void postCollectionApi(ArrayMap<String, Object> map);//添加或取消收藏

        public abstract void postGoodsOrderApi(ArrayMap<String, Object> map);//商品生成订单接口

    }
}
