/*
 * Builds a screen-recording notification and promotes the given service to the foreground with it.
 * On API 26 and above it first makes sure a low-importance notification channel exists. It then
 * sets the icon, the flags and a content text looked up by the caller's string key before calling
 * startForeground.
 */
package app.support;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import app.tracking.LocaleUtils;

import com.instabug.library.R;

import java.util.Locale;

import notifications.NotificationBuilder;

public final class ForegroundNotificationHelper {
    public static void startForegroundNotification(Service service, int key, int notificationId) {
        NotificationBuilder builder;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // For API 25 and below: Use default notification setup
            builder = new NotificationBuilder(service, null);
        } else {
            // For API 26 and above: Create notification channel and use it
            NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // This channel id must match the one passed to the builder below, or the
                // notification would target a channel that was never created.
                String CHANNEL_ID = "ibg-screen-recording";
                // The channel is only created when it is missing, so repeated calls reuse the
                // existing channel and its settings.
                if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                    NotificationChannel channel = new NotificationChannel(
                            CHANNEL_ID,
                            "Screen Recording Service",
                            NotificationManager.IMPORTANCE_LOW);
                    notificationManager.createNotificationChannel(channel);
                }
            }
            builder = new NotificationBuilder(service, "ibg-screen-recording");
        }

        builder.setFlag(2, false);
        builder.setFlag(16, true);
        builder.notification.icon = R.drawable.ibg_core_ic_instabug_logo;

        // Use the locale for the notification text
        Locale locale = LocaleUtils.getLocale(service.getApplicationContext());
        // The text is resolved from the key using the locale chosen by LocaleUtils rather than the
        // service's own configuration.
        String notificationText = LocalizedStrings.getString(key, service.getApplicationContext(), locale, null);
        builder.setContentText(notificationText);

        service.startForeground(notificationId, builder.build());
    }
}
