/*
 * Shows a page in a Tencent X5 WebView and lets its script drive native features. onCreate creates
 * mHandler with this fragment as callback. onCreateView then builds the JsCaller by reflection
 * from the class in the arguments, passing it mHandler, and exposes it to the page as "Mobile".
 * The JsCaller posts Messages to mHandler, and handleMessage dispatches on msg.what: dialing,
 * picking a photo, WeChat and Alipay payment, ID card OCR, opening order pages, finishing the page
 * and logging out. Results go back to the page through excuteJs or ocrIdCardResult, from
 * onActivityResult, from the ALIPAY_RESULT message, or from an EventBus event for WeChat. A
 * broadcast with BROCAST_MSG_RELOAD reloads the page while its view exists.
 */
package com.cyrotec.TravelTicketing.modules.web.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.google.gson.Gson;
import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.utils.AliPayTask;
import com.cyrotec.TravelTicketing.utils.BitmapUtils;
import com.cyrotec.TravelTicketing.utils.PickerImageEngine;
import com.cyrotec.TravelTicketing.utils.LogUtil;
import com.cyrotec.TravelTicketing.base.fragment.BaseFragment;
import com.cyrotec.TravelTicketing.modules.main.MainActivity;
import com.cyrotec.TravelTicketing.modules.web.AliPayResult;
import com.cyrotec.TravelTicketing.modules.web.WxOrderInfo;
import com.cyrotec.TravelTicketing.modules.web.jsCallers.JsCaller;
import com.cyrotec.TravelTicketing.modules.web.manager.WebFileManager;
import com.cyrotec.TravelTicketing.widgets.ProgressController;
import com.cyrotec.libidcardocr.IdCardOcr;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.external.ExternalAdaptManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class WebFragment extends BaseFragment implements Handler.Callback {


    /**
     * Both views are assigned by WebFragment_ViewBinding; they are null before binding and after
     * unbind.
     */
    @BindView(R.id.ProgressBar)
    ProgressBar ProgressBar;
    @BindView(R.id.web_view)
    WebView mWebView;
    public static final String TAG = "WebFragment";
    /**
     * Intent action that any sender can broadcast to make a live WebFragment reload its page.
     */
    public static final String BROCAST_MSG_RELOAD = "BROCAST_MSG_RELOAD";
    //对应web 页面的类
    JsCaller mJsCaller = null;
    /**
     * Created in onCreate, before onCreateView hands it to the JsCaller constructor; messages from
     * the page arrive at handleMessage through it.
     */
    Handler mHandler = null;
    String mPageName;
    //进度条控制器
    ProgressController slowlyProgressBar;

    /**
     * Created lazily on the first handled message and reused by the call, photo and OCR cases.
     */
    RxPermissions mRxPermissions;

    /**
     * Registered on the host activity in onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver receiver;
    /**
     * PAGE_NAME is not put into the arguments, so mPageName ends up null and the JsCaller receives
     * null as its page name.
     */
    public static WebFragment newInstance(String url,
                                          Class<? extends JsCaller> jsCaller) {
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putSerializable("jsCaller", jsCaller);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static WebFragment newInstance(String url, String pageName,
                                          Class<? extends JsCaller> jsCaller) {
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putSerializable("jsCaller", jsCaller);
        bundle.putString("PAGE_NAME", pageName);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 发送图片信息给web
     *
     * @param bmp
     * @param caller
     */
    private void sendBitmapTojs(Bitmap bmp, JsCaller caller) {
        // Does nothing for a null bitmap. Otherwise the bitmap is encoded as JPEG at quality 100,
        // Base64 encoded and prefixed as a data URI, which the page receives in onPictureCallBack.
        if (bmp != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bytes = baos.toByteArray();
            String img = Base64.encodeToString(bytes, Base64.DEFAULT);
            img = "data:image/jpeg;base64," + img;
            caller.excuteJs(mWebView,"onPictureCallBack",img);

        }
    }


    /**
     * Receives the WeChat payment response posted on EventBus. It only arrives once the WXPAY case
     * has registered this fragment, and it passes errCode to the page's WxPayResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayResult(BaseResp baseResp) {

        LogUtil.error(baseResp.toString());
        mJsCaller.excuteJs(mWebView,"WxPayResult",baseResp.errCode);


    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_web_container;
    }

    /**
     * The page handles back itself through its goBack function; WebView history is used only if
     * the call to the script throws.
     */
    public void goBack() {

        try {
            mJsCaller.excuteJs(mWebView, "goBack");
        } catch (Exception e) {
            LogUtil.error(e.toString());
            e.printStackTrace();
            mWebView.goBack();
        }

    }
    @Override
    public boolean handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        Activity activity = mActivity;
        if (mRxPermissions == null){
            mRxPermissions = new RxPermissions(activity);
        }
        switch (msg.what) {
            case JsCaller.CALL_TEL:
                // msg.obj is copied to a final local so that the permission callback can use it;
                // its string form becomes the tel: number.
                final Object tel = msg.obj;
                mRxPermissions.request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                Intent callIntent;
                                // When permission is granted, ACTION_CALL dials at once. When it
                                // is denied, the user gets a toast and the app's system settings
                                // page, where the permission can be switched on.
                                if (granted){
                                    callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel)); //直接拨号
                                }else{
                                    Toast.makeText(getActivity(),"请打开您的拨打电话权限",Toast.LENGTH_SHORT).show();
                                    callIntent = new Intent();
                                    callIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                    callIntent.setData(uri);
                                }
                                startActivity(callIntent);
                            }
                        });
                break;

            case JsCaller.MSG_STATUS_BAR_COLOR:
                if (activity != null && bundle != null)
                    bundle.getString("color");
                break;

            case JsCaller.MSG_STATUS_BAR_VISIBLE:
                if (activity != null && bundle != null)
                    bundle.getBoolean("visible");
                break;

            case JsCaller.MSG_STATUS_BAR_TEXT_COLOR:
                if (activity != null && bundle != null)
                    bundle.getBoolean("isBlack");
                break;

            // Both cases open the same picker, limited to one image with a camera option; the
            // FileProvider authority is used for captured photos. Request code 1 is matched in
            // onActivityResult.
            case JsCaller.MSG_TAKE_PHONTO:
            case JsCaller.MSG_OPEN_ALBUM:
                mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {

                                    if (granted){
                                        Matisse.from(WebFragment.this)
                                                .choose(MimeType.ofImage())
                                                .countable(true)
                                                .maxSelectable(1)
                                                .showPreview(true)
                                                .captureStrategy(
                                                        new CaptureStrategy(true, "com.cyrotec.TravelTicketing.Beta.fileprovider"))
                                                .imageEngine(new PickerImageEngine())
                                                .forResult(1);
                                    }else{
                                        Toast.makeText(getActivity(),"请打开您的相机和存储权限",Toast.LENGTH_SHORT).show();
                                        Intent callIntent = new Intent();
                                        callIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                        callIntent.setData(uri);
                                        startActivity(callIntent);
                                    }

                            }
                        });


                break;

            // 获取微信操作,
            case JsCaller.WXPAY:
                // The fragment registers only when a WeChat payment starts, so it receives
                // BaseResp events only after one. The isRegistered check keeps a second payment
                // from registering twice, which EventBus rejects.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                String wxOrderInfo = bundle.getString("payInfo");
                // payInfo is a JSON order; each field is copied onto the PayReq sent to the WeChat
                // API.
                WxOrderInfo mWxOrderInfo = new Gson().fromJson(wxOrderInfo, WxOrderInfo.class);
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "");
                api.registerApp(mWxOrderInfo.getAppid());
                PayReq request = new PayReq();
                request.appId = mWxOrderInfo.getAppid();
                request.partnerId = mWxOrderInfo.getPartnerid();
                request.prepayId = mWxOrderInfo.getPrepayid();
                request.packageValue = mWxOrderInfo.getPackageX();
                request.nonceStr = mWxOrderInfo.getNoncestr();
                request.timeStamp = mWxOrderInfo.getTimestamp();
                request.sign = mWxOrderInfo.getSign();
                api.sendReq(request);
                break;

            // 退出登录
            case JsCaller.MSG_EXIT_LOGIN:
                // Logout goes to whichever of the two host activity types holds this fragment; any
                // other host ignores the message.
                if (mActivity instanceof MainActivity) {
                    ((MainActivity) mActivity).logout();
                }
                if (mActivity instanceof WebContainerActivity){
                    ((WebContainerActivity) mActivity).logout();
                }

                break;

            // 提示错误信息后关闭页面
            case JsCaller.ERR_MSG:
                // The error is shown as a tip, then the host activity is finished.
                showSnackbarTip(bundle.getString("errMsg"));
                mActivity.finish();
                break;

            case JsCaller.MSG_FINISH_PAGE:
                mActivity.finish();
                break;

            // 进入订单详情页面
            case JsCaller.ORDER_DETAIL:
                // Example: orderType "1" and orderNo "A" give the route
                // "orderDetail?type=android&orderType=1&orderNo=A", loaded from index.html with a
                // plain JsCaller.
                String args = "?type=android&orderType=" + bundle.getString("orderType") + "&orderNo=" + bundle.getString("orderNo");

                startActivityLoadHtml("index.html", "orderDetail" + args, JsCaller.class);
                break;

            // 进入改单页面
            case JsCaller.ORDER_EDIT:
                String args01 = "?type=editOrder&orderNo=" + bundle.getString("orderNo");
                startActivityLoadHtml("index.html", "teamTravel" + args01, JsCaller.class);
                break;

            // 进入改期页面
            case JsCaller.ORDER_DATE:
                String args02 = "?type=changeOrderDate&orderNo=" + bundle.getString("orderNo");
                startActivityLoadHtml("index.html", "freeOrderChangeDate" + args02, JsCaller.class);
                break;

            // 支付宝支付结果回调
            case JsCaller.ALIPAY_RESULT:
                // The ALIPAY case hands mHandler to AliPayTask, and this case expects msg.obj to
                // be the result map that comes back through it; the parsed result string is passed
                // to the page's AliPayResult.
                Map<String, String> result = (Map<String, String>) msg.obj;
                AliPayResult aliPayResult = new AliPayResult(result);
                String aliPayResultInfo = aliPayResult.getResult();
                LogUtil.error("ALIPAY_RESULT::"+aliPayResultInfo);
                mJsCaller.excuteJs(mWebView,"AliPayResult",aliPayResultInfo);
                break;

            // 请求支付宝支付控制器
            case JsCaller.ALIPAY:
                String payInfo = bundle.getString("payInfo");
                new AliPayTask(payInfo, mActivity, mHandler).start();
                break;


            // 调用扫描证件拍照
            case JsCaller.OCR_ID_CARD:

                mRxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {

                                if (granted){
                                    // Before the scanner starts, its activity class is excluded
                                    // from AutoSize screen adaptation; the check keeps it from
                                    // being added more than once.
                                    ExternalAdaptManager externalAdaptManager = AutoSizeConfig.getInstance().getExternalAdaptManager();
                                    if (!externalAdaptManager.isCancelAdapt(IdCardOcr.getActivityClass())){
                                        externalAdaptManager.addCancelAdaptOfActivity(IdCardOcr.getActivityClass());
                                    }
                                    // scanNum is passed through to the scanner. Request code 102
                                    // routes the result back to onActivityResult.
                                    int scanNum = bundle.getInt("scanNum");
                                    IdCardOcr.startScan(WebFragment.this,scanNum,102);
                                }else{
                                    Toast.makeText(getActivity(),"请打开您的相机权限",Toast.LENGTH_SHORT).show();
                                    Intent callIntent = new Intent();
                                    callIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                    callIntent.setData(uri);
                                    startActivity(callIntent);
                                }

                            }
                        });


                break;


            default:
                break;
        }


        // Every message returns false, so none is marked as fully handled here.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only a successful pick with request code 1 is handled; the first selected path is
        // decoded within 1000 by 1000 bounds and sent to the page.
        if (requestCode == 1
                && resultCode == Activity.RESULT_OK) {
            List<String> filePath = Matisse.obtainPathResult(data);
            String dataString = filePath.get(0);//得到照片信息;
            Bitmap bitMap = BitmapUtils.decodeSampledBitmap(dataString, 1000, 1000);
            sendBitmapTojs(bitMap, mJsCaller);

        }
        // This branch runs for any result code. A null parse result becomes an empty string, so
        // the page always receives a string, even when the scan is cancelled.
        if (requestCode == 102) {

            String result = IdCardOcr.parseResult(resultCode,data);
            if (result == null)
                result = "";
            Log.e("WebFragment","获取到结果："+result);
            mJsCaller.ocrIdCardResult(mWebView,result);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG,"onCreate----"+savedInstanceState);
        // Must exist before onCreateView, which passes it to the JsCaller constructor.
        mHandler = new Handler(this);

        // The receiver is built and registered at most once per fragment instance, and only if an
        // activity is attached at this point.
        if (receiver == null){
            receiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // The view check keeps a broadcast that arrives while the view is gone from
                    // reaching the WebView.
                    if (BROCAST_MSG_RELOAD.equals(intent.getAction()) && getView() != null){
                        Log.e(TAG,"接受到广播"+BROCAST_MSG_RELOAD+" mWebView.reload()");
                        mWebView.reload();
                    }
                }

            };

            IntentFilter reloadFilter = new IntentFilter(BROCAST_MSG_RELOAD);
            if (getActivity() != null)
            getActivity().registerReceiver(receiver, reloadFilter);
        }

    }

    @SuppressLint("JavascriptInterface")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.e(TAG,"onCreateView----"+savedInstanceState);
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // The controller wraps the bound progress bar: it is shown when a page starts loading and
        // fed each progress value from the chrome client.
        slowlyProgressBar = new ProgressController(ProgressBar);
        mWebView.setWebChromeClient(
                new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView webView, int newProgress) {
                        slowlyProgressBar.setProgress(newProgress);
                    }
                });
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogUtil.debug("URL:"+url);
                // Only the app's own pages load here, with the bridge; a web page opens in the
                // browser, and any other address is not followed.
                if (url.startsWith(WebFileManager.getFileUrl(mContext, ""))) {
                    return false;
                }
                if (url.startsWith("http")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                slowlyProgressBar.show();
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
            }

        });
        String url = "";
        Class<? extends JsCaller> jsCallerClass = null;
        // Without arguments the URL stays empty and no JsCaller is created.
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("URL", "http://www.baidu.com");
            jsCallerClass = (Class<? extends JsCaller>) bundle.getSerializable("jsCaller");
            mPageName = bundle.getString("PAGE_NAME");
            try {
                // The JsCaller subclass must declare a (Context, Handler, String) constructor. Any
                // reflection failure is printed, and mJsCaller stays null.
                Constructor<? extends JsCaller> jsCallerConstructor = jsCallerClass
                        .getDeclaredConstructor(Context.class,Handler.class,String.class);
                mJsCaller = jsCallerConstructor.newInstance(mContext,mHandler,mPageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        WebSettings webSettings = mWebView.getSettings();
        // Script and DOM storage are on, and pages loaded from file URLs may read other files,
        // which the locally served pages use.
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowFileAccess(true);
        // 默认缓存策略
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The app marker and the JsCaller's phone info are appended to the default user agent so
        // that the page can tell it is running inside the app.
        webSettings.setUserAgentString(webSettings.getUserAgentString()+" TravelAgencyAPP/"+mJsCaller.getPhoneInfomation());
        LogUtil.error("UserAgent::"+webSettings.getUserAgentString());

        // The page reaches the bridge as the global object Mobile.
        mWebView.addJavascriptInterface(mJsCaller, "Mobile");
        mWebView.loadUrl(url);
        return rootView;
    }

    /**
     * The receiver is unregistered only when an activity is still attached. The progress
     * controller is released and dropped so that it is not used again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG,"onDestroy----");
        if (receiver != null){
            if (getActivity() != null){
                getActivity().unregisterReceiver(receiver);
            }
        }
        if (slowlyProgressBar != null) {
            slowlyProgressBar.release();
            slowlyProgressBar = null;
        }
    }

    /**
     * The WebView is destroyed together with the view, and the EventBus registration made for
     * WeChat payment ends here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mWebView.destroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onLogicPresenter() {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e(TAG,"onSaveInstanceState----");
    }


    /**
     * Callable from outside at any time; nothing is sent while there is no WebView or JsCaller.
     */
    public void onShowOrder() {
        if (mWebView != null && mJsCaller != null)
            mJsCaller.excuteJs(mWebView,"onShowOrder");
    }

    /**
     * Reloads only while the WebView is bound.
     */
    public void refreshData(){
        if (mWebView != null)
            mWebView.reload();
    }
}
