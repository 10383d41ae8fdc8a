/*
 * Unpacks a zip archive into a folder by streaming each entry through one reused 8 KB buffer.
 */
package com.cyrotec.TravelTicketing.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    /**
     * Extracts every entry of the zip file into destDir, creating folders as needed and
     * overwriting existing files.
     */
    public static void unzip(String zipFile, String destDir) throws IOException {
        byte[] buffer = new byte[8192];
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File file = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are made here because a file entry may come before its directory
                // entry, or with none.
                file.getParentFile().mkdirs();
                // Each output file is closed before the next entry, while the zip stream stays
                // open for the whole loop.
                try (OutputStream out = new FileOutputStream(file)) {
                    int read;
                    // read returns -1 at the end of the current entry, not the archive, so this
                    // copies one file before getNextEntry moves on.
                    while ((read = zis.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        }
    }
}
