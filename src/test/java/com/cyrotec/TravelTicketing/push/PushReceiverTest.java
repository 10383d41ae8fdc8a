/*
 * Registers the test itself on the default EventBus, so each JPushEntity the receivers post lands
 * in posted, and unregisters it after every test. send delivers a broadcast and then idles the
 * main looper, where Robolectric runs receivers, so assertions see the result at once. The tests
 * cover which actions post an entity, which are only logged, and how alias and tag results are
 * logged.
 */
package com.cyrotec.TravelTicketing.push;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.cyrotec.TravelTicketing.AppTestRunner;
import com.cyrotec.TravelTicketing.entities.JPushEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The test plays the push service: it sends the JPush broadcasts that the manifest routes to
 * MyReceiver and MyJPushMessageReceiver, and reads what reaches EventBus and the log.
 */
@RunWith(AppTestRunner.class)
public class PushReceiverTest {

    /**
     * Holds entities in the order they were posted; each test gets a fresh list.
     */
    private final List<JPushEntity> posted = new ArrayList<>();
    private Application app;

    @Subscribe
    public void onEvent(JPushEntity entity) {
        posted.add(entity);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        // Receivers run on the main looper, so idling it delivers the intent before send returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registrationPostsType401() {
        send(new Intent("cn.jpush.android.intent.REGISTRATION")
                .putExtra("cn.jpush.android.REGISTRATION_ID", "1a0018970a8e5c1"));
        // A registration posts exactly one entity, of type 401.
        assertEquals(1, posted.size());
        assertEquals(401, posted.get(0).getType());
    }

    @Test
    public void messageAndNotificationPostTheParsedEntity() {
        // The type comes from the JSON in EXTRA. A message carries its text as content; a
        // notification carries its alert and title.
        send(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", "园区今日闭园维护")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":101}"));
        send(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 3)
                .putExtra("cn.jpush.android.ALERT", "您的账号已在其他设备登录")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "下线通知")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":400}"));

        assertEquals(2, posted.size());
        assertEquals(101, posted.get(0).getType());
        assertEquals("园区今日闭园维护", posted.get(0).getContent());
        assertEquals(400, posted.get(1).getType());
        assertEquals("您的账号已在其他设备登录", posted.get(1).getNotificationAlert());
        assertEquals("下线通知", posted.get(1).getNotificationTitle());
    }

    @Test
    public void malformedExtraAndLoggedOnlyActionsPostNothing() {
        // A malformed EXTRA and a notification with no EXTRA both fail to be read and are logged
        // at error level with their exception. The opened, rich-push and connection actions are
        // only logged.
        send(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", "x")
                .putExtra("cn.jpush.android.EXTRA", "{not json"));
        send(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 4));
        send(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":101}"));
        send(new Intent("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":101}"));
        send(new Intent("cn.jpush.android.intent.CONNECTION")
                .putExtra("cn.jpush.android.CONNECTION_CHANGE", true));
        assertTrue(posted.isEmpty());
        // The two that could not be read are logged with their cause.
        assertEquals(2, ShadowLog.getLogsForTag("MyReceiver").stream()
                .filter(log -> log.type == Log.ERROR && log.throwable != null).count());
    }

    @Test
    public void operationResultsReachPushOperationHelper() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("A001");
        // op 3 reports an alias and op 1 reports tags. Without a code the result is logged as ok;
        // code 6002 is logged as a failure that includes the code.
        send(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .putExtra("op", 3).putExtra("sequence", 7).putExtra("alias", "sunshine"));
        send(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .putExtra("op", 1).putExtra("sequence", 8).putExtra("code", 6002)
                .putStringArrayListExtra("tags", tags));

        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TravelTicketing")) {
            // Each line is the numeric log level followed by the message, so the expected strings
            // start with Log.INFO or Log.ERROR.
            lines.add(item.type + " " + item.msg);
        }
        assertTrue(lines.toString(), lines.contains(Log.INFO + " [PushOperation] alias sequence 7 ok: sunshine"));
        assertTrue(lines.toString(), lines.contains(Log.ERROR + " [PushOperation] tags sequence 8 failed, errorCode 6002"));
    }
}
