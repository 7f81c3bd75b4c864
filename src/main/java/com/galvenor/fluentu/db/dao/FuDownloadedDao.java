/*
 * Maps FuDownloaded objects to the FUDOWNLOADED SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable run the table's DDL. bindValues copies entity fields into statement
 * parameters 1 to 8 when rows are saved, and readEntity and readKey rebuild entities from cursor
 * columns that start at a given offset. The DDL, the Properties constants, both bindValues
 * overloads and both readEntity overloads all share the same column order 0 to 7, so adding or
 * moving a column means changing all of them together. The key is the entity's own Integer pk.
 */
package com.galvenor.fluentu.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FuDownloadedDao extends AbstractDao<FuDownloaded, Integer>
{
   /**
    * The DDL strings below write the table name out literally instead of reading this constant, so
    * renaming the table means changing both places.
    */
   public static final String TABLENAME = "FUDOWNLOADED";

   public FuDownloadedDao(final DaoConfig config)
   {
      super(config);
   }

   public static void createTable(final Database db, final boolean ifNotExists)
   {
      // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS "FUDOWNLOADED"
      // (...), so running it against a database that already has the table does nothing instead of
      // raising a SQL error.
      String constraint = ifNotExists ? "IF NOT EXISTS " : "";
      StringBuilder sb = new StringBuilder();
      sb.append("CREATE TABLE ").append(constraint);
      sb.append("\"FUDOWNLOADED\" (");
      // In SQLite, an INTEGER PRIMARY KEY column is an alias for the rowid, so no two rows can
      // share a PK value.
      sb.append("\"PK\" INTEGER PRIMARY KEY ,");
      sb.append("\"DOWNLOADEDSTATUS\" INTEGER,");
      sb.append("\"OBJ_ID\" INTEGER,");
      sb.append("\"USER\" INTEGER,");
      sb.append("\"DATEDOWNLOAD\" INTEGER,");
      sb.append("\"AUDIO_DATA\" BLOB,");
      sb.append("\"COMPREH_DOWNL_DATE\" INTEGER,");
      sb.append("\"TYPE\" TEXT);");
      db.execSQL(sb.toString());
   }

   public static void dropTable(final Database db, final boolean ifExists)
   {
      // Without IF EXISTS, dropping a table that does not exist makes execSQL fail; with it, the
      // call does nothing in that case.
      String sql = ifExists ? "DROP TABLE IF EXISTS " : "DROP TABLE ";
      String dropSql = sql + "\"FUDOWNLOADED\"";
      db.execSQL(dropSql);
   }

   /**
    * This constructor ties the DAO to a session; the one-argument constructor passes no session.
    */
   public FuDownloadedDao(final DaoConfig config, final DaoSession daoSession)
   {
      super(config, daoSession);
   }

   @Override
   public Integer getKey(final FuDownloaded entity)
   {
      // A null entity gives a null key here instead of an exception.
      if (entity != null) {
         return entity.getPk();
      } else {
         return null;
      }
   }

   // The primary key is assigned by the caller, so the row id is not written back.
   @Override
   public final Integer updateKeyAfterInsert(final FuDownloaded entity, final long rowId)
   {
      return entity.getPk();
   }

   @Override
   public final boolean isEntityUpdateable()
   {
      // Returning true lets AbstractDao update stored rows of this entity by key.
      return true;
   }

   @Override
   public FuDownloaded readEntity(final Cursor cursor, final int offset)
   {
      // Each column is read by its position relative to offset, so the same code can read this
      // entity from a joined cursor whose columns do not start at 0. For example, with offset 3,
      // PK comes from cursor column 3 and TYPE from column 10. The isNull checks keep SQL NULL as
      // Java null, because a cursor getter would return 0 instead.
      FuDownloaded entity = new FuDownloaded(
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
      return entity;
   }

   @Override
   public void readEntity(final Cursor cursor, final FuDownloaded entity, final int offset)
   {
      // Refills an existing entity in place, using the same column positions and null handling as
      // the overload above.
      entity.setPk(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
      entity.setDownloadedStatus(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
      entity.setObjId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
      entity.setUser(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
      entity.setDateDownload(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
      entity.setAudioData(cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5));
      entity.setComprehDownlDate(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
      entity.setType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
   }

   @Override
   public final void bindValues(final SQLiteStatement stmt, final FuDownloaded entity)
   {
      // The statement is reused from one entity to the next, and a parameter left unbound after
      // clearing is NULL. Without this call, a null field would keep the previous entity's value.
      stmt.clearBindings();
      Integer pk = entity.getPk();
      if (pk != null) {
         // Statement parameters are numbered from 1, so column 0 (PK) binds to parameter 1, and so
         // on up to TYPE at parameter 8.
         stmt.bindLong(1, pk);
      }

      Integer downloadedStatus = entity.getDownloadedStatus();
      if (downloadedStatus != null) {
         stmt.bindLong(2, downloadedStatus);
      }

      Integer objId = entity.getObjId();
      if (objId != null) {
         stmt.bindLong(3, objId);
      }

      Integer user = entity.getUser();
      if (user != null) {
         stmt.bindLong(4, user);
      }

      Long dateDownload = entity.getDateDownload();
      if (dateDownload != null) {
         stmt.bindLong(5, dateDownload);
      }

      byte[] audioData = entity.getAudioData();
      if (audioData != null) {
         stmt.bindBlob(6, audioData);
      }

      Long comprehDownlDate = entity.getComprehDownlDate();
      if (comprehDownlDate != null) {
         stmt.bindLong(7, comprehDownlDate);
      }

      String type = entity.getType();
      if (type != null) {
         stmt.bindString(8, type);
      }
   }

   @Override
   public final void bindValues(final DatabaseStatement stmt, final FuDownloaded entity)
   {
      // Binds exactly as the SQLiteStatement overload does, but through greenDAO's
      // DatabaseStatement type, so the two overloads must be changed together.
      stmt.clearBindings();
      Integer pk = entity.getPk();
      if (pk != null) {
         stmt.bindLong(1, pk);
      }

      Integer downloadedStatus = entity.getDownloadedStatus();
      if (downloadedStatus != null) {
         stmt.bindLong(2, downloadedStatus);
      }

      Integer objId = entity.getObjId();
      if (objId != null) {
         stmt.bindLong(3, objId);
      }

      Integer user = entity.getUser();
      if (user != null) {
         stmt.bindLong(4, user);
      }

      Long dateDownload = entity.getDateDownload();
      if (dateDownload != null) {
         stmt.bindLong(5, dateDownload);
      }

      byte[] audioData = entity.getAudioData();
      if (audioData != null) {
         stmt.bindBlob(6, audioData);
      }

      Long comprehDownlDate = entity.getComprehDownlDate();
      if (comprehDownlDate != null) {
         stmt.bindLong(7, comprehDownlDate);
      }

      String type = entity.getType();
      if (type != null) {
         stmt.bindString(8, type);
      }
   }

   @Override
   public boolean hasKey(final FuDownloaded entity)
   {
      // Whether an entity has a key depends only on pk being non-null; any value, including 0,
      // counts as a key.
      return entity.getPk() != null;
   }

   @Override
   public Integer readKey(final Cursor cursor, final int offset)
   {
      // Reads only the key column at offset, with the same null handling as readEntity.
      return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
   }

   /**
    * Holds greenDAO column metadata used when building queries. In each constant, the first
    * argument is the column ordinal and must match the cursor positions above, the last argument
    * is the SQL column name, and true marks PK alone as the primary key.
    */
   public static class Properties
   {
      public static final Property Pk;
      public static final Property DownloadedStatus;
      public static final Property ObjId;
      public static final Property User;
      public static final Property DateDownload;
      public static final Property AudioData;
      public static final Property ComprehDownlDate;
      public static final Property Type;

      static {
         Pk = new Property(0, Integer.class, "pk", true, "PK");
         DownloadedStatus = new Property(1, Integer.class, "downloadedStatus", false, "DOWNLOADEDSTATUS");
         ObjId = new Property(2, Integer.class, "objId", false, "OBJ_ID");
         User = new Property(3, Integer.class, "user", false, "USER");
         DateDownload = new Property(4, Long.class, "dateDownload", false, "DATEDOWNLOAD");
         AudioData = new Property(5, byte[].class, "audioData", false, "AUDIO_DATA");
         ComprehDownlDate = new Property(6, Long.class, "comprehDownlDate", false, "COMPREH_DOWNL_DATE");
         Type = new Property(7, String.class, "type", false, "TYPE");
      }
   }
}
