// Stand-in for Alibaichuan MemberSDK's com.ali.auth.third.login.LoginService (not served here; an outside sign-in
// service): auth signs in the stand-in Taobao account at once and reports its Session (openId STANDIN_TAOBAO_OPENID_0001,
// nick "淘宝测试用户", no avatar url), which the backend replacement knows.
package com.ali.auth.third.login;

import com.ali.auth.third.core.callback.LoginCallback;
import com.ali.auth.third.core.model.Session;

public class LoginService {

    public static final String STANDIN_OPEN_ID = "STANDIN_TAOBAO_OPENID_0001";

    public void auth(LoginCallback callback) {
        Session session = new Session();
        session.openId = STANDIN_OPEN_ID;
        session.nick = "淘宝测试用户";
        session.avatarUrl = "";
        callback.onSuccess(session);
    }
}
