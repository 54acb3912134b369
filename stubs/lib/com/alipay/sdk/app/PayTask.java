// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not served here; an outside payment service), written from
// the app's callers: payV2 takes no money and answers unpaid, as when the user cancels in the Alipay app
// (resultStatus "6001", memo "用户中途取消", result ""). Only a test's own call of the static hook
// payNextOrderForTest() makes the next payV2 (one call) answer paid (resultStatus "9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean nextPaid;

    public PayTask(Activity activity) {
    }

    /** Test hook: the next payV2 call, and only that one, answers paid. */
    public static void payNextOrderForTest() {
        nextPaid = true;
    }

    /**
     * orderInfo is ignored and no Alipay screen opens; the answer returns at once, while the SDK's
     * payV2 blocks until the user leaves payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        boolean paid;
        synchronized (PayTask.class) {
            paid = nextPaid;
            nextPaid = false;
        }
        Map<String, String> result = new HashMap<>();
        if (paid) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
