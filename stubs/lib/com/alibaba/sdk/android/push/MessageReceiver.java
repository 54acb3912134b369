// Stand-in for Aliyun push's com.alibaba.sdk.android.push.MessageReceiver (not served here; an outside push service):
// a broadcast receiver that hands an opened notification (title, summary and the extra map as a JSON string) to its
// subclass. The push service delivers it as a broadcast with ACTION_NOTIFICATION_OPENED; nothing is pushed here.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class MessageReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.sdk.android.push.NOTIFICATION_OPENED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            onNotificationOpened(context, intent.getStringExtra("title"), intent.getStringExtra("summary"),
                    intent.getStringExtra("extraMap"));
        }
    }

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);
}
