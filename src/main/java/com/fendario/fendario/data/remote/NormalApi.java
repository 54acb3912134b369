/*
 * Declares requests that go to external services rather than the app's own server, namely ID-card
 * image recognition and administrative-district lookup, each returning its parsed result through
 * an RxJava Observable.
 */
package com.fendario.fendario.data.remote;

import com.fendario.fendario.custom_view.area_dialog.AreaEntity;
import com.fendario.fendario.entity.IDCardEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The full URLs in these annotations override whatever base URL the instance was created with.
 */
public interface NormalApi {

    //身份证识别
    @Headers("Authorization:APPCODE YOUR_APP_CODE")
    @POST("https://dm-51.data.aliyun.com/rest/160601/ocr/ocr_idcard.json")
    Observable<IDCardEntity> getIDCardData(@Body Map<String, String> map);

    //获取行政区列表
    @GET("https://restapi.amap.com/v3/config/district")
    Observable<AreaEntity> getAreaList(@QueryMap Map<String, String> map);
}
