/*
 * Unpacks a zip archive on disk, with extractTo walking the entries in archive order. Folder
 * entries become folders, and each file entry is copied through an 8 KB buffer, replacing any file
 * of the same name. try-with-resources closes the archive and every stream even when an entry
 * fails. An exception stops the walk midway and leaves the files written so far in place.
 */
package com.brilevel.effects.myzip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A downloaded spiral pack. extractTo unpacks every entry under the target folder, keeping the
 * archive's own folders (a pack "12.zip" holds 12/12_a and 12/12_b).
 */
public class MyZipFile {
    public final String zipPath;

    public MyZipFile(String zipPath) {
        this.zipPath = zipPath;
    }

    public void extractTo(String targetDir) throws Exception {
        try (ZipFile zip = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // The entry name is resolved under targetDir as it stands, with its folders.
                File out = new File(targetDir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parents are created here too, because an archive can list a file before, or
                // without, its folder entry.
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // read returns -1 at the end of the entry, which stops the loop.
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
