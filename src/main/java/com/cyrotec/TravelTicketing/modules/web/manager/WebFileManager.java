package com.cyrotec.TravelTicketing.modules.web.manager;

import android.content.Context;
import android.util.Log;

import com.cyrotec.TravelTicketing.utils.ZipUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

/*
 * 说明：Web文件管理器，这里用于管理下载的Web包，并且读取其中的信息内容。
 */

public class WebFileManager {

    /*
     * 获取App内部 web 文件存放目录
     */
    public static String getWebDir(Context context) {
        File file_dir = context.getFilesDir();
        String web_dir = String.format(Locale.US, "%s/%s", file_dir.getPath(), "web");

        File webFileDir = new File(web_dir);
        if(!webFileDir.exists()) {
            // mkdir creates only the web folder itself, since getFilesDir already exists. A
            // failure is only logged.
            if(!webFileDir.mkdir()) {
                Log.e("WebFileManager", "create web dir faild!");
            }
        }
        return web_dir;
    }

    /*
     * 获取App 内部 web 下的一个文件的 url 地址
     */
    public static String getFileUrl(Context context, String file_path) {
        String web_dir = WebFileManager.getWebDir(context);
        return String.format(Locale.US, "file://%s/%s", web_dir, file_path);
    }

    /*
     * 从Json中解析当前的Web包中应用的版本号
     */
    private static String parseVersion(String jsonString)
    {
        // Stays empty if the JSON is invalid, lacks "version" or holds a non-string there; the
        // cast failure is caught too.
        String versionString = "";

        try
        {
            JSONObject obj = new JSONObject(jsonString);
            versionString = (String)obj.get("version");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return versionString;
    }


    /*
     * 读取 Assets 下的一个文件或一个目录到一个指定的路径
     */
    public static void copyAssets(Context context, String assetFileSrcPath, String desFilePath) {

        try {
            // AssetManager.list returns an empty array for a plain file, which is how a file is
            // told apart from a directory.
            String[] files = context.getAssets().list(assetFileSrcPath);

            //the assetFileSrcPath is a single file
            if (files.length <= 0) {
                // An empty asset directory also reaches this branch, and its open then throws into
                // the catch below.
                InputStream in = context.getAssets().open(assetFileSrcPath);
                FileOutputStream out = new FileOutputStream(new File(desFilePath));
                byte[] buff = new byte[1024];
                int read;

                while ((read = in.read(buff)) != -1) {
                   out.write(buff, 0, read);
                }

                out.flush();
                in.close();
                out.close();
            }
            else {
                // the assetFileSrcPath is a dir
                new File(desFilePath).mkdirs();
                for (String file : files) {
                    // Recurses with matching relative paths, so the destination mirrors the asset
                    // tree.
                    copyAssets(context, assetFileSrcPath + "/" + file, desFilePath + "/" + file);
                }
            }
        } catch (Exception e) {
            // Errors are printed and swallowed, so a copy can stop partway without the caller
            // knowing.
            e.printStackTrace();
        }
    }

    /*
     * 获取 Web 包中应用的版本号
     */
    public static String getWebVersion(Context context) {
        String version = "";

        String web_dir = WebFileManager.getWebDir(context);
        String package_json_filename = String.format(Locale.US, "%s/%s", web_dir, "package.json");

        File package_json = new File(package_json_filename);
        if(!package_json.exists()) {
            // A missing package.json counts as version 1.0.0, but a file whose JSON can't be
            // parsed yields "" from parseVersion.
            version = "1.0.0";
        }
        else {
            try
            {
                InputStream in = new FileInputStream(package_json);
                int length = in.available();

                // The buffer is sized from available() and filled by a single read.
                byte[] buff = new byte[length];
                in.read(buff);
                in.close();

                String jsonString = new String(buff);
                version = WebFileManager.parseVersion(jsonString);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                version = "1.0.0";
            }
        }
        return version;
    }


    /*
     * 解压一个Web压缩包到web目录的上级目录，并删除压缩包
     */
    public static boolean extractArchive(Context context, String archive_file_name) {
        boolean result = true;
        String web_dir = WebFileManager.getWebDir(context);

        try
        {
            File mWebDir = new File(web_dir);
            // Unzips into the parent of the web directory, so entries must start with web/ to land
            // inside it.
            File destDir = mWebDir.getParentFile();
            // Runs before unzipping, so a rejected archive extracts nothing and is not deleted.
            checkArchiveEntries(archive_file_name, destDir);
            ZipUtils.unzip(archive_file_name, destDir.getPath());

            File web_archive_file = new File(archive_file_name);
            if(web_archive_file.exists()) {
                // Deletion happens only after a successful unzip.
                web_archive_file.delete();
            }

            result = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any failure, including a rejected entry, is reported as false.
            result = false;
        }

        return result;
    }

    /*
     * 检查压缩包中的每个条目都位于解压目录之内
     */
    private static void checkArchiveEntries(String archive_file_name, File destDir) throws IOException {
        // Canonical paths resolve "..", so an entry such as "../x" resolves outside destDir and is
        // caught.
        String destPath = destDir.getCanonicalPath();
        // The trailing separator stops a sibling folder that shares the prefix, such as files2
        // beside files, from passing the check.
        String destPrefix = destPath.endsWith(File.separator) ? destPath : destPath + File.separator;
        ZipFile zipFile = new ZipFile(archive_file_name);
        try {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryPath = new File(destDir, entry.getName()).getCanonicalPath();
                // An entry that resolves to destDir itself is allowed; anything else must lie
                // beneath it.
                if (!entryPath.equals(destPath) && !entryPath.startsWith(destPrefix)) {
                    throw new IOException("Entry is outside of the target dir: " + entry.getName());
                }
            }
        } finally {
            // Closes the zip even when the check throws, before the exception reaches
            // extractArchive.
            zipFile.close();
        }
    }

}
