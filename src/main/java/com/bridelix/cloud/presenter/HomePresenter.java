/*
 * Loads the home screen's data: banners, a custom-service record, a winner list, category
 * intervals and several goods lists. The goods lists go through UserSubscribe.getPeriodList or
 * getMaxGoodsList with different filter keys. Each method builds a fresh query map, fires one
 * request and routes the result to its own view callback. The exception is the charter, selection
 * and wish lists, which all share onSuccessListApi, so the view must track which list it asked
 * for. Only postCommonChannelApi shows the dialog itself; the other methods only hide it.
 */
package com.bridelix.cloud.presenter;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.BannerBean;
import com.bridelix.cloud.bean.CustomeBean;
import com.bridelix.cloud.bean.HomeDataBean;
import com.bridelix.cloud.bean.InertValListBean;
import com.bridelix.cloud.bean.WinaPriceDataBean;
import com.bridelix.cloud.contract.HomeContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.utils.ToastUtil;
import com.veltelor.framework.utils.UserUtil;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter for the home screen. Every request registers its Disposable through addDisposable.
 * Most callbacks hide the loading dialog before passing msg to Response.doResponse.
 */
public class HomePresenter extends HomeContract.Presenter {


    /**
     * Unfiltered banner request. getBanner(String) below adds a position filter but reports to the
     * same bannerApi callback.
     */
    @Override
    public void getBanner() {

        UserSubscribe.getBannerList(new RxSubscribe<List<BannerBean>>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(List<BannerBean> data, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                // No null check here, so a null banner list reaches bannerApi as is.
                view.bannerApi(data);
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
    public void getCustomeApi() {
        // Neither callback touches the loading dialog.
        UserSubscribe.getCustomeApi(new RxSubscribe<CustomeBean>() {
            @Override
            protected void onSuccess(CustomeBean data, String msg) {
                view.onSuccessCustome(data);
            }

            @Override
            protected void onFailed(Throwable e, String msg) {
                // Errors go to a short toast on BaseApplication.instance rather than to the view,
                // so the view learns of nothing when the call fails.
                ToastUtil.mackToastSHORT(msg, BaseApplication.instance);
            }

            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }
        });

    }

    @Override
    public void getCharterGoodsList(int page) {

        // Charter query: is_charter=1, sort=desc, type=3, paged by the caller's number. For
        // example, page 2 yields page="2" plus limit=Constants.PAGE_SIZE.
        HashMap<String, String> map = new HashMap<>();
        map.put("is_charter", "1");
        map.put("page", page + "");
        map.put("sort", "desc");
        map.put("type", "3");
        // member_id is added only for a logged-in user. Anonymous requests omit the key entirely.
        if (UserUtil.isLogin()) {
            map.put("member_id", UserUtil.getId());

        }
        map.put("limit", Constants.PAGE_SIZE);
        // getPeriodList serves the charter, selection, interval, wish and hot lists. Only the
        // filter keys in the map differ between them.
        UserSubscribe.getPeriodList(map, new RxSubscribe<HomeDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(HomeDataBean data, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                // A null body still hides the dialog and runs doResponse, but the view gets
                // neither a list nor a failure callback.
                if (data != null)
                    view.onSuccessListApi(data.list, data.total);
            }

            @Override
            protected void onFailed(Throwable e, String msg) {
                // Failure hides the dialog and calls onListApiFailure before doResponse; success
                // runs doResponse first.
                view.hideDialog();
                view.onListApiFailure(e, msg);
                Response.doResponse(context, msg);
            }
        });
    }

    /**
     * 获取中奖名单
     */
    @Override
    public void getWinaPrizeList() {
        // Neither callback hides the dialog.
        UserSubscribe.getWinsPriceList(new RxSubscribe<WinaPriceDataBean>() {
            @Override
            protected void onSuccess(WinaPriceDataBean data, String msg) {
                Response.doResponse(context, msg);
                // Only data.list reaches the view. No total is passed because this request takes
                // no page argument.
                if (data != null)
                    view.onWinapPizeSuccess(data.list);
            }

            @Override
            protected void onFailed(Throwable e, String msg) {
                view.onListApiFailure(e, msg);
                Response.doResponse(context, msg);
            }

            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    public void postCommonChannelApi(ArrayMap<String, Object> map) {
        // Showing the dialog here pairs with hideDialog in both callbacks, so the dialog closes on
        // either outcome.
        view.showDialog();
        UserSubscribe.postCommonChannel(map, new RxSubscribe<Object>() {

            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                // Success carries no payload to the view. The only feedback is whatever doResponse
                // does with msg.
                view.hideDialog();
                Response.doResponse(context, msg);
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
    public void getBanner(String position) {
        // Same flow as the no-argument getBanner, but the query map carries a position filter.
        HashMap<String, String> map = new HashMap<>();
        map.put("position", position);
        UserSubscribe.getBannerList(map, new RxSubscribe<List<BannerBean>>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(List<BannerBean> data, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                view.bannerApi(data);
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
    public void getMaxGoodsList() {
        HashMap<String, String> map = new HashMap<>();
        // Fixed high-price query: page 1, four items, ascending, type=3. Login state is not
        // consulted, and member_id is never sent.
        map.put("is_height_price", "1");
        map.put("page", "1");
        map.put("limit", "4");
        map.put("sort", "asc");
        map.put("type", "3");
        UserSubscribe.getMaxGoodsList(map, new RxSubscribe<HomeDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(HomeDataBean data, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                // Only the list goes to onMaxGoodsSuccess; the total in the response is dropped.
                if (data != null)
                    view.onMaxGoodsSuccess(data.list);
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
    public void getSelectionGateList(int page) {
        // Selection query: is_eight=1, ascending, type=3, two items per page at the caller's page.
        // member_id is never added.
        HashMap<String, String> map = new HashMap<>();
        map.put("is_eight", "1");
        map.put("page", page + "");
        map.put("sort", "asc");
        map.put("type", "3");
        if (UserUtil.isLogin()) {
        }
        map.put("limit", "2");
        UserSubscribe.getPeriodList(map, new RxSubscribe<HomeDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(HomeDataBean data, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                // This shares onSuccessListApi with the charter and wish lists, so the callback
                // alone cannot tell the view which query produced the list.
                if (data != null)
                    view.onSuccessListApi(data.list, data.total);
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
    public void getCategorysInterval() {
        UserSubscribe.getCategoryIntervalList(new RxSubscribe<InertValListBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(InertValListBean data, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                // Only data.list reaches categoryIntervalApi, and a null body produces no view
                // call at all.
                if (data != null)
                    view.categoryIntervalApi(data.list);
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
    public void getIntervalgoodsList(String interval) {
        // Goods for the interval string the caller passes: always page 1, six items, type=3,
        // ascending, and never a member_id.
        HashMap<String, String> map = new HashMap<>();
        map.put("interval", interval);
        map.put("page", "1");
        if (UserUtil.isLogin()) {
        }
        map.put("limit", "6");
        map.put("type", "3");
        map.put("sort", "asc");
        UserSubscribe.getPeriodList(map, new RxSubscribe<HomeDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(HomeDataBean data, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                if (data != null)
                    view.onIntervalSuccess(data.list);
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
    public void getWishList(int page) {
        HashMap<String, String> map = new HashMap<>();
        // Mirrors the charter query: caller's page, sort=desc, type=3, PAGE_SIZE limit and
        // member_id only when logged in. The filter here is is_wish=1.
        map.put("is_wish", "1");
        map.put("page", page + "");
        map.put("sort", "desc");
        map.put("type", "3");
        if (UserUtil.isLogin()) {
            map.put("member_id", UserUtil.getId());

        }
        map.put("limit", Constants.PAGE_SIZE);
        UserSubscribe.getPeriodList(map, new RxSubscribe<HomeDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(HomeDataBean data, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                if (data != null)
                    view.onSuccessListApi(data.list, data.total);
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
    public void getHotList() {
        HashMap<String, String> map = new HashMap<>();
        // The hot query sends only is_top, page 1 and limit 6. type and sort are absent from the
        // map, unlike the other period lists.
        map.put("is_top", "1");
        map.put("page", "1");
        if (UserUtil.isLogin()) {
        }
        map.put("limit", "6");
        UserSubscribe.getPeriodList(map, new RxSubscribe<HomeDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(HomeDataBean data, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                // The total is discarded; the view gets at most the six requested items.
                if (data != null)
                    view.onHotSuccess(data.list);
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
