/*
 * Builds a version-40 greenDAO file that holds one user, with a logged-in SharedHelper, outside
 * the initializer. It then opens the file through DatabaseInitializer.openDatabase and checks the
 * version, the user table and the stored login. A second open of the upgraded file checks that a
 * row written at the current version is still there.
 */
package com.galvenor.fluentu.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.DaoMaster;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.testing.AppFixture;

import java.io.File;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The greenDAO database's migration as the graph opens it (DBModule -> DatabaseInitializer): a
 * file of an earlier schema than 41 is thrown away with the login, a file at 41 keeps its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DatabaseInitializerTest {

    @Test
    public void anEarlierSchemaIsReplacedAndTheCurrentOneKept() {
        FluentUApplication app = AppFixture.pointAppAt(null);
        SharedHelper sharedHelper = app.getApplicationComponent().sharedHelper();
        sharedHelper.setActiveUserId(7);
        sharedHelper.setAccessToken("token-of-7");
        // The file name matches the one given to DatabaseInitializer below, so the initializer
        // meets this file's version and rows rather than creating a new one.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(new File(app.getFilesDir(), "es.sqlite"), null);
        DaoMaster.createAllTables(new StandardDatabase(old), true);
        new DaoMaster(old).newSession().getFUserDao().insert(new FUser(7L));
        // Version 40 is the one step below the expected 41 that makes this file count as an
        // earlier schema.
        old.setVersion(40);
        // The handle is closed before the initializer opens the same file itself.
        old.close();

        SQLiteDatabase db = new DatabaseInitializer(app, "es.sqlite", sharedHelper).openDatabase();

        assertEquals(41, db.getVersion());
        assertTrue(new DaoMaster(db).newSession().getFUserDao().loadAll().isEmpty());
        // Dropping the login shows up through SharedHelper as an empty access token and an active
        // user id of -1.
        assertEquals("", sharedHelper.getAccessToken());
        assertEquals(-1, sharedHelper.getUserActiveId());

        // A row added after the upgrade must still load after a reopen, so a file already at 41 is
        // not rebuilt.
        new DaoMaster(db).newSession().getFUserDao().insert(new FUser(8L));
        db.close();
        SQLiteDatabase again = new DatabaseInitializer(app, "es.sqlite", sharedHelper).openDatabase();
        assertNotNull(new DaoMaster(again).newSession().getFUserDao().load(8L));
        again.close();
    }
}
