package com.fendario.fendario.feature.login.entity;

/**
 * Phone login result; step2 is false until the user type has been chosen.
 */
public class LoginResponse {

    public String accessToken;
    public String tokenType;
    /**
     * Unlike the third-party results, this one has no step1 field.
     */
    public boolean step2;
    public long userId;
}
