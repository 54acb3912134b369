package com.fendario.fendario.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;
import com.fendario.fendario.LgoApp;
import com.zzh.myframework.util.SPUtils;

/**
 * Binds the logged-in user (SP "userId") to this device's push account, so pushes for the user
 * reach it, then stops. Started after every login that ends with step2 done.
 */
public class BindAccountService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        long userId = SPUtils.getInstance().getLong("userId");
        // A negative id means there is no logged-in user to bind, so the service stops at once.
        if (userId < 0) {
            // stopSelf with startId stops only when no newer start has arrived, so each
            // overlapping start ends its own run.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        LgoApp.getPushService().bindAccount(String.valueOf(userId), new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d("BindAccountService", "bindAccount success: " + s);
                // The service stops in both callbacks, so it never stays running after an answer.
                stopSelf(startId);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d("BindAccountService", "bindAccount failed: " + errorCode + " " + errorMessage);
                stopSelf(startId);
            }
        });
        // If the process is killed before a callback, the bind is not retried.
        return START_NOT_STICKY;
    }
}
