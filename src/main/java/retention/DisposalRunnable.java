/*
 * Deletes expired rows for every disposal policy. It reads all rows through the policy's cleanup
 * query and keeps those whose last-seen time is older than the policy's maximum age. Each of those
 * rows is deleted by its id and last-seen value in a transaction of its own.
 */
package retention;

import androidx.recyclerview.widget.g_2;

import database.DatabaseManager;
import database.SqlDatabase;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class DisposalRunnable implements Runnable {
    public final DisposalPolicyList policies;

    public DisposalRunnable(DisposalPolicyList disposalPolicyList) {
        policies = disposalPolicyList;
    }

    @Override
    public void run() {
        Iterator it = policies.policies.iterator();
        while (it.hasNext()) {
            DisposalPolicy disposalPolicy = (DisposalPolicy) it.next();
            CleanupQuery createCleanupQuery = disposalPolicy.createCleanupQuery();
            // Treated as milliseconds, since it is compared with a difference of
            // System.currentTimeMillis values.
            long maxAge = disposalPolicy.getDataCategory().e();
            List emptyList = Collections.emptyList();
            String tableName = createCleanupQuery.tableName;
            List<CachedRecord> queryExpired = createCleanupQuery.queryExpired();
            Iterator it2 = queryExpired.iterator();
            while (it2.hasNext()) {
                CachedRecord cachedRecord = (CachedRecord) it2.next();
                // A last-seen value of 0 is never deleted. Example: with maxAge 86400000, now
                // 1000000000000 and a last-seen of 999900000000, the age is 100000000, which is
                // more than maxAge, so the row is deleted.
                if (cachedRecord.lastSeenPair.value.longValue() != 0 && System.currentTimeMillis() - cachedRecord.lastSeenPair.value.longValue() > maxAge) {
                    boolean isExcluded = false;
                    Iterator it3 = emptyList.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        } else if (((Expirable) it3.next()).isExpired()) {
                            isExcluded = true;
                            break;
                        }
                    }
                    if (!isExcluded) {
                        // The database is opened again for each row that is deleted.
                        SqlDatabase database = DatabaseManager.getInstance().openDatabase();
                        // The where clause matches both the id and the last-seen value, so a row
                        // whose last-seen time changed after it was read is left in place.
                        String whereClause = g_2.e(new StringBuilder().append(cachedRecord.uuidPair.key).append(" = ? AND "), cachedRecord.lastSeenPair.key, " = ?");
                        String[] whereArgs = {cachedRecord.uuidPair.value, cachedRecord.lastSeenPair.value.toString()};
                        try {
                            // endTransaction runs in finally even if delete throws; the exception
                            // still propagates, which ends the whole run and leaves any remaining
                            // rows and policies unprocessed.
                            database.beginTransaction();
                            database.delete(tableName, whereClause, whereArgs);
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                            synchronized (database) {
                            }
                        }
                    }
                }
            }
        }
    }
}
