/*
 * Stores assignment rows in the fassignment table through Room. Writes use insert, update and
 * delete statements that the constructor builds once. Reads turn each cursor row into a new
 * FAssignment. Every write except deleteAssignmentsInTx first asserts it is not inside a
 * suspending transaction. Each write then runs between beginTransaction and endTransaction and
 * marks success only after its statement finishes, so an exception leaves the work rolled back.
 * Shared statements are acquired before use and released afterwards, and query cursors and
 * statements are closed and released in finally blocks; the two single-row lookups return null
 * when nothing matches.
 */
package com.galvenor.fluentu.db.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galvenor.fluentu.net.models.assignments.AssignmentsActionResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the abstract FAssignmentDao; its only state is the database handle and four statement
 * holders, built once per instance and reused by every call.
 */
@SuppressWarnings("unchecked")
public final class FAssignmentDao_Impl extends FAssignmentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FAssignment> __insertionAdapterOfFAssignment;

  private final EntityDeletionOrUpdateAdapter<FAssignment> __updateAdapterOfFAssignment;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAssignment;

  public FAssignmentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFAssignment = new EntityInsertionAdapter<FAssignment>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an assignment whose key already exists overwrites the stored row
        // instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `fassignment` (`pk`,`type`,`due`,`dateAdded`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FAssignment value) {
        stmt.bindLong(1, value.getPk());
        // type is the only column here that can be null; a null type is stored as SQL NULL rather
        // than passed to bindString.
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        stmt.bindLong(3, value.getDue());
        stmt.bindLong(4, value.getDateAdded());
      }
    };
    this.__updateAdapterOfFAssignment = new EntityDeletionOrUpdateAdapter<FAssignment>(__db) {
      @Override
      public String createQuery() {
        // The row is found by pk alone, so type plays no part in the match, unlike
        // deleteAssignment and the two single-row loads, which also filter on type; OR ABORT makes
        // a constraint failure abort the statement.
        return "UPDATE OR ABORT `fassignment` SET `pk` = ?,`type` = ?,`due` = ?,`dateAdded` = ? WHERE `pk` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FAssignment value) {
        stmt.bindLong(1, value.getPk());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        stmt.bindLong(3, value.getDue());
        stmt.bindLong(4, value.getDateAdded());
        // The fifth placeholder is the WHERE pk and takes the same value as the first, so an
        // update never changes pk itself.
        stmt.bindLong(5, value.getPk());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fassignment";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAssignment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both placeholders must match, so a row with the right pk but a different type is left in
        // place.
        final String _query = "DELETE FROM fassignment where pk =? and type = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final List<? extends FAssignment> items) {
    // Throws if a suspending transaction is active, before any transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each list element in order inside the one transaction, so a failure partway
      // through also rolls back the earlier rows.
      __insertionAdapterOfFAssignment.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final FAssignment item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFAssignment.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FAssignment... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per item; an item that matches no pk changes nothing and raises no
      // error, and an empty array commits an empty transaction.
      __updateAdapterOfFAssignment.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAssignmentsInTx(final List<? extends AssignmentsActionResponse.RemoveAssignmentModel> toRemove) {
    __db.beginTransaction();
    try {
      // The removal logic lives in the superclass; wrapping it here makes every delete it performs
      // commit or roll back together.
      super.deleteAssignmentsInTx(toRemove);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is borrowed before the transaction opens and returned in finally
    // after it ends, so the next caller can reuse it even after a failure.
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
  public void deleteAssignment(final long id, final String type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAssignment.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    // A null type binds NULL, and because type = NULL is never true in SQL, that call deletes
    // nothing.
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAssignment.release(_stmt);
    }
  }

  @Override
  public List<FAssignment> loadAll() {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them;
    // loadUserAssignments gives them ordered by due.
    final String _sql = "Select * from fassignment ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a missing column throws instead
      // of reading the wrong field.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDue = CursorUtil.getColumnIndexOrThrow(_cursor, "due");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      // getCount sizes the list up front; an empty table gives an empty list, never null.
      final List<FAssignment> _result = new ArrayList<FAssignment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FAssignment _item;
        _item = new FAssignment();
        final long _tmpPk;
        _tmpPk = _cursor.getLong(_cursorIndexOfPk);
        _item.setPk(_tmpPk);
        final String _tmpType;
        // Checked explicitly so that a NULL type comes back as null on the entity.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final long _tmpDue;
        _tmpDue = _cursor.getLong(_cursorIndexOfDue);
        _item.setDue(_tmpDue);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _item.setDateAdded(_tmpDateAdded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FAssignment> loadUserAssignments() {
    // Sorted ascending by due, earliest first; rows with the same due have no set order.
    final String _sql = "Select * from fassignment order by due";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDue = CursorUtil.getColumnIndexOrThrow(_cursor, "due");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final List<FAssignment> _result = new ArrayList<FAssignment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FAssignment _item;
        _item = new FAssignment();
        final long _tmpPk;
        _tmpPk = _cursor.getLong(_cursorIndexOfPk);
        _item.setPk(_tmpPk);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final long _tmpDue;
        _tmpDue = _cursor.getLong(_cursorIndexOfDue);
        _item.setDue(_tmpDue);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _item.setDateAdded(_tmpDateAdded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FAssignment loadUserContentAssignment(final long currentContentId) {
    // type is fixed to 'content' in the SQL, so only pk is bound, and a flashcard row with the
    // same pk is not returned.
    final String _sql = "Select * from fassignment where pk=? and type = 'content'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currentContentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDue = CursorUtil.getColumnIndexOrThrow(_cursor, "due");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final FAssignment _result;
      // Only the first row is read; with no match the method returns null, which callers must
      // handle.
      if(_cursor.moveToFirst()) {
        _result = new FAssignment();
        final long _tmpPk;
        _tmpPk = _cursor.getLong(_cursorIndexOfPk);
        _result.setPk(_tmpPk);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final long _tmpDue;
        _tmpDue = _cursor.getLong(_cursorIndexOfDue);
        _result.setDue(_tmpDue);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _result.setDateAdded(_tmpDateAdded);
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
  public FAssignment loadUserFlashcardAssignment(final long currentContentId) {
    // Same lookup as loadUserContentAssignment, but with type fixed to 'flashcard'.
    final String _sql = "Select * from fassignment where pk=? and type = 'flashcard'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currentContentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDue = CursorUtil.getColumnIndexOrThrow(_cursor, "due");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final FAssignment _result;
      if(_cursor.moveToFirst()) {
        _result = new FAssignment();
        final long _tmpPk;
        _tmpPk = _cursor.getLong(_cursorIndexOfPk);
        _result.setPk(_tmpPk);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final long _tmpDue;
        _tmpDue = _cursor.getLong(_cursorIndexOfDue);
        _result.setDue(_tmpDue);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        _result.setDateAdded(_tmpDateAdded);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every column maps to a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
