package com.zzh.myframework.net;

/**
 * A response whose envelope code is not the success code; DefaultObserver turns it into
 * onFail(code, msg).
 */
public class ApiException extends RuntimeException {

    private final String code;
    private final String msg;

    /**
     * Unchecked, so the envelope converter can throw it from convert. The message joins both
     * parts, e.g. "401: token expired".
     */
    public ApiException(String code, String msg) {
        super(code + ": " + msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
