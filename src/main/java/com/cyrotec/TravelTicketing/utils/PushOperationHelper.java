package com.cyrotec.TravelTicketing.utils;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import java.util.Set;

/**
 * Receives the results of JPush tag, alias and mobile-number operations: logs each outcome with
 * its sequence and error code, and keeps the last values JPush confirmed.
 */
public class PushOperationHelper {

    private static PushOperationHelper instance;

    private Set<String> tags;
    private String alias;
    private String mobileNumber;

    public static synchronized PushOperationHelper getInstance() {
        if (instance == null) {
            instance = new PushOperationHelper();
        }
        return instance;
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        if (message.getErrorCode() == 0) {
            tags = message.getTags();
            LogUtil.info("[PushOperation] tags sequence " + message.getSequence() + " ok: " + tags);
        } else {
            LogUtil.error("[PushOperation] tags sequence " + message.getSequence()
                    + " failed, errorCode " + message.getErrorCode());
        }
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        if (message.getErrorCode() == 0) {
            LogUtil.info("[PushOperation] check tag sequence " + message.getSequence() + ": "
                    + message.getCheckTag() + " bound=" + message.getTagCheckStateResult());
        } else {
            LogUtil.error("[PushOperation] check tag sequence " + message.getSequence()
                    + " failed, errorCode " + message.getErrorCode());
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        if (message.getErrorCode() == 0) {
            alias = message.getAlias();
            LogUtil.info("[PushOperation] alias sequence " + message.getSequence() + " ok: " + alias);
        } else {
            LogUtil.error("[PushOperation] alias sequence " + message.getSequence()
                    + " failed, errorCode " + message.getErrorCode());
        }
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        if (message.getErrorCode() == 0) {
            mobileNumber = message.getMobileNumber();
            LogUtil.info("[PushOperation] mobile number sequence " + message.getSequence()
                    + " ok: " + mobileNumber);
        } else {
            LogUtil.error("[PushOperation] mobile number sequence " + message.getSequence()
                    + " failed, errorCode " + message.getErrorCode());
        }
    }
}
