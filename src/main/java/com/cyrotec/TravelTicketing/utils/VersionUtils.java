package com.cyrotec.TravelTicketing.utils;

/**
 * Compares dotted numeric versions part by part ("1.10.0" > "1.9.2"; a missing part counts as 0).
 */
public class VersionUtils {

    /**
     * True when the server's version is newer than the local one.
     */
    public static boolean hasNewVersion(String serverVersion, String localVersion) {
        return compare(serverVersion, localVersion) > 0;
    }

    /**
     * True when version is older than reference, e.g. isLessThan("1.1.2", "1.0.0").
     */
    public static boolean isLessThan(String reference, String version) {
        return compare(version, reference) < 0;
    }

    private static int compare(String a, String b) {
        String[] partsA = a.trim().split("\\.");
        String[] partsB = b.trim().split("\\.");
        int length = Math.max(partsA.length, partsB.length);
        for (int i = 0; i < length; i++) {
            int numA = i < partsA.length ? Integer.parseInt(partsA[i].trim()) : 0;
            int numB = i < partsB.length ? Integer.parseInt(partsB[i].trim()) : 0;
            if (numA != numB) {
                return numA < numB ? -1 : 1;
            }
        }
        return 0;
    }
}
