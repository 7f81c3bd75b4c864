/*
 * Stores per-content view counts in the fuContentViewsCount table and reads them back, either
 * synchronously or as an RxJava stream. Writes use statements built once in the constructor and
 * run inside a transaction that rolls back if the statement throws. Reads rebuild each
 * FUContentViewsCount from contentId and count, then set pk afterwards, because the constructor
 * does not take it. Lookups go by contentId rather than pk, while update matches rows by pk, so
 * objects to be updated should come from a load that filled in pk.
 */
package com.galvenor.fluentu.db.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds only the database handle and three statement holders, created once per instance and reused
 * by every call.
 */
@SuppressWarnings("unchecked")
public final class FUContentViewsCountDao_Impl implements FUContentViewsCountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FUContentViewsCount> __insertionAdapterOfFUContentViewsCount;

  private final EntityDeletionOrUpdateAdapter<FUContentViewsCount> __updateAdapterOfFUContentViewsCount;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public FUContentViewsCountDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFUContentViewsCount = new EntityInsertionAdapter<FUContentViewsCount>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL in place of a pk of 0, which is the pk an object has after only
        // its constructor has run. Any other pk is written as given and, with OR REPLACE,
        // overwrites a conflicting row.
        return "INSERT OR REPLACE INTO `fuContentViewsCount` (`pk`,`contentId`,`count`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FUContentViewsCount value) {
        stmt.bindLong(1, value.getPk());
        stmt.bindLong(2, value.getContentId());
        stmt.bindLong(3, value.getCount());
      }
    };
    this.__updateAdapterOfFUContentViewsCount = new EntityDeletionOrUpdateAdapter<FUContentViewsCount>(__db) {
      @Override
      public String createQuery() {
        // Matches by pk, so an object still holding the default pk of 0 updates only a row whose
        // pk is 0.
        return "UPDATE OR ABORT `fuContentViewsCount` SET `pk` = ?,`contentId` = ?,`count` = ? WHERE `pk` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FUContentViewsCount value) {
        stmt.bindLong(1, value.getPk());
        stmt.bindLong(2, value.getContentId());
        stmt.bindLong(3, value.getCount());
        stmt.bindLong(4, value.getPk());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fuContentViewsCount";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final List<FUContentViewsCount> contentViews) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All list elements are inserted in one transaction, so an exception on any element rolls
      // back the whole list.
      __insertionAdapterOfFUContentViewsCount.insert(contentViews);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final FUContentViewsCount contentView) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFUContentViewsCount.insert(contentView);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FUContentViewsCount... contentViews) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs once per object; objects that match no row are skipped without error.
      __updateAdapterOfFUContentViewsCount.handleMultiple(contentViews);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // Borrowed before the transaction and released in finally after it, so the shared compiled
    // statement is free for the next call even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public List<FUContentViewsCount> loadAll() {
    final String _sql = "Select * from fuContentViewsCount";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final List<FUContentViewsCount> _result = new ArrayList<FUContentViewsCount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FUContentViewsCount _item;
        final long _tmpContentId;
        _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
        final long _tmpCount;
        _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        // The constructor takes contentId and count; pk is read separately and set afterwards.
        _item = new FUContentViewsCount(_tmpContentId,_tmpCount);
        final long _tmpPk;
        _tmpPk = _cursor.getLong(_cursorIndexOfPk);
        _item.setPk(_tmpPk);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FUContentViewsCount loadById(final long fuContentId) {
    // Filters on contentId; if several rows share it, only the first row the cursor returns is
    // used, and no match gives null.
    final String _sql = "Select * from fuContentViewsCount Where contentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fuContentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final FUContentViewsCount _result;
      if(_cursor.moveToFirst()) {
        final FUContentViewsCount _item_1;
        final long _tmpContentId;
        _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
        final long _tmpCount;
        _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        _item_1 = new FUContentViewsCount(_tmpContentId,_tmpCount);
        final long _tmpPk;
        _tmpPk = _cursor.getLong(_cursorIndexOfPk);
        _item_1.setPk(_tmpPk);
        _result = _item_1;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<FUContentViewsCount> loadByIdRx(final long fuContentId) {
    final String _sql = "Select * from fuContentViewsCount Where contentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here; every re-run of the query below reuses this same bound statement.
    _statement.bindLong(_argIndex, fuContentId);
    // RxRoom runs the Callable on subscription and again whenever the fuContentViewsCount table is
    // invalidated, so each write to that table can produce a new emission; a null result from call
    // is not emitted.
    return RxRoom.createFlowable(__db, false, new String[]{"fuContentViewsCount"}, new Callable<FUContentViewsCount>() {
      @Override
      public FUContentViewsCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final FUContentViewsCount _result;
          if(_cursor.moveToFirst()) {
            final FUContentViewsCount _item_1;
            final long _tmpContentId;
            _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
            final long _tmpCount;
            _tmpCount = _cursor.getLong(_cursorIndexOfCount);
            _item_1 = new FUContentViewsCount(_tmpContentId,_tmpCount);
            final long _tmpPk;
            _tmpPk = _cursor.getLong(_cursorIndexOfPk);
            _item_1.setPk(_tmpPk);
            _result = _item_1;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement has to outlive each query run, so it is released only when the Callable is
        // finalized, not in the finally block after the cursor closes.
        _statement.release();
      }
    });
  }

  /**
   * Empty, because every column is a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
