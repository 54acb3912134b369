// Stand-in for Alibaichuan MemberSDK's com.ali.auth.third.core.MemberSDK (not served here): getService hands out the
// LoginService (stand-in); it knows no other service.
package com.ali.auth.third.core;

import com.ali.auth.third.login.LoginService;

public class MemberSDK {

    private static final LoginService LOGIN_SERVICE = new LoginService();

    public static <T> T getService(Class<T> serviceClass) {
        if (serviceClass == LoginService.class) {
            return serviceClass.cast(LOGIN_SERVICE);
        }
        return null;
    }
}
