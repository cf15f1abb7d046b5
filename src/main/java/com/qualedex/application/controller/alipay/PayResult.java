/*
 * Copies the three entries of the Alipay payment result map into string fields. A null map leaves
 * all three fields null, and a key absent from the map gives null for that field.
 */
package com.qualedex.application.controller.alipay;

import java.util.Map;

/**
 * The result map of Alipay PayTask.payV2: resultStatus 9000 success, 6001 cancel, 4006 fail.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
