package com.galvenor.fluentu.db.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import app.callbacks.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import app.assignments.AssignmentDao;
import app.assignments.AssignmentDaoImpl;
import app.assignments.AssignmentRemover;
import app.assignments.ContentViewsCountDaoImpl;
import app.assignments.SpeechAudioDao;
import app.assignments.SpeechAudioDaoImpl;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  public volatile SpeechAudioDaoImpl speechAudioDao;

  public volatile AssignmentDaoImpl assignmentDao;

  public volatile ContentViewsCountDaoImpl contentViewsCountDao;

  // Creates the invalidation tracker for the three tables
  @Override
  public final InvalidationTracker e() {
    final HashMap _shadowTablesMap = new HashMap(0);
    final HashMap _viewTables = new HashMap(0);
    // Tables listed here are the ones whose changes notify observers; a table missing from this
    // list never triggers invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "fspeechaudio", "fuContentViewsCount", "fassignment");
  }

  // Creates the open helper that builds, opens and validates the schema
  @Override
  public final SupportSQLiteOpenHelper f(DatabaseConfiguration configuration) {
    // Schema version 2 must equal the last Migration target, else opening an older database has no
    // upgrade path.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Creates all tables
      @Override
      public void a(SupportSQLiteDatabase _db) {
        _db.o("CREATE TABLE IF NOT EXISTS `fspeechaudio` (`pk` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`pk`))");
        _db.o("CREATE TABLE IF NOT EXISTS `fuContentViewsCount` (`pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contentId` INTEGER NOT NULL, `count` INTEGER NOT NULL)");
        _db.o("CREATE TABLE IF NOT EXISTS `fassignment` (`pk` INTEGER NOT NULL, `type` TEXT, `due` INTEGER NOT NULL, `dateAdded` INTEGER NOT NULL, PRIMARY KEY(`pk`))");
        _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to RoomOpenHelper below; any schema change
        // needs both updated together.
        _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '50a335e7900f1f3b67ac44aec560006c')");
      }

      // Drops all tables
      @Override
      public void b(SupportSQLiteDatabase _db) {
        _db.o("DROP TABLE IF EXISTS `fspeechaudio`");
        _db.o("DROP TABLE IF EXISTS `fuContentViewsCount`");
        _db.o("DROP TABLE IF EXISTS `fassignment`");
        // Callbacks are touched only when a list is present; a null list is skipped.
        if (AppRoomDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = AppRoomDatabase_Impl.this.f.size(); _i < _size; _i++) {
            AppRoomDatabase_Impl.this.f.get(_i).getClass();
          }
        }
      }

      @Override
      public void c() {
        if (AppRoomDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = AppRoomDatabase_Impl.this.f.size(); _i < _size; _i++) {
            AppRoomDatabase_Impl.this.f.get(_i).getClass();
          }
        }
      }

      // Stores the opened database and notifies the callbacks
      @Override
      public void d(SupportSQLiteDatabase _db) {
        // The open database is stored before the tracker and callbacks run, so they can already
        // reach it.
        AppRoomDatabase_Impl.this.a = _db;
        internalInitInvalidationTracker(_db);
        if (AppRoomDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = AppRoomDatabase_Impl.this.f.size(); _i < _size; _i++) {
            AppRoomDatabase_Impl.this.f.get(_i).a(_db);
          }
        }
      }

      @Override
      public void f(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void e() {
      }

      // Compares the expected tables with the ones found in the database
      @Override
      public RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFspeechaudio = new HashMap<String, TableInfo.Column>(2);
        // In TableInfo.Column the second argument 1 is kept for every column; only pk carries 1 in
        // the first position, as the sole key column.
        _columnsFspeechaudio.put("pk", new TableInfo.Column(1, 1, "pk", "INTEGER", null, true));
        _columnsFspeechaudio.put("created", new TableInfo.Column(0, 1, "created", "INTEGER", null, true));
        final HashSet _foreignKeysFspeechaudio = new HashSet(0);
        final HashSet _indicesFspeechaudio = new HashSet(0);
        final TableInfo _infoFspeechaudio = new TableInfo("fspeechaudio", _columnsFspeechaudio, _foreignKeysFspeechaudio, _indicesFspeechaudio);
        final TableInfo _existingFspeechaudio = TableInfo.read(_db, "fspeechaudio");
        // A mismatch stops the open with a message giving expected and found schema, instead of
        // failing later on queries.
        if (! _infoFspeechaudio.equals(_existingFspeechaudio)) {
          return new RoomOpenHelper.ValidationResult("fspeechaudio(com.galvenor.fluentu.db.room.FUSpeechAudio).\n"
                  + " Expected:\n" + _infoFspeechaudio + "\n"
                  + " Found:\n" + _existingFspeechaudio, false);
        }
        final HashMap<String, TableInfo.Column> _columnsFuContentViewsCount = new HashMap<String, TableInfo.Column>(3);
        _columnsFuContentViewsCount.put("pk", new TableInfo.Column(1, 1, "pk", "INTEGER", null, true));
        _columnsFuContentViewsCount.put("contentId", new TableInfo.Column(0, 1, "contentId", "INTEGER", null, true));
        _columnsFuContentViewsCount.put("count", new TableInfo.Column(0, 1, "count", "INTEGER", null, true));
        final HashSet _foreignKeysFuContentViewsCount = new HashSet(0);
        final HashSet _indicesFuContentViewsCount = new HashSet(0);
        final TableInfo _infoFuContentViewsCount = new TableInfo("fuContentViewsCount", _columnsFuContentViewsCount, _foreignKeysFuContentViewsCount, _indicesFuContentViewsCount);
        final TableInfo _existingFuContentViewsCount = TableInfo.read(_db, "fuContentViewsCount");
        if (! _infoFuContentViewsCount.equals(_existingFuContentViewsCount)) {
          return new RoomOpenHelper.ValidationResult("fuContentViewsCount(com.galvenor.fluentu.db.room.FUContentViewsCount).\n"
                  + " Expected:\n" + _infoFuContentViewsCount + "\n"
                  + " Found:\n" + _existingFuContentViewsCount, false);
        }
        final HashMap<String, TableInfo.Column> _columnsFassignment = new HashMap<String, TableInfo.Column>(4);
        _columnsFassignment.put("pk", new TableInfo.Column(1, 1, "pk", "INTEGER", null, true));
        // type is the only nullable column, matching `type` TEXT without NOT NULL.
        _columnsFassignment.put("type", new TableInfo.Column(0, 1, "type", "TEXT", null, false));
        _columnsFassignment.put("due", new TableInfo.Column(0, 1, "due", "INTEGER", null, true));
        _columnsFassignment.put("dateAdded", new TableInfo.Column(0, 1, "dateAdded", "INTEGER", null, true));
        final HashSet _foreignKeysFassignment = new HashSet(0);
        final HashSet _indicesFassignment = new HashSet(0);
        final TableInfo _infoFassignment = new TableInfo("fassignment", _columnsFassignment, _foreignKeysFassignment, _indicesFassignment);
        final TableInfo _existingFassignment = TableInfo.read(_db, "fassignment");
        if (! _infoFassignment.equals(_existingFassignment)) {
          return new RoomOpenHelper.ValidationResult("fassignment(com.galvenor.fluentu.db.room.FAssignment).\n"
                  + " Expected:\n" + _infoFassignment + "\n"
                  + " Found:\n" + _existingFassignment, false);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(null, true);
      }
    }, "50a335e7900f1f3b67ac44aec560006c", "99ddb719e74cfa1d793aaf0e37cd5023");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Checked only after the delegate is built, so a null context still fails before the helper
    // exists.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openHelper, false);
    final SupportSQLiteOpenHelper _helper = configuration.a.create(_sqliteConfig);
    return _helper;
  }

  // No automatic migrations
  @Override
  public final List<Migration> g() {
    // An empty list here only covers automatic migrations; manual ones such as MIGRATION_1_2 are
    // supplied elsewhere.
    return Arrays.asList();
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> h() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // None of the DAOs needs extra classes
  @Override
  public final Map<Class<?>, List<Class<?>>> i() {
    final HashMap<Class<?>, List<Class<?>>> _dependencies = new HashMap<Class<?>, List<Class<?>>>();
    _dependencies.put(SpeechAudioDao.class, Collections.emptyList());
    _dependencies.put(AssignmentDao.class, Collections.emptyList());
    _dependencies.put(AssignmentRemover.class, Collections.emptyList());
    return _dependencies;
  }

  @Override
  public SpeechAudioDao getSpeechAudioDao() {
    // Double-checked lazy creation: the volatile field makes the unlocked read see a fully built
    // DAO, and the second check under the lock stops two threads each building one.
    if (speechAudioDao != null) {
      return speechAudioDao;
    } else {
      synchronized(this) {
        if(speechAudioDao == null) {
          speechAudioDao = new SpeechAudioDaoImpl(this);
        }
        return speechAudioDao;
      }
    }
  }

  @Override
  public AssignmentDao getAssignmentDao() {
    if (assignmentDao != null) {
      return assignmentDao;
    } else {
      synchronized(this) {
        if(assignmentDao == null) {
          assignmentDao = new AssignmentDaoImpl(this);
        }
        return assignmentDao;
      }
    }
  }

  @Override
  public AssignmentRemover getContentViewsCountDao() {
    // Same lazy pattern; the field holds ContentViewsCountDaoImpl although the getter returns
    // AssignmentRemover.
    if (contentViewsCountDao != null) {
      return contentViewsCountDao;
    } else {
      synchronized(this) {
        if(contentViewsCountDao == null) {
          contentViewsCountDao = new ContentViewsCountDaoImpl(this);
        }
        return contentViewsCountDao;
      }
    }
  }
}
