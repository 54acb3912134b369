// Stand-in for the Meiqia SDK's com.meiqia.meiqiasdk.util.MQIntentBuilder (not served here; an outside chat service):
// build() returns an Intent for the SDK's chat screen, com.meiqia.meiqiasdk.activity.MQConversationActivity, which no
// stand-in draws and the manifest does not declare.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

public class MQIntentBuilder {

    public static final String CONVERSATION_ACTIVITY = "com.meiqia.meiqiasdk.activity.MQConversationActivity";

    private final Context context;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public Intent build() {
        Intent intent = new Intent();
        intent.setClassName(context, CONVERSATION_ACTIVITY);
        return intent;
    }
}
