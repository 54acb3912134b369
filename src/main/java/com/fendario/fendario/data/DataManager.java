/*
 * Gives the app's screens one shared entry point to the backend. Each public request method either
 * passes its arguments straight to an Api or NormalApi method or first packs them into a small
 * key-value map, then returns that call's Observable after composing it with the shared RxUtils
 * transformer. Both API objects are fetched once from RetrofitHelper when the single instance is
 * built through the holder class. isLogin is the one method that makes no request; it reads saved
 * values from SPUtils. Most calls go through Api; only the area lookup and the ID card reading use
 * NormalApi.
 */
package com.fendario.fendario.data;

import android.text.TextUtils;

import com.fendario.fendario.custom_view.area_dialog.AreaEntity;
import com.fendario.fendario.data.remote.Api;
import com.fendario.fendario.data.remote.NormalApi;
import com.fendario.fendario.data.remote.RetrofitHelper;
import com.fendario.fendario.entity.IDCardEntity;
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
import com.zzh.myframework.net.RxUtils;
import com.zzh.myframework.net.entity.BaseResponse;
import com.zzh.myframework.util.NetworkUtils;
import com.zzh.myframework.util.SPUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-request state: the two API fields are its only fields, so one instance can serve
 * every screen.
 */
public class DataManager {

    /**
     * Used by every request method except getAreaList and getIDCardData.
     */
    private Api mApi;
    /**
     * Second client, used only by getAreaList and getIDCardData, whose requests carry their own
     * fixed parameters.
     */
    private NormalApi mNormalApi;

    /**
     * Private, so the instance can only come from DataManagerHolder; the two API objects are read
     * from RetrofitHelper once here and then reused by every call.
     */
    private DataManager() {
        mApi = RetrofitHelper.getApi();
        mNormalApi = RetrofitHelper.getNormalApi();
    }

    /**
     * The JVM initializes DataManagerHolder, and so builds the instance, on the first call here;
     * class initialization runs once even when several threads call at the same time.
     */
    public static DataManager getInstance() {
        return DataManagerHolder.sInstance;
    }

    /**
     * Counts the user as logged in only when a saved token and the saved step2 flag are both
     * present.
     */
    public boolean isLogin() {
        // TextUtils.isEmpty below treats a null token and an empty one the same way, as no token.
        String token = SPUtils.getInstance().getString("accessToken");
        boolean isStep2 = SPUtils.getInstance().getBoolean("step2");
        // Example: a token with step2 false gives false, and step2 true with no token also gives
        // false; only both together give true.
        return !TextUtils.isEmpty(token) && isStep2;
    }

    /**
     * 登录相关接口
     */
    public Observable<BaseResponse> getVerifyCode(String tel) {
        return mApi.sendLoginCaptcha(tel).compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * Uses the same tel that getVerifyCode was called with, together with the captcha the user
     * typed.
     */
    public Observable<LoginResponse> login(String tel, String captcha) {
        // The map keys are sent exactly as written, so renaming tel or captcha changes the
        // request.
        Map<String, String> params = new HashMap<>(2);
        params.put("tel", tel);
        params.put("captcha", captcha);
        return mApi.signin(params).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<String> getAuthInfo() {
        return mApi.getAuthInfo().compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<AliLoginResponse> aliLogin(String authCode) {
        return mApi.aliLogin(authCode).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<AliLoginResponse> aliBindPhone(String alipayUserId, String tel, String captcha) {
        Map<String, String> params = new HashMap<>(3);
        // The key is spelled alipayUserid, with a lowercase id unlike the parameter name; keep it
        // as written.
        params.put("alipayUserid", alipayUserId);
        params.put("tel", tel);
        params.put("captcha", captcha);
        return mApi.aliBindPhone(params).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<WxLoginResponse> tbLogin(String openId) {
        return mApi.tbLogin(openId).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<WxLoginResponse> tbBindPhone(String openId, String tel, String captcha) {
        // tbBindPhone and wxBindPhone build the same three-key map with openid, tel and captcha;
        // only the Api method they call differs.
        Map<String, String> params = new HashMap<>(3);
        params.put("openid", openId);
        params.put("tel", tel);
        params.put("captcha", captcha);
        return mApi.tbBindPhone(params).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<WxLoginResponse> wxLogin(String authCode) {
        return mApi.wxLogin(authCode).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<WxLoginResponse> wxBindPhone(String openId, String tel, String captcha) {
        Map<String, String> params = new HashMap<>(3);
        params.put("openid", openId);
        params.put("tel", tel);
        params.put("captcha", captcha);
        return mApi.wxBindPhone(params).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<BaseResponse> perfectUserInfo(PerfectUserEntity entity) {
        return mApi.perfectUserInfo(entity).compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * 首页相关接口
     */
    public Observable<UnReadEntity> getUnRead() {
        return mApi.getUnRead().compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<HomeEntity> getIndex() {
        return mApi.getIndex().compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * Each item in the list reuses HomeEntity.ChosenCarsBean as its type.
     */
    public Observable<List<HomeEntity.ChosenCarsBean>> getRandomCarList() {
        return mApi.getRandomCarList().compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<List<CityEntity>> getCity() {
        return mApi.getCity().compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<List<SalesEntity>> getSales() {
        return mApi.getSales().compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<List<FeaturedEntity>> getShowShort() {
        // Always passes a fixed argument of 1; callers cannot choose another value.
        return mApi.getShowShort(1).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<List<BrandEntity>> getBrandList() {
        return mApi.getBrandList().compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<List<SearchEntity>> getHotSearch() {
        return mApi.getHotSearch().compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<List<SearchTipEntity>> getSearchTips(String key) {
        Map<String, String> params = new HashMap<>(1);
        // The key argument is sent under the name keyword.
        params.put("keyword", key);
        return mApi.getSearchTips(params).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<CarDetailEntity> getCarDetail(int spuId) {
        return mApi.getCarDetail(spuId).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<CarAppraiseEntity> getCarAppraise(int spuId, int page) {
        // A Map of Object is needed because spuId and page are ints; page is passed as given, with
        // no check on its range.
        Map<String, Object> params = new HashMap<>(2);
        params.put("spuId", spuId);
        params.put("page", page);
        return mApi.getCarAppraise(params).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<PreDetailEntity> getPreDetail(int spuId) {
        return mApi.getPreDetail(spuId).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<List<TopicCarEntity>> getTopicCarList(int topicId) {
        return mApi.getTopicCarList(topicId).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<SearchCarResultEntity> getSearchCarList(int page, SearchConditionEntity entity) {
        // The page number and the whole condition entity go to Api.getSearchCarList unchanged.
        return mApi.getSearchCarList(page, entity).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<CreateOrderResponse> createOrder(CreateOrderEntity entity) {
        return mApi.createOrder(entity).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<List<OrderListEntity>> getOrderList() {
        return mApi.getOrderList().compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * Order ids are long in each method here that takes an orderId, while car ids (spuId) are int.
     */
    public Observable<OrderDetailEntity> getOrderDetail(long orderId) {
        return mApi.getOrderDetail(orderId).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<BaseResponse> updateBaseInfo(ChangeInfoEntity entity) {
        return mApi.updateBaseInfo(entity).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<BaseResponse> acceptTakeCar(long orderId) {
        return mApi.acceptTakeCar(orderId).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<OrderCancelEntity> cancelOrder(long orderId, String reason) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("orderId", orderId);
        // The cancellation reason is sent under the key remark, not reason.
        params.put("remark", reason);
        return mApi.cancelOrder(params).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<ReviewDataEntity> reviewData(long orderId) {
        return mApi.reviewData(orderId).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<BaseResponse> updateAdditionalInfo(OrderAdditionalEntity entity) {
        return mApi.updateAdditionalInfo(entity).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<BaseResponse> orderAppraise(OrderAppraiseEntity entity) {
        return mApi.orderAppraise(entity).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<BaseResponse> deleteOrder(long orderId) {
        return mApi.deleteOrder(orderId).compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * The three payment calls take the same PayEntity and differ only in what they return: a
     * WxPayResponse, a plain String, or a BaseResponse.
     */
    public Observable<WxPayResponse> getWxPayInfo(PayEntity entity) {
        return mApi.getWxPayInfo(entity).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<String> getAliPayInfo(PayEntity entity) {
        return mApi.getAliPayInfo(entity).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<BaseResponse> balancePay(PayEntity entity) {
        return mApi.balancePay(entity).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<MyIndexEntity> getMyIndex() {
        return mApi.getMyIndex().compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * The caller builds the whole map and it is passed through unchanged, so its keys are the
     * caller's to get right.
     */
    public Observable<BaseResponse> updateMyInfo(Map<String, String> params) {
        return mApi.updateMyInfo(params).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<CxeEntity> getCxeReview() {
        return mApi.getCxeReview().compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<BaseResponse> setFollow(int spuId) {
        return mApi.setFollow(spuId).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<List<FollowEntity>> getFollowList() {
        return mApi.getFollowList().compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<BaseResponse> deleteFollows(String ids) {
        // ids is one string sent under spuIds; if several ids are meant, they must already be
        // joined into it before this call.
        Map<String, Object> params = new HashMap<>(1);
        params.put("spuIds", ids);
        return mApi.deleteFollows(params).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<BaseResponse> postFeedback(String content) {
        Map<String, String> params = new HashMap<>(1);
        params.put("content", content);
        return mApi.postFeedback(params).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<WalletEntity> getBalanceInfo() {
        return mApi.getBalanceInfo().compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * Returns the BalanceRecordsBean nested in WalletEntity, one page at a time.
     */
    public Observable<WalletEntity.BalanceRecordsBean> getBalanceTurnover(int page) {
        return mApi.getBalanceTurnover(page).compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * Record ids are strings here, unlike the int and long ids the other methods take.
     */
    public Observable<TurnoverDetailEntity> getTurnoverDetail(String recordId) {
        return mApi.getTurnoverDetail(recordId).compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * bindAlipay and bindWx each send a single code, and both answer with a WithdrawBindResponse.
     */
    public Observable<WithdrawBindResponse> bindAlipay(String code) {
        return mApi.bindAlipay(code).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<WithdrawBindResponse> bindWx(String code) {
        return mApi.bindWx(code).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<WithdrawResultEntity> withdraw(String amount, int type) {
        // A capacity of 3 leaves room for the optional third entry added below.
        Map<String, Object> params = new HashMap<>(3);
        params.put("amount", amount);
        params.put("channel", type);
        // Only channel 0 carries the device IP: withdraw("10", 0) sends amount, channel and
        // spbillCreateIp, while withdraw("10", 1) sends only amount and channel.
        if (type == 0) {
            // NetworkUtils.getIPAddress is called on each withdrawal, so the value is read again
            // for every request.
            params.put("spbillCreateIp", NetworkUtils.getIPAddress(true));
        }
        return mApi.withdraw(params).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<List<MessageIndexEntity>> getMessageIndex() {
        return mApi.getMessageIndex().compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<List<MessageListEntity>> getMessageList(int type) {
        return mApi.getMessageList(type).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<BaseResponse> messageMarkRead(int id) {
        return mApi.messageMarkRead(id).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<AreaEntity> getAreaList(String key) {
        // Besides the keywords, this request always carries a fixed subdistrict of "1" and a key
        // entry, none of which the caller sets.
        Map<String, String> params = new HashMap<>(3);
        params.put("keywords", key);
        params.put("subdistrict", "1");
        params.put("key", "YOUR_API_KEY");
        // Sent through mNormalApi rather than mApi.
        return mNormalApi.getAreaList(params).compose(RxUtils.rxSchedulerHelper());
    }

    public Observable<IDCardEntity> getIDCardData(String image) {
        // Sends the image string along with a fixed configure value, a JSON object whose side
        // field is face.
        Map<String, String> params = new HashMap<>(2);
        params.put("image", image);
        // The JSON sits inside a Java string with escaped quotes; edits must keep it valid JSON.
        params.put("configure", "{\"side\":\"face\"}");
        return mNormalApi.getIDCardData(params).compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * Its static field is set when the class is first initialized, which only the first
     * getInstance call triggers.
     */
    private static class DataManagerHolder {
        private static DataManager sInstance = new DataManager();
    }

}
