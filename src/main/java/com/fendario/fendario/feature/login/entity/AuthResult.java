/*
 * Pulls resultStatus, result_code and auth_code out of an auth result map. All three fields stay
 * null when the map is null, and the two codes also stay null when its result string is empty.
 */
package com.fendario.fendario.feature.login.entity;

import android.text.TextUtils;

import java.util.Map;

/**
 * Reads the map that AuthTask.authV2 returns: resultStatus and a result string of
 * "key=value" pairs joined by "&amp;" that carries result_code and auth_code.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Example: "success=true&result_code=200&auth_code=abc" yields resultCode "200" and
        // authCode "abc", and every other pair is skipped.
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code")) {
                resultCode = getValue("result_code=", pair, removeBrackets);
            } else if (pair.startsWith("auth_code")) {
                authCode = getValue("auth_code=", pair, removeBrackets);
            }
        }
    }

    private String getValue(String header, String data, boolean removeBrackets) {
        // Drops the header, so "result_code=200" minus its 12 characters leaves "200".
        String value = data.substring(header.length());
        // Strips one pair of surrounding quotes, so a quoted abc becomes abc; the length check
        // keeps a lone quote as it is instead of calling substring(1, 0).
        if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
