package com.fendario.fendario;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bumptech.glide.request.RequestOptions;
import com.fendario.fendario.custom_view.layout_callback.CommonCallback;
import com.fendario.fendario.custom_view.layout_callback.EmptyCallback;
import com.fendario.fendario.custom_view.layout_callback.ErrorCallback;
import com.kingja.loadsir.core.LoadSir;
import com.zzh.myframework.util.Utils;

/**
 * The application: sets up the framework utils, ARouter, LoadSir's default (pages show
 * CommonCallback until they report success, error or empty) and push.
 */
public class LgoApp extends Application {

    private static Context appContext;
    private static RequestOptions requestOptions;

    @Override
    public void onCreate() {
        super.onCreate();
        // Holds the Application, not an activity, so keeping it in a static field does not leak a
        // screen.
        appContext = this;
        Utils.init(this);
        ARouter.init(this);
        // Registers the three page states; a page wrapped with LoadSir starts on CommonCallback
        // until it is switched.
        LoadSir.beginBuilder()
                .addCallback(new CommonCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .setDefaultCallback(CommonCallback.class)
                .commit();
        // getPushService relies on this having run.
        PushServiceFactory.init(this);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Glide options for list and avatar images: a placeholder while loading and on failure.
     */
    public static RequestOptions getRequestOptions() {
        // Built on first use, then the same instance is returned to every caller.
        if (requestOptions == null) {
            requestOptions = new RequestOptions()
                    .placeholder(R.drawable.pic_default_image)
                    .error(R.drawable.pic_default_image);
        }
        return requestOptions;
    }

    public static CloudPushService getPushService() {
        return PushServiceFactory.getCloudPushService();
    }
}
