/*
 * Drives the web container through Robolectric: each test opens WebContainerActivity with the
 * extras the app itself uses, idles the main looper, and takes the "Mobile" bridge object from the
 * WebView's shadow. Bridge methods are called directly on the test thread, and several of them
 * post their work to the main looper, so a test idles before it checks anything. Results are read
 * back either as the last URL the WebView loaded, where calls into the page appear as javascript:
 * URLs, or as the next intent a screen started. The fields activity and mobile always point at the
 * latest container, and every controller is kept so tearDown can destroy it.
 */
package com.cyrotec.TravelTicketing.web;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrotec.TravelTicketing.AppTestRunner;
import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.app.MyApplication;
import com.cyrotec.TravelTicketing.dialogs.ForceDialogFragment;
import com.cyrotec.TravelTicketing.entities.LoginEntity;
import com.cyrotec.TravelTicketing.modules.login.view.LoginActivity;
import com.cyrotec.TravelTicketing.modules.web.jsCallers.JsCaller;
import com.cyrotec.TravelTicketing.modules.web.manager.WebFileManager;
import com.cyrotec.TravelTicketing.modules.web.view.WebContainerActivity;
import com.cyrotec.TravelTicketing.modules.web.view.WebFragment;
import com.cyrotec.TravelTicketing.utils.ScreenUtils;
import com.cyrotec.TravelTicketing.wxapi.WXPayEntryActivity;
import com.cyrotec.libidcardocr.ocrcore.OcrIdCardActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeConfig;

import travelagency.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web container (WebContainerActivity + WebFragment) and each call of the "Mobile" bridge.
 * A page cannot run script here, so each test calls the JsCaller as the page would and reads
 * what the WebView was told to load or which screen opened.
 */
@RunWith(AppTestRunner.class)
public class WebContainerTest {

    /**
     * Cast from the runtime application, so the test runner must install a MyApplication or setUp
     * throws.
     */
    private MyApplication app;
    /**
     * Replaced on every open, so helpers such as lastUrl and lastStarted always read the newest
     * container.
     */
    private WebContainerActivity activity;
    private JsCaller mobile;
    /**
     * Holds every container a test opened, including ones superseded by a second open, so none is
     * left subscribed to EventBus.
     */
    private final List<ActivityController<WebContainerActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // What MainActivity does on a first run: the bundled pages go to files/web.
        WebFileManager.copyAssets(app, "web", WebFileManager.getWebDir(app));
    }

    /** Containers subscribe to EventBus, which outlives the test: close them as Android would. */
    @After
    public void tearDown() {
        for (ActivityController<WebContainerActivity> controller : opened) {
            // setup() left each container resumed, so it is walked back through pause and stop
            // before destroy, in lifecycle order.
            controller.pause().stop().destroy();
        }
    }

    /** Opens the container the way BaseComActivity.startActivityLoadHtml builds its intent. */
    private void open(String pageName) {
        // The page name goes in PAGE_NAME, not in the URL; the bridge class travels as a
        // Serializable Class object, which assertOpened reads back.
        Intent intent = new Intent(app, WebContainerActivity.class)
                .putExtra("URL", "index.html").putExtra("PAGE_NAME", pageName).putExtra("jsCaller", JsCaller.class);
        open(intent);
    }

    private void open(Intent intent) {
        ActivityController<WebContainerActivity> controller = Robolectric.buildActivity(WebContainerActivity.class, intent);
        opened.add(controller);
        // setup() runs create through resume; the idle that follows runs work the container
        // posted, such as the first page load, before the bridge is read.
        activity = controller.setup().get();
        idle();
        // Returns the object the container registered under the name "Mobile"; the cast ties every
        // test to JsCaller being that object.
        mobile = (JsCaller) shadowOf(webView()).getJavascriptInterface("Mobile");
    }

    private WebView webView() {
        // The layout holds the Tencent X5 WebView; its getView() must be a plain
        // android.webkit.WebView here, or the cast throws, and only that view has a shadow that
        // records loads.
        return (WebView) ((com.tencent.smtt.sdk.WebView) activity.findViewById(R.id.web_view)).getView();
    }

    private String lastUrl() {
        // Calls into the page are loadUrl("javascript:...") calls, so they show up here like any
        // other load.
        return shadowOf(webView()).getLastLoadedUrl();
    }

    private static void idle() {
        // Runs every task already queued on the main looper; Handler messages posted by bridge
        // calls run only at this point.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the container started last. */
    private Intent lastStarted() {
        // Pops the oldest intent this container started and returns null when none is left, so
        // each call consumes one intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Plays the system's permission dialog: answers the pending request for all it asked. */
    private void answerPermissions(boolean grant) {
        // The permission request is recorded as a started activity, and popping it here lets
        // lastStarted see the screen opened after the answer.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            // The app shadow is granted as well, so a later permission check agrees with the
            // answer given.
            shadowOf(app).grantPermissions(names);
        }
        // Handing the request intent back as a result reaches the activity's
        // onRequestPermissionsResult with one result for each name asked.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        idle();
    }

    private void assertAppSettingsOpened(Intent intent) {
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The intent's data must be "package:" plus this app's package name, so the settings page
        // opens on this app.
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), intent.getData());
    }

    @Test
    public void opensThePageFileWithTheBridgeAndProgress() throws Exception {
        // The first container only serves to call startActivityLoadHtml, and the intent it starts
        // opens the container under test, so that intent is checked too.
        open("home");
        activity.startActivityLoadHtml("index.html", "order", JsCaller.class);
        open(shadowOf(activity).getNextStartedActivity());

        File file = new File(app.getFilesDir(), "web/index.html");
        assertTrue(file.exists());
        // The loaded URL is the file setUp copied into files/web, with no query; the page reads
        // its page name through getAction instead.
        assertEquals(Uri.fromFile(file).toString(), lastUrl());
        assertEquals("order", mobile.getAction());
        String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertNotNull(versionName);
        // The suffix has a leading space, so the app's tag is appended to the existing user agent,
        // not set in its place.
        assertTrue(webView().getSettings().getUserAgentString().endsWith(" TravelAgencyAPP/" + versionName));

        ProgressBar bar = activity.findViewById(R.id.ProgressBar);
        // The WebView reports the load as it goes: started, then 100%.
        WebView page = webView();
        // Nothing really loads here, so the test calls the WebView's clients as the engine would.
        shadowOf(page).getWebViewClient().onPageStarted(page, lastUrl(), null);
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(100, bar.getProgress());
        // The bar is hidden after a delay, not at 100%; idleFor advances the looper clock by 2
        // seconds to run that delayed hide.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void onlyTheAppsOwnPagesOpenInTheContainer() {
        open("order");
        WebView page = webView();
        android.webkit.WebViewClient client = shadowOf(page).getWebViewClient();
        // A file URL from WebFileManager, query included, returns false, so the WebView loads it
        // itself.
        assertFalse(client.shouldOverrideUrlLoading(page, WebFileManager.getFileUrl(app, "index.html?type=android")));

        // A URL on the API server's host, made from its base URL, is outside the web folder.
        String site = ApiServer.current().baseUrl().replace("TravelAgency/V1/", "files/launch.png");
        // Returning true stops the WebView from loading it; the container hands it to an
        // ACTION_VIEW intent instead.
        assertTrue(client.shouldOverrideUrlLoading(page, site));
        Intent browser = lastStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(site, browser.getDataString());
        // A file outside files/web is also refused, but nothing is started for it, which the null
        // on the next line proves.
        assertTrue(client.shouldOverrideUrlLoading(page, Uri.fromFile(new File(app.getFilesDir(), "page.html")).toString()));
        assertNull(lastStarted());
    }

    @Test
    public void backAsksThePageAndTheReloadBroadcastReloads() {
        open("order");
        activity.onBackPressed();
        // Back is handed to the page as goBack(), and the container stays open so the page
        // decides.
        assertEquals("javascript:goBack()", lastUrl());
        assertFalse(activity.isFinishing());

        app.sendBroadcast(new Intent(WebFragment.BROCAST_MSG_RELOAD));
        idle();
        // Exactly one reload: the receiver runs once for one broadcast.
        assertEquals(1, shadowOf(webView()).getReloadInvocations());
    }

    @Test
    public void offlinePushShowsTheOfflineDialogWhileOnTop() {
        open("order");
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        // The dialog depends on this container being the top activity of the running task, which
        // the ActivityManager shadow is set up to report.
        top.topActivity = activity.getComponentName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(top));

        // The push service's broadcast of a custom message of type 400 (offline).
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", "offline")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":400}"));
        // Delivers the broadcast to the receiver registered by the container.
        idle();

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(ForceDialogFragment.TAG));
    }

    @Test
    public void bridgeGivesThePageItsValues() throws Exception {
        LoginEntity user = new LoginEntity();
        user.setUserName("guide01");
        user.setAgencyName("Sunny Travel");
        app.setUserInfo(user);
        // User and token are set before open, so the bridge reads them as a page would on its
        // first load.
        app.setToken("token-1", false, 0L);
        open("orderDetail?type=android&orderType=1&orderNo=A1");

        // getAction returns PAGE_NAME as given, with its query string unchanged.
        assertEquals("orderDetail?type=android&orderType=1&orderNo=A1", mobile.getAction());
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName,
                mobile.getPhoneInfomation());
        // Compared as a literal string, so a different configured API host fails this line.
        assertEquals("https://ticketing-test.example:334", mobile.getHost());
        assertEquals(ScreenUtils.getStatusBarHeight(activity), mobile.getStatusBarHeight());
        assertEquals("token-1", mobile.getToken());
        // The user comes back as Gson JSON of the same LoginEntity.
        assertEquals(new Gson().toJson(user), mobile.getUserInfo());
        mobile.log("page says hi");

        // The handler reads these values and changes nothing (cases 1-3).
        mobile.setStatusBarColor("#ffffff");
        mobile.setStatusBarVisible(false);
        mobile.setStatusBarTextIsBlack(true);
        // These three calls post to the main looper instead of acting at once, so work is still
        // pending until idle runs it.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitLoginLogsOut() {
        app.setUserInfo(new LoginEntity());
        app.setToken("token-1", false, 0L);
        open("mine");

        mobile.exitLogin();
        idle();

        // After logout the token is the empty string, not null, while the user info is cleared to
        // null.
        assertEquals("", app.getToken());
        assertNull(app.getUserInfo());
        Intent login = lastStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // getFlags is compared exactly, so any further flag on the login intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeGoBackAndErrMsgFinishTheScreen() {
        open("order");
        mobile.nativeGoBack();
        idle();
        assertTrue(activity.isFinishing());

        // A second container replaces activity and mobile; the first stays in opened for tearDown.
        open("order");
        mobile.errMsg("订单不存在");
        idle();
        // findText walks only this activity's decor view, so the message must be shown inside the
        // activity's own window.
        assertTrue(findText(activity.getWindow().getDecorView(), "订单不存在"));
        assertTrue(activity.isFinishing());
    }

    private static boolean findText(View view, String text) {
        // contentEquals also matches styled text, which a TextView may hold as a Spanned rather
        // than a String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void orderPagesOpenInANewContainer() {
        open("order");
        // orderType and orderNo go into the query of the new page name, after type=android.
        mobile.orderDetail("2", "A100");
        assertOpened("orderDetail?type=android&orderType=2&orderNo=A100");
        mobile.editOrder("A101");
        assertOpened("teamTravel?type=editOrder&orderNo=A101");
        mobile.changeDate("A102");
        assertOpened("freeOrderChangeDate?type=changeOrderDate&orderNo=A102");
    }

    private void assertOpened(String page) {
        // The bridge posts its startActivity, so the looper must run before the intent can be
        // popped.
        idle();
        Intent next = lastStarted();
        assertEquals(WebContainerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("index.html", next.getStringExtra("URL"));
        assertEquals(page, next.getStringExtra("PAGE_NAME"));
        assertEquals(JsCaller.class, next.getSerializableExtra("jsCaller"));
    }

    @Test
    public void callTelDialsOnceTheUserGrants() {
        open("orderDetail");
        mobile.callTel("4000123456");
        idle();
        answerPermissions(true);

        Intent call = lastStarted();
        // ACTION_CALL dials directly, which is why the call permission was asked for and granted
        // first.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:4000123456"), call.getData());
    }

    @Test
    public void callTelRefusedOpensTheAppSettings() {
        open("orderDetail");
        mobile.callTel("4000123456");
        idle();
        answerPermissions(false);

        assertAppSettingsOpened(lastStarted());
        // After a refusal the container also shows this toast, which tells the user to turn on the
        // phone call permission.
        assertEquals("请打开您的拨打电话权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void takePhotoSendsThePickedImageToThePage() throws Exception {
        open("teamTravel");
        mobile.takePhoto(800);
        idle();
        answerPermissions(true);

        Intent pick = lastStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The picked image is a real 1200 by 900 JPEG in the cache folder, returned as a file
            // Uri the way a picker would.
            Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();

        String prefix = "javascript:onPictureCallBack(\"data:image/jpeg;base64,";
        String url = lastUrl();
        assertTrue(url, url.startsWith(prefix));
        // The base64 text runs from the end of the prefix to two characters before the end, where
        // the closing quote and bracket stand.
        byte[] jpeg = android.util.Base64.decode(url.substring(prefix.length(), url.length() - 2), android.util.Base64.DEFAULT);
        // The picked image is 1200 wide and must reach the page exactly 600 wide after
        // takePhoto(800).
        assertEquals(600, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
    }

    @Test
    public void getImageRefusedToastsAndOpensTheAppSettings() {
        open("teamTravel");
        mobile.getImage("album");
        idle();
        answerPermissions(false);

        assertAppSettingsOpened(lastStarted());
        assertEquals("请打开您的相机和存储权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ocrIdCardBackedOutGivesThePageAnEmptyList() {
        open("teamTravel");
        mobile.ocrIdCard(2);
        idle();
        answerPermissions(true);

        // The container switches screen adaptation off for the scan screen before starting it.
        assertTrue(AutoSizeConfig.getInstance().getExternalAdaptManager().isCancelAdapt(OcrIdCardActivity.class));
        Intent scan = lastStarted();
        assertEquals(OcrIdCardActivity.class.getName(), scan.getComponent().getClassName());
        // The count passed to ocrIdCard reaches the scan screen as the int extra scanNum.
        assertEquals(2, scan.getIntExtra("scanNum", 0));

        // The scan screen opens the back camera into its preview.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, front);
        // Camera id 0 faces front and id 1 faces back, so opening id 1 proves the back camera was
        // chosen.
        ShadowCamera.addCameraInfo(1, back);
        ActivityController<OcrIdCardActivity> scanner = Robolectric.buildActivity(OcrIdCardActivity.class, scan).setup();
        SurfaceView preview = scanner.get().findViewById(com.cyrotec.libidcardocr.R.id.camera_sv);
        // Robolectric creates no real surface, so the preview's callbacks are fired by hand to let
        // the scan screen open its camera.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        // The OCR SDK refuses its licence, so no card is read; the user backs out.
        scanner.get().onBackPressed();
        assertTrue(scanner.get().isFinishing());
        Intent result = shadowOf(scanner.get()).getResultIntent();
        // Backing out gives the same "[]" that an empty list of cards serializes to.
        assertEquals("[]", result.getStringExtra("OCRResult"));

        shadowOf(activity).receiveResult(scan, shadowOf(scanner.get()).getResultCode(), result);
        idle();
        // The JSON array is placed into the call unquoted, as a script literal.
        assertEquals("javascript:ocrIdCardResult([])", lastUrl());
    }

    @Test
    public void wxPayUnpaidAnswerReachesThePage() {
        open("orderDetail");
        mobile.WxPay("{\"appid\":\"wx0\",\"partnerid\":\"p1\",\"prepayid\":\"wx1\",\"package\":\"Sign=WXPay\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}");
        idle();
        // The web fragment registers with EventBus to receive the payment answer, so it must be
        // registered once the payment starts.
        assertTrue(EventBus.getDefault().isRegistered(activity.getSupportFragmentManager().findFragmentByTag(WebFragment.TAG)));

        // WeChat answers through <applicationId>.wxapi.WXPayEntryActivity: the user cancelled.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "wx1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=wx0";
        // The SDK reads the sender's package name, so this wrapper makes the message appear to
        // come from the WeChat app.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        assertTrue(MMessageActV2.send(weChat, args));
        // The SDK starts the entry screen through the wrapped app context, so the intent is queued
        // on the app's shadow, not the container's.
        Intent answer = shadowOf(app).getNextStartedActivity()
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        idle();

        assertTrue(entry.isFinishing());
        // The entry screen finishes, and the cancel code, -2, reaches the page through the
        // container's WebView.
        assertEquals("javascript:WxPayResult(-2)", lastUrl());
    }

    @Test
    public void aliPayUnpaidAnswerReachesThePage() throws Exception {
        open("orderDetail");
        mobile.AliPay("app_id=2021000&biz_content=%7B%7D&sign=s");
        idle();
        // AliPayTask answers from its own thread.
        for (int i = 0; i < 100 && !lastUrl().startsWith("javascript:AliPayResult"); i++) {
            Thread.sleep(20);
            idle();
        }
        // An unpaid answer reaches the page as an empty quoted string.
        assertEquals("javascript:AliPayResult(\"\")", lastUrl());
    }
}
