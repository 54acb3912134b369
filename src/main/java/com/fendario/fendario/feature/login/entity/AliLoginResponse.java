package com.fendario.fendario.feature.login.entity;

/**
 * Alipay login result; step1 is false until a phone is bound.
 */
public class AliLoginResponse {

    public String accessToken;
    public String tokenType;
    /**
     * step2 is false until the user type has been chosen.
     */
    public boolean step1;
    public boolean step2;
    public long userId;
    public String alipayNickName;
    public String aliPayIcon;
    public String alipayUserid;
}
