/*
 * Entry points that fetch Glide's request manager for a context or an activity and cast it to
 * GlideRequestManager; if Glide returns any other manager type, the cast throws
 * ClassCastException.
 */
package com.cyrotec.TravelTicketing.modules.glide;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * 获取 GlideRequestManager 的入口
 *
 */
public final class GlideFactory {

    @NonNull
    public static GlideRequestManager with(@NonNull Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    @NonNull
    public static GlideRequestManager with(@NonNull FragmentActivity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

}
