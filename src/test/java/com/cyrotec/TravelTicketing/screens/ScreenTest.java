/*
 * Provides the static helpers the screen tests share; every subclass runs under AppTestRunner.
 * Each step that starts a screen, clicks or hosts a fragment ends by idling the main looper, so
 * posted work is done before a test reads views. Screens start from an explicit intent and go
 * through Robolectric's full setup, and next() follows the intent a screen started last, so chains
 * of screens can be walked one by one.
 */
package com.cyrotec.TravelTicketing.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.cyrotec.TravelTicketing.AppTestRunner;
import com.cyrotec.TravelTicketing.R;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the screen tests: start a screen as Android does, click, read its texts.
 */
@RunWith(AppTestRunner.class)
abstract class ScreenTest {

    static <T extends Activity> ActivityController<T> start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras come in name, value pairs, so ("guide_mode", "guide") adds one extra; an odd
        // count throws ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return start(type, intent);
    }

    static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup runs the create, start, resume and visible steps in order, as Android would.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** Starts what the activity started last. */
    @SuppressWarnings("unchecked")
    static Activity next(Activity from) throws Exception {
        // Takes the recorded intent off the shadow's queue, so a second call gets the next one, or
        // null when none is left.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component, so only explicit intents can be followed.
        return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).get();
    }

    /** A plain host for fragments that no container of the app takes. */
    static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow puts the fragment into the content view before returning.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The centred title of activity_base's toolbar. */
    static String title(Activity activity) {
        return text(activity, R.id.title_center);
    }
}
