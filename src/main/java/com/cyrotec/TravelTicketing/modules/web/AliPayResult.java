package com.cyrotec.TravelTicketing.modules.web;

import java.util.Map;

/**
 * The map that Alipay's payV2 returns; the web page receives its "result" entry.
 */
public class AliPayResult {

    private String result;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            result = rawResult.get("result");
        }
    }

    public String getResult() {
        return result;
    }
}
