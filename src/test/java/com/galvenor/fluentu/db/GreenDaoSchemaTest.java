/*
 * Each test gets a writable greenDAO database and a new session from the @Before method. The first
 * test checks that DaoMaster created a table for every DAO in the session and that each DAO's own
 * SELECT runs. The second loads a definition deeply across its to-one and to-many relations. The
 * third writes learning rows through LearningMapping and reads them back with the favourite query.
 */
package com.galvenor.fluentu.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import com.galvenor.fluentu.db.dao.DaoMaster;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FExample;
import com.galvenor.fluentu.db.dao.FPartOfSpeech;
import com.galvenor.fluentu.db.dao.FWord;
import com.galvenor.fluentu.db.dao.FuLearning;
import com.galvenor.fluentu.db.dao.FuLearningDao;
import com.galvenor.fluentu.db.mapping.LearningMapping;
import com.galvenor.fluentu.net.models.ContentSimpleModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class GreenDaoSchemaTest {

    /**
     * Set by openDatabase before every test; the tests share nothing else.
     */
    private Database db;
    private DaoSession session;

    @Before
    public void openDatabase() {
        db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "greendao-test.db")
                .getWritableDb();
        session = new DaoMaster(db).newSession();
    }

    @Test
    public void daoMasterCreatesEveryTable() {
        int daos = 0;
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            // The table name is bound as a query argument and looked up in sqlite_master, so a
            // table that was never created gives a count of 0.
            Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                    new String[]{dao.getTablename()});
            // The table name is the assertion message, so a failure names the missing table.
            assertEquals(dao.getTablename(), 1, c.getCount());
            c.close();
            // SELECT over the DAO's own column list fails if createTable left a column out.
            assertEquals(0, dao.loadAll().size());
            daos++;
        }
        // The count has to equal the number of DAOs in the session, so adding or removing an
        // entity means changing this number.
        assertEquals(44, daos);
    }

    @Test
    public void definitionLoadsLookupsExamplesAndOrderedWords() {
        // Part of speech 5 is the row that the definition below points to through
        // setPartOfSpeechId.
        session.getFPartOfSpeechDao().insert(new FPartOfSpeech(5L, "noun"));
        FDefinition definition = new FDefinition(10L);
        definition.setPartOfSpeechId(5L);
        session.getFDefinitionDao().insert(definition);
        // Example "ex-1" is attached to definition 10; its last field is left null.
        session.getFExampleDao().insert(new FExample("ex-1", 10L, "I eat bread", null));
        // The words are inserted out of order: w-2 (ordering 2) comes before w-1 (ordering 1), and
        // w-3 belongs to "ex-2". The expected list [w-1, w-2] therefore checks both the sort by
        // ordering and the filter by example.
        session.getFWordDao().insertInTx(word("w-2", "ex-1", 2), word("w-1", "ex-1", 1), word("w-3", "ex-2", 1));
        // Clearing the identity scope makes loadDeep and the lazy relation getters read from the
        // tables instead of returning the objects just inserted.
        session.clear();

        FDefinition loaded = session.getFDefinitionDao().loadDeep(10L);
        assertEquals("noun", loaded.getFPartOfSpeech().getName());
        // No tense was ever set on the definition, so its to-one relation resolves to null.
        assertNull(loaded.getFTense());
        List<FExample> examples = loaded.getFExampleList();
        assertEquals(1, examples.size());
        List<FWord> words = examples.get(0).getFWordList();
        assertEquals(2, words.size());
        assertEquals("w-1", words.get(0).getWordId());
        assertEquals("w-2", words.get(1).getWordId());
    }

    @Test
    public void favouriteWrittenFromSyncModelIsFoundByFavouriteQuery() {
        FuLearningDao dao = session.getFuLearningDao();
        // The boolean passed to mapToDb decides the favourite flag: true for 42, false for 43. The
        // query below sees this as IsFavorite 1 or not.
        dao.insertOrReplace(LearningMapping.mapToDb(new ContentSimpleModel("42", 1700000000L, "favorite"), true));
        dao.insertOrReplace(LearningMapping.mapToDb(new ContentSimpleModel("43", 1700000001L, "now-learning"), false));

        // The query ContentDetailPresenter / InbetweenPresenterImpl run for the favourite flag.
        List<FuLearning> favourite = dao.queryBuilder()
                .where(FuLearningDao.Properties.Pk.eq(42L), FuLearningDao.Properties.IsFavorite.eq(1)).list();
        // The same query for pk 43 must come back empty, because that row was written with the
        // flag off.
        List<FuLearning> notFavourite = dao.queryBuilder()
                .where(FuLearningDao.Properties.Pk.eq(43L), FuLearningDao.Properties.IsFavorite.eq(1)).list();
        assertEquals(1, favourite.size());
        // The add date is the timestamp carried by the sync model, unchanged.
        assertEquals(Long.valueOf(1700000000L), favourite.get(0).getAddDate());
        assertTrue(notFavourite.isEmpty());
        // The type string survives the round trip from the model to the row and back.
        assertEquals("now-learning", LearningMapping.mapFromDb(dao.load(43L)).getType());
    }

    /**
     * Builds a word tied to an example by its id, with a position; the relation sorts on the
     * ordering value.
     */
    private static FWord word(String id, String example, int ordering) {
        FWord word = new FWord();
        word.setWordId(id);
        word.setExample(example);
        word.setOrdering(ordering);
        return word;
    }
}
