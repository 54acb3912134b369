/*
 * Pulls the resultStatus and result entries out of an Alipay result map. A null map leaves both
 * null, and the payment handler reads only the status.
 */
package com.fendario.fendario.feature.buy_car;

import java.util.Map;

/**
 * Reads the map that PayTask.payV2 returns; resultStatus "9000" is paid, "6001" cancelled.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
