/*
 * Handles the outcome of an analytics upload. On success it stores the current time in
 * milliseconds under the analytics_last_uploaded preference, then notifies AnalyticsStore. On
 * failure it only logs the throwable. The Boolean passed to onSuccess is not read.
 */
package analytics;

import android.content.Context;

import app.support.AppLog;

import database.DatabaseProvider;

import prefs.Preferences;

import app.analytics3.AnalyticsStore;

import network.NetworkRequest;

/**
 * {@link network.NetworkRequest.RequestCallback} implementation that records the last upload time on successful upload
 */
public final class UploadCallback implements NetworkRequest.RequestCallback<Boolean> {

    public final Context context;

    public UploadCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(Boolean result) {
        // analytics messages were successfully uploaded, store the last uploaded date
        long now = System.currentTimeMillis();
        Preferences prefs =
                DatabaseProvider.getPreferences(context, "instabug");
        // If no preferences object is returned, the timestamp is skipped, but AnalyticsStore is
        // still notified.
        if (prefs != null) {
            prefs.edit()
                    .putLong("analytics_last_uploaded", now)
                    .apply();
        }
        AnalyticsStore.getInstance();
        AnalyticsStore.onUploadSuccess();
    }

    @Override
    public void onFailure(Throwable throwable) {
        AppLog.logError("Error occurred during uploading Analytics: " + throwable);
    }
}
