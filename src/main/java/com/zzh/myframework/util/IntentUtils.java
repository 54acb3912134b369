package com.zzh.myframework.util;

import android.content.Intent;
import android.net.Uri;

/**
 * Intents for other apps.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * Opens the dialer with the number filled in; it does not call.
     */
    public static Intent getDialIntent(String phoneNumber) {
        // NEW_TASK lets a non-activity context start it. Opening the dialer needs no call
        // permission.
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
