/*
 * Extracts a zip archive into a single output folder and records the name of every entry it met.
 * unzipArchive reads the entries in order. It makes directories, streams file contents through
 * extractFile, and skips any entry whose canonical path falls outside the folder. getListFiles
 * returns the names from the latest unzipArchive call, skipped entries included, and returns null
 * before the first call.
 */
package com.galvenor.fluentu.utils.sync_utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import timber.log.Timber;

public class ZipHelper {
    private File outputFolder;
    private static final int BUFFER_SIZE = 4096;
    private List<String> listFiles;

    public ZipHelper(File outputFolder) {
        this.outputFolder = outputFolder;
    }

    public File getOutputFolder() {
        return outputFolder;
    }

    /**
     * Returns false on the first IOException and leaves the files already extracted in place. The
     * name list is rebuilt at the start, so it never mixes entries from two archives.
     */
    public boolean unzipArchive(File archive) {
        Timber.d("unzipArchive() called with: " + "pathToFile = [" + archive.getAbsolutePath() + "]");

        archive.getAbsolutePath();
        try {
            listFiles = new ArrayList<>();
            ZipInputStream zipIn = new ZipInputStream(new FileInputStream(archive));
            outputFolder.getAbsolutePath();
            if(!outputFolder.exists()){
                // mkdir creates only the last path component, so the parent of outputFolder must
                // already exist. A file entry whose directory has not been created yet makes
                // FileOutputStream fail, and the method then returns false.
                outputFolder.mkdir();
            }
            ZipEntry entry = zipIn.getNextEntry();
            // iterates over entries in the zip file
            while (entry != null) {
                Timber.d("Unzipping %s", entry.getName());
                listFiles.add(entry.getName());
                String filePath = outputFolder + File.separator + entry.getName();
                // Canonical paths resolve ".." segments, so an entry named "../x.txt" resolves
                // above the folder and is skipped, though its name is still listed.
                if (!isInsideOutputFolder(filePath)) {
                    // entries pointing outside the output folder are skipped
                    Timber.w("Skipping entry outside output folder: %s", entry.getName());
                } else if (!entry.isDirectory()) {
                    // if the entry is a file, extracts it
                    extractFile(zipIn, filePath);
                } else {
                    // if the entry is a directory, make the directory
                    File dir = new File(filePath);
                    dir.mkdir();
                }
                zipIn.closeEntry();
                entry = zipIn.getNextEntry();
            }
            Timber.d("unzipArchive: ");
            zipIn.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public List<String> getListFiles() {
        return listFiles;
    }

    private boolean isInsideOutputFolder(String filePath) throws IOException {
        // The trailing separator stops a sibling folder such as "out2" from passing the prefix
        // test for "out".
        String folderPath = outputFolder.getCanonicalPath() + File.separator;
        return new File(filePath).getCanonicalPath().startsWith(folderPath);
    }

    private void extractFile(ZipInputStream zipIn, String filePath) throws IOException
    {
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath));
        byte[] bytesIn = new byte[BUFFER_SIZE];
        int read = 0;
        while ((read = zipIn.read(bytesIn)) != -1) {
            bos.write(bytesIn, 0, read);
        }
        bos.close();
    }

}
