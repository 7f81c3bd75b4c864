/*
 * Stores rows of the fspeechaudio table, each a pk and a created time, through Room.
 * updateAudioUseState rewrites a row's created value, loadUnusedAudioIds reports the pks whose
 * created is below a cutoff and reports again as the table changes, and deleteUnusedAudios removes
 * a given pk list, so together they age out rows. Every write runs inside its own transaction. The
 * constructor builds the insert, update and two fixed statements once so later calls reuse them.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class FUSpeechAudioDao_Impl implements FUSpeechAudioDao {
  /**
   * Database that every statement, query and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FUSpeechAudio> __insertionAdapterOfFUSpeechAudio;

  private final EntityDeletionOrUpdateAdapter<FUSpeechAudio> __updateAdapterOfFUSpeechAudio;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAudioUseState;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public FUSpeechAudioDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means inserting a pk that already exists overwrites that row instead of
    // failing.
    this.__insertionAdapterOfFUSpeechAudio = new EntityInsertionAdapter<FUSpeechAudio>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `fspeechaudio` (`pk`,`created`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FUSpeechAudio value) {
        stmt.bindLong(1, value.getPk());
        stmt.bindLong(2, value.getCreated());
      }
    };
    // The pk is bound twice, once as the new value and once as the WHERE key, so an item only
    // updates the row that already has its own pk.
    this.__updateAdapterOfFUSpeechAudio = new EntityDeletionOrUpdateAdapter<FUSpeechAudio>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `fspeechaudio` SET `pk` = ?,`created` = ? WHERE `pk` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FUSpeechAudio value) {
        stmt.bindLong(1, value.getPk());
        stmt.bindLong(2, value.getCreated());
        stmt.bindLong(3, value.getPk());
      }
    };
    // Shared statements are compiled once; each acquire must be paired with a release so the next
    // caller can reuse the statement.
    this.__preparedStmtOfUpdateAudioUseState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE fspeechaudio SET created = ? WHERE pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fspeechaudio";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final List<FUSpeechAudio> items) {
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached; if
    // insert throws, the whole batch is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFUSpeechAudio.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FUSpeechAudio... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per item; an item whose pk has no row changes nothing and raises no
      // error.
      __updateAdapterOfFUSpeechAudio.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAudioUseState(final String audioId, final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAudioUseState.acquire();
    // The timestamp fills the first placeholder (created) and audioId the second (pk); a null
    // audioId binds NULL, and since pk = NULL is never true in SQL, no row is updated.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    if (audioId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, audioId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is returned even when the update throws.
      __preparedStmtOfUpdateAudioUseState.release(_stmt);
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row of the table in one transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<Long>> loadUnusedAudioIds(final long timestamp) {
    final String _sql = "SELECT pk FROM fspeechaudio WHERE created < ?";
    // The statement is not released after one run because the Flowable re-runs it; it is released
    // only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestamp);
    // createFlowable re-runs call() each time the fspeechaudio table is invalidated, so
    // subscribers get a fresh id list after each write.
    return RxRoom.createFlowable(__db, false, new String[]{"fspeechaudio"}, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            // A NULL pk is passed on as a null element rather than skipped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<FUSpeechAudio> loadAll() {
    final String _sql = "SELECT * FROM fspeechaudio ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final List<FUSpeechAudio> _result = new ArrayList<FUSpeechAudio>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FUSpeechAudio _item;
        final long _tmpPk;
        _tmpPk = _cursor.getLong(_cursorIndexOfPk);
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        _item = new FUSpeechAudio(_tmpPk,_tmpCreated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query runs once, so the statement is released right after the cursor closes.
      _statement.release();
    }
  }

  @Override
  public void deleteUnusedAudios(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per id is appended, so three ids give "IN (?,?,?)".
    _stringBuilder.append("DELETE FROM fspeechaudio WHERE pk IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call, not shared, because the placeholder count changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id binds NULL, which matches no row in an IN list.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The DAO uses no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
