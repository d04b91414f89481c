/*
 * Wraps each server endpoint in a static method that builds the request, gets an Observable of a
 * BaseModel envelope from the shared UserApi proxy, and passes it with the caller's RxSubscribe
 * callback to RetrofitFactory.toSubscribe. Every call attaches the headers from the inherited
 * defaultHeaders helper. Methods taking a string map forward it to the proxy as it is; methods
 * taking an ArrayMap<String, Object> first turn it into a body with the inherited getRequestBody;
 * the avatar upload sends a multipart file part. The only state is the static userApi proxy,
 * created once when the class is initialized and read by every method. No method returns a value,
 * so results reach the caller only through the RxSubscribe passed in, whose type argument matches
 * the BaseModel payload type.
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
import com.veltelor.framework.utils.http.factory.RetrofitFactory;
import com.veltelor.framework.utils.http.request.BaseModel;
import com.veltelor.framework.utils.http.request.Request;
import com.veltelor.framework.utils.http.request.RxSubscribe;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Subclassing Request lets every method reach the defaultHeaders and getRequestBody helpers
 * through the UserSubscribe name; the code here never creates an instance and uses only static
 * members.
 */
public class UserSubscribe extends Request {

    /**
     * One proxy serves every endpoint below; it is assigned only in the static block, and no
     * method checks it for null before use.
     */
    private static UserApi userApi;

    static {
        // Runs once, when the class is first used; if create throws, class initialization fails
        // and every later call to any method here fails too, since all of them go through userApi.
        userApi = RetrofitFactory.getInstance().create(UserApi.class);
    }

    //获取验证码
    public static void getPhoneVerificationCodeApi(String mobile, RxSubscribe<Object> subscribe) {
        // Unlike the other body methods, which take a ready map, this one takes only the number
        // and builds a single-entry map under the key "mobile" before turning it into a body.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("mobile", mobile);
        Observable<BaseModel<Object>> observable = userApi.getPhoneVerificationCodeApi(UserSubscribe.defaultHeaders(), UserSubscribe.getRequestBody(params));
        // This is the hand-off every method here ends with: the observable and the callback go to
        // toSubscribe, and success or failure is seen only through subscribe.
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }
    //提交提现
    public static void postWithdrawalApi(ArrayMap<String, Object> params, RxSubscribe<Object> subscribe) {
        // The caller's map becomes the body as given; nothing here checks which keys are present,
        // so a missing field surfaces only in the server's response.
        Observable<BaseModel<Object>> observable = userApi.postWithdrawal(UserSubscribe.defaultHeaders(), UserSubscribe.getRequestBody(params));
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }
    //获取关于详情信息
    public static void getCommonAboutApi(HashMap<String,String> params, RxSubscribe<AboutBean> subscribe) {
        // HashMap<String, String> parameters go straight to the proxy without passing through
        // getRequestBody, so they are not wrapped into a body here; compare postWithdrawalApi
        // above.
        Observable<BaseModel<AboutBean>> observable = userApi.getCommonAbout(UserSubscribe.defaultHeaders(), params);
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }

    //获取app开关
    public static void getAppSwitchApi(HashMap<String,String> params, RxSubscribe<SwitchBean> subscribe) {
        // Same direct-map pattern as getCommonAboutApi, with the payload typed as SwitchBean.
        Observable<BaseModel<SwitchBean>> observable = userApi.getAppSwitch(UserSubscribe.defaultHeaders(), params);
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }
    //获取首页启动图
    public static void getStartHomeApi(RxSubscribe<StartImgBean> subscribe) {
        // Sends nothing but the headers; the payload arrives typed as StartImgBean.
        Observable<BaseModel<StartImgBean>> observable = userApi.getStartHome(UserSubscribe.defaultHeaders());
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }
    //获取轮播图
    public static void getBannerList(RxSubscribe<List<BannerBean>> subscribe) {
        // Overloaded by the map version below. Both call userApi.getBannerList, this one with
        // headers only, so callers pick the overload by whether they have parameters to send.
        Observable<BaseModel<List<BannerBean>>> observable = userApi.getBannerList(UserSubscribe.defaultHeaders());
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }
    //获取期次列表
    public static void getPeriodList(HashMap<String, String> params, RxSubscribe<HomeDataBean> subscribe) {
        // The same HomeDataBean payload type is used by getMaxGoodsList, getCollectionListApi and
        // getHisPeriodList, so one callback type can serve all four lists.
        Observable<BaseModel<HomeDataBean>> observable = userApi.getPeriodList(UserSubscribe.defaultHeaders(), params);
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }

    //获取限价产品
    public static void getMaxGoodsList(HashMap<String, String> params, RxSubscribe<HomeDataBean> subscribe) {
        Observable<BaseModel<HomeDataBean>> observable = userApi.getMaxGoodsList(UserSubscribe.defaultHeaders(), params);
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }

    //获取轮播图
    public static void getBannerList(HashMap<String, String> params, RxSubscribe<List<BannerBean>> subscribe) {
        // The map overload of getBannerList; the map is forwarded directly, like the other
        // string-map methods.
        Observable<BaseModel<List<BannerBean>>> observable = userApi.getBannerList(UserSubscribe.defaultHeaders(), params);
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }

    //上报渠道访问
    public static void getChannelPv(HashMap<String, String> params, RxSubscribe<Object> subscribe) {
        // A report call typed as Object. The callback gets the envelope's payload without a
        // specific bean type, so callers can only treat it as untyped.
        Observable<BaseModel<Object>> observable = userApi.getChannelPv(UserSubscribe.defaultHeaders(), params);
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }
    //提交搜索记录
    public static void postsearchStoreApi(ArrayMap<String, Object> params, RxSubscribe<Object> subscribe) {
        // The Object map is turned into a body before sending, as in every method taking
        // ArrayMap<String, Object>.
        Observable<BaseModel<Object>> observable = userApi.postsearchStore(UserSubscribe.defaultHeaders(), UserSubscribe.getRequestBody(params));
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }

 //获取搜索历史和首页热门搜索列表
    public static void getSerachListApi(Map<String,String> params, RxSubscribe<SerachDataBean> subscribe) {
        // Accepts any Map rather than HashMap, so an ArrayMap or another map implementation can be
        // passed without copying.
        Observable<BaseModel<SerachDataBean>> observable = userApi.getSerachList(UserSubscribe.defaultHeaders(),params);
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }
    //获取我的收藏
    public static void getCollectionListApi(HashMap<String, String> params, RxSubscribe<HomeDataBean> subscribe) {
        Observable<BaseModel<HomeDataBean>> observable = userApi.getCollectionList(UserSubscribe.defaultHeaders(), params);
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }
    //获取历史期次
    public static void getHisPeriodList(HashMap<String, String> params, RxSubscribe<HomeDataBean> subscribe) {
        // Calls userApi.getHistoryList, whose name differs from this wrapper's; the payload is the
        // shared HomeDataBean.
        Observable<BaseModel<HomeDataBean>> observable = userApi.getHistoryList(UserSubscribe.defaultHeaders(), params);
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }

    //获取期次详情
    public static void getPeriodDetailApi(HashMap<String, String> params, RxSubscribe<PeriodDetailsBean> subscribe) {
        // The direct-map pattern, with a PeriodDetailsBean payload.
        Observable<BaseModel<PeriodDetailsBean>> observable = userApi.getPeriodDetail(UserSubscribe.defaultHeaders(), params);
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }
    //获取物流详情
    public static void getlogisticsDetailApi(HashMap<String, String> params, RxSubscribe<LogisticsDataBean> subscribe) {
        // The direct-map pattern, with a LogisticsDataBean payload.
        Observable<BaseModel<LogisticsDataBean>> observable = userApi.getlogisticsDetail(UserSubscribe.defaultHeaders(), params);
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }

    //上报期次详情访问
    public static void getperiodDetailPv(ArrayMap<String, Object> params, RxSubscribe<Object> subscribe) {
        // Despite the get prefix, this sends a body built by getRequestBody, like the post
        // methods.
        Observable<BaseModel<Object>> observable = userApi.getperiodDetailPv(UserSubscribe.defaultHeaders(), UserSubscribe.getRequestBody(params));
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }



    //获取收货地址列表
    public static void getAddresslistApi(RxSubscribe<AddRessDataBean> subscribe) {
        // Headers only; AddRessDataBean is the payload type.
        Observable<BaseModel<AddRessDataBean>> observable = userApi.getAddresslist(UserSubscribe.defaultHeaders());
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }

    //版本信息接口
    public static void getUpdateVersion(ArrayMap<String, String> params, RxSubscribe<VersionBean> subscribe) {
        // Takes ArrayMap<String, String> and passes it directly like the HashMap methods; only
        // ArrayMap<String, Object> parameters go through getRequestBody.
        Observable<BaseModel<VersionBean>> observable = userApi.getUpdateVersion(UserSubscribe.defaultHeaders(), params);
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }
    //新增地址
    public static void getAddressStrore(ArrayMap<String, Object> params, RxSubscribe<Object> subscribe) {
        // Body method whose result is typed as Object; the callback learns success or failure but
        // gets no typed data back.
        Observable<BaseModel<Object>> observable = userApi.getAddressStrore(UserSubscribe.defaultHeaders(), UserSubscribe.getRequestBody(params));
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }
    //删除地址
    public static void getAddressDestroy(ArrayMap<String, Object> params, RxSubscribe<Object> subscribe) {
        // Same body pattern as getAddressStrore, calling the proxy's destroy method instead.
        Observable<BaseModel<Object>> observable = userApi.getAddressDestroy(UserSubscribe.defaultHeaders(), UserSubscribe.getRequestBody(params));
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }
     //领取奖品
    public static void postReceivePrize(ArrayMap<String, Object> params, RxSubscribe<Object> subscribe) {
        // Body built from the caller's map and delivered as an untyped Object payload.
        Observable<BaseModel<Object>> observable = userApi.postReceivePrize(UserSubscribe.defaultHeaders(), UserSubscribe.getRequestBody(params));
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }
     //上报渠道
    public static void postCommonChannel(ArrayMap<String, Object> params, RxSubscribe<Object> subscribe) {
        Observable<BaseModel<Object>> observable = userApi.postCommonChannel(UserSubscribe.defaultHeaders(), UserSubscribe.getRequestBody(params));
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }
   //提交期次详情信息
    public static void postCommonPeriodDateil(ArrayMap<String, Object> params, RxSubscribe<Object> subscribe) {
        // Body method; the proxy method's spelling is used as it stands.
        Observable<BaseModel<Object>> observable = userApi.postCommonPeriodDateil(UserSubscribe.defaultHeaders(), UserSubscribe.getRequestBody(params));
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }
    //编辑修改地址
   public static void getUpdateAddressApi(ArrayMap<String, Object> params, RxSubscribe<Object> subscribe) {
        // Body method, typed as Object like the other address changes.
        Observable<BaseModel<Object>> observable = userApi.getUpdateAddress(UserSubscribe.defaultHeaders(), UserSubscribe.getRequestBody(params));
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }
    //获取账户明细
    public static void getUserAccountDetailApi(HashMap<String, String> params, RxSubscribe<Object> subscribe) {
        // Typed as Object, unlike getAccountDetails further down, which calls a different proxy
        // method and delivers an AccountDataBean.
        Observable<BaseModel<Object>> observable = userApi.getUserAccountDetail(UserSubscribe.defaultHeaders(), params);
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }
    //获取推广中心列表
    public static void getPopularizeListApi(HashMap<String, String> params, RxSubscribe<PromotionDataBean> subscribe) {
        // The direct-map pattern, with a PromotionDataBean payload.
        Observable<BaseModel<PromotionDataBean>> observable = userApi.getPopularizeList(UserSubscribe.defaultHeaders(), params);
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }



    //获取分类列表数据
    public static void getCategoryList(RxSubscribe<CategoryDataBean> subscribe) {
        // CategoryDataBean comes from the framework bean package rather than the app's own bean
        // package.
        Observable<BaseModel<CategoryDataBean>> observable = userApi.getCategoryList(UserSubscribe.defaultHeaders());
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }
    //获取价格区间数据
    public static void getCategoryIntervalList(RxSubscribe<InertValListBean> subscribe) {
        // Headers only, with an InertValListBean payload.
        Observable<BaseModel<InertValListBean>> observable = userApi.getCategoryInterValList(UserSubscribe.defaultHeaders());
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }
    //log out 退出登录
    public static void getloginout(RxSubscribe<String> subscribe) {
        // Named get but calls postLogOut; the payload is a String.
        Observable<BaseModel<String>> observable = userApi.postLogOut(UserSubscribe.defaultHeaders());
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }

    //用户编辑帐户信息
    public static void setUserInfo(ArrayMap<String, Object> params, RxSubscribe<Object> subscribe) {
        // Sends the edited fields as a body built from the Object map; which fields change is left
        // entirely to the caller's map.
        Observable<BaseModel<Object>> observable = userApi.postSetUserInfo(UserSubscribe.defaultHeaders(), UserSubscribe.getRequestBody(params));
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }

    //头像上传
    public static void getOssUploadApi(File file, RxSubscribe<OssBean> subscribe) {

        // Every upload is labelled with form field "file", file name "file.jpg" and type
        // image/jpeg, whatever the File actually holds. The body reads the file when the request
        // is written, so the file must still exist at that point.
        MultipartBody.Part filePart=  MultipartBody.Part.createFormData("file","file.jpg", RequestBody.create(MediaType.parse("image/jpeg"),file));
        // The part goes to updateAvatar, while the result is typed OssBean, the same type
        // getOSSUpload returns.
        Observable<BaseModel<OssBean>> observable = userApi.updateAvatar(UserSubscribe.defaultHeaders(), filePart);
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }

    //获取期次订单记录
    public static void getPeriodOrderListApi(RxSubscribe<DetailsRecordDataBean> subscribe, Map<String, String> params) {
        // The callback comes first here, then params; this and several methods below reverse the
        // (params, subscribe) order used above, so argument order must be checked per method.
        Observable<BaseModel<DetailsRecordDataBean>> observable = userApi.getPeriodOrderList(UserSubscribe.defaultHeaders(), params);
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }
    //获取客服信息
    public static void getCustomeApi(RxSubscribe<CustomeBean> subscribe) {
        // Headers only, with a CustomeBean payload.
        Observable<BaseModel<CustomeBean>> observable = userApi.getCustome(UserSubscribe.defaultHeaders());
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }
    //收藏
    public static void postCollection(ArrayMap<String, Object> params, RxSubscribe<Object> subscribe) {
        // Body method with the (params, subscribe) order.
        Observable<BaseModel<Object>> observable = userApi.postCollection(UserSubscribe.defaultHeaders(), UserSubscribe.getRequestBody(params));
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }

    //获取用户信息
    public static void getUserInfo(RxSubscribe<InfoBean> subscribe) {
        // Headers only; the payload is an InfoBean.
        Observable<BaseModel<InfoBean>> observable = userApi.getUserInfo(UserSubscribe.defaultHeaders());
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }

    //钱兑换金币接口
    public static void postmoneyToCoinApi(RxSubscribe<Object> subscribe, ArrayMap<String, Object> params){
        // Callback-first order again; the Object map becomes the body.
        Observable<BaseModel<Object>> observable=userApi.postmoneyToCoin(UserSubscribe.defaultHeaders(), UserSubscribe.getRequestBody(params));
        RetrofitFactory.getInstance().toSubscribe(observable,subscribe);
    }
    //参与期次
    public static void postJoinPeriodApi(RxSubscribe<Object> subscribe, ArrayMap<String, Object> params){
        // Callback-first body method with an untyped Object result.
        Observable<BaseModel<Object>> observable=userApi.postJoinPeriod(UserSubscribe.defaultHeaders(), UserSubscribe.getRequestBody(params));
        RetrofitFactory.getInstance().toSubscribe(observable,subscribe);
    }
    //获取价格列表
    public static void getPriceListApi(RxSubscribe<List<String>> subscribe){
        // List<String> payload; getPriceListNewApi below calls a different proxy method and
        // delivers a List<PriceListNewBean>.
        Observable<BaseModel<List<String>>> observable=userApi.getPriceList(UserSubscribe.defaultHeaders());
        RetrofitFactory.getInstance().toSubscribe(observable,subscribe);
    }

   //获取订单编号
    public static void getPayorderApi(RxSubscribe<OrderNoBean> subscribe, ArrayMap<String, Object> params){
        // Callback-first body method; the payload is an OrderNoBean.
        Observable<BaseModel<OrderNoBean>> observable=userApi.getPayorder(UserSubscribe.defaultHeaders(), UserSubscribe.getRequestBody(params));
        RetrofitFactory.getInstance().toSubscribe(observable,subscribe);
    }
    //支付
    public static void postPaymentApi(RxSubscribe<String> subscribe, ArrayMap<String, Object> params){
        // Callback-first body method whose payload is a String.
        Observable<BaseModel<String>> observable=userApi.postPayment(UserSubscribe.defaultHeaders(), UserSubscribe.getRequestBody(params));
        RetrofitFactory.getInstance().toSubscribe(observable,subscribe);
    }

    //获取OSS上传信息
    public static void getOSSUpload(RxSubscribe<OssBean> subscribe) {
        // Headers only; shares the OssBean payload type with getOssUploadApi.
        Observable<BaseModel<OssBean>> observable=userApi.getOSSUpload(UserSubscribe.defaultHeaders());
        RetrofitFactory.getInstance().toSubscribe(observable,subscribe);
    }
    //获取账户明细记录
    public static void getAccountDetails(HashMap<String, String> params, RxSubscribe<AccountDataBean> subscribe) {
        // The direct-map pattern, typed as AccountDataBean.
        Observable<BaseModel<AccountDataBean>> observable = userApi.getAccountDetails(UserSubscribe.defaultHeaders(), params);
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }


    //登录
    public static void getLoginApi(ArrayMap<String, Object> params, RxSubscribe<UserBean> subscribe) {
        // Sends the body built from the caller's map; the result is the framework's UserBean.
        Observable<BaseModel<UserBean>> observable = userApi.getLoginApi(UserSubscribe.defaultHeaders(), UserSubscribe.getRequestBody(params));
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }

    //获取商品分类数据
    public static void getattrCategorys(RxSubscribe<ShopGoodsDataBean> subscribe) {
        // Headers only; the payload is a ShopGoodsDataBean.
        Observable<BaseModel<ShopGoodsDataBean>> observable = userApi.getattrCategorys(UserSubscribe.defaultHeaders());
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }

    //获取商品列表
    public static void getGoodsList(ArrayMap<String, String> params, RxSubscribe<HomeGoodsDataBean> subscribe){
        // ArrayMap<String, String>, passed directly, as in getUpdateVersion.
        Observable<BaseModel<HomeGoodsDataBean>> observable=userApi.getGoodsList(UserSubscribe.defaultHeaders(), params);
        RetrofitFactory.getInstance().toSubscribe(observable,subscribe);
    }
    //获取商品订单记录
    public static void getGoodsOrderList(ArrayMap<String, String> params, RxSubscribe<BuyDataBean> subscribe){
        // The direct string-map pattern, with a BuyDataBean payload.
        Observable<BaseModel<BuyDataBean>> observable=userApi.getGoodsOrderList(UserSubscribe.defaultHeaders(), params);
        RetrofitFactory.getInstance().toSubscribe(observable,subscribe);
    }
    //获取商品详情
    public static void getGoodsDetails(ArrayMap<String, String> params, RxSubscribe<HomeGoodsBean> subscribe){
        // The direct string-map pattern, with a HomeGoodsBean payload.
        Observable<BaseModel<HomeGoodsBean>> observable=userApi.getGoodsDetails(UserSubscribe.defaultHeaders(), params);
        RetrofitFactory.getInstance().toSubscribe(observable,subscribe);
    }

    //商品下单
    public static void postGoodsOrderApi(ArrayMap<String, Object> params, RxSubscribe<ShopOrderBean> subscribe){
        // Order placement delivers a ShopOrderBean; the body is built from the Object map.
        Observable<BaseModel<ShopOrderBean>> observable=userApi.postGoodsOrderapi(UserSubscribe.defaultHeaders(), UserSubscribe.getRequestBody(params));
        RetrofitFactory.getInstance().toSubscribe(observable,subscribe);
    }
    //商品支付
    public static void postgoodsPaymentApi(ArrayMap<String, Object> params, RxSubscribe<String> subscribe){
        // Body method with a String payload, calling the proxy's goods payment method rather than
        // the one postPaymentApi uses.
        Observable<BaseModel<String>> observable=userApi.postgoodsPayment(UserSubscribe.defaultHeaders(),  UserSubscribe.getRequestBody(params));
        RetrofitFactory.getInstance().toSubscribe(observable,subscribe);
    }
    //获取视频地址
    public static void getVideoUrlApi(RxSubscribe<VideoUrlBean> subscribe) {
        // Headers only, with a VideoUrlBean payload.
        Observable<BaseModel<VideoUrlBean>> observable = userApi.getVideoUrl(UserSubscribe.defaultHeaders());
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }

    //获取价格列表
    public static void getPriceListNewApi(RxSubscribe<List<PriceListNewBean>> subscribe) {
        // Headers only; each list element is a PriceListNewBean.
        Observable<BaseModel<List<PriceListNewBean>>> observable = userApi.getPriceListNew(UserSubscribe.defaultHeaders());
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }
      //获取中奖价格列表
    public static void getWinsPriceList(RxSubscribe<WinaPriceDataBean> subscribe) {
        // Calls getWinaPriceList on the proxy, whose name differs from this wrapper's, and
        // delivers a WinaPriceDataBean.
        Observable<BaseModel<WinaPriceDataBean>> observable = userApi.getWinaPriceList(UserSubscribe.defaultHeaders());
        RetrofitFactory.getInstance().toSubscribe(observable, subscribe);
    }
}
