/**
 * Stand-in for JPush's JPushMessageReceiver (not served by the package registries here): the
 * "cn.jpush.android.intent.RECEIVE_MESSAGE" broadcast carries an int extra "op" (1 tags, 2 tag check,
 * 3 alias, 4 mobile number) and the JPushMessage extras; it is handed to the matching callback.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    private static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        JPushMessage message = new JPushMessage(extras);
        switch (extras.getInt("op")) {
            case 1:
                onTagOperatorResult(context, message);
                break;
            case 2:
                onCheckTagOperatorResult(context, message);
                break;
            case 3:
                onAliasOperatorResult(context, message);
                break;
            case 4:
                onMobileNumberOperatorResult(context, message);
                break;
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
