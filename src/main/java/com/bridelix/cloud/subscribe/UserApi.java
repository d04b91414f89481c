/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, each method mapping a
 * relative path to a GET or POST call. Every method takes request headers as an ArrayMap. GET
 * calls pass any parameters as query strings through a Map, and POST calls send a ready-built
 * RequestBody; one multipart method uploads a single file part. Each call returns an RxJava
 * Observable of BaseModel wrapping the typed payload. Some paths are declared more than once with
 * different result types, for example period/index, banner and common/price_list, so the chosen
 * method decides how the same response is parsed.
 */
package com.bridelix.cloud.subscribe;

import androidx.collection.ArrayMap;

import com.bridelix.cloud.bean.AboutBean;
import com.bridelix.cloud.bean.AccountDataBean;
import com.bridelix.cloud.bean.AddRessDataBean;
import com.bridelix.cloud.bean.BannerBean;
import com.bridelix.cloud.bean.BuyDataBean;
import com.bridelix.cloud.bean.CustomeBean;
import com.bridelix.cloud.bean.DetailsRecordDataBean;
import com.bridelix.cloud.bean.HomeDataBean;
import com.bridelix.cloud.bean.HomeGoodsBean;
import com.bridelix.cloud.bean.HomeGoodsDataBean;
import com.bridelix.cloud.bean.InertValListBean;
import com.bridelix.cloud.bean.InfoBean;
import com.bridelix.cloud.bean.LogisticsDataBean;
import com.bridelix.cloud.bean.OrderNoBean;
import com.bridelix.cloud.bean.OssBean;
import com.bridelix.cloud.bean.PeriodDetailsBean;
import com.bridelix.cloud.bean.PriceListNewBean;
import com.bridelix.cloud.bean.PromotionDataBean;
import com.bridelix.cloud.bean.SerachDataBean;
import com.bridelix.cloud.bean.ShopGoodsDataBean;
import com.bridelix.cloud.bean.ShopOrderBean;
import com.bridelix.cloud.bean.StartImgBean;
import com.bridelix.cloud.bean.SwitchBean;
import com.bridelix.cloud.bean.VersionBean;
import com.bridelix.cloud.bean.VideoUrlBean;
import com.bridelix.cloud.bean.WinaPriceDataBean;
import com.veltelor.framework.bean.CategoryDataBean;
import com.veltelor.framework.bean.UserBean;
import com.veltelor.framework.utils.http.request.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface UserApi {

    /**
     * banner列表
     */
    @GET("banner")
    Observable<BaseModel<List<BannerBean>>> getBannerList(@HeaderMap ArrayMap<String, String> header);


    /**
     * banner列表
     */
    @GET("banner")
    Observable<BaseModel<List<BannerBean>>> getBannerList(@HeaderMap ArrayMap<String, String> headerMap, @QueryMap Map<String, String> query);

    /**
     * 获取开机闪图
     */
    @GET("common/get_start_home")
    Observable<BaseModel<StartImgBean>> getStartHome(@HeaderMap ArrayMap<String, String> headerMap);

    /**
     * 获取OSSapi
     */
    @GET("oss/image_upload")
    Observable<BaseModel<OssBean>> getOSSUpload(@HeaderMap ArrayMap<String, String> headerMap);

    // 获取手机验证码
    @POST("common/sendSms")
    Observable<BaseModel<Object>> getPhoneVerificationCodeApi(@HeaderMap ArrayMap<String, String> header, @Body RequestBody body);

    //登录
    @POST("common/login_up")
    Observable<BaseModel<UserBean>> getLoginApi(@HeaderMap ArrayMap<String, String> headers, @Body RequestBody body);

    //接口版本控制
    @GET("common/andriod_update_config")
    Observable<BaseModel<VersionBean>> getUpdateVersion(@HeaderMap ArrayMap<String, String> header, @QueryMap Map<String, String> query);

    //退出登录参照登录
    @POST("user/logout")
    Observable<BaseModel<String>> postLogOut(@HeaderMap ArrayMap<String, String> header);

    //用户信息
    @GET("user/getUserInfo")
    Observable<BaseModel<InfoBean>> getUserInfo(@HeaderMap ArrayMap<String, String> header);

    //修改个人信息
    @POST("user/setUserInfo")
    Observable<BaseModel<Object>> postSetUserInfo(@HeaderMap ArrayMap<String, String> header, @Body RequestBody body);

    //推广详情
    @GET("user/my_popularize")
    Observable<BaseModel<PromotionDataBean>> getPopularizeList(@HeaderMap ArrayMap<String, String> header,
                                                               @QueryMap Map<String, String> map);

    //关于信息
    @GET("common/about")
    Observable<BaseModel<AboutBean>> getCommonAbout(@HeaderMap ArrayMap<String, String> header,
                                                    @QueryMap Map<String, String> map);

    //账户明细
    @GET("user/account_detail")
    Observable<BaseModel<AccountDataBean>> getAccountDetails(@HeaderMap ArrayMap<String, String> header, @QueryMap Map<String, String> data);

    //获取收货地址
    @GET("address/index")
    Observable<BaseModel<AddRessDataBean>> getAddresslist(@HeaderMap ArrayMap<String, String> header);

    //删除收货地址
    @POST("address/destroy")
    Observable<BaseModel<Object>> getAddressDestroy(@HeaderMap ArrayMap<String, String> header, @Body RequestBody data);

    //修改地址
    @POST("address/update")
    Observable<BaseModel<Object>> getUpdateAddress(@HeaderMap ArrayMap<String, String> header, @Body RequestBody data);

    //添加收货地址
    @POST("address/store")
    Observable<BaseModel<Object>> getAddressStrore(@HeaderMap ArrayMap<String, String> header, @Body RequestBody data);

    //上传头像  修改头像
    @POST("common/ossUploadImage")
    @Multipart
    Observable<BaseModel<OssBean>> updateAvatar(@HeaderMap ArrayMap<String, String> header, @Part MultipartBody.Part file);

    //用户收益记录
    @GET("user/account_detail")
    Observable<BaseModel<Object>> getUserAccountDetail(@HeaderMap ArrayMap<String, String> header, @QueryMap Map<String, String> params);

    //获取app开关
    @GET("common/get_app_switch")
    Observable<BaseModel<SwitchBean>> getAppSwitch(@HeaderMap ArrayMap<String, String> header, @QueryMap Map<String, String> params);

    //收藏列表
    @GET("user/collectionList")
    Observable<BaseModel<HomeDataBean>> getCollectionList(@HeaderMap ArrayMap<String, String> header, @QueryMap Map<String, String> params);

    //历史浏览记录
    @GET("history_period")
    Observable<BaseModel<HomeDataBean>> getHistoryList(@HeaderMap ArrayMap<String, String> header, @QueryMap Map<String, String> params);

    /**
     * 首页最高价格
     */
    @GET("period/index")
    Observable<BaseModel<HomeDataBean>> getMaxGoodsList(@HeaderMap ArrayMap<String, String> headerMap, @QueryMap Map<String, String> query);


    /**
     * 收藏 取消收藏
     */
    @POST("user/collection")
    Observable<BaseModel<Object>> postCollection(@HeaderMap ArrayMap<String, String> headers, @Body RequestBody body);

    /**
     * 通道
     */

    @POST("common/channel_pv")
    Observable<BaseModel<Object>> postCommonChannel(@HeaderMap ArrayMap<String, String> headers, @Body RequestBody body);

    /**
     * 通道统计
     */
    @GET("common/channel_pv")
    Observable<BaseModel<Object>> getChannelPv(@HeaderMap ArrayMap<String, String> header, @QueryMap Map<String, String> params);

    /**
     * 充值
     */

    @POST("pay/order")
    Observable<BaseModel<OrderNoBean>> getPayorder(@HeaderMap ArrayMap<String, String> headers, @Body RequestBody body);

    /**
     * 支付
     */

    @POST("pay/payment")
    Observable<BaseModel<String>> postPayment(@HeaderMap ArrayMap<String, String> headers, @Body RequestBody body);

    /**
     * 提现
     */
    @POST("user/withdrawal")
    Observable<BaseModel<Object>> postWithdrawal(@HeaderMap ArrayMap<String, String> headers, @Body RequestBody body);


    /**
     * category
     */
    @GET("period/category")
    Observable<BaseModel<CategoryDataBean>> getCategoryList(@HeaderMap ArrayMap<String, String> headerMap);

    /**
     * 价格列表
     */
    @GET("common/price_list")
    Observable<BaseModel<List<String>>> getPriceList(@HeaderMap ArrayMap<String, String> headerMap);

    /**
     * 价格列表(新)
     */
    @GET("common/price_list")
    Observable<BaseModel<List<PriceListNewBean>>> getPriceListNew(@HeaderMap ArrayMap<String, String> headerMap);


    /**
     * 区间列表
     */
    @GET("common/interval_list")
    Observable<BaseModel<InertValListBean>> getCategoryInterValList(@HeaderMap ArrayMap<String, String> headerMap);


    /**
     * 期数列表
     */
    @GET("period/index")
    Observable<BaseModel<HomeDataBean>> getPeriodList(@HeaderMap ArrayMap<String, String> headerMap, @QueryMap Map<String, String> query);

    /**
     * 搜索
     */
    @GET("search_list")
    Observable<BaseModel<SerachDataBean>> getSerachList(@HeaderMap ArrayMap<String, String> headerMap, @QueryMap Map<String, String> query);


    /**
     * 期数订单记录
     */
    @GET("period_order_list")
    Observable<BaseModel<DetailsRecordDataBean>> getPeriodOrderList(@HeaderMap ArrayMap<String, String> headerMap, @QueryMap Map<String, String> query);


    /**
     * 期数详情获取
     */
    @GET("period/detail")
    Observable<BaseModel<PeriodDetailsBean>> getPeriodDetail(@HeaderMap ArrayMap<String, String> headerMap, @QueryMap Map<String, String> query);

    /**
     * 加入期数
     */
    @POST("order/joinPeriod")
    Observable<BaseModel<Object>> postJoinPeriod(@HeaderMap ArrayMap<String, String> header, @Body RequestBody requestBody);


    /**
     * 领取奖品
     */
    @POST("receive_prize")
    Observable<BaseModel<Object>> postReceivePrize(@HeaderMap ArrayMap<String, String> header, @Body RequestBody requestBody);


    /**
     * 期数详情浏览统计
     */
    @POST("common/period_detail_pv")
    Observable<BaseModel<Object>> postCommonPeriodDateil(@HeaderMap ArrayMap<String, String> header, @Body RequestBody requestBody);

    /**
     * 期数详情浏览统计
     */
    @POST("common/period_detail_pv")
    Observable<BaseModel<Object>> getperiodDetailPv(@HeaderMap ArrayMap<String, String> header, @Body RequestBody requestBody);

    //商品列表
    @GET("goods/index")
    Observable<BaseModel<HomeGoodsDataBean>> getGoodsList(@HeaderMap ArrayMap<String, String> headerMap, @QueryMap Map<String, String> query);

    //商品详情
    @GET("goods/detail")
    Observable<BaseModel<HomeGoodsBean>> getGoodsDetails(@HeaderMap ArrayMap<String, String> headerMap, @QueryMap Map<String, String> query);


    /**
     * 转币
     */
    @POST("order/money_to_coin")
    Observable<BaseModel<Object>> postmoneyToCoin(@HeaderMap ArrayMap<String, String> header, @Body RequestBody requestBody);

    //商品订单
    @GET("goods/goods_order_list")
    Observable<BaseModel<BuyDataBean>> getGoodsOrderList(@HeaderMap ArrayMap<String, String> headerMap, @QueryMap Map<String, String> query);

    //物流详情
    @GET("order/logisticsDetail")
    Observable<BaseModel<LogisticsDataBean>> getlogisticsDetail(@HeaderMap ArrayMap<String, String> headerMap, @QueryMap Map<String, String> query);

    //导购赠币 / 搜索赠币
    @POST("search_store")
    Observable<BaseModel<Object>> postsearchStore(@HeaderMap ArrayMap<String, String> headerMap, @Body RequestBody requestBody);


    // 客服信息
    @GET("common/get_custome")
    Observable<BaseModel<CustomeBean>> getCustome(@HeaderMap ArrayMap<String, String> headerMap);


    //  getAttrCategorys属性分类接口
    @GET("goods/attr_category_list")
    Observable<BaseModel<ShopGoodsDataBean>> getattrCategorys(@HeaderMap ArrayMap<String, String> headerMap);

    //商品支付
    @POST("pay/goods_payment")
    Observable<BaseModel<String>> postgoodsPayment(@HeaderMap ArrayMap<String, String> headers, @Body RequestBody body);


    //中奖列表
    @GET("prize_list")
    Observable<BaseModel<WinaPriceDataBean>> getWinaPriceList(@HeaderMap ArrayMap<String, String> headerMap);

    //视频地址
    @GET("common/get_video")
    Observable<BaseModel<VideoUrlBean>> getVideoUrl(@HeaderMap ArrayMap<String, String> headerMap);

    // 商品下单
    @POST("pay/goods_order")
    Observable<BaseModel<ShopOrderBean>> postGoodsOrderapi(@HeaderMap ArrayMap<String, String> headerMap, @Body RequestBody requestBody);
}
