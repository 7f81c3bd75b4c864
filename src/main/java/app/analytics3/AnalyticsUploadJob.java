/*
 * Starts the analytics upload task under its fixed job name only when stored analytics are
 * pending, the device is online and d_2.c is non-null; otherwise run does nothing.
 */
package app.analytics3;

import android.content.Context;

import com.instabug.library.d_2;
import com.instabug.library.networkv2.NetworkManager;

import analyticsupload.AnalyticsRecorder;
import analytics.AnalyticsUploadTask;

import app.sdk.tasks.JobLauncher;
import app.support.AppLog;

import org.json.JSONException;

public final class AnalyticsUploadJob implements Runnable {

    public final Context context;

    public AnalyticsUploadJob(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {


        try {
            // The store is read before the network check, and a JSONException from it is logged
            // rather than thrown, so a failed read never launches the upload.
            final boolean hasPendingData = !AnalyticsStore.getPendingAnalytics().isEmpty();
            if (hasPendingData &&
                    NetworkManager.isOnline(context) &&
                    d_2.c != null) {
                AnalyticsRecorder.getInstance();
                JobLauncher.launch(new AnalyticsUploadTask(), "InstabugAnalyticsUploaderJob");
            }
        } catch (JSONException exception) {
            AppLog.error("Error occurred during Analytics retrieval from DB: " + exception.getMessage());
        }
    }
}
