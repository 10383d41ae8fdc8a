/*
 * Drives BootPageActivity through its start-up paths against the test API server, with
 * Robolectric's main looper advanced by hand to step through its timed transitions. Each test
 * resets the server, then sets the guide flag, the saved launch-picture URL or the saved token in
 * preferences before building the activity. Permissions are granted up front except in the one
 * test that answers the permission request itself. Outcomes are read as the next activity the
 * screen started, which is Login or Main, mostly after a fixed number of idle seconds.
 */
package com.cyrotec.TravelTicketing.boot;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.cyrotec.TravelTicketing.AppTestRunner;
import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.app.MyApplication;
import com.cyrotec.TravelTicketing.entities.ResultBean;
import com.cyrotec.TravelTicketing.entities.TokenEntity;
import com.cyrotec.TravelTicketing.modules.BootPageActivity;
import com.cyrotec.TravelTicketing.modules.login.LoginApi;
import com.cyrotec.TravelTicketing.modules.login.view.LoginActivity;
import com.cyrotec.TravelTicketing.modules.main.MainActivity;
import com.cyrotec.TravelTicketing.utils.PreferenceUtils;
import com.cyrotec.TravelTicketing.widgets.RsaUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

import travelagency.server.ApiServer;

import static com.cyrotec.TravelTicketing.Waits.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher screen against the stand-in server: permission request, launch picture, guide,
 * splash, and the routing by the saved token.
 */
@RunWith(AppTestRunner.class)
public class BootPageActivityTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Clears any server-side state earlier tests left behind, so logins and files behave the
        // same in every test.
        ApiServer.current().reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void permissionAnswerDoesNotStopTheStart() {
        // With the guide marked done, the activity takes the splash path instead of showing the
        // three guide pages.
        PreferenceUtils.putBoolean(app, "TAG_GUIDER_PAGE_FINISH", true);
        BootPageActivity activity = Robolectric.buildActivity(BootPageActivity.class).setup().get();

        // Robolectric records requestPermissions as an activity started for result, so the request
        // is read back from that intent's permission-name extra.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] asked = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.READ_PHONE_STATE));
        // The user refuses everything.
        int[] denied = new int[asked.length];
        // -1 is PackageManager.PERMISSION_DENIED, so every requested permission comes back
        // refused.
        Arrays.fill(denied, -1);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", denied));

        // Three seconds covers the splash countdown; with no token saved the route must still
        // reach login even though every permission was refused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));
    }

    /**
     * NATIVE graphics mode gives decoded bitmaps real pixel data, which the bottom-pixel colour
     * check needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launchPictureIsShownAndSaved() {
        grantAll();
        PreferenceUtils.putBoolean(app, "TAG_GUIDER_PAGE_FINISH", true);
        BootPageActivity activity = Robolectric.buildActivity(BootPageActivity.class).setup().get();
        ImageView bootImg = activity.findViewById(R.id.boot_img);

        // The picture URL is the API base with its "TravelAgency/V1/" path swapped for
        // "files/launch.png" on the same server. The wait holds until the activity has both saved
        // this exact URL under TAG_AD_URL and replaced the placeholder with a bitmap whose
        // bottom-centre pixel is green.
        String url = ApiServer.current().baseUrl().replace("TravelAgency/V1/", "files/launch.png");
        // launch.png has a green hill at the bottom; the boot_page_first placeholder is all blue.
        waitUntil(() -> url.equals(PreferenceUtils.getString(app, "TAG_AD_URL"))
                && bootImg.getDrawable() instanceof BitmapDrawable && isGreen(bottomPixel(bootImg)));
    }

    @Test
    public void firstRunGuideGoesOnByButtonOrIdleLastPage() {
        grantAll();
        // The guide pages are loaded as guide_page_1 + 0..2, so their ids must stay in a row.
        assertEquals(Arrays.asList(2131623954, 2131623955, 2131623956),
                Arrays.asList(R.mipmap.guide_page_1, R.mipmap.guide_page_2, R.mipmap.guide_page_3));

        // Robolectric starts each test with empty preferences, so the guide flag is unset here and
        // the guide pager is shown.
        BootPageActivity activity = Robolectric.buildActivity(BootPageActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.indecator).getVisibility());
        // Jumping to the last page is what arms the hand-off; the pager has to be driven to settle
        // there before the idle timer runs.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The frames the screen draws while the pager settles on the last page.
        pager.computeScroll();
        pager.computeScroll();
        // After 2.8 s nothing has started and after 3.1 s Login has, which pins the idle delay on
        // the last page to about three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800));
        assertNull(nextStarted(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));
        // Leaving the guide by waiting on the last page records it as finished, so the next launch
        // goes to the splash.
        assertTrue(PreferenceUtils.getBoolean(app, "TAG_GUIDER_PAGE_FINISH"));

        // Clearing the flag brings the guide back, so the second activity can test the skip button
        // on its first page.
        PreferenceUtils.putBoolean(app, "TAG_GUIDER_PAGE_FINISH", false);
        activity = Robolectric.buildActivity(BootPageActivity.class).setup().get();
        activity.findViewById(R.id.immediately_login_btn).performClick();
        // Lets ButterKnife's click debouncing, which is shared by all screens, enable clicks again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));
        assertTrue(PreferenceUtils.getBoolean(app, "TAG_GUIDER_PAGE_FINISH"));
    }

    /**
     * 760dp over 360dp is about 2.11, above 16:9's 1.78, so the screen counts as taller than 16:9
     * and must pick the tall placeholder.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void laterRunShowsTheSavedPictureForThreeSeconds() {
        grantAll();
        PreferenceUtils.putBoolean(app, "TAG_GUIDER_PAGE_FINISH", true);
        PreferenceUtils.putString(app, "TAG_AD_URL", ApiServer.current().baseUrl().replace("TravelAgency/V1/", "files/launch.png"));
        // Only create() runs here, so the placeholder can be inspected before start and resume set
        // off the countdown.
        ActivityController<BootPageActivity> controller = Robolectric.buildActivity(BootPageActivity.class).create();
        BootPageActivity activity = controller.get();

        ImageView bootImg = activity.findViewById(R.id.boot_img);
        assertEquals(View.VISIBLE, bootImg.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_pager).getVisibility());
        // Taller than 16:9: boot_page_second (240x520 px; boot_page_first is 270x480) stands in.
        Drawable placeholder = bootImg.getDrawable();
        // 240/520 is about 0.46 while 270/480 is 0.5625, so a 0.01 tolerance tells the two
        // placeholders apart.
        assertEquals(240f / 520, (float) placeholder.getIntrinsicWidth() / placeholder.getIntrinsicHeight(), 0.01);
        controller.start().resume().visible();
        // Timing starts at resume: 2.8 s shows no start, and 300 ms more brings Login, since no
        // token is saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800));
        assertNull(nextStarted(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void routingFollowsTheSavedToken() {
        grantAll();
        // A real token is fetched the way the login screen sends it, with the password
        // RSA-encrypted with the app's public key and Base64 encoded, so routing sees a token the
        // server knows.
        ResultBean<TokenEntity> token = MyApplication.getInstance().getApiServiceComponent().getRetrofit()
                .create(LoginApi.class)
                .getToken(1, "sunshine", RsaUtils.encryptToBase64("Sun@2024".getBytes(),
                        RsaUtils.parsePublicKey(app.getString(R.string.rsa_public_key))), "test-device")
                .toBlocking().single();
        long now = System.currentTimeMillis();

        // The expiry is stored as an absolute millisecond time; one minute ahead counts as valid,
        // so the splash opens Main and loads the user's info.
        assertEquals(MainActivity.class.getName(), routeWith(token.getData().getToken(), now + 60000));
        assertEquals("sunshine", MyApplication.getInstance().getUserInfo().getUserName());
        // Clearing the user info lets the next routes show that they do not load it again.
        MyApplication.getInstance().setUserInfo(null);
        // An expiry 1 ms in the past sends the same token to Login.
        assertEquals(LoginActivity.class.getName(), routeWith(token.getData().getToken(), now - 1));
        // A token the server does not know also goes to Login, and the user info stays unset, so
        // an unknown token loads no user.
        assertEquals(LoginActivity.class.getName(), routeWith("unknown-token", now + 60000));
        assertNull(MyApplication.getInstance().getUserInfo());
    }

    @Test
    public void comingBackToTheSplashStartsTheCountdownAgain() {
        grantAll();
        PreferenceUtils.putBoolean(app, "TAG_GUIDER_PAGE_FINISH", true);
        ActivityController<BootPageActivity> controller = Robolectric.buildActivity(BootPageActivity.class).setup();
        // One second into the three-second countdown the screen is paused and stopped; five more
        // idle seconds must start nothing, so the stop cancels the pending route.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(nextStarted(controller.get()));

        // After restart and resume a full three seconds is idled before the route to Login is
        // checked.
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), nextStarted(controller.get()));
    }

    /**
     * Starts the splash with this saved token and expiry; the screen the app opens after 3 s.
     */
    private String routeWith(String token, long expiresIn) {
        // Sets the guide flag, token and expiry before building the activity, because the splash
        // reads them as it starts.
        PreferenceUtils.putBoolean(app, "TAG_GUIDER_PAGE_FINISH", true);
        PreferenceUtils.putString(app, "pwt_token", token);
        PreferenceUtils.put(app, "pwt_expiresIn", expiresIn);
        BootPageActivity activity = Robolectric.buildActivity(BootPageActivity.class).setup().get();
        // The splash's three seconds run first; the route may still wait on a server answer, so
        // the helper then waits for finish before reading the started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil(activity::isFinishing);
        return nextStarted(activity);
    }

    /**
     * Granting this set before the activity starts keeps the permission-request step from holding
     * up the start.
     */
    private void grantAll() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.REQUEST_INSTALL_PACKAGES);
    }

    /**
     * True when green is the strongest channel: for 0xFF2E8B57, green 139 beats red 46 and blue
     * 87.
     */
    private static boolean isGreen(int color) {
        return Color.green(color) > Color.blue(color) && Color.green(color) > Color.red(color);
    }

    /**
     * The middle of the bitmap's last row is where launch.png has its green hill.
     */
    private static int bottomPixel(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() - 1);
    }

    /**
     * Each call pops one intent from Robolectric's queue of started activities, so a second call
     * sees the next start or null.
     */
    private static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
