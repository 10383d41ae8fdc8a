/*
 * Receives JPush broadcasts, logs their extras, and turns registration, custom-message and
 * notification actions into JPushEntity events posted on the default EventBus. Registration posts
 * an entity carrying only the BIND_REGIST_ID type. Messages and notifications go through
 * dispatchToEventBus, which builds the entity from the EXTRA JSON and adds the title and text
 * fields from the bundle. Every other action is only logged, and onReceive's catch keeps any
 * failure inside the receiver.
 */
package com.cyrotec.TravelTicketing.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.cyrotec.TravelTicketing.utils.LogUtil;
import com.cyrotec.TravelTicketing.entities.JPushEntity;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Tag for the android.util.Log calls; the other logging goes through LogUtil.
     */
    private final String TAG = "MyReceiver";

    /**
     * Routes JPush broadcasts by action. Any exception, such as missing extras or an EXTRA payload
     * that cannot become a JPushEntity, ends handling through the catch below, which logs it.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs for every action before routing. When the intent carries no extras,
            // getExtras returns null, printBundle throws on it, and the catch ends handling before
            // any action is matched.
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                LogUtil.info("[MyReceiver] 接收Registration Id : " + bundle
                        .getString("cn.jpush.android.REGISTRATION_ID"));

                // The registration ID is only logged; the posted entity does not carry it.
                JPushEntity entity = new JPushEntity();
                // BIND_REGIST_ID is the type this receiver sets for the registration action;
                // subscribers telling entities apart must match it.
                entity.setType(JPushEntity.BIND_REGIST_ID);
                EventBus.getDefault().post(entity);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtil.info("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                dispatchToEventBus(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtil.info("[MyReceiver] 接收到推送下来的通知");
                LogUtil.info("[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
                // Notifications take the same path as custom messages, so both post an entity
                // built from the EXTRA JSON and the bundle fields.
                dispatchToEventBus(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtil.info("[MyReceiver] 用户点击打开了通知");

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtil.info("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtil.debug("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtil.info("[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] onReceive failed", e);
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Writes one line per bundle key, reading each known JPush key with its own typed getter.
        // The EXTRA JSON is expanded into one line per JSON key, so {"a":"1","b":"2"} becomes two
        // lines ending [a - 1] and [b - 2].
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtil.warn("This message has no Extra data");
                    // An empty or missing EXTRA adds no line, and the loop moves on to the next
                    // key.
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: ["
                                + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed EXTRA is logged and skipped; the keys after it are still
                    // printed.
                    LogUtil.error("Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void dispatchToEventBus(Context context, Bundle bundle) {
        // Dumps the whole bundle at error level for each dispatched message.
        LogUtil.error(bundle.toString());
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String dataExtra = bundle.getString("cn.jpush.android.EXTRA");
        String title = bundle.getString("cn.jpush.android.TITLE");
        String alert = bundle.getString("cn.jpush.android.ALERT");
        String notiTitle = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");

        // EXTRA must be JSON matching JPushEntity; if it is absent Gson returns null and the
        // setters below throw, which onReceive's catch logs.
        JPushEntity jPushEntity = new Gson().fromJson(dataExtra, JPushEntity.class);
        // These four setters run after parsing, so the bundle's values replace whatever those
        // fields held from the EXTRA JSON; a key absent from the bundle sets null.
        jPushEntity.setTitle(title);
        jPushEntity.setContent(message);
        jPushEntity.setNotificationAlert(alert);
        jPushEntity.setNotificationTitle(notiTitle);

        // Posting happens on the receiver's thread; each subscriber's thread mode decides where it
        // handles the entity.
        EventBus.getDefault().post(jPushEntity);
    }
}
