package com.fendario.fendario.feature.buy_car;

/**
 * WeChat pay parameters, copied one to one into a PayReq.
 */
public class WxPayResponse {

    /**
     * Each field goes unchanged into the PayReq field of the same meaning.
     */
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
