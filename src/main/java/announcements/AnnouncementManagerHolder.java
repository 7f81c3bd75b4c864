/*
 * Lazily created singleton with no state: the first getInstance call builds it, and later calls
 * return that same object.
 */
package announcements;

public final class AnnouncementManagerHolder {
    public static AnnouncementManagerHolder instance;

    public static AnnouncementManagerHolder getInstance() {
        if (instance == null) {
            instance = new AnnouncementManagerHolder();
        }
        return instance;
    }
}
