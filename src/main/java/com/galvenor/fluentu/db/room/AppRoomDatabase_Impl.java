/*
 * Implements AppRoomDatabase on Room: it builds the invalidation tracker for the three tables, an
 * open helper whose delegate creates, drops and checks the version-2 schema, a bulk clear, and the
 * three DAO accessors. On open, RoomOpenHelper either creates all tables in a fresh file or runs
 * migrations, then calls onValidateSchema, which compares each expected table with what SQLite
 * reports; onOpen then stores the connection and starts the tracker. The DAO instances are created
 * lazily, once per database object, and kept in volatile fields.
 */
package com.galvenor.fluentu.db.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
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
  public volatile FUSpeechAudioDao speechAudioDao;

  public volatile FAssignmentDao assignmentDao;

  public volatile FUContentViewsCountDao contentViewsCountDao;

  // Creates the invalidation tracker for the three tables
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no shadow tables and no views, so the tracker watches only the three
    // names passed below.
    final HashMap _shadowTablesMap = new HashMap(0);
    final HashMap _viewTables = new HashMap(0);
    // These names must match the SQL table names exactly, or writes through the DAOs would not
    // notify observers of the right table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "fspeechaudio", "fuContentViewsCount", "fassignment");
  }

  // Creates the open helper that builds, opens and validates the schema
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version; RoomOpenHelper compares it with the version stored in the file
    // to choose between createAllTables and the migrations such as MIGRATION_1_2.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Creates all tables
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fspeechaudio` (`pk` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`pk`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fuContentViewsCount` (`pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contentId` INTEGER NOT NULL, `count` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fassignment` (`pk` INTEGER NOT NULL, `type` TEXT, `due` INTEGER NOT NULL, `dateAdded` INTEGER NOT NULL, PRIMARY KEY(`pk`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps room_master_table at one row; the stored hash
        // must equal the first hash passed to RoomOpenHelper below, or the identity check on open
        // fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '50a335e7900f1f3b67ac44aec560006c')");
      }

      // Drops all tables
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three data tables are dropped; room_master_table stays, and createAllTables
        // rewrites its row afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `fspeechaudio`");
        _db.execSQL("DROP TABLE IF EXISTS `fuContentViewsCount`");
        _db.execSQL("DROP TABLE IF EXISTS `fassignment`");
        // The list may be null when no callbacks are registered, so every callback loop checks it
        // first.
        if (AppRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppRoomDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppRoomDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the opened database and notifies the callbacks
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is set up, so the tracker and the callbacks
        // work on the database just opened.
        AppRoomDatabase_Impl.this.mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (AppRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppRoomDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the expected tables with the ones found in the database
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFspeechaudio = new HashMap<String, TableInfo.Column>(2);
        // In TableInfo.Column the created-from value is the entity for every column; only pk carries
        // primary-key position 1, as the sole key column.
        _columnsFspeechaudio.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary-key position 0 marks created as outside the key, while pk in this table has
        // position 1.
        _columnsFspeechaudio.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysFspeechaudio = new HashSet(0);
        final HashSet _indicesFspeechaudio = new HashSet(0);
        final TableInfo _infoFspeechaudio = new TableInfo("fspeechaudio", _columnsFspeechaudio, _foreignKeysFspeechaudio, _indicesFspeechaudio);
        final TableInfo _existingFspeechaudio = TableInfo.read(_db, "fspeechaudio");
        // TableInfo.equals compares columns, foreign keys and indices; the first table that
        // differs returns a failure holding both descriptions, and the tables after it are not
        // checked.
        if (! _infoFspeechaudio.equals(_existingFspeechaudio)) {
          return new RoomOpenHelper.ValidationResult(false, "fspeechaudio(com.galvenor.fluentu.db.room.FUSpeechAudio).\n"
                  + " Expected:\n" + _infoFspeechaudio + "\n"
                  + " Found:\n" + _existingFspeechaudio);
        }
        final HashMap<String, TableInfo.Column> _columnsFuContentViewsCount = new HashMap<String, TableInfo.Column>(3);
        _columnsFuContentViewsCount.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuContentViewsCount.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuContentViewsCount.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysFuContentViewsCount = new HashSet(0);
        final HashSet _indicesFuContentViewsCount = new HashSet(0);
        final TableInfo _infoFuContentViewsCount = new TableInfo("fuContentViewsCount", _columnsFuContentViewsCount, _foreignKeysFuContentViewsCount, _indicesFuContentViewsCount);
        final TableInfo _existingFuContentViewsCount = TableInfo.read(_db, "fuContentViewsCount");
        if (! _infoFuContentViewsCount.equals(_existingFuContentViewsCount)) {
          return new RoomOpenHelper.ValidationResult(false, "fuContentViewsCount(com.galvenor.fluentu.db.room.FUContentViewsCount).\n"
                  + " Expected:\n" + _infoFuContentViewsCount + "\n"
                  + " Found:\n" + _existingFuContentViewsCount);
        }
        final HashMap<String, TableInfo.Column> _columnsFassignment = new HashMap<String, TableInfo.Column>(4);
        _columnsFassignment.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // type is the only nullable column here (notNull false), matching the TEXT column declared
        // without NOT NULL.
        _columnsFassignment.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFassignment.put("due", new TableInfo.Column("due", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFassignment.put("dateAdded", new TableInfo.Column("dateAdded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysFassignment = new HashSet(0);
        final HashSet _indicesFassignment = new HashSet(0);
        final TableInfo _infoFassignment = new TableInfo("fassignment", _columnsFassignment, _foreignKeysFassignment, _indicesFassignment);
        final TableInfo _existingFassignment = TableInfo.read(_db, "fassignment");
        if (! _infoFassignment.equals(_existingFassignment)) {
          return new RoomOpenHelper.ValidationResult(false, "fassignment(com.galvenor.fluentu.db.room.FAssignment).\n"
                  + " Expected:\n" + _infoFassignment + "\n"
                  + " Found:\n" + _existingFassignment);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "50a335e7900f1f3b67ac44aec560006c", "99ddb719e74cfa1d793aaf0e37cd5023");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A context is required, while the name is passed through unchanged, including null.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openHelper, false, false);
    // The factory taken from the configuration decides which concrete helper is built.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries are allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `fspeechaudio`");
      _db.execSQL("DELETE FROM `fuContentViewsCount`");
      _db.execSQL("DELETE FROM `fassignment`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction ends; VACUUM is skipped while a
      // caller's outer transaction is still open, because SQLite refuses VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // No automatic migrations
  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list.
    return Arrays.asList();
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set: no auto-migration spec has to be supplied.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // None of the DAOs needs extra classes
  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _dependencies = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO implementation reports its own converter list under its interface class.
    _dependencies.put(FUSpeechAudioDao.class, FUSpeechAudioDao_Impl.getRequiredConverters());
    _dependencies.put(FAssignmentDao.class, FAssignmentDao_Impl.getRequiredConverters());
    _dependencies.put(FUContentViewsCountDao.class, FUContentViewsCountDao_Impl.getRequiredConverters());
    return _dependencies;
  }

  @Override
  public FUSpeechAudioDao getFuSpeechAudioDao() {
    // Double-checked locking: the volatile read is the fast path, and the second check under the
    // lock stops two racing threads from each creating an instance.
    if (speechAudioDao != null) {
      return speechAudioDao;
    } else {
      synchronized(this) {
        if(speechAudioDao == null) {
          speechAudioDao = new FUSpeechAudioDao_Impl(this);
        }
        return speechAudioDao;
      }
    }
  }

  @Override
  public FAssignmentDao getFAssignmentDao() {
    if (assignmentDao != null) {
      return assignmentDao;
    } else {
      synchronized(this) {
        if(assignmentDao == null) {
          assignmentDao = new FAssignmentDao_Impl(this);
        }
        return assignmentDao;
      }
    }
  }

  @Override
  public FUContentViewsCountDao getFuContentViewsCountDao() {
    // Same lazy pattern; the field holds FUContentViewsCountDao_Impl.
    if (contentViewsCountDao != null) {
      return contentViewsCountDao;
    } else {
      synchronized(this) {
        if(contentViewsCountDao == null) {
          contentViewsCountDao = new FUContentViewsCountDao_Impl(this);
        }
        return contentViewsCountDao;
      }
    }
  }
}
