/*
 * Declares the app's HTTP API as a Retrofit interface, which RetrofitUtils turns into a live
 * implementation bound to Constant.baseurl. Gson parses each JSON reply into the named bean, and
 * the RxJava 2 adapter allows Observable return types. Observable methods send their request when
 * subscribed, while Call methods run only on execute or enqueue, as checkToken does with
 * getUserInfoByMobile. POST endpoints take a prebuilt RequestBody, so callers serialize their own
 * JSON, and GET endpoints send each argument as a query parameter. Map lookups use paths prefixed
 * with Constant.MAPURL instead of plain relative paths.
 */
package com.quanelio.hbb.user.http;

import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.bean.AddTipBean;
import com.quanelio.hbb.user.bean.AdverDetailBean;
import com.quanelio.hbb.user.bean.AdvertisementBean;
import com.quanelio.hbb.user.bean.BannerBean;
import com.quanelio.hbb.user.bean.ByPkBean;
import com.quanelio.hbb.user.bean.CalSimpleBean;
import com.quanelio.hbb.user.bean.CalcPriceBean;
import com.quanelio.hbb.user.bean.CalcPricePullDetBean;
import com.quanelio.hbb.user.bean.CancelOrderBean;
import com.quanelio.hbb.user.bean.CarDetailBean;
import com.quanelio.hbb.user.bean.CarStyleDetBean;
import com.quanelio.hbb.user.bean.CouponlistBean;
import com.quanelio.hbb.user.bean.CreatOrderBean;
import com.quanelio.hbb.user.bean.CustEnterpriseApplyBean;
import com.quanelio.hbb.user.bean.CustFeedbackBean;
import com.quanelio.hbb.user.bean.CustomerNumbeBean;
import com.quanelio.hbb.user.bean.DistanceBean;
import com.quanelio.hbb.user.bean.DriverLocationBean;
import com.quanelio.hbb.user.bean.DrivingBean;
import com.quanelio.hbb.user.bean.ExchangeCouponBean;
import com.quanelio.hbb.user.bean.FindOtherBean;
import com.quanelio.hbb.user.bean.GoodItemBean;
import com.quanelio.hbb.user.bean.HomeActivityCouponListBean;
import com.quanelio.hbb.user.bean.HomeServiceTypeBean;
import com.quanelio.hbb.user.bean.InsertServiceOrderBean;
import com.quanelio.hbb.user.bean.InvoiceApplyBean;
import com.quanelio.hbb.user.bean.LjpjApplyBean;
import com.quanelio.hbb.user.bean.LocationBean;
import com.quanelio.hbb.user.bean.MessageListBean;
import com.quanelio.hbb.user.bean.OrderListBean;
import com.quanelio.hbb.user.bean.OrderSheetBean;
import com.quanelio.hbb.user.bean.OrderStatusOptionBean;
import com.quanelio.hbb.user.bean.PayOffLineBean;
import com.quanelio.hbb.user.bean.ReportListBean;
import com.quanelio.hbb.user.bean.ResultOkBean;
import com.quanelio.hbb.user.bean.ScanCodeBean;
import com.quanelio.hbb.user.bean.ScanPicBean;
import com.quanelio.hbb.user.bean.ServiceContentBean;
import com.quanelio.hbb.user.bean.ShortMessageBean;
import com.quanelio.hbb.user.bean.ShortMessageLoginBean;
import com.quanelio.hbb.user.bean.SuggestionBean;
import com.quanelio.hbb.user.bean.SysBannerBean;
import com.quanelio.hbb.user.bean.TestBean;
import com.quanelio.hbb.user.bean.UpdateSelectiveBean;
import com.quanelio.hbb.user.bean.UploadBean;
import com.quanelio.hbb.user.bean.UserCouponBean;
import com.quanelio.hbb.user.bean.UserDataBean;
import com.quanelio.hbb.user.bean.UserInfoByMobileBean;
import com.quanelio.hbb.user.bean.WorkLevelBean;
import com.quanelio.hbb.user.bean.WxAppPayBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Relative paths such as appcustlogin/loginByMobile are resolved against the base URL set in
 * RetrofitUtils, so changing that one URL moves every such call. Some endpoints are declared more
 * than once with different result types: carStyleDet/findMap maps to CarStyleDetBean, TestBean and
 * a raw ResponseBody, and each declaration only decides how the same reply is parsed. Retrofit
 * leaves out a query parameter whose argument is null, so an optional filter such as the Integer
 * contentType of orderStatusOption can be skipped by passing null.
 */
public interface RetrofitService {

 //登录
 @POST("appcustlogin/loginByMobile")
 Observable<ShortMessageLoginBean> login(@Body RequestBody body);
 //修改用户信息等
 @POST("custlogin/updateSelective")
 Observable<UpdateSelectiveBean> updateSelective(@Body RequestBody body);


 //首页轮播图
 @GET("sysBanner/findPage1")
 Observable<SysBannerBean> sysBanner(@Query("exhibitType") String exhibitType,@Query("pageno") String pageno,@Query("pagesize") String pagesize);
 //附近拖车地点 服务类别
 @GET("carStyle/findPage")
 Observable<BannerBean> carStyle(@Query("serverType") String serverType,@Query("operCenter") String operCenter,
                                 @Query("pageno") String pageno,@Query("pagesize") String pagesize);
 //车辆类型
 @GET("carStyleDet/findMap")
 Observable<CarStyleDetBean> carStyleDet(@Query("headSeqId") String headSeqId, @Query("attachType") String attachType);


 //车辆类型
 @GET("carStyleDet/findOtherPage")
 Observable<FindOtherBean> findOtherPage(@Query("headSeqId") String headSeqId, @Query("attachType") String attachType);

 /**
  * additionalservice1 and additionalservice call the same carStyleDet/findMap endpoint as
  * carStyleDet. The first parses the reply into TestBean. The second returns the undecoded body as
  * a Call, so its caller reads the raw JSON and has to close the ResponseBody. Gson ignores JSON
  * fields that a bean does not declare, so each bean only needs the fields its caller reads.
  */
 @GET("carStyleDet/findMap")
 Observable<TestBean> additionalservice1(@Query("headSeqId") String headSeqId, @Query("attachType") String attachType);
 //车辆类型
 @GET("carStyleDet/findMap")
 Call<ResponseBody> additionalservice(@Query("headSeqId") String headSeqId, @Query("attachType") String attachType);


 @GET("carStyleDet/findGoodItem")
 Observable<GoodItemBean> findGoodItem(@Query("headSeqId") String headSeqId);

 //文件的上传
 @Multipart
 @POST("sys/appeal/imgUpload")
 Observable<UploadBean> imgUpload(@Part MultipartBody.Part file);

 //驾驶员接单规范
 @GET("custEnterpriseApply/findPage")
 Observable<CustEnterpriseApplyBean> custEnterpriseApply(@Query("ownerCity") String ownerCity, @Query("pageno") String pageno,
                                                          @Query("pagesize") String pagesize);
 //驾车路线规划
 @GET(Constant.MAPURL + "ws/direction/v1/driving/")
 Call<DrivingBean> driving(@Query("from") String from, @Query("to") String to,@Query("key") String key );



 //订单提交计算价格
 @POST("orderHead/calcPrice")
 Observable<CalcPriceBean> calcPrice(@Body RequestBody body);

 //订单提交计算价格 2
 @GET("orderHead/calcSimplePrice")
 Observable<CalSimpleBean> calcSimplePrice(@Query("ownerCity") String ownerCity, @Query("carTypeSeqId") String carTypeSeqId,
                                           @Query("routeKilometer") String routeKilometer, @Query("carModel") String carModel);

 //订单提交计算价格详情
 @POST("orderHead/calcPricePullDet")
 Observable<CalcPricePullDetBean> calcPricePullDet(@Body RequestBody body);

 //派活订单提交计算价格详情
 @POST("orderHead/calcHireWorkerDet")
 Observable<CalcPricePullDetBean> calcHireWorkerDet(@Body RequestBody body);

 //拖车订单创建
 @POST("orderHead/insert")
 Observable<CreatOrderBean> creatOrder(@Body RequestBody body);
 //客服电话查取
 @GET("sysUser/findCustomerServiceNumber")
 Observable<CustomerNumbeBean> findCustomerServiceNumber();



 //订单列表
 @GET("orderSheet/findPage")
 Observable<OrderListBean> orderList(@Query("pageno") String pageno, @Query("pagesize") String pagesize,
                                     @Query("orderStatusList") String orderStatusList);

 //订单列表详情
 @GET("orderSheet/getSheet")
 Observable<OrderSheetBean> getSheet(@Query("seqId") String seqId);

 //商家版本附加费用内容录入
 @GET("orderSheet/calcPrice")
 Observable<CalcPricePullDetBean> orderCalcPrice(@Query("headSeqId") String headSeqId);


 //支付宝和微信支付
 @GET("wxPay/appScanCode")
 Observable<ScanCodeBean> appScanCode(@Query("orderHeadSeqId") String orderHeadSeqId);

 //线下支付
 @GET("orderHead/orderPayOffLine")
 Observable<PayOffLineBean> orderPayOffLine(@Query("seqId") String seqId, @Query("payType") String payType,@Query("payMobile") String payMobile);

 //小程序支付
 @GET("wxAppPay/miniAppPay")
 Observable<WxAppPayBean> wxAppPay(@Query("orderHeadSeqId") String orderHeadSeqId);

 //下载文件
 @Streaming
 @GET
 Observable<ResponseBody> download(@Url String url);

 // 获取扫码支付图
 @GET("wxPay/getScanPic2")
 Observable<ScanPicBean> getScanPic2(@Query("fileName") String fileName);



 //获取用户信息
 @GET("custlogin/getUserDataBySeqId")
 Observable<UserDataBean> getUserDataBySeqId(@Query("customerSeqId") String customerSeqId);

 //用户注销
 @GET("custlogin/chgStatus")
 Observable<UserDataBean> cancelUserBySeqId(@Query("seqId") String seqId);

 //通过手机号获取用户信息
 @POST("appcustlogin/getUserInfoByMobile")
 Call<UserInfoByMobileBean>getUserInfoByMobile(@Body RequestBody body);

 //用户反馈信息

 @POST("custCustFeedback/insert")
 Observable<CustFeedbackBean> custCustFeedback(@Body RequestBody body);

 //服务报修公告
 @GET("sysBanner/findPage1")
 Observable<ServiceContentBean> getXyCongtent(@Query("exhibitType") String exhibitType, @Query("pageno") int pageno,
                                              @Query("pagesize") int pagesize);

 //    服务内容需知
 @GET("service/content/findPage")
 Observable<ServiceContentBean> getServiceContent(@Query("contentType") String contentType);


 //    服务类型获取
 @POST("service/message/getServiceType")
 Observable<HomeServiceTypeBean> getServiceType();


 //    服务内容需知
 @GET("service/content/findPage")
 Observable<ServiceContentBean> getServiceContentList(@Query("contentType") String contentType);


 //    survice报修，故障申报
 @POST("service/orders/insert")
 Observable<InsertServiceOrderBean> insertReportOrder(@Body RequestBody body);


 //    故障申报获取工单列表
 @GET("service/orders/list")
 Observable<ReportListBean> getReportList(@Query("userType") String userType, @Query("pageno") String pageno,
                                          @Query("pagesize") String pagesize);

 //    故障申报获取工单详情

 @GET("service/orders/getAccidentinfoById")
 Observable<AdverDetailBean> getAccidentinfoById(@Query("seqId") String seqId);


 //    故障申报获取,地图车位更新
 @GET("service/orders/getLatLon")
 Observable<DriverLocationBean> getLatLon(@Query("seqId") String seqId);

 //故障申报地图车位更新
 @POST("map/getDistance")
 Observable<DistanceBean> getDistance(@Body RequestBody body);

 //故障申报地图车位更新
 @GET(Constant.MAPURL + "ws/geocoder/v1/")
 Call<LocationBean> getPoiList(@Query("key") String key, @Query("location") String location,
                               @Query("get_poi") String get_poi,@Query("poi_options") String poi_options);
 //故障申报地图车位更新
 @GET(Constant.MAPURL + "ws/geocoder/v1/")
 Call<LocationBean> getPoiListPoint(@Query("key") String key, @Query("address") String location);

 //    服务消息列表update
 @GET("service/message/findPage")
 Observable<MessageListBean> getMessagetList(@Query("page") int page, @Query("pageSize") int pageSize,
                                             @Query("userType") int userType, @Query("isRead") int isRead,
                                             @Query("messageType") int messageType);

 //   消息兑换券码
 @POST("service/message/update")
 Observable<ExchangeCouponBean> messageUpdate(@Body RequestBody body);


 //    获取优惠券列表
 @GET("couponUser/findPageListByStatus")
 Observable<CouponlistBean> getCouPonList(@Query("page") int page, @Query("pageSize") int pageSize,
                                          @Query("userId") String userId, @Query("useStatus") int useStatus);
 //    获取优惠券列表2
 @GET("couponUser/findPageListByStatus")
 Observable<CouponlistBean> findPageListByStatus(@Query("userId") String userId, @Query("useStatus") String useStatus,@Query("pageno") String pageno, @Query("pagesize") String pagesize);

 //    获取可以使用的优惠券
 @GET("couponUser/orderFindUserCoupon")
 Observable<CouponlistBean> getCouponUseList(@Query("userId") String userId, @Query("applicableType") String applicableType,
                                             @Query("useCondition") String useCondition);

 //拖车模块优惠券（活动专区)
 @GET("couponUser/findPageListActivity")
 Observable<HomeActivityCouponListBean> findPageListActivity(@Query("pageno") String pageno, @Query("pagesize") String pagesize,
                                                             @Query("activityArea") String activityArea);

 //拖车模块优惠券（活动专区)领取
 @GET("couponUser/userExchangeCoupon")
 Observable<ExchangeCouponBean> userExchangeCoupon(@Query("userId") String userId, @Query("couponCode") String couponCode);

 //拖车模块优惠券（活动专区)领取
 @GET("couponUser/userExchangeCouponNew")
 Observable<ResultOkBean> userExchangeCouponNew(@Query("activityId") String activityId, @Query("userId") String userId);

 //工种工等列表
 @GET("custWorkType/findWorkLevel")
 Observable<WorkLevelBean> findWorkLevel();


 //    添加小费
 @GET("orderHead/addTipMoney")
 Observable<AddTipBean> addTipMoney(@Query("orderSeqId") String orderSeqId, @Query("tipMoney") String tipMoney);


 //    获取工单列表，服务类型筛选
 @GET("order/content/findPage")
 Observable<OrderStatusOptionBean> orderStatusOption(@Query("contentType") Integer contentType);

 //    广告专区列表
 @GET("advertisement/findPage")
 Observable<AdvertisementBean> advertisement(@Query("serviceType") String serviceType, @Query("pageno") String pageno,
                                             @Query("pagesize") String pagesize);


 //    工单详情
 @GET("orderHead/getByPk")
 Observable<ByPkBean> getByPk(@Query("seqId") String seqId);


 /**
  * cardetail looks up one carStyle record by seqId, the same query name that getByPk, getSheet and
  * getAccidentinfoById use for their records. A value of "7" produces carStyle/getByPk?seqId=7.
  * Filling CarDetailBean depends on the server's JSON field names matching that bean's fields, and
  * unmatched fields stay at their defaults.
  */
 @GET("carStyle/getByPk")
 Observable<CarDetailBean> cardetail(@Query("seqId") String seqId);

 //    提交添加评价
 @POST("orderEvaluate/save")
 Observable<LjpjApplyBean> saveEvaluate(@Body RequestBody body);

 //    发票申请
 @POST("invoiceApply/insert")
 Observable<InvoiceApplyBean> invoiceApply(@Body RequestBody body);

 /**
  * sendYzm sends its phoneNum argument under the query name mobile. Only the annotation value
  * shapes the request, so renaming the Java parameter changes nothing on the wire. Because this is
  * a GET, the number travels in the URL query string.
  */
 @GET("shortmessage/bind")
 Observable<ShortMessageBean> sendYzm(@Query("mobile") String phoneNum);


 //    地点搜索
 @GET(Constant.MAPURL + "ws/place/v1/search/")
 Call<SuggestionBean> search(@Query("key") String key, @Query("keyword") String keyword,@Query("boundary") String boundary,
                             @Query("page_size") String page_size,@Query("page_index") String page_index);

 /**
  * suggestion and search go to paths built from Constant.MAPURL. They return Call rather than
  * Observable, so they run only when the caller executes or enqueues them. The key argument is
  * sent with each of these requests as a query value, because the shared client adds only an
  * Authorization header.
  */
 @GET(Constant.MAPURL + "ws/place/v1/suggestion/")
 Call<SuggestionBean> suggestion(@Query("key") String key, @Query("keyword") String keyword,@Query("region") String region);


 //检测有无接单，更换驾驶人标识
 @GET("orderSheetDriver/checkOrderDriverRec")
 Observable<ResultOkBean> changeDriver( @Query("orderSeqId") String orderSeqId);

 //手机号一键登录
 @POST("appcustlogin/loginByMobileNoCode")
 Observable<ShortMessageLoginBean> oneKeyLogin(@Body RequestBody body);

 //选择优惠券
 @GET("couponUser/orderFindUserCoupon")
 Observable<UserCouponBean> orderFindUserCoupon(@Query("userId") String userId, @Query("applicableType") String applicableType,
                                                @Query("useCondition") String useCondition);

 /**
  * cancelOrder posts a caller-built JSON body to orderSheet/cancelStatusUser and emits one
  * CancelOrderBean. As with every body-typed Observable here, a non-2xx status reaches the
  * subscriber through onError as an HttpException rather than as a bean, and network failures
  * arrive the same way.
  */
 @POST("orderSheet/cancelStatusUser")
 Observable<CancelOrderBean> cancelOrder(@Body RequestBody body);
}
