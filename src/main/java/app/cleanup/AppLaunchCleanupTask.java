/*
 * Deletes every row from the app launch attribute and app launch tables, then closes the session
 * DAO held by the same cache manager. The table wipe is skipped when the launch store has no
 * database manager, and the close is skipped when there is no DAO. Either step can run without the
 * other.
 */
package app.cleanup;

import app.database.DatabaseManager;
import app.database.SqlDatabase;
import app.launch.AppLaunchCacheManager;
import app.session.store.SessionDao;

public final class AppLaunchCleanupTask implements Runnable {
    public final AppLaunchCacheManager target;

    @Override
    public final void run() {
        AppLaunchCacheManager holder = target;
        DatabaseManager manager = holder.launchStore.databaseManager;
        if (manager != null) {
            SqlDatabase db = manager.openDatabase();
            // Attribute rows go first, so the app_launch table is emptied last.
            db.execSQL("delete from app_launch_attributes");
            db.execSQL("delete from app_launch");
            synchronized (db) {
                // only acquires and releases the database lock
            }
        }
        SessionDao sessionDao = holder.sessionDao;
        if (sessionDao != null) {
            sessionDao.close();
        }
    }

    public AppLaunchCleanupTask(AppLaunchCacheManager target) {
        this.target = target;
    }
}
