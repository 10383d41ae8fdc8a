/*
 * Starts DownloadService with URL and PATH extras for files on the test server and collects the
 * broadcasts of that start. It polls until a broadcast other than progress arrives. The tests then
 * check the result on disk: an .apk is kept and sent to the package installer, a .zip is extracted
 * and deleted, and an unknown file ends in an error broadcast. After the error, the same service
 * instance must still fetch a later file. Broadcasts are counted from the index where each start
 * began, so several starts in one test do not mix.
 */
package com.cyrotec.TravelTicketing.download;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cyrotec.TravelTicketing.AppTestRunner;
import com.cyrotec.TravelTicketing.modules.main.DownloadService;
import com.cyrotec.TravelTicketing.modules.web.manager.ApkFileManager;
import com.cyrotec.TravelTicketing.modules.web.manager.WebFileManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import travelagency.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * DownloadService as Android starts it, with the URL and PATH extras, fetching from the stand-in
 * server: its notification, its broadcasts, and what it does with an .apk and a .zip.
 */
@RunWith(AppTestRunner.class)
public class DownloadServiceTest {

    private Application app;
    private String filesUrl;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ApiServer.current().reset();
        // Download URLs sit under "files/" on the server that also serves the API, so the API path
        // of the base URL is swapped for it.
        filesUrl = ApiServer.current().baseUrl().replace("TravelAgency/V1/", "files/");
    }

    private List<Intent> download(String url, File path) throws InterruptedException {
        // A newly created service for each plain download, so no state from an earlier start is
        // reused.
        return download(Robolectric.buildService(DownloadService.class).create(), url, path);
    }

    /** Starts the service and waits (at most 10 s) for its closing broadcast; returns the broadcasts of this start. */
    private List<Intent> download(ServiceController<DownloadService> service, String url, File path) throws InterruptedException {
        // Broadcasts from earlier starts stay in the application's list, so the count before this
        // start marks where this start's broadcasts begin.
        int before = shadowOf(app).getBroadcastIntents().size();
        Intent start = new Intent(app, DownloadService.class).putExtra("URL", url).putExtra("PATH", path.getPath());
        // startCommand(0, 1) runs onStartCommand with no flags and start id 1, as Android would
        // for the first start.
        service.withIntent(start).startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service must have created exactly one notification channel by the time its start
        // command returns.
        assertEquals(1, shadowOf(manager).getNotificationChannels().size());
        // 1000 polls of 10 ms give the download at most about ten seconds.
        for (int i = 0; i < 1000; i++) {
            List<Intent> all = shadowOf(app).getBroadcastIntents();
            List<Intent> sent = new ArrayList<>(all.subList(before, all.size()));
            for (Intent intent : sent) {
                // Progress broadcasts may come in any number; the first other action ends the wait
                // as the closing broadcast.
                if (!"MSG_DOWNLOAD_PROGRESS".equals(intent.getAction())) {
                    // By the closing broadcast the service must already have removed its
                    // notification.
                    assertEquals(0, shadowOf(manager).getAllNotifications().size());
                    return sent;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no closing broadcast");
    }

    @Test
    public void apkIsSavedAndHandedToTheInstaller() throws Exception {
        File apk = new File(ApkFileManager.getApkDir(app), "TravelTicketing.apk");
        List<Intent> sent = download(filesUrl + "TravelTicketing.apk", apk);

        Intent last = sent.get(sent.size() - 1);
        assertEquals("MSG_DOWNLOAD_FINISH", last.getAction());
        // updateType 0 marks an .apk download in the finish broadcast; the .zip test expects 1.
        assertEquals(0, last.getIntExtra("updateType", -1));
        // The broadcast just before the finish must report progress 100, so the last progress
        // update reaches the full file.
        assertEquals(100, sent.get(sent.size() - 2).getIntExtra("progress", -1));
        assertTrue(apk.length() > 0);
        // The installer is opened with ACTION_VIEW, the package-archive type and a content URI
        // from the app's FileProvider authority.
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("com.cyrotec.TravelTicketing.Beta.fileprovider", installer.getData().getAuthority());
    }

    @Test
    public void zipIsExtractedIntoTheWebFolder() throws Exception {
        // The server is set so that the web version read after extraction must be 1.2.0.
        ApiServer.current().setVersions("1.0.0", "1.2.0");
        File zip = new File(WebFileManager.getWebDir(app), "web.zip");
        List<Intent> sent = download(filesUrl + "web.zip", zip);

        Intent last = sent.get(sent.size() - 1);
        assertEquals("MSG_DOWNLOAD_FINISH", last.getAction());
        assertEquals(1, last.getIntExtra("updateType", -1));
        assertEquals("1.2.0", WebFileManager.getWebVersion(app));
        // Once extracted, the downloaded archive is removed from the web folder.
        assertFalse(zip.exists());
        // A web package is not an app update, so no installer activity is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void unknownFileBroadcastsTheErrorAndTheNextStartFetchesItsOwnFile() throws Exception {
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
        // The same controller is kept so the second download runs on the service instance that saw
        // the failure.
        List<Intent> sent = download(service, filesUrl + "missing.png", new File(app.getFilesDir(), "missing.png"));
        assertEquals("MSG_DOWNLOAD_ERROR", sent.get(sent.size() - 1).getAction());

        ((Thread) ReflectionHelpers.getField(service.get(), "downloadThread")).join(5000);
        File apk = new File(ApkFileManager.getApkDir(app), "TravelTicketing.apk");
        // The second start must download its own URL, not repeat the missing file, and end with a
        // finished broadcast.
        sent = download(service, filesUrl + "TravelTicketing.apk", apk);
        assertEquals("MSG_DOWNLOAD_FINISH", sent.get(sent.size() - 1).getAction());
        assertTrue(apk.length() > 0);
    }
}
