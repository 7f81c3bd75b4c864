/*
 * Scrubs two columns in both the network log table and the dangling network log table. The rows
 * themselves are kept. Each table has its own database manager, and each update is skipped when
 * that manager or the database it opens is null.
 */
package app.cleanup;

import app.database.DatabaseManager;
import app.database.SqlDatabase;
import app.networklog.NetworkLogCacheHandler;
import app.networklog.NetworkLogCacheHandlerImpl;

public final class NetworkLogCleanupTask implements Runnable {
    public final NetworkLogCacheHandler target;

    @Override
    public final void run() {
        // The cast cannot fail, because the constructor accepts only NetworkLogCacheHandlerImpl
        // and the field is final.
        NetworkLogCacheHandlerImpl context = (NetworkLogCacheHandlerImpl) target;
        DatabaseManager manager = context.networkLogStore.databaseManager;
        if (manager != null) {
            SqlDatabase db = manager.openDatabase();
            if (db != null) {
                // Only rows with a query name are rewritten, and both the query name and the
                // server-side error message are set to NULL on them. Rows that already have no
                // query name keep their error message.
                db.execSQL("UPDATE apm_network_log SET graph_ql_query_name = NULL,server_side_error_message = NULL WHERE graph_ql_query_name IS NOT NULL");
                synchronized (db) {
                    // only acquires and releases the database lock
                }
            }
        }
        DatabaseManager danglingManager = (DatabaseManager) context.danglingNetworkLogStore.danglingDatabaseManager;
        if (danglingManager != null) {
            SqlDatabase db = danglingManager.openDatabase();
            if (db != null) {
                db.execSQL("UPDATE dangling_apm_network_log SET graph_ql_query_name = NULL,server_side_error_message = NULL WHERE graph_ql_query_name IS NOT NULL");
                synchronized (db) {
                }
            }
        }
    }

    public NetworkLogCleanupTask(NetworkLogCacheHandlerImpl target) {
        this.target = target;
    }
}
