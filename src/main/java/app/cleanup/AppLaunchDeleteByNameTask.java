/*
 * Deletes the app launch rows whose name equals the given app name, using the launch store's
 * database. It does nothing when that store has no database manager. No other table is touched.
 */
package app.cleanup;

import app.database.DatabaseManager;
import app.database.SqlDatabase;
import app.launch.AppLaunchCacheManager;

public final class AppLaunchDeleteByNameTask implements Runnable {
    public final AppLaunchCacheManager launchHolder;
    public final String appName;

    @Override
    public final void run() {
        AppLaunchCacheManager holder = launchHolder;
        String appName = this.appName;
        DatabaseManager manager = holder.launchStore.databaseManager;
        if (manager != null) {
            SqlDatabase db = manager.openDatabase();
            // The name is bound as a selection argument for the placeholder, so it is matched as a
            // literal value and never spliced into the SQL text.
            db.delete("app_launch", "name = ? ", new String[]{appName});
            synchronized (db) {
                // only acquires and releases the database lock
            }
        }
    }

    public AppLaunchDeleteByNameTask(AppLaunchCacheManager launchHolder, String appName) {
        this.launchHolder = launchHolder;
        this.appName = appName;
    }
}
