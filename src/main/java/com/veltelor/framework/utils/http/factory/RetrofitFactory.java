/*
 * Builds one Retrofit client on first use and hands out service proxies from it. Bodies go through
 * Gson, and RxJava 2 adapters let service methods return Observables. toSubscribe runs such a call
 * on the io scheduler and delivers results to an RxSubscribe on the main thread. Timeouts are 15
 * seconds to connect and 30 to read or write.
 */
package com.veltelor.framework.utils.http.factory;

import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.R;
import com.veltelor.framework.utils.http.request.BaseModel;
import com.veltelor.framework.utils.http.request.RxSubscribe;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit单例，地址取自设置 api_base_url
 */
public class RetrofitFactory {
    private static volatile RetrofitFactory instance;
    private final Retrofit retrofit;

    private RetrofitFactory() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(BaseApplication.instance.getString(R.string.api_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitFactory getInstance() {
        if (instance == null) {
            synchronized (RetrofitFactory.class) {
                // The volatile field and second null check under the lock ensure only one instance
                // is built when threads race.
                if (instance == null) instance = new RetrofitFactory();
            }
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * 子线程请求，主线程回调
     */
    public <T> void toSubscribe(Observable<BaseModel<T>> observable, RxSubscribe<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
