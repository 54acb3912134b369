package com.fendario.fendario.event;

/**
 * Posted by the WeChat pay callback with the outcome of a payment.
 */
public class PayStateEvent {

    /**
     * BuyCarStep3Activity opens the paid or the failed result page from this.
     */
    public boolean isPaySuccess;

    public PayStateEvent(boolean isPaySuccess) {
        this.isPaySuccess = isPaySuccess;
    }
}
