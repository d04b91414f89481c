/*
 * Declares the home screen's contract. The Presenter issues banner, interval, selection, charter,
 * max-goods, prize, channel, custom-info, category, hot and wish-list requests. The View has
 * callbacks for lists of HomeBean, BannerBean, WinaprizeBean and Integer, one for a CustomeBean,
 * and a shared failure callback.
 */
package com.bridelix.cloud.contract;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.BannerBean;
import com.bridelix.cloud.bean.CustomeBean;
import com.bridelix.cloud.bean.HomeBean;
import com.bridelix.cloud.bean.WinaprizeBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.List;

/**
 * 首页列表
 */
public interface HomeContract {
    interface View extends BaseView {
        void onListApiFailure(Throwable e, String msg);

        //列表回调
        void onSuccessListApi(List<HomeBean> data, int total);

        void bannerApi(List<BannerBean> data);


        void onIntervalSuccess(List<HomeBean> beans);//等待开奖


        void onSuccessCustome(CustomeBean bean);


        void onMaxGoodsSuccess(List<HomeBean> bean);// 	返回最大商品数量信息


        //获取近期精彩中奖快讯信息
        void onWinapPizeSuccess(List<WinaprizeBean> bean);//精彩回顾回调

        void categoryIntervalApi(List<Integer> data);


        void onHotSuccess(List<HomeBean> beans);//热门商品回调
    }

    abstract class Presenter extends BasePresenter<View> {


        /**
         * Overloads the parameterless getBanner below, and this overload takes a position string.
         */
        public abstract void getBanner(String position);//banner图

        public abstract void getIntervalgoodsList(String interval);//获取积分专区列表

        /**
         * Paged like getCharterGoodsList and getWishList, while getMaxGoodsList and getHotList
         * take no page.
         */
        public abstract void getSelectionGateList(int page);//Id 	ID 加入专区ID选品专区

        public abstract void getCharterGoodsList(int page);//精选专区

        public abstract void  getMaxGoodsList();//还显示最大商品数量信息（预约中商品数量信息）

        public abstract void  getWinaPrizeList();//精彩回顾

        public abstract void postCommonChannelApi(ArrayMap<String, Object> map);//获取渠道id
        public abstract void getCustomeApi();

        public abstract void getCategorysInterval();//积分分类接口


        public abstract void getBanner();//banner图

        public abstract void getHotList();//热门

        public abstract void getWishList(int page);// 	心愿区（周期1、2、3）
    }
}
