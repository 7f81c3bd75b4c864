/*
 * Reacts to MediaStore change notifications for external images and, when the changed row looks
 * like a screenshot, hands a new Uri for that file to a listener. onChange first filters by the
 * shape of the Uri, then queries the row's display name and file path. It then requires both a
 * screenshot folder in the path, matched by ScreenshotPattern, and a display name starting with
 * "screenshot". The query runs on the thread that delivers onChange, while building the Uri and
 * calling the listener run as a background task.
 */
package videorecording;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import app.support.AppLog;

import com.instabug.library.InstabugCore;

import invocation.ScreenshotListener;

import threading.TaskExecutor;

import files.FileUtils;

import java.io.File;

/**
 * Watches external MediaStore images and reports files recognized as screenshots to the listener.
 */

public final class ScreenshotObserver extends ContentObserver {
    public final String[] projection = {MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA};
    public final String contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();
    public ContentResolver resolver;
    public final ScreenshotListener listener;

    public ScreenshotObserver(Handler handler, ContentResolver resolver, ScreenshotListener listener) {
        super(handler);
        AppLog.debug("ScreenshotObserver initialized");
        this.resolver = resolver;
        this.listener = listener;
    }


    @Override
    
    public void onChange(boolean selfChange, final Uri uri) {
        super.onChange(selfChange, uri);
        // Only single-row Uris pass, meaning the external images Uri followed by a slash and
        // digits, such as the collection Uri plus "/42"; null and the bare collection Uri are
        // ignored.
        if (uri == null || !uri.toString().matches(contentUri + "/[0-9]+")) {
            return;
        }

        Cursor cursor = null;

        try {

            cursor = resolver.query(uri, projection, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                final String displayName = cursor.getString(
                        cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME));
                final String path = cursor.getString(
                        cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));

                // Lowercasing the path lets the pattern match folders such as "Screenshots/"
                // whatever their case.
                boolean isScreenshotPath = ScreenshotPattern.pattern.matcher(path.toLowerCase()).find();

                if (!isScreenshotPath) {
                    AppLog.debug(path + " is not recognized as screenshots path");
                }

                if (isScreenshotPath) {
                    // Only the start of the display name is checked, ignoring case, so
                    // "Screenshot_1.png" passes and "IMG_1.png" does not.
                    boolean isScreenshotFile = displayName.toLowerCase().startsWith("screenshot");

                    if (!isScreenshotFile) {
                        AppLog.debug(displayName + " is not recognized as screenshot file");
                    }

                    if (isScreenshotFile) {
                        TaskExecutor.runInBackground(new Runnable() {
                            @Override
                            public final void run() {
                                final Context context = InstabugCore.appContext;
                                // The task uses only the captured path, so it does not depend on
                                // the cursor that is closed below.
                                File screenshot = new File(path);
                                AppLog.debug("Creating new Uri for screenshot: " + screenshot + " {" + screenshot.getPath() + "}");
                                Uri newContentUri = FileUtils.createUri(context, Uri.fromFile(screenshot), null);
                                ScreenshotListener currentListener = listener;
                                // A listener passed to the constructor as null makes the task
                                // build the Uri but notify no one.
                                if (currentListener != null) {
                                    currentListener.onScreenshotCaptured(newContentUri);
                                }
                            }
                        });
                    }
                }
            }
        } finally {
            // Closing in finally releases the cursor even when reading a column throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
