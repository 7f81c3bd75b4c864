/*
 * Writes a version 1 database file by hand, containing only the speech-audio table and one row.
 * Room then opens that same file with MIGRATION_1_2, and the test checks that the old row survives
 * and that the assignment and view-count DAOs work on the migrated schema.
 */
package com.galvenor.fluentu.db.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AppRoomDatabaseTest {

    @Test
    public void version1DatabaseIsMigratedAndKeepsItsRows() {
        Context context = RuntimeEnvironment.getApplication();
        // A version 1 file: only the speech audio table, as before MIGRATION_1_2.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("room-test.db"), null);
        v1.execSQL("CREATE TABLE IF NOT EXISTS `fspeechaudio` (`pk` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`pk`))");
        v1.execSQL("INSERT INTO fspeechaudio (pk, created) VALUES (7, 100)");
        // Room compares the stored user_version with the version its database class declares and
        // picks migrations to close the gap, so this 1 is what makes MIGRATION_1_2 run.
        v1.setVersion(1);
        // The raw handle is closed so Room's helper is the only one with the file open.
        v1.close();

        AppRoomDatabase db = Room.databaseBuilder(context, AppRoomDatabase.class, "room-test.db")
                .addMigrations(AppRoomDatabase.MIGRATION_1_2)
                .allowMainThreadQueries()
                .build();
        // The single row (pk 7) from the version 1 file is still there after migration.
        assertEquals(1, db.getFuSpeechAudioDao().loadAll().size());

        FAssignment assignment = new FAssignment();
        assignment.setPk(42);
        assignment.setType("content");
        assignment.setDue(200);
        db.getFAssignmentDao().insertOrReplace(Collections.singletonList(assignment));
        // The content lookup finds the stored due value 200, but the flashcard lookup for the same
        // pk 42 returns null, because the row's type is "content".
        assertEquals(200, db.getFAssignmentDao().loadUserContentAssignment(42).getDue());
        assertNull(db.getFAssignmentDao().loadUserFlashcardAssignment(42));

        // The view count is stored under id 42, with a count of 3, and read back by that id.
        db.getFuContentViewsCountDao().insertOrReplace(new FUContentViewsCount(42, 3));
        assertEquals(3, db.getFuContentViewsCountDao().loadById(42).getCount());
        db.close();
    }
}
