// Stand-in for Aliyun push's com.alibaba.sdk.android.push.CloudPushService (not served here; an outside push service):
// keeps the account bound to this device and calls back at once; no messages are ever pushed.
package com.alibaba.sdk.android.push;

public class CloudPushService {

    private String boundAccount;

    public CloudPushService() {
    }

    public synchronized void bindAccount(String account, CommonCallback callback) {
        if (account == null || account.isEmpty()) {
            if (callback != null) {
                callback.onFailed("account_empty", "account is empty");
            }
            return;
        }
        boundAccount = account;
        if (callback != null) {
            callback.onSuccess(account);
        }
    }

    public synchronized void unbindAccount(CommonCallback callback) {
        String account = boundAccount;
        boundAccount = null;
        if (callback != null) {
            callback.onSuccess(account);
        }
    }
}
