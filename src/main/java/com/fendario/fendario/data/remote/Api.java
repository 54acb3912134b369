/*
 * Declares the app's own HTTP endpoints as a Retrofit interface, covering login and third-party
 * account binding, car browsing and search, orders and payment, wallet and withdrawal, and
 * messages. Each method maps one annotated path to a typed response wrapped in an RxJava
 * Observable, so the request runs only when that Observable is subscribed. RetrofitHelper builds
 * one shared implementation bound to its base URL. Most paths start with a slash and resolve
 * against that URL's host, while the signin and perfectUserInfo paths have none and resolve
 * relative to its path; with a base URL that has no path, both forms reach the same address.
 */
package com.fendario.fendario.data.remote;

import com.fendario.fendario.feature.buy_car.PayEntity;
import com.fendario.fendario.feature.buy_car.WxPayResponse;
import com.fendario.fendario.feature.buy_car.step_1.PreDetailEntity;
import com.fendario.fendario.feature.buy_car.step_2.CreateOrderEntity;
import com.fendario.fendario.feature.buy_car.step_2.CreateOrderResponse;
import com.fendario.fendario.feature.car_detail.CarDetailEntity;
import com.fendario.fendario.feature.car_detail.appraise.CarAppraiseEntity;
import com.fendario.fendario.feature.car_list.TopicCarEntity;
import com.fendario.fendario.feature.choose_area.CityEntity;
import com.fendario.fendario.feature.login.entity.AliLoginResponse;
import com.fendario.fendario.feature.login.entity.LoginResponse;
import com.fendario.fendario.feature.login.entity.PerfectUserEntity;
import com.fendario.fendario.feature.login.entity.WxLoginResponse;
import com.fendario.fendario.feature.main.UnReadEntity;
import com.fendario.fendario.feature.main.home.HomeEntity;
import com.fendario.fendario.feature.main.home.featured.FeaturedEntity;
import com.fendario.fendario.feature.main.message.MessageIndexEntity;
import com.fendario.fendario.feature.main.message.MessageListEntity;
import com.fendario.fendario.feature.main.my.MyIndexEntity;
import com.fendario.fendario.feature.main.my.follow.FollowEntity;
import com.fendario.fendario.feature.main.my.info.cxe.CxeEntity;
import com.fendario.fendario.feature.main.my.wallet.WalletEntity;
import com.fendario.fendario.feature.main.my.wallet.turnover.TurnoverDetailEntity;
import com.fendario.fendario.feature.main.my.wallet.withdraw.entity.WithdrawBindResponse;
import com.fendario.fendario.feature.main.my.wallet.withdraw.entity.WithdrawResultEntity;
import com.fendario.fendario.feature.main.sales.SalesEntity;
import com.fendario.fendario.feature.order.ReviewDataEntity;
import com.fendario.fendario.feature.order.additional.OrderAdditionalEntity;
import com.fendario.fendario.feature.order.appraise.OrderAppraiseEntity;
import com.fendario.fendario.feature.order.cancel.OrderCancelEntity;
import com.fendario.fendario.feature.order.change.ChangeInfoEntity;
import com.fendario.fendario.feature.order.detail.OrderDetailEntity;
import com.fendario.fendario.feature.order.list.OrderListEntity;
import com.fendario.fendario.feature.search.SearchEntity;
import com.fendario.fendario.feature.search.SearchTipEntity;
import com.fendario.fendario.feature.search_list.SearchConditionEntity;
import com.fendario.fendario.feature.search_list.brand.BrandEntity;
import com.fendario.fendario.feature.search_list.result.SearchCarResultEntity;
import com.zzh.myframework.net.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

@SuppressWarnings({"ALL", "AlibabaClassNamingShouldBeCamel"})
public interface Api {
    //登录接口
    @POST("v1/auth/app/user/signin")
    Observable<LoginResponse> signin(@Body() Map map);

    //发送登录验证码
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("v1/auth/app/sendLoginCaptcha/{tel}")
    Observable<BaseResponse> sendLoginCaptcha(@Path("tel") String tel);

    //获取首页数据
    @GET("/v1/app/goods/index")
    Observable<HomeEntity> getIndex();

    //拼团车专题的子项
    @GET("/v1/app/goods/topic/list/{topicId}")
    Observable<List<TopicCarEntity>> getTopicCarList(@Path("topicId") int topicId);

    //搜索车辆列表
    @POST("/v1/app/goods/search")
    Observable<SearchCarResultEntity> getSearchCarList(@Query("page") int page, @Body SearchConditionEntity entity);

    //汽车活动列表
    @GET("/v1/app/goods/activity/list")
    Observable<List<SalesEntity>> getSales();

    //实时推荐
    @GET("/v1/app/goods/randomTop12")
    Observable<List<HomeEntity.ChosenCarsBean>> getRandomCarList();

    //广场--特价车，拼团车
    @GET("/v1/app/goods/showShort/{type}")
    Observable<List<FeaturedEntity>> getShowShort(@Path("type") int type);

    //获取热门搜索列表
    @GET("/v1/app/goods/hotSearch/list")
    Observable<List<SearchEntity>> getHotSearch();

    //获取搜索提示
    @POST("/v1/app/goods/car/search")
    Observable<List<SearchTipEntity>> getSearchTips(@Body Map map);

    //获取首页品牌列表
    @GET("/v1/app/goods/car/brand/list")
    Observable<List<BrandEntity>> getBrandList();

    //预下单（正式购买前一步）
    @GET("/v1/app/user/goods/preDetail/{spuId}")
    Observable<PreDetailEntity> getPreDetail(@Path("spuId") int spuId);

    //创建订单
    @POST("/v1/app/order/create")
    Observable<CreateOrderResponse> createOrder(@Body CreateOrderEntity createOrderEntity);

    // Closes an order. Unlike deleteOrder and acceptTakeCar, which carry the order id in the path,
    // this call sends everything in the body map, so the key names the caller puts in the map must
    // match what the server reads. The registered converter decides how the entries are written.
    // The reply is parsed into OrderCancelEntity rather than the bare BaseResponse used by most
    // other order actions.
    @POST("/v1/app/order/close")
    Observable<OrderCancelEntity> cancelOrder(@Body Map<String, Object> map);

    //车辆详情
    @GET("/v1/app/goods/detail/{spuId}")
    Observable<CarDetailEntity> getCarDetail(@Path("spuId") int spuId);

    //车辆评价
    @GET("/v1/app/goods/comment")
    Observable<CarAppraiseEntity> getCarAppraise(@QueryMap Map<String, Object> map);

    //获取大区列表
    @GET("/v1/provider/districts/city")
    Observable<List<CityEntity>> getCity();

    //获取订单列表
    @GET("/v1/app/order/list")
    Observable<List<OrderListEntity>> getOrderList();

    //获取订单详情
    @GET("/v1/app/order/{orderId}")
    Observable<OrderDetailEntity> getOrderDetail(@Path("orderId") long orderId);

    //我的页面数据接口
    @GET("/v1/app/user/myIndex")
    Observable<MyIndexEntity> getMyIndex();

    // Requests agent review data. The trailing 1 is fixed in the annotation, so every call asks
    // for the same path and no parameter lets a caller choose another value. Any change to it
    // reaches every caller at once, because they all share this one declaration. The response is
    // parsed into CxeEntity.
    @GET("/v1/app/user/agentReview/1")
    Observable<CxeEntity> getCxeReview();

    //余额支付
    @POST("/v1/app/order/balancePay")
    Observable<BaseResponse> balancePay(@Body PayEntity entity);

    //微信支付
    @POST("/v1/app/order/wx/take")
    Observable<WxPayResponse> getWxPayInfo(@Body PayEntity entity);

    //支付宝支付
    @POST("/v1/app/order/alipay/take")
    Observable<String> getAliPayInfo(@Body PayEntity entity);

    //补充车辆资源文件
    @POST("/v1/app/order/supplementBuyCarData")
    Observable<BaseResponse> updateAdditionalInfo(@Body OrderAdditionalEntity entity);

    //删除订单
    @POST("/v1/app/order/delete/{orderId}")
    Observable<BaseResponse> deleteOrder(@Path("orderId") long orderId);

    //获取支付宝授权信息
    @GET("/v1/provider/alipay/authInfo")
    Observable<String> getAuthInfo();

    //更新订单基本信息
    @POST("/v1/app/order/updateBaseInfo")
    Observable<BaseResponse> updateBaseInfo(@Body ChangeInfoEntity entity);

    // Fetches review data for one order, with the id written into the path as its decimal string,
    // so orderId 9876543210 becomes /v1/app/order/reviewData/9876543210. Order ids are declared
    // long here and in getOrderDetail, deleteOrder and acceptTakeCar, while spuId, topicId and
    // message type are int and balance-record ids are String. A caller holding an order id must
    // not narrow it to int, since values above 2147483647 would wrap.
    @GET("/v1/app/order/reviewData/{orderId}")
    Observable<ReviewDataEntity> reviewData(@Path("orderId") long orderId);

    //确认提车
    @POST("/v1/app/order/acceptTakeCar/{orderId}")
    Observable<BaseResponse> acceptTakeCar(@Path("orderId") long orderId);

    //订单用户评价提交
    @POST("/v1/app/order/comment")
    Observable<BaseResponse> orderAppraise(@Body OrderAppraiseEntity entity);

    //更新个人信息
    @POST("/v1/app/user/updateInfo")
    Observable<BaseResponse> updateMyInfo(@Body Map<String, String> map);

    //用户添加意见反馈接口
    @POST("/v1/app/user/addFeedback")
    Observable<BaseResponse> postFeedback(@Body Map<String, String> map);

    //我的关注列表
    @POST("/v1/app/user/goods/myFocus/list")
    Observable<List<FollowEntity>> getFollowList();

    //关注车辆
    @POST("/v1/app/user/goods/myFocus/add/{spuId}")
    Observable<BaseResponse> setFollow(@Path("spuId") int spuId);

    //我的关注批量删除
    @POST("/v1/app/user/goods/myFocus/delete")
    Observable<BaseResponse> deleteFollows(@Body Map<String, Object> map);


    //获取用户财务信息
    @POST("/v1/app/user/balanceInfo")
    Observable<WalletEntity> getBalanceInfo();

    //获取用户收支明细
    @POST("/v1/app/user/listBalanceRecord")
    Observable<WalletEntity.BalanceRecordsBean> getBalanceTurnover(@Query("page") int page);

    //获取收支记录详情
    @GET("/v1/app/user/balanceRecord/detail/{recordId}")
    Observable<TurnoverDetailEntity> getTurnoverDetail(@Path("recordId") String recordId);

    //提现
    @POST("/v1/app/user/withdraw")
    Observable<WithdrawResultEntity> withdraw(@Body Map<String, Object> map);

    //绑定微信
    @POST("/v1/app/user/bindWx/{code}")
    Observable<WithdrawBindResponse> bindWx(@Path("code") String code);

    //绑定支付宝
    @POST("/v1/app/user/bindAlipay/{code}")
    Observable<WithdrawBindResponse> bindAlipay(@Path("code") String code);

    //微信登录后绑定手机号
    @POST("/v1/auth/app/user/weixin/bindtel")
    Observable<WxLoginResponse> wxBindPhone(@Body Map map);

    //微信登录接口
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/v1/auth/app/user/signin/weixin/{code}")
    Observable<WxLoginResponse> wxLogin(@Path("code") String code);

    //淘宝登录后绑定手机号
    @POST("/v1/auth/app/user/taobao/bindtel")
    Observable<WxLoginResponse> tbBindPhone(@Body Map map);

    //淘宝登录接口
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/v1/auth/app/user/signin/taobao/{openid}")
    Observable<WxLoginResponse> tbLogin(@Path("openid") String openid);

    //支付宝登录后绑定手机号
    @POST("/v1/auth/app/user/alipay/bindtel")
    Observable<AliLoginResponse> aliBindPhone(@Body Map map);

    //支付宝登录接口
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/v1/auth/app/user/signin/alipay/{code}")
    Observable<AliLoginResponse> aliLogin(@Path("code") String code);


    //完善个人信息
    @POST("v1/app/user/perfectUserInfo")
    Observable<BaseResponse> perfectUserInfo(@Body PerfectUserEntity entity);

    //获取有没有未读数据
    @GET("/v1/app/user/unReadStatus")
    Observable<UnReadEntity> getUnRead();

    //获取消息首页
    @GET("/v1/app/message/index")
    Observable<List<MessageIndexEntity>> getMessageIndex();

    //获取消息列表
    @GET("/v1/app/message/list/{type}")
    Observable<List<MessageListEntity>> getMessageList(@Path("type") int type);

    //消息列表标记为已读
    @POST("/v1/app/message/markRead/{type}")
    Observable<BaseResponse> messageMarkRead(@Path("type") int type);


}
