package com.zzh.myframework.net.entity;

/**
 * The envelope of every Api response: {"code": "200", "msg": "ok", "data": ...}. Calls typed
 * Observable&lt;BaseResponse&gt; get the envelope itself; other calls get its data.
 */
public class BaseResponse {

    /**
     * Compared as text, so the code must read as exactly "200".
     */
    public static final String SUCCESS = "200";

    public String code;
    public String msg;
    public Object data;
}
