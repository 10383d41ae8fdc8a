package com.cyrotec.TravelTicketing.main;

import android.os.Looper;
import android.view.View;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.app.MyApplication;
import com.cyrotec.TravelTicketing.entities.JPushEntity;
import com.cyrotec.TravelTicketing.entities.TokenEntity;
import com.cyrotec.TravelTicketing.modules.login.LoginApi;
import com.cyrotec.TravelTicketing.modules.main.MainActivity;
import com.cyrotec.TravelTicketing.utils.PreferenceUtils;
import com.cyrotec.TravelTicketing.widgets.RsaUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import travelagency.server.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the main/home/mine tests: logs in against the stand-in server as LoginPresenter does,
 * starts MainActivity as the app does, and clears the static state a test leaves.
 */
abstract class LoggedInTest {

    MyApplication app;
    ActivityController<MainActivity> controller;
    MainActivity main;
    private int logMark;

    @Before
    public void setUp() throws Exception {
        ApiServer.current().reset();
        logMark = ApiServer.current().log().size();
        app = MyApplication.getInstance();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        while (MyApplication.getDialogQueue().poll() != null) {
        }
        if (FileDownloadHelper.getAppContext() != null) {
            // the next download binds FileDownloader to that test's service
            FileDownloader.getImpl().unBindService();
        }
    }

    void login(String userName, String password) {
        LoginApi api = app.getApiServiceComponent().getRetrofit().create(LoginApi.class);
        String encrypted = RsaUtils.encryptToBase64(password.getBytes(),
                RsaUtils.parsePublicKey(app.getString(R.string.rsa_public_key)));
        TokenEntity token = api.getToken(1, userName, encrypted, "test-device").toBlocking().single().getData();
        app.setToken(token.getToken(), true, System.currentTimeMillis() + token.getExpiresIn());
        app.setUserInfo(api.getUserInfo().toBlocking().single().getData());
    }

    /**
     * Logs in and starts MainActivity, waiting until its start-up calls are answered and shown.
     */
    void start(String userName, String password, boolean firstRun) throws InterruptedException {
        login(userName, password);
        launch(firstRun);
        await(() -> served("TicketOrders/Order/Query") && served("VersionChecks/LastUpdate"));
        settle();
    }

    /**
     * Starts MainActivity as the app does after login; firstRun: the privacy notice is not agreed yet.
     */
    void launch(boolean firstRun) {
        PreferenceUtils.putBoolean(app, "first_agree_privacy", !firstRun);
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main = controller.get();
    }

    /**
     * A user's tap; ButterKnife's click listeners take the next tap only after the main looper ran.
     */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A push as MyReceiver hands it on.
     */
    static void push(int type, String content) {
        JPushEntity entity = new JPushEntity();
        entity.setType(type);
        entity.setContent(content);
        EventBus.getDefault().post(entity);
    }

    /**
     * Server log lines with this text since the test began.
     */
    boolean served(String call) {
        return count(call) > 0;
    }

    long count(String call) {
        return ApiServer.current().log().stream().skip(logMark).filter(line -> line.contains(call)).count();
    }

    /**
     * Runs the main looper (its clock along with real time) until the condition holds, at most 5 s.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Lets answers already on their way reach the screen.
     */
    static void settle() throws InterruptedException {
        long end = System.nanoTime() + 300_000_000L;
        await(() -> System.nanoTime() > end);
    }
}
