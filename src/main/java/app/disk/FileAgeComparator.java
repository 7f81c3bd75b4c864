/*
 * Comparator over CacheFile entries by age, declared raw, so both arguments are cast.
 */
package app.disk;

import java.util.Comparator;

// Orders files from oldest to newest.
public final class FileAgeComparator implements Comparator {

    @Override public int compare(Object o1, Object o2) {
        double thisAge = ((CacheFile) o1).getAge();
        double thatAge = ((CacheFile) o2).getAge();
        // Arguments are swapped so larger ages come first: ages 500 and 200 give
        // Double.compare(200, 500) = -1, placing the 500 ms file first.
        return Double.compare(thatAge, thisAge);
    }
}
