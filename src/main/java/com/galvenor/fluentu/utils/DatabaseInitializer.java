/*
 * Serves a prebuilt SQLite database that ships as a zipped asset and is extracted into the app's
 * files directory. openDatabase probes the named file and copies it out of the archive if the
 * probe fails, then opens it. When a file that already existed reports a schema version below 41,
 * it clears per-user preferences, deletes every .sqlite file in the directory and copies a fresh
 * one. The open handle is kept in the database field, which close and deleteCachedDatabase
 * release.
 */
package com.galvenor.fluentu.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.util.Log;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoMaster;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class DatabaseInitializer extends DaoMaster.OpenHelper {

    /**
     * Always ends with a separator, so DB_PATH + DB_NAME is the full file path used by every
     * method here.
     */
    private String DB_PATH;
    private String DB_NAME;
    private final Context context;
    private SQLiteDatabase database;
    private SharedHelper sharedHelper;

    public DatabaseInitializer(Context context, String name, SharedHelper sharedHelper) {
        // The name also goes to the helper superclass, so getDatabaseName() later returns the same
        // name that isDatabaseInitializedForLanguage compares.
        super(context, name, null);
        this.context = context;
        this.sharedHelper = sharedHelper;
        DB_PATH = context.getFilesDir().getPath() + File.separator;

        Timber.i("db:" + DB_PATH);

        // mkdir creates only the last path component, and its result is not checked.
        if (!(new File(DB_PATH).exists())) {
            new File(DB_PATH).mkdir();
        }
        DB_NAME = name;
    }

    /**
     * Deletes every file ending in .sqlite in the directory, not only DB_NAME. It returns quietly
     * if the directory is missing or list() returns null, and individual delete results are
     * ignored.
     */
    private void dropDataBases() {
        File localFile = new File(DB_PATH);
        if (!localFile.exists())
            return;
        String[] arrayOfString = localFile.list();
        if (arrayOfString == null) {
            return;
        }
        for (String file : arrayOfString) {
            if (file.endsWith(".sqlite"))
                new File(DB_PATH, file).delete();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Probe only: returns true when the file exists and opens read-write, and closes the handle at
     * once. A missing file or failed open is logged and gives false.
     */
    private boolean checkDatabase() {
        SQLiteDatabase db = null;
        try {
            String myPath = DB_PATH + DB_NAME;
            if (new File(myPath).exists()) {
                db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
            } else {
                throw new Exception("database not exist");
            }
        } catch (Exception sqle) {
            sqle.printStackTrace();
        }
        if (db != null) {
            db.close();
            return true;
        }
        return false;
    }

    /**
     * Takes the first zip entry whose name contains DB_NAME and writes it over DB_PATH+DB_NAME. If
     * the asset is missing or no entry matches, nothing is written and openDatabase creates an
     * empty file. A failed write deletes the partial file and throws, so the next start copies again.
     */
    private void copyDatabase() {

        boolean writing = false;
        try {
            // Entries are matched with contains, so a name that merely includes DB_NAME, such as
            // one with a folder prefix, also qualifies.
            InputStream assetInput = context.getAssets().open("database_prod.zip");
            ZipInputStream zipInputStream = new ZipInputStream(assetInput);
            ZipEntry entry = null;
            while ((entry = zipInputStream.getNextEntry()) != null) {
                if (entry.getName().contains(DB_NAME)) {
                    Timber.d("Unzip file with name = %s", entry.getName());
                    String outFileName = DB_PATH + DB_NAME;
                    // Set before the output file is created, so a failure while creating the file
                    // also takes the delete-and-throw path.
                    writing = true;
                    OutputStream dbOutput = new FileOutputStream(outFileName);
                    int size;
                    byte[] buffer = new byte[1024];
                    // After getNextEntry, read returns only this entry's bytes and yields -1 at
                    // its end, so the loop copies exactly one entry.
                    while ((size = zipInputStream.read(buffer)) > 0) {
                        dbOutput.write(buffer, 0, size);
                    }
                    dbOutput.flush();
                    dbOutput.close();
                    zipInputStream.closeEntry();
                    break;
                } else {
                    Timber.d("Other Unzip file name = %s", entry.getName());
                }
            }
            zipInputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
            // An IOException before any entry matched, for example a missing asset, is only
            // logged, and the caller carries on with no file.
            if (writing) {
                new File(DB_PATH + DB_NAME).delete();
                throw new IllegalStateException(e);
            }
        }
    }

    private void replaceDb(int newVersion) {
        InputStream newDbInput;
        try {
            newDbInput = new FileInputStream(new File(DB_PATH + newVersion + DB_NAME));
            String outFileName = DB_PATH + DB_NAME;
            OutputStream dbOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = newDbInput.read(buffer)) > 0) {
                dbOutput.write(buffer, 0, length);
            }
            dbOutput.flush();
            dbOutput.close();
            newDbInput.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private String loadPersistantFieldsJsonFromAsset() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("persistentFields.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    private void migrateDb(SQLiteDatabase db) {
        migratePersistentData(db);
        replaceDb(41);
    }

    private String migratePersistentData(SQLiteDatabase db) {
        String persistentJson = loadPersistantFieldsJsonFromAsset();
        JSONObject persistentFieldsJson;
        String query;
        try {
            persistentFieldsJson = new JSONObject(persistentJson).getJSONObject("persistentData");
            StringBuilder queryBuilder = new StringBuilder();
            Iterator<String> iter = persistentFieldsJson.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                if (persistentFieldsJson.get(key) instanceof JSONArray) {
                    JSONArray array = (JSONArray) persistentFieldsJson.get(key);
                    for (int i = 0; i < array.length(); i++) {
                        queryBuilder.append(" UPDATE ")
                                .append(key)
                                .append(" SET ")
                                .append(array.get(i))
                                .append(" = ")
                                .append("(SELECT ")
                                .append(array.get(i))
                                .append(" FROM tempDb.")
                                .append(key)
                                .append(" WHERE PK = main.")
                                .append(key)
                                .append(".PK").append(");");
                        db.execSQL(queryBuilder.toString());
                        Log.e("MIGRATION QUERY", queryBuilder.toString());
                        queryBuilder.setLength(0);
                    }
                } else {
                    queryBuilder.append("INSERT OR IGNORE INTO ")
                            .append(key)
                            .append(" SELECT * FROM tempDb.")
                            .append(key)
                            .append(";");
                    db.execSQL(queryBuilder.toString());
                    Log.e("MIGRATION QUERY", queryBuilder.toString());
                    queryBuilder.setLength(0);
                }

            }
            query = queryBuilder.toString();
            Log.e("MIGRATION QUERY", query);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return query;
    }

    /**
     * Formats the db_name_format string resource with the language and returns true only on an
     * exact match with the name this helper was built with.
     */
    public boolean isDatabaseInitializedForLanguage(@Language String language) {
        String currentDatabaseName = getDatabaseName();
        String requiredDbForPrimaryLang = String.format(context.getResources().getString(R.string.db_name_format), language);
        Timber.d("isDatabaseInitializedForLanguage dbName =" + currentDatabaseName + " requiredDbForPrimaryLang = " + requiredDbForPrimaryLang);
        return currentDatabaseName.equals(requiredDbForPrimaryLang);
    }

    public SQLiteDatabase openDatabase() {
        // Taken before any copy, so dbExist is true only for a file that was already present when
        // this call began.
        boolean dbExist = checkDatabase();

        if (!dbExist) {

            copyDatabase();
        }
        String myPath = DB_PATH + DB_NAME;
        try {
            // CREATE_IF_NECESSARY means that if the copy produced nothing, an empty database file
            // is created rather than an error thrown.
            database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        } catch (SQLiteDatabaseLockedException e) {
            e.printStackTrace();
            if (database != null) {
                //and end any transaction
                Timber.d("SQLiteDatabaseLockedException database.inTransaction() %s", database.inTransaction());
                if (database.inTransaction()) {
                    database.endTransaction();
                    database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
                }
            } else {
                throw e;
            }
        }

        // Only a pre-existing file is version-checked. A freshly copied one skips the reset and is
        // stamped 41 below.
        if (dbExist && database.getVersion() < 41) {
            sharedHelper.clearAccessUserDataSharedPreferences();
            if (database != null) {
                database.close();
            }
            // The old file is closed and removed before copyDatabase writes a replacement, so the
            // reopen sees only the packaged data.
            dropDataBases();
            copyDatabase();
            database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        }
        // Stamping 41 here means the next call's version check passes and no reset runs.
        database.setVersion(41);
        // The DaoMaster create hook runs against the opened handle on every call, not only when
        // the file is first created.
        onCreate(database);
        return database;
    }

    /**
     * True once openDatabase has stored a handle. Neither close nor deleteCachedDatabase resets
     * the field, so it stays true after them.
     */
    public boolean isOpenDatabase() {
        return database != null;
    }

    @Override
    public synchronized void close() {
        if (database != null)
            database.close();
        super.close();

    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
    }

    /**
     * Removes only the DB_NAME file, and the delete result is ignored. The next openDatabase call
     * then fails the probe and extracts the file from the archive again.
     */
    public void deleteCachedDatabase() {
        if (database != null) {
            database.close();
        }
        String myPath = DB_PATH + DB_NAME;
        File file = new File(myPath);
        file.delete();

    }
}
