/*
 * Writes messages to the Android log at debug, info, warning or error level, always under the same
 * fixed tag.
 */
package com.cyrotec.TravelTicketing.utils;

import android.util.Log;

/**
 * App log under one tag.
 */
public class LogUtil {

    private static final String TAG = "TravelTicketing";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * Writes at debug level exactly like d, and info writes like i.
     */
    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
