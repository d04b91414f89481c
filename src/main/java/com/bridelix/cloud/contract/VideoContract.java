/*
 * Declares a video screen contract whose presenter fetches a video address, a price list and a
 * video list. The first two arrive through typed View callbacks, and errors are reported through
 * onListApiFailure with a message ready for display.
 */
package com.bridelix.cloud.contract;

import com.bridelix.cloud.bean.PriceListNewBean;
import com.bridelix.cloud.bean.VideoUrlBean;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;

import java.util.List;

/**
 * 视频接口
 */
public interface VideoContract {
    interface View extends BaseView {
        //视频
        void onSuccessVideoUrl(VideoUrlBean videoUrlBean);

        //价格列表
        void onSuccessPriceListNew(List<PriceListNewBean> prices);

        void onListApiFailure(Throwable e, String showMsg);

    }

    abstract class Presenter extends BasePresenter<View> {
        //视频
        public abstract void getVideoView();

        //价格表
        public abstract void getPriceNewList();

        public abstract void getVideoViewList();
    }
}
