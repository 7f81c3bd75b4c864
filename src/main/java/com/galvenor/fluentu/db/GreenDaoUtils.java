/*
 * Drops the app's SQLite tables by name, with one static method per table. Each method builds a
 * DROP TABLE statement and runs it at once on the given database. dropAll calls each of the 27
 * single-table methods exactly once, in a fixed order, and passes the same ifExists flag to each.
 * No method opens or commits a transaction, so making the drops atomic is up to the caller, and
 * every call needs an open, writable database. Table names are fixed literals, and the only caller
 * input that reaches the SQL text is the ifExists choice.
 */
package com.galvenor.fluentu.db;

import android.database.sqlite.SQLiteDatabase;

public class GreenDaoUtils {


    /**
     * Every drop method has this same shape and differs only in the quoted table name. A new table
     * therefore needs a copy of this method and a matching call in dropAll, or dropAll will leave
     * that table behind.
     */
    public static void dropTableFUUSER_A(SQLiteDatabase db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "FUUSER_A", while false yields
        // DROP TABLE "FUUSER_A". The double quotes make SQLite read the name as an identifier.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUUSER_A\"";
        // execSQL runs the single statement and returns nothing. When ifExists is false and the
        // table is absent, SQLite reports an error, which reaches the caller as an SQLException.
        db.execSQL(sql);
    }

    public static void dropTableFUCONTENT(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUCONTENT\"";
        db.execSQL(sql);
    }

    public static void dropTableFUFORMAT(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUFORMAT\"";
        db.execSQL(sql);
    }

    public static void dropTableFUTOPIC(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUTOPIC\"";
        db.execSQL(sql);
    }

    public static void dropTableFUCONTENTTOPIC(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUCONTENTTOPIC\"";
        db.execSQL(sql);
    }

    public static void dropTableFUVOCAB(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUVOCAB\"";
        db.execSQL(sql);
    }

    public static void dropTableFUCHARACTERMAPPING(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUCHARACTERMAPPING\"";
        db.execSQL(sql);
    }

    public static void dropTableFUOFFLINECONNECTION(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUOFFLINECONNECTION\"";
        db.execSQL(sql);
    }

    public static void dropTableFUOFFLINELIST(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUOFFLINELIST\"";
        db.execSQL(sql);
    }

    public static void dropTableFUCONTENTSTATUS(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUCONTENTSTATUS\"";
        db.execSQL(sql);
    }

    public static void dropTableFUPROGRESS(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUPROGRESS\"";
        db.execSQL(sql);
    }

    public static void dropTableFULEARNING(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FULEARNING\"";
        db.execSQL(sql);
    }

    public static void dropTableFURATING(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FURATING\"";
        db.execSQL(sql);
    }

    public static void dropTableFUDEFINITION(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUDEFINITION\"";
        db.execSQL(sql);
    }

    public static void dropTableFUEXAMPLE(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUEXAMPLE\"";
        db.execSQL(sql);
    }

    public static void dropTableFUCAPTION(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUCAPTION\"";
        db.execSQL(sql);
    }

    public static void dropTableFUWORD(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUWORD\"";
        db.execSQL(sql);
    }

    public static void dropTableFUFLUENCY_A(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUFLUENCY_A\"";
        db.execSQL(sql);
    }

    public static void dropTableFUFLASHCARD(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUFLASHCARD\"";
        db.execSQL(sql);
    }

    public static void dropTableFUFLASHCARDWORD(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUFLASHCARDWORD\"";
        db.execSQL(sql);
    }

    public static void dropTableFUUSERFLASHCARD(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUUSERFLASHCARD\"";
        db.execSQL(sql);
    }

    public static void dropTableFUCOURSE(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUCOURSE\"";
        db.execSQL(sql);
    }

    public static void dropTableFUCOURSEENTITY(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUCOURSEENTITY\"";
        db.execSQL(sql);
    }

    public static void dropTableFUGAMEPOINTS(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUGAMEPOINTS\"";
        db.execSQL(sql);
    }

    public static void dropTableFUDAILYSTREAK(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUDAILYSTREAK\"";
        db.execSQL(sql);
    }

    public static void dropTableFUDAILYGOALCALENDAR(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUDAILYGOALCALENDAR\"";
        db.execSQL(sql);
    }

    public static void dropTableFUOFFLINEDATA(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUOFFLINEDATA\"";
        db.execSQL(sql);
    }

    /**
     * The drops run one by one, so if one throws, the tables before it are already gone and the
     * ones after it remain. With ifExists true, tables that were never created are skipped
     * quietly, so a repeated call does no harm. With false, the first absent table stops the
     * sequence.
     */
    public static void dropAll(SQLiteDatabase db, boolean ifExists) {
        // The sequence starts with FUCAPTION and ends with FULEARNING, an order that differs from
        // the order in which the methods above are declared.
        dropTableFUCAPTION(db, ifExists);
        dropTableFUOFFLINEDATA(db, ifExists);
        dropTableFUDAILYGOALCALENDAR(db, ifExists);
        dropTableFUDAILYSTREAK(db, ifExists);
        dropTableFUGAMEPOINTS(db, ifExists);
        dropTableFUCOURSEENTITY(db, ifExists);
        dropTableFUCOURSE(db, ifExists);
        dropTableFUUSERFLASHCARD(db, ifExists);
        dropTableFUFLASHCARDWORD(db, ifExists);
        dropTableFUFLUENCY_A(db, ifExists);
        dropTableFUFLASHCARD(db, ifExists);
        dropTableFUEXAMPLE(db, ifExists);
        dropTableFUWORD(db, ifExists);
        dropTableFUDEFINITION(db, ifExists);
        dropTableFUFORMAT(db, ifExists);
        dropTableFUCONTENTTOPIC(db, ifExists);
        dropTableFUCHARACTERMAPPING(db, ifExists);
        // Because the drops run in sequence, an error in any earlier call leaves this table and
        // all later ones in place.
        dropTableFUUSER_A(db, ifExists);
        dropTableFUVOCAB(db, ifExists);
        dropTableFUOFFLINECONNECTION(db, ifExists);
        dropTableFUOFFLINELIST(db, ifExists);
        dropTableFURATING(db, ifExists);
        dropTableFUCONTENTSTATUS(db, ifExists);
        dropTableFUTOPIC(db, ifExists);
        dropTableFUCONTENT(db, ifExists);
        dropTableFUPROGRESS(db, ifExists);
        // Once this last call returns without an error, none of the 27 tables handled here exist,
        // and any other table in the database is left untouched.
        dropTableFULEARNING(db, ifExists);
    }
}
