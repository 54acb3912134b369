// Stand-in for Alibaichuan MemberSDK's com.ali.auth.third.core.callback.LoginCallback (not served here): told the
// Session of a Taobao sign-in, or the failure code and message.
package com.ali.auth.third.core.callback;

import com.ali.auth.third.core.model.Session;

public interface LoginCallback {

    void onSuccess(Session session);

    void onFailure(int code, String msg);
}
