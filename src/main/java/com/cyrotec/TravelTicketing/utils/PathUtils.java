package com.cyrotec.TravelTicketing.utils;

import java.io.File;

public class PathUtils {

    /**
     * The file in dir named like the url's last path segment (query and fragment dropped), so
     * ".../app-1.2.apk?x=1" saves as dir/app-1.2.apk.
     */
    public static String getDownloadPath(String url, String dir) {
        String name = url;
        int end = name.indexOf('?');
        if (end >= 0) {
            name = name.substring(0, end);
        }
        end = name.indexOf('#');
        if (end >= 0) {
            name = name.substring(0, end);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        return new File(dir, name).getPath();
    }
}
