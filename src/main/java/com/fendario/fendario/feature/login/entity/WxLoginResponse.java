package com.fendario.fendario.feature.login.entity;

/**
 * WeChat or Taobao login result; step1 is false until a phone is bound.
 */
public class WxLoginResponse {

    public String accessToken;
    public String tokenType;
    public boolean step1;
    /**
     * step2 is false until the user type has been chosen.
     */
    public boolean step2;
    public long userId;
    public String openid;
    public String wxNickName;
    public String wxIcon;
}
