/*
 * Supplies the app's SQLite database from a copy of a database bundled in the assets. openDatabase
 * tries to open the file in the app files directory, copies the asset there if that open fails,
 * and then opens it. If a copy that already existed reports a version below 40, it resets
 * preferences, deletes every .sqlite file in that directory and copies the asset again. The
 * version is then set to 40 and the parent helper's onCreate runs on the database. The opened
 * handle is kept in a field and closed together with the helper.
 */
package app.util;

import android.content.Context;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;

import com.galvenor.fluentu.db.dao.DaoMaster;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import logging.Logger2;

public final class DatabaseHelper extends DaoMaster.OpenHelper {
    public final Context context;
    public SQLiteDatabase database;
    public String databaseName;
    public String databasePath;

    /**
     * Copies the bundled asset database into databasePath in 1024-byte chunks. A missing asset only
     * prints; a failed write deletes the partial file and throws.
     */
    public void copyDatabaseFromAssets() {
        boolean writing = false;
        try {
            InputStream myInput = this.context.getAssets().open("database/" + this.databaseName);
            String outFileName = this.databasePath + this.databaseName;
            writing = true;
            OutputStream myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            while (true) {
                // The loop ends on the first read that returns no bytes, and only then are both
                // streams flushed and closed.
                int length = myInput.read(buffer);
                if (length > 0) {
                    myOutput.write(buffer, 0, length);
                } else {
                    myOutput.flush();
                    myOutput.close();
                    myInput.close();
                    return;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (writing) {
                new File(this.databasePath + this.databaseName).delete();
                throw new IllegalStateException(e);
            }
        }
    }

    public DatabaseHelper(Context context, String name) {
        super(context, name, null);
        databaseName = "FluentU_en.sqlite";
        this.context = context;
        // Ends with a separator because every file path here is built by plain concatenation with
        // databaseName.
        databasePath = context.getFilesDir().getPath() + File.separator;

        Logger2.debug("db:" + databasePath);

        // Creates the files directory if it is missing, so the asset copy has somewhere to write.
        if (!new File(this.databasePath).exists()) {
            new File(this.databasePath).mkdir();
        }
        databaseName = name;
    }

    public SQLiteDatabase openDatabase() {
        // A trial open decides whether a copy is needed: the file must exist and open read-write
        // (flag 0). The trial handle is closed at once, and only whether it opened is kept.
        SQLiteDatabase checkDB = null;
        try {
            String myPath = databasePath + databaseName;
            if (!new File(myPath).exists()) {
                throw new Exception("database not exist");
            }
            checkDB = SQLiteDatabase.openDatabase(myPath, null, 0);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        if (checkDB != null) {
            checkDB.close();
        }
        boolean exist = checkDB != null;
        if (!exist) {
            copyDatabaseFromAssets();
        }
        String myPath = databasePath + databaseName;
        try {
            database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        } catch (SQLiteDatabaseLockedException db) {
            db.printStackTrace();
            if (database != null) {
                Logger2.info("SQLiteDatabaseLockedException database.inTransaction() %s", database.inTransaction());
                if (database.inTransaction()) {
                    database.endTransaction();
                    database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
                }
            } else {
                throw db;
            }
        }
        // Only a database that existed before this call is version-checked. Example: an installed
        // copy at version 39 is deleted and recopied, while one at version 40 is kept.
        if (exist && database.getVersion() < 40) {
            AppPreferences.getInstance().resetPreferences();
            if (database != null) {
                database.close();
            }
            File directory = new File(databasePath);
            if (directory.exists()) {
                String[] filelist = directory.list();
                if (filelist != null) {
                    for (String file : filelist) {
                        if (file.endsWith(".sqlite")) {
                            new File(databasePath, file).delete();
                        }
                    }
                }
            }
            copyDatabaseFromAssets();
            database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        }
        // Stamping 40 here makes the next call keep this file instead of replacing it.
        database.setVersion(40);
        super.onCreate(database);
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
    }

    /**
     * Version changes are handled in openDatabase by replacing the file, so this does nothing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Closes the handle opened by openDatabase as well as whatever the parent helper holds.
     */
    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }
}
