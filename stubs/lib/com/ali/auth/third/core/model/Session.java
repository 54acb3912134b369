// Stand-in for Alibaichuan MemberSDK's com.ali.auth.third.core.model.Session (not served here): the signed-in Taobao
// account's open id, nick name and avatar url.
package com.ali.auth.third.core.model;

public class Session {

    public String openId;
    public String nick;
    public String avatarUrl;
}
