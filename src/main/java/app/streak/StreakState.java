/*
 * Mutable snapshot of a streak: its day list, the current day index, start and end days, and an
 * active flag.
 */
package app.streak;

import java.util.List;

public final class StreakState {
    public int dayIndex;
    public List<DayItem> days;
    public int endDay;
    public boolean active;
    public int startDay;
}
