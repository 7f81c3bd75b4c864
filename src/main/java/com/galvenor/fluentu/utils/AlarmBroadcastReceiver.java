/*
 * Posts a daily-goal reminder notification when an alarm broadcast arrives. onReceive injects its
 * dependencies and checks three things: the user's reminder setting, the date of the last reminder
 * kept in preferences, and whether notifications are enabled. It then asks the daily goal
 * interactor how many points remain. Only when points remain does it build a notification that
 * opens StartActivity in a fresh task, and it records the current time so a second reminder is
 * skipped the same day.
 */
package com.galvenor.fluentu.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.start.StartActivity;

import app.util.AppPreferences;

import dagger.Lazy;


import com.galvenor.fluentu.interactors.DailyGoalInteractor;

import javax.inject.Inject;

import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;


public class AlarmBroadcastReceiver extends BroadcastReceiver {

    /**
     * Filled by the inject call in onReceive, so it is null before then; Lazy defers creating the
     * interactor until the reminder checks pass.
     */
    @Inject
    public Lazy<DailyGoalInteractor> dailyGoalInteractor;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Must run before anything reads dailyGoalInteractor, because the system creates the
        // receiver outside the dependency graph.
        FluentUApplication.Companion.getAppComponent(context).inject(this);

        // With no stored timestamp the default 0 maps to a date around 1970, so the date check
        // passes; areNotificationsEnabled exists only from API 24, so older devices skip that
        // check.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Remind at most once per day, and only when notifications are allowed
        if (AppPreferences.getInstance().isReminderOn(AppPreferences.getInstance().getActiveUserId())
                && new LocalDate().compareTo(new LocalDate(AppPreferences.getInstance().preferences.getLong("last_reminder_timestamp", 0L), ISOChronology.getInstance())) != 0
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || notificationManager.areNotificationsEnabled())) {
            int points = dailyGoalInteractor.get().getRemainingPoints();
            // Zero or fewer remaining points means nothing is posted and the timestamp is not
            // updated, so a later alarm the same day can still remind.
            if (points > 0) {
                Intent openActivity = new Intent(context, StartActivity.class);
                openActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                PendingIntent pendingIntent;
                // FLAG_IMMUTABLE exists from API 23; with request code 0 and FLAG_UPDATE_CURRENT
                // every reminder reuses one PendingIntent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = PendingIntent.getActivity(context, 0, openActivity, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(context, 0, openActivity, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(context, "fluentu");
                notiBuilder.setSmallIcon(R.drawable.small_notification);
                notiBuilder.setAutoCancel(true);
                notiBuilder.setColor(ContextCompat.getColor(context, R.color.dark_yellow));
                notiBuilder.setContentTitle(context.getString(R.string.app_name));
                notiBuilder.setContentIntent(pendingIntent);
                // For example, 40 remaining points gives "40 points to go to complete your daily
                // goal".
                notiBuilder.setContentText(points + " points to go to complete your daily goal");

                // Channels are required from API 26; creating a channel whose id already exists
                // does not recreate it, so calling this on each reminder is harmless.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel(
                            "fluentu",
                            "fluentu",
                            NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(notificationChannel);
                }

                // The fixed id 1 replaces a reminder still on screen instead of stacking a second
                // one.
                notificationManager.notify(1, notiBuilder.build());

                // Written only after posting, so the once-a-day check counts only reminders that
                // were shown.
                AppPreferences.getInstance().preferences.edit().putLong("last_reminder_timestamp", System.currentTimeMillis()).apply();
            }
        }

    }
}
