/*
 * Downloads an update file on a background thread and reports the result through broadcasts.
 * onCreate prepares a notification builder. onStartCommand reads the URL and target path from the
 * intent, builds a Downloader, posts a "downloading" notification and starts a thread whose run
 * passes this service to Downloader.download as the listener. The callbacks broadcast
 * MSG_DOWNLOAD_PROGRESS, MSG_DOWNLOAD_FINISH or MSG_DOWNLOAD_ERROR. Finish first installs an .apk
 * or extracts a .zip, and both finish and error clear notifications and stop the service. The
 * service is only started, never bound.
 */
package com.cyrotec.TravelTicketing.modules.main;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.cyrotec.TravelTicketing.R;
import com.cyrotec.TravelTicketing.download.Downloader;
import com.cyrotec.TravelTicketing.modules.web.manager.ApkFileManager;
import com.cyrotec.TravelTicketing.modules.web.manager.WebFileManager;

/**
 * 后台下载更新
 */

public class DownloadService extends Service implements Downloader.DownloadListener, Runnable
{

    /**
     * Kept between start commands: when a start arrives with a null intent, the previous url and
     * savePath stay in place and feed the next Downloader.
     */
    String url;
    String savePath;
    /**
     * A new instance is built on every start command, but download is only called on it by a
     * thread that run starts after the assignment.
     */
    Downloader downloader;

    /**
     * Ensures only one download runs at a time: a new thread starts only when none exists yet or
     * the previous one has ended.
     */
    Thread downloadThread = null;

    NotificationCompat.Builder notificationBuilder = null;
    NotificationManager notificationManager = null;
    Notification notification = null;


    /**
     * Shared by the builder made in onCreate and the channel created on Android O and later, so
     * notifications posted by the builder land in that channel.
     */
    private final String channelId = "update";
    /**
     * Posts or replaces the single notification with id 1, so repeated calls update it instead of
     * stacking. On O and later the channel is (re)created with tickerText as its name and with
     * lights, vibration and sound off. Below O the same silence is set on the builder.
     */
    private void showNotification(String tickerText)
    {
        //Android Oreo 渠道更换
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel channel = new NotificationChannel(channelId, tickerText, NotificationManager.IMPORTANCE_HIGH);//通道id,通道名称
            channel.enableLights(false);//如果使用中的设备支持通知灯，则说明此通知通道是否应显示灯
            channel.enableVibration(false);//是否启动震动
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder.setChannelId(channelId);
            notificationBuilder.setContentText(tickerText);
        } else
        {
            notificationBuilder.setContentText(tickerText).setSound(null).setVibrate(new long[]{0});
        }
        // The built notification is kept in the field and posted under the fixed id 1, which
        // cancelAll later removes.
        notification = notificationBuilder.build();
        notificationManager.notify(1, notification);
    }

    /**
     * Removes the notification, sends a MSG_DOWNLOAD_ERROR broadcast with no extras and stops the
     * service, so a retry needs a fresh start command.
     */
    @Override
    public void onDownloadError()
    {
        notificationManager.cancelAll();

        Intent intent = new Intent();
        intent.setAction("MSG_DOWNLOAD_ERROR");
        sendBroadcast(intent);
        stopSelf();
    }

    /**
     * Relays each progress value unchanged in the "progress" extra. The broadcast rate is whatever
     * rate Downloader calls this at.
     */
    @Override
    public void onDownloadProgress(int progress)
    {
        Intent intent = new Intent();
        intent.setAction("MSG_DOWNLOAD_PROGRESS");
        intent.putExtra("progress", progress);
        sendBroadcast(intent);
    }

    /**
     * The "updateType" extra is 0 after an APK install is launched and 1 after a zip is extracted.
     * A path containing both ".apk" and ".zip" ends with 1 because the zip branch runs last. A
     * path with neither gets no extra. Example: ".../app.apk" calls installApk and sends
     * updateType 0.
     */
    @Override
    public void onDownloadFinish(String savePath)
    {
        Intent intent = new Intent();
        intent.setAction("MSG_DOWNLOAD_FINISH");


        // Substring test, not a suffix test: "update.apk.part" also matches.
        if (savePath.contains(".apk"))
        {
            ApkFileManager.installApk(this, savePath);
            notificationManager.cancelAll();
            intent.putExtra("updateType", 0);

        }

        if (savePath.contains(".zip"))
        {
            WebFileManager.extractArchive(this, savePath);
            intent.putExtra("updateType", 1);
        }

        notificationManager.cancelAll();
        sendBroadcast(intent);
        stopSelf();
    }

    /**
     * Returning null means clients cannot bind; the service is driven only through startService
     * and its broadcasts.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // The compat builder takes the channel id up front; older Android versions ignore it.
        notificationBuilder = new NotificationCompat.Builder(this, channelId);

        // Title and first text are both the "updating" string; showNotification replaces the text
        // with the one it is given.
        notificationBuilder.setContentTitle(getApplicationContext().getString(R.string.updating))
                .setContentText(getApplicationContext().getString(R.string.updating))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.logo))
                .setSmallIcon(R.mipmap.logo)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_DEFAULT);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Expects "URL" and "PATH" extras; a null intent leaves both fields as they were.
        if (intent != null)
            url = intent.getStringExtra("URL");

        if (intent != null)
            savePath = intent.getStringExtra("PATH");

        downloader = new Downloader(url, savePath, 3);

        showNotification(getApplicationContext().getString(R.string.downloading));

        // When a download is already running, the new Downloader built above is not started; the
        // running thread keeps using the instance it already called.
        if (downloadThread == null || !downloadThread.isAlive()){
            downloadThread = new Thread(this);
            downloadThread.start();
        }
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Body of downloadThread: it hands this service to Downloader as listener, so results come
     * back through onDownloadProgress, onDownloadFinish and onDownloadError.
     */
    @Override
    public void run()
    {
        downloader.download(this);
    }
}
