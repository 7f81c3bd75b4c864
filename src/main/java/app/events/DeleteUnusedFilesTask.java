/*
 * Keeps only the visual-steps files that FileTypes.isEncrypted accepts and deletes every other
 * one. The directory comes from the context held by ActivityTracker.instance, which must be set
 * before run, and getStepsDirectory creates it if missing.
 */
package app.events;

import instabug.interceptors.ActivityTracker;
import app.support.FileTypes;
import app.support.FileUtils;
import app.tracking.LocaleUtils;

import java.io.File;

public final class DeleteUnusedFilesTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        for (File file : FileUtils.listFiles(VisualStepsUtils.getStepsDirectory(ActivityTracker.instance.getContext()))) {
            if (!FileTypes.isEncrypted(file.getPath())) {
                LocaleUtils.deleteFile(file.getPath());
            }
        }
    }
}
