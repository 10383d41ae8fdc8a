/**
 * Stand-in for the ID-card OCR SDK's native engine (proprietary, not served here). Its licence
 * server is not available, so registration is always refused.
 */
package com.ym.idcard.reg;

public class NativeOcrIn {
    /** Returns 0: not licensed. */
    public int start(String appId, String appSignature, String apiKey) {
        return 0;
    }
}
