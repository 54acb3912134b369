/*
 * Holds one turnover detail's content, channel code and operation amount as public fields.
 */
package com.fendario.fendario.feature.main.my.wallet.turnover;

/**
 * 明细详情
 */
public class TurnoverDetailEntity {
    public String content;
    public int channel;
    public String operationAmount;
}
