package com.zzh.myframework.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts; callable from any thread (a worker thread's call is posted to the main thread).
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(final CharSequence text) {
        // Toasts need a looper thread, so only the main thread shows at once; other callers return
        // before the toast appears.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(text);
        } else {
            // The toast shows only after the main looper runs this post, so it reads the text at
            // that time.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
        }
    }

    private static void show(CharSequence text) {
        Toast.makeText(Utils.getApp(), text == null ? "null" : text, Toast.LENGTH_SHORT).show();
    }
}
