/*
 * Unpacks a zip file into destDir one entry at a time, writing files and creating directories, and
 * records every entry name in extractedNames. An entry whose canonical path leaves destDir stops
 * extraction; unzip returns true when all entries are written and false on any IOException,
 * leaving already written files in place.
 */
package app.sync.archive;


import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import logging.Logger2;

public final class ZipExtractor {
    public File destDir;
    /**
     * Reset on each unzip; after a failure it holds the names up to and including the failing
     * entry.
     */
    public ArrayList extractedNames;

    public ZipExtractor(File file) {
        destDir = file;
    }

    /**
     * Reads the current entry until read returns -1, copying in 4096-byte chunks and replacing any
     * existing file at outputPath.
     */
    public static void copyStream(ZipInputStream zipInputStream, String outputPath) throws IOException {
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outputPath));
        byte[] buffer = new byte[4096];
        while (true) {
            int read = zipInputStream.read(buffer);
            if (read != -1) {
                bufferedOutputStream.write(buffer, 0, read);
            } else {
                bufferedOutputStream.close();
                return;
            }
        }
    }

    public final boolean unzip(File file) {
        Logger2.debug(new StringBuilder("unzipArchive() called with: pathToFile = [").append(file.getAbsolutePath()).append("]")
                .toString());
        file.getAbsolutePath();

        boolean success = false;

        try {
            extractedNames = new ArrayList();
            ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(file));
            destDir.getAbsolutePath();
            // mkdir creates only the last level, so destDir's parent must already exist.
            if (!destDir.exists()) {
                destDir.mkdir();
            }
            ZipEntry nextEntry = zipInputStream.getNextEntry();
            while (nextEntry != null) {
                Logger2.debug("Unzipping %s", nextEntry.getName());
                extractedNames.add(nextEntry.getName());
                String path = destDir + File.separator + nextEntry.getName();
                // Refuse entries that would land outside the target directory
                String destPath = destDir.getCanonicalPath();
                String targetPath = new File(path).getCanonicalPath();
                // Checking equality or a separator-terminated prefix matters, since destDir
                // /data/x would otherwise accept /data/x2. Example: entry ../y resolves to /data/y
                // and is refused.
                if (!targetPath.equals(destPath) && !targetPath.startsWith(destPath + File.separator)) {
                    throw new IOException("Zip entry outside of target directory: " + nextEntry.getName());
                }
                if (!nextEntry.isDirectory()) {
                    copyStream(zipInputStream, path);
                } else {
                    // File entries rely on their parent directories existing, from earlier
                    // directory entries or destDir itself.
                    new File(path).mkdir();
                }
                zipInputStream.closeEntry();
                nextEntry = zipInputStream.getNextEntry();
            }
            Logger2.debug("unzipArchive: ");
            zipInputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return success;
        } catch (Throwable th) {
            throw th;
        }
    }
}
