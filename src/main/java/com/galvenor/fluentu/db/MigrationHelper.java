/*
 * Keeps a SQL script as a constant. The script rebuilds FUCAPTION through a renamed temporary copy
 * and then adds a HASH column.
 */
package com.galvenor.fluentu.db;

public class MigrationHelper {

    /**
     * Rows move by position, so the SELECT list must stay in CREATE order. All statements share
     * one semicolon-separated string, while SQLiteDatabase.execSQL runs one statement per call.
     */
    public final static String sqlFrom3to4 = "" +
            "ALTER TABLE FUCAPTION RENAME TO temp_FUCAPTION;" +
            "\n \n" +
            "CREATE TABLE FUCAPTION (\n" +
            "    PK INTEGER PRIMARY KEY,\n" +
            "    AREWORDSDOWNL INTEGER,\n" +
            "    CONTENT INTEGER,\n" +
            "    STARTTIME FLOAT,\n" +
            "    STOPTIME FLOAT,\n" +
            "    ENGTEXT VARCHAR,\n" +
            "    WORDS_COUNT INTEGER,\n" +
            "    UNIQUE_WORDS INTEGER\n" +
            ");\n" +
            " \n" +
            "INSERT INTO FUCAPTION \n" +
            "SELECT\n" +
            " PK, AREWORDSDOWNL, CONTENT,STARTTIME,STOPTIME,ENGTEXT,WORDS_COUNT,UNIQUE_WORDS\n" +
            "FROM\n" +
            " temp_FUCAPTION;\n \n" +
            "DROP TABLE temp_FUCAPTION;" +
            "\n\n" +
            "ALTER TABLE FUCAPTION ADD COLUMN HASH VARCHAR;\n \n" +
            "";
}
