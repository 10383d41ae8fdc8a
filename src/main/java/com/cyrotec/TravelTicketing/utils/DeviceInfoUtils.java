package com.cyrotec.TravelTicketing.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfoUtils {

    /**
     * The device's ANDROID_ID; it needs no permission.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
