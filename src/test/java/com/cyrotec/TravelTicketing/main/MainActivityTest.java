/*
 * Drives MainActivity through LoggedInTest's login, launch and start helpers against ApiServer,
 * then reads the result through Robolectric shadows: fragments by tag, the queue of started
 * activities, the latest dialog and the server log. Tests that need particular versions call
 * ApiServer.setVersions before start, so the version check made at launch already sees them. Tests
 * that expect a download call bindDownloadService before start. The private helpers at the end
 * read the X5 web view, the update tip's list and the offline dialog the same way for every test.
 */
package com.cyrotec.TravelTicketing.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotec.TravelTicketing.AppTestRunner;
import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.dialogs.DownloadProgressDialog;
import com.cyrotec.TravelTicketing.dialogs.ForceDialogFragment;
import com.cyrotec.TravelTicketing.dialogs.HintDialogFragment;
import com.cyrotec.TravelTicketing.dialogs.UpdateTipDialog;
import com.cyrotec.TravelTicketing.entities.JPushEntity;
import com.cyrotec.TravelTicketing.entities.VersionEntity;
import com.cyrotec.TravelTicketing.modules.home.view.HomeFragment;
import com.cyrotec.TravelTicketing.modules.login.view.LoginActivity;
import com.cyrotec.TravelTicketing.modules.mine.MineFragment;
import com.cyrotec.TravelTicketing.modules.web.manager.WebFileManager;
import com.cyrotec.TravelTicketing.modules.web.view.WebContainerActivity;
import com.cyrotec.TravelTicketing.modules.web.view.WebFragment;
import com.cyrotec.TravelTicketing.utils.PreferenceUtils;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.tencent.smtt.sdk.WebView;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import travelagency.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity as the app starts it for a logged-in user: tabs, bundled web pages, update check and
 * downloads, push binding, privacy notice and dialog queue, push events, logout, back key.
 */
@RunWith(AppTestRunner.class)
public class MainActivityTest extends LoggedInTest {

    @Test
    public void tabsSwitchSwapIconsAndComeBackAfterRecreate() throws Exception {
        // Every tab switch is followed by settle, so the fragment transaction and the icon swap
        // have run before assertTab reads them.
        start("sunshine", "Sun@2024", false);
        assertTab(HomeFragment.class, R.mipmap.home_current, R.mipmap.order, R.mipmap.my);
        main.findViewById(R.id.action_order).performClick();
        settle();
        assertTab(WebFragment.class, R.mipmap.home, R.mipmap.order_current, R.mipmap.my);
        main.findViewById(R.id.action_person).performClick();
        settle();
        assertTab(MineFragment.class, R.mipmap.home, R.mipmap.order, R.mipmap.my_current);
        // recreate destroys and rebuilds the activity, and the Mine tab must come back shown with
        // its current icon, so the selected tab has to survive through the saved state.
        main = controller.recreate().get();
        settle();
        assertTab(MineFragment.class, R.mipmap.home, R.mipmap.order, R.mipmap.my_current);
    }

    @Test
    public void firstRunCopiesTheBundledWebPagesThatTheOrderTabLoads() throws Exception {
        start("sunshine", "Sun@2024", false);
        // start copies the bundled pages into filesDir/web, and the version read back afterwards
        // is the bundled 1.1.2.
        File web = new File(app.getFilesDir(), "web");
        assertTrue(new File(web, "index.html").exists());
        assertEquals("1.1.2", WebFileManager.getWebVersion(app));
        main.findViewById(R.id.action_order).performClick();
        settle();
        // The order tab loads the copied index.html by file URL, and its WebFragment, found by
        // class-name tag, carries the page name order.
        assertEquals("file://" + web.getPath() + "/index.html", webView().getLastLoadedUrl());
        assertEquals("order", main.getSupportFragmentManager().findFragmentByTag(WebFragment.class.getName())
                .getArguments().getString("PAGE_NAME"));
    }

    @Test
    public void installedWebPagesFrom112OnAreKept() throws Exception {
        File web = new File(WebFileManager.getWebDir(app));
        // A package.json saying 1.1.10 is written before start. Compared part by part, 1.1.10 is
        // newer than the bundled 1.1.2 (10 > 2), although text order would put it first. The
        // installed pages must therefore be kept and the copy skipped, so no index.html appears.
        Files.write(new File(web, "package.json").toPath(), "{\"version\":\"1.1.10\"}".getBytes());
        start("sunshine", "Sun@2024", false);
        assertEquals("1.1.10", WebFileManager.getWebVersion(app));
        assertFalse(new File(web, "index.html").exists());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newerAppShowsTheUpdateTipAndConfirmInstallsTheDownloadedApk() throws Exception {
        // Both versions are set above the app's and the bundled ones, so the check made at start
        // shows the update tip. The download service is bound first because confirming the tip
        // starts a download.
        ApiServer.current().setVersions("1.2.0", "1.2.0");
        bindDownloadService();
        start("sunshine", "Sun@2024", false);
        UpdateTipDialog dialog = (UpdateTipDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("V 1.2.0", ((TextView) dialog.findViewById(R.id.version_name)).getText().toString());
        // The version description arrives as one list item per entry, and cancel is visible
        // because this update is not forced.
        assertEquals(Arrays.asList("优化订单列表", "修复已知问题"), items(dialog));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel_btn).getVisibility());
        // The dot is seen on the tab bar: the screen's pixel at its centre is the dot's colour.
        View dot = main.findViewById(R.id.pre_nav_unread);
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        int[] at = new int[2];
        dot.getLocationInWindow(at);
        // getLocationInWindow gives the dot's top-left corner; adding half its width and height
        // samples its centre. For example, a top-left of (600, 1800) and a size of 16x16 samples
        // pixel (608, 1808).
        assertEquals(app.getColor(R.color.unread_dot), bitmap.getPixel(at[0] + dot.getWidth() / 2, at[1] + dot.getHeight() / 2));
        assertTrue(main.hasUnreadVersion);

        // Confirm switches the tip into its progress state at once. The download finishes
        // asynchronously, so await keeps polling until the install intent has been queued.
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.progress_bar).getVisibility());
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed to the installer through the FileProvider URI for the apk path, while
        // the file itself lies under the external files dir. The tip is closed once the install
        // starts.
        assertEquals("content://com.cyrotec.TravelTicketing.Beta.fileprovider/apk/TravelTicketing.apk",
                install.getData().toString());
        assertTrue(new File(app.getExternalFilesDir(null), "apk/TravelTicketing.apk").isFile());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void newerWebAloneIsDownloadedExtractedAndTheOrderTabReloads() throws Exception {
        // Only the second version is raised, which is above the bundled web 1.1.2, so only the web
        // pages download. The order tab is opened before anything settles, so a WebFragment exists
        // to be reloaded when the extraction ends.
        ApiServer.current().setVersions("1.0.0", "1.2.0");
        bindDownloadService();
        login("sunshine", "Sun@2024");
        launch(false);
        main.findViewById(R.id.action_order).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof DownloadProgressDialog);
        DownloadProgressDialog dialog = (DownloadProgressDialog) ShadowDialog.getLatestDialog();
        // The progress dialog appears when the download starts and is dismissed after extraction,
        // so waiting for both bounds the whole update.
        await(() -> !dialog.isShowing());
        TextView progress = dialog.findViewById(R.id.progress_tv);
        assertTrue(progress.getText().toString().startsWith("正在更新数据 ("));
        // The percentage is truncated to a whole number: 37 of 200 is 18.5%, which is shown as
        // 18%.
        dialog.updateProgress(37, 200);
        assertEquals("正在更新数据 (18%)", progress.getText().toString());
        assertEquals("1.2.0", WebFileManager.getWebVersion(app));
        // The downloaded web.zip is removed after extraction, and the order tab's web view reloads
        // exactly once.
        assertFalse(new File(app.getFilesDir(), "web/web.zip").exists());
        assertEquals(1, webView().getReloadInvocations());
    }

    @Test
    public void noNewerVersionShowsNothing() throws Exception {
        start("sunshine", "Sun@2024", false);
        // With the server's default versions nothing is newer, so no dialog is created and the tab
        // bar's unread dot stays gone.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, main.findViewById(R.id.pre_nav_unread).getVisibility());
    }

    /**
     * Plays the system's part: Robolectric binds a service only to a binder the test registers, so
     * FileDownloader's own download service is created here and bound as Android would. Its
     * process is this one, where the service takes over the MessageSnapshotFlow receiver that the
     * app's side set (FileDownloadTaskLauncher) at first use: the app's side gets it back.
     */
    private void bindDownloadService() {
        // The intent names FileDownloader's separate-process service. Its component is registered
        // with the binder of a service built here, so the app's bindService call connects to that
        // service.
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get()
                        .onBind(intent));
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    @Test
    public void pushBindingIsSentOncePerSuccessAndAgainOnRegistration() throws Exception {
        // ANDROID_ID is set so the bind request carries a known device id, which the expected
        // server log line includes.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        // the push service has not registered yet
        app.getSharedPreferences("cn.jpush.android", 0).edit().putString("registration_id", "").commit();
        start("sunshine", "Sun@2024", false);
        // With an empty registration id, no bind request is sent during start.
        assertFalse(served("JPushBindUser/Update"));

        // The registration id is stored in the JPush SDK's preferences, and then the registration
        // broadcast is sent as the push service would send it, which leads to the bind request.
        app.getSharedPreferences("cn.jpush.android", 0).edit().putString("registration_id", "1a0018970a8").commit();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION")
                .putExtra("cn.jpush.android.REGISTRATION_ID", "1a0018970a8"));
        await(() -> served("JPush bound: RegisterId 1a0018970a8 -> sunshine device-42"));
        settle();
        // Another type 401 event (the type a registration posts) must not resend the bind once it
        // has succeeded, so the count stays at one.
        push(401, null);
        settle();
        assertEquals(1, count("JPushBindUser/Update"));
    }

    @Test
    public void firstRunShowsThePrivacyNoticeAndTheUpdateWaitsItsTurn() throws Exception {
        start("sunshine", "Sun@2024", true);
        View notice = ((HintDialogFragment) main.getSupportFragmentManager().findFragmentByTag("HintDialogFragment"))
                .getDialog().getWindow().getDecorView();
        assertEquals("隐私政策", ((TextView) notice.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) notice.findViewById(R.id.message)).getText().toString().startsWith("欢迎使用本应用。"));
        // Starting with firstRun stored the flag as false. It is already true while the notice is
        // up, before confirm is tapped.
        assertTrue(PreferenceUtils.getBoolean(app, "first_agree_privacy"));

        VersionEntity forced = new VersionEntity();
        forced.setAndroidVersion("2.0.0");
        forced.setDiscription("必须更新；修复闪退");
        forced.setIsForceUpdate(true);
        // A forced update that arrives while the notice is shown waits in the dialog queue instead
        // of being displayed, so the latest dialog is not an update tip.
        main.showVersion(forced);
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateTipDialog);

        notice.findViewById(R.id.privacy_tv).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebContainerActivity.class.getName(), page.getComponent().getClassName());
        // The privacy link opens WebContainerActivity with the page name exactly as the code
        // spells it.
        assertEquals("RrivacyNotice", page.getStringExtra("PAGE_NAME"));

        // Confirming closes the notice, and the queued update is shown next.
        notice.findViewById(R.id.btn_confirm).performClick();
        settle();
        UpdateTipDialog update = (UpdateTipDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // The description is split at the full-width semicolon into two items. A forced update
        // hides cancel and ignores the back key.
        assertEquals(Arrays.asList("必须更新", "修复闪退"), items(update));
        assertEquals(View.GONE, update.findViewById(R.id.cancel_btn).getVisibility());
        update.onBackPressed();
        assertTrue(update.isShowing());

        // A later check while the tip is up shows that version's list.
        forced.setDiscription("修复登录");
        // showVersion on a tip that is already shown replaces that tip's list instead of queuing
        // another dialog.
        main.showVersion(forced);
        assertEquals(Arrays.asList("修复登录"), items(update));
    }

    @Test
    public void privacyNoticeComesBackWithItsTextAfterRecreate() throws Exception {
        start("sunshine", "Sun@2024", true);
        // After recreate, the notice fragment is restored by its tag and must still show its title
        // and message, so its text cannot be lost with the old instance.
        main = controller.recreate().get();
        settle();
        View notice = ((HintDialogFragment) main.getSupportFragmentManager().findFragmentByTag("HintDialogFragment"))
                .getDialog().getWindow().getDecorView();
        assertEquals("隐私政策", ((TextView) notice.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) notice.findViewById(R.id.message)).getText().toString().startsWith("欢迎使用本应用。"));
    }

    @Test
    public void pushEventsShowTheNewsOrTheOfflineDialog() throws Exception {
        start("sunshine", "Sun@2024", false);
        TextView news = main.findViewById(R.id.home_news_info);
        // Types 101 and 102 put the push content into the home news line and show its more link.
        // Type 300 uses the notification alert instead. Type 200 leaves the news line alone and
        // opens no offline dialog.
        push(101, "自由行订单已支付");
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_news_more).getVisibility());
        assertEquals("自由行订单已支付", news.getText().toString());
        push(102, "团体订单已支付");
        assertEquals("团体订单已支付", news.getText().toString());
        JPushEntity notice = new JPushEntity();
        notice.setType(300);
        notice.setNotificationAlert("五一游园活动");
        EventBus.getDefault().post(notice);
        assertEquals("五一游园活动", news.getText().toString());
        push(200, "反馈已回复");
        assertEquals("五一游园活动", news.getText().toString());
        assertNull(offlineText());

        // Type 400 opens the offline dialog with the pushed text. The fragment's dialog is created
        // asynchronously, so await polls offlineText.
        push(400, "账号已在别处登录");
        await(() -> offlineText() != null);
        assertEquals("账号已在别处登录", offlineText());
    }

    @Test
    public void expiredTokenShowsTheOfflineDialogWhoseConfirmLogsOut() throws Exception {
        start("sunshine", "Sun@2024", false);
        // An expiry of 0 is already past, so after the home tab is tapped the offline dialog shows
        // the app's default offline text.
        app.setToken("expired", true, 0);
        main.findViewById(R.id.action_home).performClick();
        await(() -> offlineText() != null);
        assertEquals(app.getString(R.string.offline_content), offlineText());
        // Confirming logs out: LoginActivity starts in a fresh task, MainActivity finishes, the
        // stored token becomes empty, the user info is cleared and push is stopped.
        offline().getDialog().findViewById(R.id.btn_ok).performClick();

        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(main.isFinishing());
        assertEquals("", PreferenceUtils.getString(app, "pwt_token"));
        assertNull(app.getUserInfo());
        assertTrue(JPushInterface.isPushStopped(app));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        start("sunshine", "Sun@2024", false);
        // The first press only shows the toast. Sleeping 2.1 s passes the two-second window, so
        // the next press counts as a first press again, and the press after it, within the window,
        // finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次返回按钮,退出程序", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private ShadowWebView webView() {
        // The X5 WebView wraps a system WebView that getView returns. Casting it lets shadowOf
        // return the ShadowWebView, which holds the last loaded URL and the reload count.
        WebView x5 = main.findViewById(R.id.web_view);
        return shadowOf((android.webkit.WebView) x5.getView());
    }

    private static List<?> items(UpdateTipDialog dialog) {
        // Returns the data list of the adapter behind the tip's recycler view, that is, the
        // description lines.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) dialog.findViewById(R.id.recycler_view)).getAdapter())
                .getData();
    }

    private ForceDialogFragment offline() {
        return (ForceDialogFragment) main.getSupportFragmentManager().findFragmentByTag(ForceDialogFragment.TAG);
    }

    private String offlineText() {
        // Returns null until the ForceDialogFragment is added and its dialog exists, so await can
        // poll this without checking for null itself.
        return offline() == null || offline().getDialog() == null ? null
                : ((TextView) offline().getDialog().findViewById(R.id.text_context)).getText().toString();
    }

    /**
     * Checks that only the fragment of the class shown is added and visible, and that the three
     * bottom items' icons were created from the given resource ids, in the order home, order,
     * mine.
     */
    private void assertTab(Class<? extends Fragment> shown, int... icons) {
        for (Class<?> tab : new Class<?>[]{HomeFragment.class, WebFragment.class, MineFragment.class}) {
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tab.getName());
            assertEquals(tab == shown, fragment != null && fragment.isAdded() && !fragment.isHidden());
        }
        BottomNavigationView tabs = main.findViewById(R.id.bottom_tab);
        for (int i = 0; i < 3; i++) {
            assertEquals(icons[i], shadowOf(tabs.getMenu().getItem(i).getIcon()).getCreatedFromResId());
        }
    }
}
