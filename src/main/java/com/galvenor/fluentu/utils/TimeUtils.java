/*
 * Converts a yyyy-MM-dd date to epoch milliseconds and formats durations as clock strings,
 * dropping the hour part when it is zero.
 */
package com.galvenor.fluentu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class TimeUtils {

    /**
     * Parses the date as midnight in the device's default time zone. On a parse failure it prints
     * the trace and returns 0, so callers cannot tell 0 apart from bad input.
     */
    public static long convertDateToMillis(String selectedDate) {
        Calendar mCal = GregorianCalendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            mCal.setTime(dateFormat.parse(selectedDate));
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        return mCal.getTimeInMillis();
    }

    /**
     * Takes milliseconds. Example: 3725000 gives 3725 seconds, which splits into 5 seconds, 2
     * minutes and 1 hour, giving "1:02:05". 65000 gives "01:05" with no hour part.
     */
    static String formatTime(long time) {
        int remaining = (int) (time / 1000f);
        int seconds = remaining % 60;
        remaining /= 60;
        int minutes = remaining % 60;
        remaining /= 60;
        int hours = remaining;

        String sHours = hours == 0 ? "" : hours + ":";
        return sHours + String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
    }


    /**
     * Takes whole seconds. Minutes are padded with spaces, not zeros, so 65 gives " 1:05".
     */
    public static String formatTimeSec(int progress) {
        int seconds = progress % 60;
        progress /= 60;
        int minutes = progress % 60;
        progress /= 60;
        int hours = progress;
        return (hours == 0 ? "" : hours + ":") + String.format(Locale.ENGLISH, "%2d:%02d", minutes, seconds);
    }
}
