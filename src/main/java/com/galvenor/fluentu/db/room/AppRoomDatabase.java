/*
 * Declares the Room database's three DAO accessors and the step that upgrades a version-1 database
 * to version 2.
 */
package com.galvenor.fluentu.db.room;

import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AppRoomDatabase extends RoomDatabase {
    public abstract FUSpeechAudioDao getFuSpeechAudioDao();
    public abstract FAssignmentDao getFAssignmentDao();
    public abstract FUContentViewsCountDao getFuContentViewsCountDao();

    /**
     * Creates fuContentViewsCount and fassignment with the same columns, types and constraints as
     * createAllTables in AppRoomDatabase_Impl, so an upgraded database passes onValidateSchema;
     * fspeechaudio is left untouched and must already match.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `fuContentViewsCount` (" +
                    "`pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`contentId` INTEGER NOT NULL, " +
                    "`count` INTEGER NOT NULL)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `fassignment` (" +
                    "`pk` INTEGER NOT NULL," +
                    " `type` TEXT," +
                    " `due` INTEGER NOT NULL," +
                    " `dateAdded` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`pk`))");
        }
    };
}
