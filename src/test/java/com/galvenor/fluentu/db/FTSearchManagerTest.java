/*
 * Builds a real greenDAO database through DaoMaster.DevOpenHelper, inserts two titled contents,
 * and runs FTSearchManager title searches over them. The searches show three things: a partial
 * word matches the start of a title word, a quoted term matches whatever its case, and a query
 * whose words don't all occur in one title returns nothing.
 */
package com.galvenor.fluentu.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import com.galvenor.fluentu.db.dao.DaoMaster;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.utils.SharedHelper;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class FTSearchManagerTest {

    @Test
    public void titleSearchFindsContentByWordPrefixOnly() {
        Context context = RuntimeEnvironment.getApplication();
        Database db = new DaoMaster.DevOpenHelper(context, "fts-test.db").getWritableDb();
        DaoSession session = new DaoMaster(db).newSession();
        // Both rows are videos; only their titles differ, so the search result depends on the
        // title alone.
        session.getFContentDao().insertInTx(content(1L, "Cooking pasta at home"), content(2L, "A trip to Madrid"));

        FTSearchManager manager = new FTSearchManager(db, SharedHelper.Companion.getInstance(context));

        // "past" matches only the start of "pasta" in content 1; content 2 has no word beginning
        // with it.
        assertEquals(1L, singlePk(manager.getSearchContentByTitleQuery(0, "past").blockingFirst()));
        assertEquals(2L, singlePk(manager.getSearchContentByTitleQuery(0, "\"madrid\"").blockingFirst()));
        // "home" and "cooking" both occur in content 1, but "lessons" does not, and the empty
        // result shows that matching some of the words is not enough.
        Cursor none = manager.getSearchContentByTitleQuery(0, "home cooking lessons").blockingFirst();
        assertEquals(0, none.getCount());
        // This cursor doesn't go through singlePk, so it has to be closed here.
        none.close();
    }

    /**
     * Asserts that the cursor holds exactly one row, reads its PK column, and closes the cursor
     * before returning the value.
     */
    private static long singlePk(Cursor cursor) {
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        long pk = cursor.getLong(cursor.getColumnIndexOrThrow("PK"));
        cursor.close();
        return pk;
    }

    private static FContent content(long pk, String title) {
        FContent content = new FContent();
        content.setPk(pk);
        content.setTitleEng(title);
        content.setContentType("video");
        return content;
    }
}
