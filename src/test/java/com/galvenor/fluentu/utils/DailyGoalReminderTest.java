/*
 * Runs the daily goal reminder from the settings through the alarm, the notification and a reboot,
 * with no backend. Setup stores a user with a 20-point goal as the active user, stores one daily
 * goal level and keeps the AlarmManager, whose shadow records what is scheduled.
 * pickTheReminderTime drives the settings' time dialog, and nextAlarmTime reads the first
 * scheduled alarm back as a local clock time. fire sends the alarm's PendingIntent and drains the
 * main looper, as the system would when the alarm goes off.
 */
package com.galvenor.fluentu.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalLevel;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.settings.notification.SettingsNotificationsActivity;
import com.galvenor.fluentu.ui.start.StartActivity;

import java.util.Calendar;
import java.util.List;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * The daily goal reminder: the notification settings set its time, DailyGoalAlarmManager schedules
 * the daily alarm (and enables the boot receiver), the alarm posts "points to go", and a boot
 * schedules it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DailyGoalReminderTest {

    private FluentUApplication app;
    private AlarmManager alarmManager;

    @Before
    public void loggedInUserWithAGoalOf20Points() {
        // Passing null starts no server; only local storage and system services are used.
        app = AppFixture.pointAppAt(null);
        SharedHelper sharedHelper = app.getApplicationComponent().sharedHelper();
        // The same id, 7, is used for the stored row, the active user and the language, so lookups
        // by the active id find this user.
        FUser user = new FUser(7L);
        user.setEmail("anna@example.test");
        user.setDailygoal(20);
        app.getApplicationComponent().getDaoSession().getFUserDao().insertOrReplace(user);
        sharedHelper.setActiveUserId(7);
        sharedHelper.setUserLanguage(7, "spanish");
        sharedHelper.saveDailyGoalLevels(List.of(new DailyGoalLevel(5, 20)));
        alarmManager = (AlarmManager) app.getSystemService(AlarmManager.class);
    }

    /** Picks this time in the notification settings' time picker and confirms it. */
    public static void pickTheReminderTime(SettingsNotificationsActivity activity, int hourOfDay, int minute) {
        activity.binding.tvTime.performClick();
        // The latest dialog must be the one tvTime opened; the cast fails otherwise.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Takes 24-hour values; for example, 21, 40 is 9:40 PM.
        picker.updateTime(hourOfDay, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The time of day ("19:30") of the next alarm scheduled on the device, null if none is. */
    public static String nextAlarmTime(AlarmManager alarmManager) {
        // peek leaves the alarm scheduled.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).peekNextScheduledAlarm();
        if (alarm == null) return null;
        // The trigger is read in the default time zone, so a trigger at half past seven in the
        // evening, local time, gives "19:30".
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        return String.format("%02d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
    }

    @Test
    public void theReminderSetInSettingsPostsThePointsToGoNotification() throws Exception {
        SettingsNotificationsActivity activity =
                Robolectric.buildActivity(SettingsNotificationsActivity.class).setup().get();
        pickTheReminderTime(activity, 19, 30);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).peekNextScheduledAlarm();
        assertNotNull(alarm);
        // An interval of one day shows the alarm repeats daily rather than firing once.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals("19:30", nextAlarmTime(alarmManager));
        // Scheduling also switches the boot receiver on; it stays off until a reminder is set.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, BootReceiver.class)));

        fire(alarm.operation);

        Notification posted = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class))
                .getNotification(1);
        assertNotNull(posted);
        // The whole 20-point goal set up for this user is still to go.
        assertEquals("20 points to go to complete your daily goal",
                posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent shows the notification opens the launcher.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(StartActivity.class.getName(), opens.getComponent().getClassName());
    }

    /** The time set in the settings ("09:40 PM" as they store it) is scheduled after a boot, PM kept. */
    @Test
    public void aBootSchedulesTheStoredReminderAgain() {
        pickTheReminderTime(Robolectric.buildActivity(SettingsNotificationsActivity.class).setup().get(), 21, 40);
        // A restart clears the device's alarms.
        alarmManager.cancel(shadowOf(alarmManager).peekNextScheduledAlarm().operation);

        // The receiver is called directly with the boot action, as the system would after a
        // restart.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals("21:40", nextAlarmTime(alarmManager));
        // The rescheduled alarm must target the same receiver that posts the notification.
        assertEquals(AlarmBroadcastReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    /** Midnight has already gone by today, so the reminder is first due at tomorrow's midnight, not at once. */
    @Test
    public void aReminderTimeAlreadyPastTodayIsScheduledForTheNextDay() {
        // Taken before picking, so any trigger later than this lies in the future.
        long now = System.currentTimeMillis();
        pickTheReminderTime(Robolectric.buildActivity(SettingsNotificationsActivity.class).setup().get(), 0, 0);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals("00:00", nextAlarmTime(alarmManager));
        // On failure, the message tells how far in the past the alarm was set.
        assertTrue("the reminder is due " + (now - alarm.getTriggerAtMs()) + " ms in the past",
                alarm.getTriggerAtMs() > now);
    }

    /** What the platform does when the alarm goes off: the broadcast reaches the receiver. */
    private void fire(PendingIntent operation) throws Exception {
        // Sends the intent the alarm holds, then drains the looper so the receiver has run before
        // the test reads the notification.
        operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
