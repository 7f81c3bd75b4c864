/*
 * Stores user 7 with a daily goal of 20 and a 3-day streak and makes it the active user, then
 * schedules the alarm from CheatSettingsActivity's time picker and button. The scheduled alarm is
 * read from the AlarmManager shadow and fired by sending its PendingIntent, and the looper is
 * idled so the receiver runs and posts notification id 1. The posted text must equal the string
 * resource filled with the hours left today and the streak length, and tapping the notification
 * must open StartActivity.
 */
package com.galvenor.fluentu.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.net.models.daily_goal.DailyGoalLevel;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.learn.cheat_mode.CheatSettingsActivity;
import com.galvenor.fluentu.ui.start.StartActivity;
import com.galvenor.fluentu.utils.SharedHelper;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The streak warning: the streak alarm set on the debug settings screen (StreakAlarms) goes off,
 * and StreakAlarmReceiver warns a user whose 3-day streak is at risk today.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StreakAlarmReceiverTest {

    @Test
    public void theStreakAlarmWarnsThatTheStreakIsAtRisk() throws Exception {
        // Null means no backend, so every value the receiver reads is stored locally below.
        FluentUApplication app = AppFixture.pointAppAt(null);
        SharedHelper sharedHelper = app.getApplicationComponent().sharedHelper();
        FUser user = new FUser(7L);
        user.setDailygoal(20);
        user.setStreakdays(3);
        app.getApplicationComponent().getDaoSession().getFUserDao().insertOrReplace(user);
        sharedHelper.setActiveUserId(7);
        sharedHelper.saveDailyGoalLevels(List.of(new DailyGoalLevel(5, 20)));
        // The debug screen lists the experiments the start stored (none here).
        sharedHelper.setExperimentsData(List.of());

        CheatSettingsActivity activity = Robolectric.buildActivity(CheatSettingsActivity.class).setup().get();
        // 21:10 only sets the scheduled time; the test fires the alarm at once rather than waiting
        // for that time.
        activity.binding.tpAlarm.setHour(21);
        activity.binding.tpAlarm.setMinute(10);
        activity.binding.btnNotify.performClick();

        AlarmManager alarmManager = activity.getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        assertNotNull(alarm);
        // The alarm must repeat every day, not fire once.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // Sending the operation delivers its broadcast now, and the idle() that follows runs the
        // receiver on the main looper.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertNotNull(posted);
        assertEquals("FluentUStreak", posted.getChannelId());
        // Uses the real clock the same way the expected text needs it: at 21:10 this gives 24 - 21
        // = 3 hours left.
        int hoursLeft = 24 - Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        assertEquals(app.getString(R.string.not_100_percent_streak, hoursLeft, 3),
                posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent returns the intent wrapped in the notification's content PendingIntent,
        // so its component shows which screen a tap opens.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(StartActivity.class.getName(), opens.getComponent().getClassName());
    }
}
