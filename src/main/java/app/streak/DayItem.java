/*
 * Holds one day of the streak row: its label, a display state and a timestamp. Equality and hash
 * use name, state and timestamp but not `selected`.
 */
package app.streak;

import java.util.Objects;

public final class DayItem {
    public String name;
    public boolean selected;
    public int state;
    /**
     * Neither constructor sets this, so new items start at 0.
     */
    public long timestamp;

    public DayItem(String name, int state) {
        this.name = name;
        this.state = state;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DayItem.class != obj.getClass()) {
            return false;
        }
        DayItem dayItem = (DayItem) obj;
        return this.state == dayItem.state && this.timestamp == dayItem.timestamp && Objects.equals(this.name, dayItem.name);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(this.name, Integer.valueOf(this.state), Long.valueOf(this.timestamp));
    }

    /**
     * With no state given, the item starts in state 1 and timestamp 0.
     */
    public DayItem(String name) {
        this.state = 1;
        this.name = name;
    }
}
