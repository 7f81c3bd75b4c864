package retention;

import com.instabug.library.internal.dataretention.f_2;

/**
 * Retention policy for the {@code user} table, keyed by {@code uuid} and aged by {@code last_seen}.
 */
public final class UserDataPolicy extends DisposalPolicy {
    public final String tableName;
    public final String idColumn;
    public final String lastSeenColumn;
    public final f_2 dataCategory;

    public UserDataPolicy() {
        dataCategory = f_2.USER_DATA;
        tableName = "user";
        idColumn = "uuid";
        lastSeenColumn = "last_seen";
    }

    @Override
    public final f_2 getDataCategory() {
        return dataCategory;
    }

    @Override
    public final CleanupQuery createCleanupQuery() {
        // Each call returns a new query over the user table, with uuid as the row id and last_seen
        // as the age column.
        return new CleanupQuery(new QueryBuilder.Builder(), tableName, idColumn, lastSeenColumn);
    }
}
