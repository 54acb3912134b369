/*
 * Holds the payment request data for an order: order and trade ids, the amount to pay, the payer's
 * IP, and the balance amount used. toString prints all five fields and quotes the string fields.
 */
package com.fendario.fendario.feature.buy_car;

public class PayEntity {
    public long orderId;
    public int orderTradeId;
    public String payAmount;
    public String payerIp;
    public String useBalanceAmount;

    @Override
    public String toString() {
        return "PayEntity{" +
                "orderId=" + orderId +
                ", orderTradeId=" + orderTradeId +
                ", payAmount='" + payAmount + '\'' +
                ", payerIp='" + payerIp + '\'' +
                ", useBalanceAmount='" + useBalanceAmount + '\'' +
                '}';
    }
}
