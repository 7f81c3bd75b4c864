package app.callbacks;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands out a shared compiled statement; while it is in use, a new statement
 * is compiled instead.
 */
public abstract class StatementHolder {
    public final RoomDatabase RoomDatabase;
    /**
     * True while the shared statement is handed out; mStmt is volatile so every thread sees the
     * compiled statement.
     */
    public final AtomicBoolean mLock = new AtomicBoolean(false);

    public volatile SupportSQLiteStatement mStmt;

    public StatementHolder(RoomDatabase database) {
        RoomDatabase = database;
    }

    /**
     * Returns the SQL that the statement is compiled from.
     */
    public abstract String createSqlQuery();

    /**
     * Acquire a lock on returned statement obligates the user to also release it.
     * One the statement is no longer in use call {@link #release(SupportSQLiteStatement)}.
     * @return Statement
     */
    public final SupportSQLiteStatement acquire() {
        // Runs before any statement is compiled.
        RoomDatabase.a();
        SupportSQLiteStatement statement;
        // Only the caller that flips the flag from false to true gets the shared statement;
        // concurrent callers compile their own.
        if (mLock.compareAndSet(false, true)) {
            if (mStmt == null) {
                final String query = createSqlQuery();
                // The shared statement is compiled once and reused on later acquisitions.
                mStmt = RoomDatabase.d(query);
            }
            statement = mStmt;
        } else {
            // Shared statement was already in use, so just return a new one.
            final String query = createSqlQuery();
            statement = RoomDatabase.d(query);
        }
        return statement;
    }

    /**
     * Release a lock on the statement.
     *
     * @param statement Statement to be released.
     */
    public final void release(SupportSQLiteStatement statement) {
        // Only the shared statement clears the flag; releasing a separately compiled statement
        // changes nothing.
        if (statement == mStmt) {
            mLock.set(false);
        }
    }
}
