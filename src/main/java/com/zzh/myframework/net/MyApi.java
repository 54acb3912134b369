/*
 * Builds Retrofit services over OkHttp clients that share timeouts and a redirect interceptor. The
 * enveloped service also adds an Authorization header from stored preferences and unwraps
 * responses through EnvelopeConverterFactory. Errors found in the envelope become ApiException and
 * reach subscribers through the RxJava2 call adapter. The redirect target is read from a system
 * property on every request, so setting or clearing it takes effect without rebuilding services.
 * Each call to a getter builds a new client and Retrofit instance.
 */
package com.zzh.myframework.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zzh.myframework.net.entity.BaseResponse;
import com.zzh.myframework.util.SPUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services. getApiService reads the envelope {"code","msg","data"}: code "200" gives
 * data (or the whole envelope for BaseResponse), any other code fails with an ApiException
 * carrying code and msg. getNormalApiService reads plain JSON.
 * <p>
 * When the system property {@value #SERVER_PROPERTY} is set (e.g. http://127.0.0.1:41234), every
 * request goes to its scheme, host and port, keeping path and query.
 */
public final class MyApi {

    public static final String SERVER_PROPERTY = "fendario.server";

    /**
     * One Gson instance, shared by the converter factories and the envelope converter.
     */
    private static final Gson GSON = new Gson();

    private MyApi() {
    }

    public static <T> T getApiService(Class<T> service, String baseUrl) {
        OkHttpClient client = newClientBuilder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // The token and its type are read on each request, so a new login applies
                        // to later calls without a new service.
                        String accessToken = SPUtils.getInstance().getString("accessToken");
                        // A header set on the call itself wins; nothing is added when no token is
                        // stored, because getString returns "" then.
                        if (!TextUtils.isEmpty(accessToken) && request.header("Authorization") == null) {
                            String tokenType = SPUtils.getInstance().getString("tokenType");
                            // The value is the type, a space, then the token.
                            request = request.newBuilder()
                                    .header("Authorization", tokenType + " " + accessToken)
                                    .build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new EnvelopeConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    public static <T> T getNormalApiService(Class<T> service, String baseUrl) {
        // No auth header and no envelope: responses map straight to the declared type, but the
        // redirect interceptor still applies.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(newClientBuilder().build())
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * The url with scheme, host and port taken from {@value #SERVER_PROPERTY}; unchanged when the
     * property is unset or the url cannot be read.
     */
    public static String redirect(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return url;
        }
        HttpUrl redirected = redirect(httpUrl);
        // Getting the same instance back means no redirect, so the caller's string is returned
        // untouched instead of being re-serialized.
        return redirected == httpUrl ? url : redirected.toString();
    }

    private static HttpUrl redirect(HttpUrl url) {
        // Read on each call; a property that is unset, empty or unparsable leaves the url as it
        // is.
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl target = TextUtils.isEmpty(server) ? null : HttpUrl.parse(server);
        if (target == null) {
            return url;
        }
        // Path, query and fragment stay; for example, with the property set to an http server on
        // port 41234, an https url on port 443 becomes http on port 41234.
        return url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
    }

    /**
     * Every client shares these timeouts and the redirect interceptor; callers add further
     * interceptors after it.
     */
    private static OkHttpClient.Builder newClientBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        HttpUrl url = redirect(request.url());
                        // This is an identity check: redirect returns the same HttpUrl when
                        // nothing changes, so the request is rebuilt only when it is redirected.
                        if (url != request.url()) {
                            request = request.newBuilder().url(url).build();
                        }
                        return chain.proceed(request);
                    }
                });
    }

    /**
     * Response converter for the envelope; request bodies are left to the Gson factory after it.
     */
    private static final class EnvelopeConverterFactory extends Converter.Factory {

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    try {
                        // The whole body is parsed once as a JSON object, then read twice: once as
                        // the envelope and once for its data field.
                        JsonObject envelope = new JsonParser().parse(value.charStream()).getAsJsonObject();
                        BaseResponse baseResponse = GSON.fromJson(envelope, BaseResponse.class);
                        // A null or non-"200" code fails the call; for example, code "401" with
                        // msg "expired" reaches the observer as ApiException("401", "expired").
                        if (!BaseResponse.SUCCESS.equals(baseResponse.code)) {
                            throw new ApiException(baseResponse.code, baseResponse.msg);
                        }
                        // Calls declared with BaseResponse get the envelope itself, with data left
                        // in Gson's generic form.
                        if (type == BaseResponse.class) {
                            return baseResponse;
                        }
                        // Other types are read from the data element alone.
                        return GSON.fromJson(envelope.get("data"), type);
                    } finally {
                        // The body is closed on success, on ApiException and on parse failure
                        // alike.
                        value.close();
                    }
                }
            };
        }
    }
}
