/*
 * Finds an apk folder under the app's external files directory and starts the system package
 * installer for a downloaded file.
 */
package com.cyrotec.TravelTicketing.modules.web.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.Locale;

/*
 * 说明：APK文件管理类
 */

public class ApkFileManager {
    /*
     * 获取App外部存储中的 apk 目录，不存在时创建
     */
    public static String getApkDir(Context context) {
        File file_dir = context.getExternalFilesDir(null);
        String apk_dir = String.format(Locale.US, "%s/%s", file_dir.getPath(), "apk");

        File apkFileDir = new File(apk_dir);
        if(!apkFileDir.exists()) {
            // mkdir creates only the last folder level; a failure is just logged, and the path is
            // returned anyway.
            if(!apkFileDir.mkdir()) {
                Log.e("APKFileManager", "create web dir faild!");
            }
        }
        return apk_dir;
    }

    /*
     * 安装Apk
     */
    public static void installApk(Context context, String file_path) {
        // Does nothing for a null context or an empty path.
        if(context != null && !TextUtils.isEmpty(file_path))
        {
            File installFile = new File(file_path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N on, a content URI from FileProvider is used instead of a file
                // URI. The authority string must match a provider declared in the manifest.
                data = FileProvider.getUriForFile(context, "com.cyrotec.TravelTicketing.Beta.fileprovider", installFile);
                // Lets the installer read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            else {
                data = Uri.fromFile(installFile);
            }
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            // Needed because context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

}
