/*
 * Gathers the goods-list screen's requests: a filtered, sorted period list, a channel post, custom
 * info, a search-word fetch and submit, and categories. The View has a callback per result plus
 * one failure callback, and CategoryBean comes from the framework package.
 */
package com.bridelix.cloud.contract;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.CustomeBean;
import com.bridelix.cloud.bean.HomeBean;
import com.bridelix.cloud.bean.SerachDataBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;
import com.veltelor.framework.bean.CategoryBean;

import java.util.List;

public interface GoodsChildContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);
        void  onHisSuccessApi(List<HomeBean> beans);//获取首尾数列表

        void categoryApi(List<CategoryBean> data);

        void onSuccessCustome(CustomeBean bean);

        void onSuccessSearchList(List<SerachDataBean.WordBean> bean);

        void onSuccessSearchStore(Object data);//提交热词（搜索）回调

    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * The int type and categoryId act as filters alongside the free-text keyword and a sort
         * string; no defaults are declared here.
         */
        public abstract void getGoodsPeriodList(int page, int type, String keyword, int categoryId,String sort);//获取贵品，新品列表


        public abstract void postCommonChannelApi(ArrayMap<String, Object> map);//获取渠道id

        public abstract void getCustomeApi();

        public abstract void getSearchList();
        /**
         * Submits one search word; the View's reply is onSuccessSearchStore.
         */
        public abstract void getAddsearchStore(String keyword);

        public abstract void getCategorys();
    }
}
