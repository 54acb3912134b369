package com.fendario.fendario.service;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.MessageReceiver;

/**
 * Opens the order that a tapped push notice is about; OrderDetailActivity reads the order id from the
 * notice's extra map ({"businessId":"<orderId>"}).
 */
public class PushReceiver extends MessageReceiver {

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // The extra map is passed on unparsed under "extraMap". The order detail screen reads the
        // order id from it.
        ARouter.getInstance()
                .build("/order/OrderDetailActivity")
                .withString("extraMap", extraMap)
                .navigation(context);
    }
}
