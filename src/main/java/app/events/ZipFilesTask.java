/*
 * Packs a session's visual-step files into one zip and then clears the steps directory. It applies
 * LocaleUtils.removeFile to files FileTypes.isEncrypted accepts and lists the directory on the
 * Files-Encryption executor. Each listed file becomes an entry in a zip under the storage root,
 * named from the session id and the current time; files isEncrypted rejects are then deleted. The
 * VisualStepsData result carries the delete flag and the zip Uri, which stays null if listing gave
 * null or zipping threw an IOException.
 */
package app.events;

import android.content.Context;
import android.net.Uri;

import app.executor.TaskExecutor;
import instabug.interceptors.ActivityTracker;
import app.storage.StorageUtils;
import app.storage.VisualStepsData;
import app.support.AppLog;
import app.support.FileTypes;
import app.support.FileUtils;
import app.tracking.LocaleUtils;
import app.util.HashCombiner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipFilesTask implements Callable {
    public final Context context;
    public final String sessionId;

    public ZipFilesTask(Context context, String str) {
        this.context = context;
        this.sessionId = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        ZipOutputStream zipOutputStream;
        Context context = this.context;
        String str = this.sessionId;
        // ActivityTracker.instance must be non-null; its context locates the steps directory,
        // while the zip root comes from the task's own context.
        File stepsDirectory = VisualStepsUtils.getStepsDirectory(ActivityTracker.instance.getContext());
        for (File file : FileUtils.listFiles(stepsDirectory)) {
            if (FileTypes.isEncrypted(file.getPath())) {
                LocaleUtils.removeFile(file.getPath());
            }
        }
        // A null listing skips zipping, leaving uri null and deleted false.
        ArrayList arrayList = TaskExecutor.withTag("Files-Encryption").execute(new FileListLoader(stepsDirectory));
        boolean deleted = false;
        Uri uri = null;
        if (arrayList != null) {
            // The zip name is this prefix, an underscore, the current millis and .zip.
            String prefix = HashCombiner.combine("usersteps_", str);
            // Locking FileUtils.class makes this write wait for any other code that locks the same
            // class.
            synchronized (FileUtils.class) {
                AppLog.info("zipping " + arrayList.size() + " files ... , time in MS:" + System.currentTimeMillis());
                zipOutputStream = null;
                try {
                    // The zip sits in the storage root, outside the steps directory, so the second
                    // listing below does not include it.
                    File file2 = new File(StorageUtils.getRootDirectory(context) + File.separator + prefix + "_" + System.currentTimeMillis() + ".zip");
                    zipOutputStream = new ZipOutputStream(new FileOutputStream(file2));
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        File file3 = (File) it.next();
                        // Null items are skipped; each file becomes a flat entry named by its file
                        // name alone.
                        if (file3 != null) {
                            zipOutputStream.putNextEntry(new ZipEntry(file3.getName()));
                            FileUtils.writeFileToZip(file3, zipOutputStream);
                            zipOutputStream.closeEntry();
                        }
                    }
                    AppLog.info("zipping files have been finished successfully, path: " + file2.getPath() + ", time in MS: " + System.currentTimeMillis());
                    // uri is set only after every entry is written, so a failure partway through
                    // leaves it null.
                    uri = Uri.fromFile(file2);
                    try {
                        // A failure to close is printed but leaves the Uri already set.
                        zipOutputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                } catch (IOException e3) {
                    // The IOException is logged and not rethrown; the stream is closed if it was
                    // opened, and the cleanup below still runs with uri null.
                    AppLog.error("zipping files went wrong: " + e3.getMessage() + ", time in MS: " + System.currentTimeMillis());
                    if (zipOutputStream != null) {
                        try {
                            zipOutputStream.close();
                        } catch (IOException e4) {
                            e4.printStackTrace();
                        }
                    }
                } catch (Throwable th) {
                    if (zipOutputStream != null) {
                        try {
                            zipOutputStream.close();
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }
                    }
                    // Any other throwable closes the stream and is rethrown, skipping the cleanup
                    // below.
                    throw th;
                }
            }
            // deleted becomes true only when a zip Uri with a path exists and
            // LocaleUtils.deleteFile reports success for it.
            if (uri != null && uri.getPath() != null && LocaleUtils.deleteFile(uri.getPath())) {
                deleted = true;
            }
        }
        // The second listing shows the directory as it stands after removeFile and zipping.
        ArrayList arrayList2 = TaskExecutor.withTag("Files-Encryption").execute(new FileListRefresher(stepsDirectory));
        if (arrayList2 != null) {
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                File file4 = (File) it2.next();
                // Files isEncrypted rejects are deleted; the ones it accepts remain.
                if (!FileTypes.isEncrypted(file4.getPath())) {
                    LocaleUtils.deleteFile(file4.getPath());
                }
            }
        }
        // deleted is false and uri is null whenever no zip was produced.
        return new VisualStepsData(deleted, uri);
    }
}
