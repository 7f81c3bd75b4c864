/*
 * Lazily creates one shared cache over the preferences store named "instabug_announcements", and
 * opens an editor for it once, in the constructor.
 */
package announcements;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.d_2;

import prefs.Preferences;
import storage.DatabaseProvider;

public final class AnnouncementCache {
    public static AnnouncementCache instance;
    public SharedPreferences.Editor editor;
    public Preferences preferences;

    /**
     * Returns null while the Context in d_2.c is still null, and tries again on each later call
     * until that Context is set.
     */
    public static AnnouncementCache getInstance() {
        if (instance == null) {
            Context context = d_2.c;
            if (context != null) {
                instance = new AnnouncementCache(context);
            }
        }
        return instance;
    }

    public AnnouncementCache(Context context) {
        this.preferences = DatabaseProvider.getPreferences(context, "instabug_announcements");
        Preferences preferences = this.preferences;
        // If the provider returns no preferences, editor stays null.
        if (preferences != null) {
            this.editor = preferences.edit();
        }
    }
}
