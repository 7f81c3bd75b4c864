/*
 * Carries a batch of log files and credentials so an upload can run later on another thread,
 * delegating the work to the owner's LogUploader.
 */
package app.logs;

import app.support.AppLog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

public final class LogUploadTask implements Runnable {
    public final CalleVanSettings owner;
    public final File[] files;
    public final String authKey;
    public final String username;
    public final String appToken;

    public LogUploadTask(final CalleVanSettings owner, final File[] files, final String authKey, final String username, final String appToken) {
        this.owner = owner;
        this.files = files;
        this.authKey = authKey;
        this.username = username;
        this.appToken = appToken;
    }

    @Override
    public void run() {
        LogUploader uploader = owner.uploader;
        // When the owner has no uploader, the task does nothing and nothing is queued for a later
        // attempt.
        if (uploader != null) {
            try {
                List fileList = Arrays.asList(files);
                uploader.uploadLogs(authKey, username, appToken, fileList);
            } catch (UnsupportedEncodingException e) {
                AppLog.error("error while syncing logs");
            }
        }
    }
}
