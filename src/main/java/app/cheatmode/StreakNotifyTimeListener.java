/*
 * Each movement of the picker stores a new time, so the last position shown wins.
 */
package app.cheatmode;

import android.widget.TimePicker;

import java.util.Calendar;

import app.util.AppPreferences;

/**
 * Debug settings time picker: stores the picked hour and minute (today) as the streak reminder time.
 */
public final class StreakNotifyTimeListener implements TimePicker.OnTimeChangedListener {
    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        // Seconds are zeroed but milliseconds are not, so picking 7:30 stores today's 07:30:00
        // plus the current millisecond.
        calendar.set(Calendar.SECOND, 0);
        AppPreferences.getInstance().prefs.edit().putLong("streak_notify_time", calendar.getTimeInMillis()).apply();
    }
}
