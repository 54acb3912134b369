/*
 * Holds one process-wide instance of each API interface, created when the class is first loaded
 * and handed out by the static getters.
 */
package com.fendario.fendario.data.remote;

import com.zzh.myframework.net.MyApi;

public class RetrofitHelper {

    private static Api mApi = MyApi.getApiService(Api.class, "https://api.carapp.example");

    private static NormalApi mNormalApi = MyApi.getNormalApiService(NormalApi.class, "https://api.carapp.example");


    public static Api getApi() {
        return mApi;
    }

    public static NormalApi getNormalApi() {
        return mNormalApi;
    }

}
