package com.cyrotec.TravelTicketing.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs an Alipay payment off the main thread and hands the SDK's result map to the handler as
 * message 5.
 */
public class AliPayTask extends Thread {

    private final String payInfo;
    private final Activity activity;
    private final Handler handler;

    public AliPayTask(String payInfo, Activity activity, Handler handler) {
        this.payInfo = payInfo;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(activity);
        Map<String, String> result = payTask.payV2(payInfo, true);
        Message message = Message.obtain();
        message.what = 5;
        message.obj = result;
        handler.sendMessage(message);
    }
}
