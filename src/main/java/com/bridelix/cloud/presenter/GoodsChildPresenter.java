/*
 * Serves a goods screen with six independent requests: posting to the common channel endpoint,
 * loading a filtered page of periods, posting a search keyword, loading the search list, fetching
 * customer-service data and fetching categories. Each one passes a map, or nothing, to
 * UserSubscribe with an RxSubscribe callback, and the result goes to a matching view method. Most
 * callbacks close the dialog and route messages and errors through Response.doResponse. The class
 * keeps no state of its own; the calls share only the inherited view and context.
 */
package com.bridelix.cloud.presenter;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.CustomeBean;
import com.bridelix.cloud.bean.HomeDataBean;
import com.bridelix.cloud.bean.SerachDataBean;
import com.bridelix.cloud.contract.GoodsChildContract;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.bean.CategoryDataBean;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.utils.ToastUtil;
import com.veltelor.framework.utils.UserUtil;
import com.veltelor.framework.utils.http.request.RxSubscribe;
import com.veltelor.framework.utils.http.response.Response;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsChildPresenter extends GoodsChildContract.Presenter {

    @Override
    public void postCommonChannelApi(ArrayMap<String, Object> maps) {
        // The dialog is opened before the request and each callback closes it. On success the data
        // is discarded, and only the server message reaches Response.doResponse.
        view.showDialog();
        UserSubscribe.postCommonChannel(maps, new RxSubscribe<Object>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e, errorMsg);
                Response.doResponse(context, errorMsg);
            }
        });
    }

    @Override
    public void getGoodsPeriodList(int page, int type, String keyword, int categoryId, String sort) {
        // Optional filters are left out when unset: category 0, type 0 and a null or empty keyword
        // add no key. For page 1, type 0, keyword "tea", category 5, sort "new" and no login, the
        // map holds page 1, sort new, category_id 5, keyword tea and limit PAGE_SIZE.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("page", page + "");
        // sort is always put, even when it is null or empty.
        maps.put("sort", sort);
        if (UserUtil.isLogin()) {
            maps.put("member_id", UserUtil.getId());
        }
        if (categoryId != 0) {
            maps.put("category_id", categoryId + "");
        }
        if (!TextUtils.isEmpty(keyword)) {
            maps.put("keyword", keyword);
        }
        if (type != 0)
            maps.put("type", type + "");
        maps.put("limit", Constants.PAGE_SIZE);
        view.showDialog();
        UserSubscribe.getPeriodList(maps, new RxSubscribe<HomeDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(HomeDataBean bean, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                if (bean != null) {
                    // A missing list is replaced with an empty one, so onHisSuccessApi never
                    // receives null when the bean is present.
                    if (bean.list == null) {
                        bean.list = new ArrayList<>();
                    }
                    // Only the list is forwarded; the bean's total is not passed to
                    // onHisSuccessApi.
                    view.onHisSuccessApi(bean.list);
                }
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e, errorMsg);
                Response.doResponse(context, errorMsg);
            }
        });
    }

    @Override
    public void getAddsearchStore(String keyword) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The keyword is put exactly as given, with no empty check, unlike in getGoodsPeriodList.
        map.put("keyword", keyword);
        UserSubscribe.postsearchStoreApi(map, new RxSubscribe<Object>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                // On success the reply goes to onSuccessSearchStore and Response.doResponse is not
                // called, so the server message is not shown.
                view.hideDialog();
                view.onSuccessSearchStore(data);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e, errorMsg);
                Response.doResponse(context, errorMsg);
            }
        });
    }

    @Override
    public void getSearchList() {

        HashMap<String, String> map = new HashMap<>();
        // Only the first page is ever requested, with limit PAGE_SIZE, so this list never reaches
        // past one page.
        map.put("page", 1 + "");
        if (UserUtil.isLogin()) {
            map.put("member_id", UserUtil.getId());
        }
        map.put("limit", Constants.PAGE_SIZE);
        UserSubscribe.getSerachListApi(map, new RxSubscribe<SerachDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(SerachDataBean bean, String msg) {
                view.hideDialog();
                // A null bean turns into a null argument, so onSuccessSearchList must accept null.
                view.onSuccessSearchList(bean == null ? null : bean.list);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e, errorMsg);
                Response.doResponse(context, errorMsg);
            }
        });
    }

    @Override
    public void getCustomeApi() {
        UserSubscribe.getCustomeApi(new RxSubscribe<CustomeBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(CustomeBean data, String msg) {
                // Neither callback touches the dialog. A failure shows only a short toast, with
                // BaseApplication.instance as the context.
                view.onSuccessCustome(data);
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                ToastUtil.mackToastSHORT(errorMsg, BaseApplication.instance);
            }
        });
    }

    @Override
    public void getCategorys() {
        // This is the same category request as in GoodsPresenter, but here a null bean is also
        // tolerated.
        UserSubscribe.getCategoryList(new RxSubscribe<CategoryDataBean>() {
            @Override
            protected void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void onSuccess(CategoryDataBean bean, String msg) {
                view.hideDialog();
                Response.doResponse(context, msg);
                // When the data or its list is null, categoryApi is not called.
                if (bean != null && bean.list != null) {
                    view.categoryApi(bean.list);
                }
            }

            @Override
            protected void onFailed(Throwable e, String errorMsg) {
                view.hideDialog();
                view.onListApiFailure(e, errorMsg);
                Response.doResponse(context, errorMsg);
            }
        });
    }
}
