/*
 * Bridges page JavaScript and native code in both directions. Methods marked JavascriptInterface
 * are called from the page: the getters return values straight away, while most others put their
 * arguments in a Bundle under fixed keys, or in Message.obj for callTel, and post a Message to the
 * Handler given to the constructor. The int constants below are the Message codes, so the
 * Handler's owner does the actual work on its own thread. In the other direction, excuteJs and
 * ocrIdCardResult build a "javascript:" URL and load it into the WebView to call page functions.
 * mAction is set at construction or through setAction, and getAction reads it.
 */
package com.cyrotec.TravelTicketing.modules.web.jsCallers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.cyrotec.TravelTicketing.utils.LogUtil;
import com.cyrotec.TravelTicketing.utils.ScreenUtils;
import com.cyrotec.TravelTicketing.base.app.MyApplication;
import com.cyrotec.TravelTicketing.entities.LoginEntity;
import com.tencent.smtt.sdk.WebView;

/*
 * 说明：这里的源代码是为js提供主程序调用方法的。
 */

public class JsCaller {
    private final String TAG = "JsCaller";

    /**
     * Message.what codes shared with the Handler's owner, which switches on them. Changing a value
     * here means changing the matching case there.
     */
    public final static int MSG_STATUS_BAR_COLOR = 1;
    public final static int MSG_STATUS_BAR_VISIBLE = 2;
    public final static int MSG_STATUS_BAR_TEXT_COLOR = 3;                      //状态栏文字颜色
    public final static int MSG_TAKE_PHONTO = 4;
    public final static int ALIPAY_RESULT = 5;
    public final static int ALIPAY = 6;
    public final static int WXPAY = 8;
    public final static int GOBACK = 9;
    public final static int ERR_MSG = 17;
    public final static int MSG_OPEN_ALBUM = 18;
    public final static int MSG_FINISH_PAGE = 19;                                               //关闭当前界面
    public final static int MSG_EXIT_LOGIN = 20;                                                  //退出登录
    public final static int CALL_TEL = 21;                                                  //拨打电话
    public final static int ORDER_DETAIL = 22;                                               //详情
    public final static int ORDER_EDIT = 23;                                               //订单修改
    public final static int ORDER_DATE = 24;                                               //订单改期
    public static final int OCR_ID_CARD = 25;                                               //身份证OCR识别
    private Context mContext;

    private Handler mHandler;
    /**
     * Free-form text handed to the page through getAction; it is replaced whenever setAction is
     * called.
     */
    String mAction;

    /**
     * Calls the page function functionName with params, by turning them into a JavaScript call and
     * loading it as a URL. For example, f with "a\"b", 3, true becomes
     * javascript:f("a\"b",3,true).
     */
    public void excuteJs(WebView myWeb, String functionName, Object... params) {
        StringBuilder jsStringBuilder = new StringBuilder();
        jsStringBuilder.append("javascript:");
        jsStringBuilder.append(functionName);
        jsStringBuilder.append("(");

        if (params != null && params.length > 0) {
            int i = 0;
            int length = params.length;

            while (i < length) {
                Object param = params[i];

                // A comma goes before each parameter after the first, whatever that parameter's
                // type.
                if (i > 0) {
                    jsStringBuilder.append(",");
                }

                // Only String, Integer, Float and Boolean values write text; any other type adds
                // nothing beyond its separating comma.
                if (param instanceof String) {
                    jsStringBuilder.append("\"");
                    // 转义反斜杠和引号，避免字符串参数破坏生成的js语句
                    jsStringBuilder.append(((String) param).replace("\\", "\\\\").replace("\"", "\\\""));
                    jsStringBuilder.append("\"");
                } else if (param instanceof Integer || param instanceof Float
                        || param instanceof Boolean) {
                    // Numbers and booleans are written through toString, so they reach JavaScript
                    // as literals, for example 2.5 or false.
                    jsStringBuilder.append(param);
                }

                ++i;
            }
        }

        jsStringBuilder.append(")");
        LogUtil.d("excuteJs==" + jsStringBuilder.toString());
        myWeb.loadUrl(jsStringBuilder.toString());
    }

    public void setAction(String action) {
        mAction = action;
    }

    public JsCaller(Context mContext, Handler handler, String action)
    {
        this.mContext = mContext;
        this.mHandler = handler;
        mAction = action;
    }

    /*
     * 以下的代码是给js提供的可以调用的原生方法。
     */

    /*
     * 获取app参数
     */
    @JavascriptInterface
    public String getAction()
    {
        return mAction;
    }

    /*
     * 获取App版本名
     */
    @JavascriptInterface
    public String getPhoneInfomation() {
        try {
            // Reads the versionName of the app's own package, not of any other app.
            PackageInfo pi = MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // The page gets an empty string rather than an exception if the package lookup fails.
            return "";
        }
    }

    /*
     * 获取服务器地址
     */
    @JavascriptInterface
    public String getHost()
    {
        // A compile-time constant, so pointing the page at another server means editing this line
        // and rebuilding.
        return "https://ticketing-test.example:334";
    }

    /*
     * 调用原生方法退出登录
     */
    @JavascriptInterface
    public void exitLogin() {

        // Sends no data; the Handler only needs the code to log the user out.
        Message msg = mHandler.obtainMessage(MSG_EXIT_LOGIN);
        mHandler.sendMessage(msg);
    }

    /*
     * 获取状态栏高度
     */
    @JavascriptInterface
    public int getStatusBarHeight() {
        // The unit is whatever ScreenUtils returns for the stored context.
        return ScreenUtils.getStatusBarHeight(mContext);
    }

    /*
     * 设置状态栏颜色
     */
    @JavascriptInterface
    public void setStatusBarColor(String color) {
        Bundle data = new Bundle();
        // The handler must read the same "color" key; the string is passed through unchecked.
        data.putString("color", color);
        Message msg = mHandler.obtainMessage(MSG_STATUS_BAR_COLOR);
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void setStatusBarVisible(boolean visible) {
        Bundle data = new Bundle();
        data.putBoolean("visible", visible);
        Message msg = mHandler.obtainMessage(MSG_STATUS_BAR_VISIBLE);
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void setStatusBarTextIsBlack(boolean isBlack) {
        Bundle data = new Bundle();
        data.putBoolean("isBlack", isBlack);
        Message msg = mHandler.obtainMessage(MSG_STATUS_BAR_TEXT_COLOR);
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void log(String msg) {
        Log.v(TAG, msg);
    }

    @JavascriptInterface
    public void takePhoto(int cameraId) {
        Bundle data = new Bundle();
        // Unlike getImage's camera branch, this path carries the chosen camera id.
        data.putInt("cameraId", cameraId);
        Message msg = mHandler.obtainMessage(MSG_TAKE_PHONTO);
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void ocrIdCard(int scanNum) {
        Bundle data = new Bundle();
        // The scan count goes to the handler under "scanNum". The result later returns through
        // ocrIdCardResult.
        data.putInt("scanNum", scanNum);
        Message msg = mHandler.obtainMessage(OCR_ID_CARD);
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * Calls the page's ocrIdCardResult function with value pasted in unquoted. The caller must
     * therefore pass a complete JavaScript expression, such as JSON object text or an
     * already-quoted string.
     */
    public void ocrIdCardResult(WebView myWeb, String value) {
        StringBuilder jsStringBuilder = new StringBuilder();
        jsStringBuilder.append("javascript:");
        jsStringBuilder.append("ocrIdCardResult");
        jsStringBuilder.append("(");
        jsStringBuilder.append(value);
        jsStringBuilder.append(")");

        LogUtil.d("excuteJs==" + jsStringBuilder.toString());
        myWeb.loadUrl(jsStringBuilder.toString());
    }

    @JavascriptInterface
    public void getImage(final String tar) {
        Message msg;
        // A null tar throws here. Any value other than "camera", not only "album", opens the
        // album.
        if(tar.equals("camera")) {
            // Sends no Bundle, so the handler sees no cameraId on this path.
            msg = mHandler.obtainMessage(MSG_TAKE_PHONTO);
        }
        else {
            msg = mHandler.obtainMessage(MSG_OPEN_ALBUM);
        }
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void nativeGoBack() {
        Message msg = mHandler.obtainMessage(MSG_FINISH_PAGE);
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void errMsg(String msg) {
        Message message = mHandler.obtainMessage(ERR_MSG);
        Bundle data = new Bundle();
        data.putString("errMsg", msg);
        message.setData(data);
        mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void orderDetail(String orderType,String orderNo) {
        LogUtil.i("orderDetail==" + orderType + "===========" + orderNo);
        Message message = mHandler.obtainMessage(ORDER_DETAIL);
        Bundle data = new Bundle();
        data.putString("orderType", orderType);
        data.putString("orderNo", orderNo);
        message.setData(data);
        mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void editOrder(String orderNo) {
        LogUtil.i("orderNo==" + orderNo);
        Message message = mHandler.obtainMessage(ORDER_EDIT);
        Bundle data = new Bundle();
        data.putString("orderNo", orderNo);
        message.setData(data);
        mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void callTel(String tel) {
        Message message = mHandler.obtainMessage(CALL_TEL);
        // The number travels in obj rather than a Bundle, so the handler reads msg.obj for
        // CALL_TEL.
        message.obj = tel;
        mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void changeDate(String orderNo) {
        LogUtil.i("orderNo==" + orderNo);
        Message message = mHandler.obtainMessage(ORDER_DATE);
        Bundle data = new Bundle();
        data.putString("orderNo", orderNo);
        message.setData(data);
        mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public String getToken() {
        return MyApplication.getInstance().getToken();
    }


    @JavascriptInterface
    public String getUserInfo(){

        LoginEntity loginEntity = MyApplication.getInstance().getUserInfo();
        LogUtil.d(new Gson().toJson(loginEntity));
        // Serializes the stored LoginEntity with Gson; a null entity reaches the page as the text
        // "null".
        return new Gson().toJson(loginEntity);
    }

    @JavascriptInterface
    public void WxPay(String payData){
        Message message = mHandler.obtainMessage(WXPAY);
        LogUtil.d(payData);
        Bundle data = new Bundle();
        // Both payment methods use the "payInfo" key, and the handler tells them apart only by the
        // message code.
        data.putString("payInfo", payData);
        message.setData(data);
        mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void AliPay(String payData){
        LogUtil.d("AliPay:::"+payData);
        Message message = mHandler.obtainMessage(ALIPAY);
        Bundle data = new Bundle();
        data.putString("payInfo", payData);
        message.setData(data);
        mHandler.sendMessage(message);
    }

}
