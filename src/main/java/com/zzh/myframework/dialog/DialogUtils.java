package com.zzh.myframework.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time; showProgress replaces a dialog that is still showing.
 */
public class DialogUtils {

    private ProgressDialog progressDialog;

    public void showProgress(Context context) {
        showProgress(context, "加载中...");
    }

    public void showProgress(Context context, String message) {
        // Closes any previous dialog first, so two never stack.
        dismissProgress();
        // A finishing activity's window may no longer take a dialog.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // Back and outside taps do not close it; only dismissProgress does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window has already gone with its activity
            }
        }
        // Cleared even when the dialog was not showing.
        progressDialog = null;
    }
}
