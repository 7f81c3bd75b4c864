/*
 * Runnable that uploads analytics using the context read from d_2.c, and logs instead of uploading
 * when that context is null.
 */
package analytics;

import android.content.Context;

import app.support.AppLog;

import com.instabug.library.d_2;

public final class AnalyticsUploadTask implements Runnable {
    @Override
    public void run() {
        Context context = d_2.c;
        if (context != null) {
            try {
                AnalyticsUploader.upload(context);
            } catch (Exception e) {
                AppLog.logFailure("Error " + e.getMessage() + " occurred while uploading analytics");
            }
        } else {
            AppLog.log("Context was null while uploading analytics");
        }
    }
}
