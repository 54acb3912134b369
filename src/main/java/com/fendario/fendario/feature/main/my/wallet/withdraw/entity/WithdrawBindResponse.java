package com.fendario.fendario.feature.main.my.wallet.withdraw.entity;

import java.math.BigDecimal;

/**
 * Fields are filled by name from the server response; the sample values in the comment below show
 * the expected key names.
 */
public class WithdrawBindResponse {


    /**
     * totalAmount : 0
     * type : 0
     * nickName : 你的昵称
     * icon : 你的头像
     * address : 支付宝收款账号
     * aliNickName : 支付宝名字
     * bindAli : false
     * bindWx : false
     * wxNickName : xxx
     * applyType : 1
     */

    public BigDecimal totalAmount;
    public int type;
    public String nickName;
    public String icon;
    public String address;
    public String aliNickName;
    public boolean bindAli;
    public boolean bindWx;
    public String wxNickName;
    public int applyType;

    /**
     * Not listed in the sample response, so it stays 0 when the server omits it.
     */
    public int reviewStatus;
}
