/*
 * A lazily created single instance turns JPush operation results into log lines. Each of the four
 * callbacks picks the value its operation concerns: the tag set, the checked tag with its bound
 * state, the alias or the mobile number. It hands that value to one shared logger, which logs
 * success with the value or failure with only the error code.
 */
package com.cyrotec.TravelTicketing.utils;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of JPush tag, alias and mobile-number operations and logs each outcome
 * with its sequence and error code.
 */
public class PushOperationHelper {

    private static PushOperationHelper instance;

    /**
     * Synchronized so that two threads calling this first at the same time cannot each create an
     * instance.
     */
    public static synchronized PushOperationHelper getInstance() {
        if (instance == null) {
            instance = new PushOperationHelper();
        }
        return instance;
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        // String.valueOf prints a null tag set as "null" instead of throwing.
        log("tags", message, String.valueOf(message.getTags()));
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        log("check tag", message, message.getCheckTag() + " bound=" + message.getTagCheckStateResult());
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        log("alias", message, message.getAlias());
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        log("mobile number", message, message.getMobileNumber());
    }

    private void log(String operation, JPushMessage message, String value) {
        // Error code 0 counts as success, and any other code is logged at error level without the
        // value.
        if (message.getErrorCode() == 0) {
            LogUtil.info("[PushOperation] " + operation + " sequence " + message.getSequence() + " ok: " + value);
        } else {
            LogUtil.error("[PushOperation] " + operation + " sequence " + message.getSequence()
                    + " failed, errorCode " + message.getErrorCode());
        }
    }
}
