/*
 * Background task that uploads pending ANRs, logging any exception instead of letting it escape
 * run().
 */
package app.anr2;

import app.support.AppLog;

public final class AnrUploadRunnable implements Runnable {
    @Override
    public void run() {
        // The SDK's application context must be available before uploading
        if (com.instabug.library.d_2.c != null) {
            try {
                AnrUploader.uploadAnrs();
            } catch (Exception e) {
                AppLog.logError("Error " + e.getMessage() + " occurred while uploading ANRs");
            }
        } else {
            // The upload is skipped entirely, and nothing here retries it.
            AppLog.log("Context was null while uploading ANRs");
        }
    }
}
