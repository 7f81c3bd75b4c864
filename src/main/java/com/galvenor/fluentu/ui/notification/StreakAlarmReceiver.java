/*
 * Broadcast receiver that injects its dependencies on each broadcast. For a positive active user
 * id, a streak of at least one day and a daily goal not yet completed, it posts a high-priority
 * notification telling the user how many hours are left and how long the streak is, and a tap
 * opens the start screen. After that check, in the same case, it moves the stored
 * next-notification time forward by the stored period.
 */
package com.galvenor.fluentu.ui.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.start.StartActivity;

import java.util.Calendar;

import javax.inject.Inject;

import app.util.AppPreferences;

import com.galvenor.fluentu.dagger.component.ApplicationComponent;

import com.galvenor.fluentu.interactors.DailyGoalInteractor;


import logging.Logger2;

public class StreakAlarmReceiver extends BroadcastReceiver {

    /**
     * Filled by the application component in onReceive, not by a constructor; it is null-checked
     * before use.
     */
    @Inject
    public DailyGoalInteractor dailyGoalInteractor;

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.log("StreakAlarmReceiver OnReceive notification");
        // The system creates receivers, so the application component injects fields by hand on
        // every broadcast.
        ApplicationComponent component = FluentUApplication.Companion.getComponent(context);
        component.inject(this);
        if (AppPreferences.getInstance().getActiveUserId() > 0 && dailyGoalInteractor != null) {
            int streakDays = dailyGoalInteractor.getDayStreakCount();
            boolean yesterDayGoalMet = dailyGoalInteractor.isDailyGoalCompleted();
            // Only a running streak whose goal is still unmet gets a reminder.
            if (streakDays > 0 && !yesterDayGoalMet) {
                Calendar calendar = Calendar.getInstance();
                int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                // HOUR_OF_DAY is 0 to 23, so timeLeft is 1 to 24 and rounds up: at 21:45 it gives
                // 3.
                int timeLeft = 24 - currentHour;
                if (timeLeft > 0) {
                    // The format string takes the hours left first, then the streak days.
                    String message = context.getString(R.string.not_100_percent_streak, timeLeft, streakDays);
                    String channel = context.getResources().getString(R.string.channel_02_description);
                    Intent notificationIntent = new Intent(context, StartActivity.class);
                    Bundle bundle = new Bundle();
                    notificationIntent.putExtras(bundle);
                    // NEW_TASK is needed to start an activity from a receiver context; CLEAR_TASK
                    // makes the start screen the only activity in the task.
                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    int flag;

                    // Build PendingIntent
                    PendingIntent pendingIntent;
                    // API 23 and up also mark the PendingIntent immutable; UPDATE_CURRENT replaces
                    // the extras of any matching PendingIntent with request code 0.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                        pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, flag);
                    } else {
                        flag = PendingIntent.FLAG_UPDATE_CURRENT;
                        pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, flag);
                    }

                    //Build the notification

                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    String NOTIFICATION_CHANNEL_ID = "FluentUStreak";
                    // Channels exist only on API 26 and up. Creating the same channel id on every
                    // broadcast is allowed, and the platform keeps the existing channel's
                    // importance.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channel, NotificationManager.IMPORTANCE_HIGH);
                        notificationChannel.enableLights(true);
                        notificationChannel.setLightColor(Color.BLUE);
                        notificationChannel.setDescription("Streak reset notification");
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
                    // small icon resource
                    notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                    // The channel description string doubles as the notification title.
                    notificationBuilder.setContentTitle(channel);
                    notificationBuilder.setContentText(message);
                    notificationBuilder.setContentIntent(pendingIntent);
                    // Priority applies below API 26; from then on the channel importance governs.
                    notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setDefaults(Notification.DEFAULT_ALL);

                    // A fixed id makes each new reminder replace the previous one instead of
                    // stacking.
                    int uniqueInt = 1;
                    notificationManager.notify(uniqueInt, notificationBuilder.build());
                }

                long currentTime = AppPreferences.getInstance().getStreakNotifyTime();
                AppPreferences preferences = AppPreferences.getInstance();
                // The next time is the stored time plus the period (default 86400000 ms, 24
                // hours), not now plus the period, so the time of day stays the same: 08:00 stored
                // gives 08:00 the next day.
                long nextTime = AppPreferences.getInstance().prefs.getLong("streak_notify_period", 86400000L) + currentTime;
                // apply() writes asynchronously, so onReceive returns without waiting for the
                // disk.
                preferences.prefs.edit().putLong("streak_notify_time", nextTime).apply();

            }
        }
    }

}
