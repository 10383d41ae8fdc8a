/*
 * Tests LoginActivity's account, phone, and forgot-password modes, plus the new-password step that
 * follows, against the test API server. Each test resets the server, remembers where the server's
 * request log stood, and grants the phone-state permission. Helpers fill the two input fields, tap
 * a view and idle three seconds, request an SMS code, and read the code the server logged.
 * Snackbar texts are captured by a listener on the content view, so tests compare the exact
 * sequence of messages. Other checks use the server log to prove a request was never sent.
 */
package com.cyrotec.TravelTicketing.login;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrotec.TravelTicketing.AppTestRunner;
import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.base.app.MyApplication;
import com.cyrotec.TravelTicketing.modules.login.view.LoginActivity;
import com.cyrotec.TravelTicketing.modules.main.MainActivity;
import com.cyrotec.TravelTicketing.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import travelagency.server.ApiServer;

import static com.cyrotec.TravelTicketing.Waits.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen's four modes against the stand-in server. The messages the screen shows
 * (snackbars) are collected as they are added to the content view.
 */
@RunWith(AppTestRunner.class)
public class LoginActivityTest {

    /**
     * The phone number every phone-mode test uses, and the key under which the server logs its SMS
     * code.
     */
    private static final String PHONE = "13800000001";

    private Application app;
    private LoginActivity activity;
    /**
     * Snackbar texts in the order they appeared, filled by the listener that start() installs.
     */
    private final List<String> messages = new ArrayList<>();
    /**
     * Position in the server log at setup; serverLog() skips what came before, so only this test's
     * requests count.
     */
    private int logStart;

    @Before
    public void setUp() throws Exception {
        ApiServer.current().reset();
        // Reading the size after the reset means any entries still in the log are excluded.
        logStart = ApiServer.current().log().size();
        app = RuntimeEnvironment.getApplication();
        // Granted as the user would at the boot screen; account login needs it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void accountLoginOpensMain() {
        start();
        type("sunshine", "Sun@2024");
        click(R.id.confirm_btn);

        assertEquals(MainActivity.class.getName(), waitForStart());
        String token = PreferenceUtils.getString(app, "pwt_token");
        // The token saved in preferences must equal the one the application holds in memory.
        assertEquals(MyApplication.getInstance().getToken(), token);
        assertTrue(PreferenceUtils.getLong(app, "pwt_expiresIn") > System.currentTimeMillis());
        assertEquals("sunshine", MyApplication.getInstance().getUserInfo().getUserName());
        // A successful account login saves the typed password under TAG_LOGIN_PWD; a refused login
        // leaves it empty.
        assertEquals("Sun@2024", PreferenceUtils.getString(app, "TAG_LOGIN_PWD"));
        // The progress dialog shown during the request must be dismissed after the answer.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeSending() {
        start();
        // Taps in order: empty name, then empty password, then empty phone in phone mode for a
        // code, then empty phone in forgot-password mode. That yields four messages, one for each
        // tap.
        click(R.id.confirm_btn);
        type("sunshine", "");
        click(R.id.confirm_btn);
        click(R.id.phone_num_login);
        type("", "");
        click(R.id.get_verify_code);
        click(R.id.foget_pwd);
        click(R.id.confirm_btn);

        assertEquals(Arrays.asList("用户名不能为空,请重新输入!", "密码不能为空,请重新输入!",
                app.getString(R.string.not_null_phone), app.getString(R.string.not_null_phone)), messages);
        // All four taps are rejected on the device, so no request reaches the server's /Auth/
        // endpoints.
        assertTrue(serverLog().noneMatch(line -> line.contains("/Auth/")));
    }

    @Test
    public void wrongPasswordShowsTheServerMessageOnce() {
        start();
        type("sunshine", "Wrong@2024");
        click(R.id.confirm_btn);

        waitUntil(() -> !messages.isEmpty());
        // Three more idle seconds make sure a slow second snackbar would also have been caught, so
        // the message appears exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Collections.singletonList("用户名或密码错误"), messages);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", PreferenceUtils.getString(app, "TAG_LOGIN_PWD"));

        // Longer than the RSA key can encrypt: sent without a password, and refused.
        type("sunshine", String.join("", Collections.nCopies(25, "Wrong@2024")));
        // The over-long password is still sent, and the server's refusal produces the same message
        // a second time.
        click(R.id.confirm_btn);
        waitUntil(() -> messages.size() == 2);
        assertEquals("用户名或密码错误", messages.get(1));
    }

    @Test
    public void withoutThePhoneStatePermissionConfirmAsksForIt() {
        // With the permission denied, confirming must ask for it instead of logging in.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        start();
        type("sunshine", "Sun@2024");
        click(R.id.confirm_btn);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);

        click(R.id.phone_num_login);
        type(PHONE, "123456");
        click(R.id.confirm_btn);
        // A new request object shows that phone mode asked again rather than reusing the
        // account-mode request.
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(serverLog().noneMatch(line -> line.contains("/Auth/")));
    }

    @Test
    public void smsCodeButtonCountsDownSixtySeconds() {
        start();
        click(R.id.phone_num_login);
        sendCode();
        TextView button = activity.findViewById(R.id.get_verify_code);
        assertFalse(button.isEnabled());
        // The first tick comes as the answer arrives; the clock may have moved a little by then.
        int seconds = secondsLeft(button);
        assertTrue(seconds >= 59 && seconds <= 60);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(button.isEnabled());
        // Thirty idle seconds take thirty off the count, give or take one for where the ticks
        // fall.
        assertEquals(seconds - 30, secondsLeft(button), 1);
        // 30 plus 31 seconds passes the full 60, so the button is enabled again and shows its
        // normal label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(button.isEnabled());
        assertEquals(app.getString(R.string.get_verify_code), button.getText().toString());
    }

    @Test
    public void phoneLoginWithTheSmsCodeOpensMain() {
        start();
        click(R.id.phone_num_login);
        String code = sendCode();
        type(PHONE, code);
        click(R.id.confirm_btn);

        assertEquals(MainActivity.class.getName(), waitForStart());
        assertEquals("sunshine", MyApplication.getInstance().getUserInfo().getUserName());
        // Phone login saves the number it used under TAG_LOGIN_PHONE_NUM.
        assertEquals(PHONE, PreferenceUtils.getString(app, "TAG_LOGIN_PHONE_NUM"));
        assertTrue(PreferenceUtils.getLong(app, "pwt_expiresIn") > System.currentTimeMillis());
    }

    @Test
    public void wrongSmsCodeDoesNotLogIn() {
        start();
        click(R.id.phone_num_login);
        String code = sendCode();
        // Five digits fail the local code check; index 1 is used because sending the code already
        // added the first message.
        type(PHONE, "12345");
        click(R.id.confirm_btn);
        assertEquals("验证码有误,请重新输入!", messages.get(1));
        // The short code is refused on the device, so no LoginByPhone request is sent.
        assertTrue(serverLog().noneMatch(line -> line.contains("LoginByPhone")));

        // Picks a six-digit code that cannot match the real one: 111111 if the server chose
        // 000000, otherwise 000000.
        type(PHONE, code.equals("000000") ? "111111" : "000000");
        click(R.id.confirm_btn);
        // The third message is the server's refusal; no screen opens and the in-memory token stays
        // empty.
        waitUntil(() -> messages.size() == 3);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", MyApplication.getInstance().getToken());
    }

    @Test
    public void forgottenPasswordIsReset() {
        start();
        click(R.id.foget_pwd);
        String code = sendCode();
        type(PHONE, code);
        click(R.id.confirm_btn);
        TextView label = activity.findViewById(R.id.login_name);
        // After a correct code the form switches to the new-password step, which shows up as the
        // new_pwd label.
        waitUntil(() -> label.getText().toString().equals(app.getString(R.string.new_pwd)));

        // Two different entries are refused with not_save_pwd before anything is sent.
        type("New@2025", "New@2026");
        click(R.id.confirm_btn);
        assertEquals(app.getString(R.string.not_save_pwd), messages.get(1));
        // A saved password is planted so the test can show that a successful reset clears it.
        PreferenceUtils.save(app, "TAG_LOGIN_PWD", "Sun@2024"); // as an earlier login saved it
        type("New@2025", "New@2025");
        click(R.id.confirm_btn);
        // After the reset succeeds, the form returns to account login, shown by the user_name
        // label.
        waitUntil(() -> label.getText().toString().equals(app.getString(R.string.user_name)));
        assertEquals("", PreferenceUtils.getString(app, "TAG_LOGIN_PWD"));

        type("sunshine", "Sun@2024");
        click(R.id.confirm_btn);
        waitUntil(() -> messages.size() == 4);
        // Messages 2 and 3 are the reset's success and the old password's refusal, so the reset
        // really changed the password.
        assertEquals(Arrays.asList("密码修改成功", "用户名或密码错误"), messages.subList(2, 4));
        type("sunshine", "New@2025");
        click(R.id.confirm_btn);
        assertEquals(MainActivity.class.getName(), waitForStart());
    }

    @Test
    public void switchingModesKeepsWhatWasTyped() {
        // Saved credentials prefill account mode when the screen opens.
        PreferenceUtils.save(app, "TAG_LOGIN_USERID", "sunshine");
        PreferenceUtils.save(app, "TAG_LOGIN_PWD", "Sun@2024");
        start();
        assertFields("sunshine", "Sun@2024");

        click(R.id.phone_num_login);
        // Each mode keeps its own field contents: phone mode starts empty, and switching back and
        // forth restores what each mode last held.
        assertFields("", "");
        type(PHONE, "123456");
        click(R.id.user_id_login);
        assertFields("sunshine", "Sun@2024");
        click(R.id.phone_num_login);
        assertFields(PHONE, "123456");

        click(R.id.user_id_login);
        click(R.id.foget_pwd);
        assertFields("", "");
        type(PHONE, "654321");
        // Back from forgot-password goes back to account mode instead of closing the screen.
        activity.onBackPressed();
        // Back from forgot-password reopens account login, emptied.
        assertEquals(app.getString(R.string.user_name), ((TextView) activity.findViewById(R.id.login_name)).getText());
        assertFields("", "");
        assertFalse(activity.isFinishing());
    }

    private void start() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(android.R.id.content)).setOnHierarchyChangeListener(
                new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        // Other views added there have no snackbar_text and are ignored.
                        TextView text = child.findViewById(R.id.snackbar_text);
                        if (text != null) {
                            messages.add(text.getText().toString());
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
    }


    private Stream<String> serverLog() {
        List<String> log = ApiServer.current().log();
        // Only entries added since setup are streamed; each call takes a new snapshot of the log.
        return log.subList(logStart, log.size()).stream();
    }

    /**
     * The NN of the button's "NNs" countdown text.
     */
    private int secondsLeft(TextView button) {
        // The pattern is built by formatting the same string resource with a capturing group as
        // its argument, so it follows whatever text surrounds the number; a "59s" in that place
        // yields 59.
        Matcher matcher = Pattern.compile(app.getString(R.string.verify_code_rretransmission, "(\\d+)s"))
                .matcher(button.getText());
        // A button not showing the countdown fails here instead of returning a wrong number.
        assertTrue(matcher.matches());
        return Integer.parseInt(matcher.group(1));
    }

    private void type(String name, String pwd) {
        ((EditText) activity.findViewById(R.id.ed_input_user_name)).setText(name);
        ((EditText) activity.findViewById(R.id.ed_input_pwd)).setText(pwd);
    }

    private void assertFields(String name, String pwd) {
        assertEquals(name, ((EditText) activity.findViewById(R.id.ed_input_user_name)).getText().toString());
        assertEquals(pwd, ((EditText) activity.findViewById(R.id.ed_input_pwd)).getText().toString());
    }

    /**
     * A tap, then the time to show and hide what it shows.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        // Three idle seconds let snackbars, dialogs and short timers run before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Asks for a code for PHONE in the current mode; the code the stand-in's SMS gateway logged.
     */
    private String sendCode() {
        // The code is requested for PHONE with the code field empty, the state in which the code
        // button is used.
        type(PHONE, "");
        activity.findViewById(R.id.get_verify_code).performClick();
        // It waits for both the server's logged code and the disabled button, so the countdown has
        // started before the test goes on.
        waitUntil(() -> ApiServer.current().lastSmsCode(PHONE) != null
                && !activity.findViewById(R.id.get_verify_code).isEnabled());
        return ApiServer.current().lastSmsCode(PHONE);
    }

    private String waitForStart() {
        // The answer arrives off the main thread, so the helper waits for the activity to finish
        // before reading the screen it started.
        waitUntil(activity::isFinishing);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }
}
