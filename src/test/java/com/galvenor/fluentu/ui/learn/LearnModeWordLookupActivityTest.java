/*
 * Drives the word lookup screen under Robolectric in two ways. The first two tests seed the
 * database directly through storeAUserAndAWord with one user and one definition and pass no
 * server. The last two log in and sync against BackendServer through LearnModeActivityTest
 * helpers. Results arrive from background work, so every check first idles the main looper, either
 * with waitFor here or with LearnModeActivityTest.settle. The fields app and dao are shared by a
 * test's steps, and each test must set them before it reads the database.
 */
package com.galvenor.fluentu.ui.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FExample;
import com.galvenor.fluentu.db.dao.FuVocab;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.custom.caption.CaptionView;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivityTest;
import com.galvenor.fluentu.utils.SharedHelper;

import java.util.Collections;
import java.util.List;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Word lookup: a tapped word's definition is shown from the stored dictionary, and a word of its
 * example opens its own lookup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LearnModeWordLookupActivityTest {

    /**
     * Set per test, either by storeAUserAndAWord or from Robolectric's application after a login,
     * and read by the test's later database checks.
     */
    private FluentUApplication app;
    private DaoSession dao;

    /**
     * The user id 7 in the FUser row must equal the id given to setActiveUserId so that the app
     * treats this row as the active user, and 3001 is the definition id the tests pass to the
     * lookup intents; insertOrReplace keeps one row per id even if this runs twice.
     */
    private void storeAUserAndAWord() {
        // No server is passed, so these tests depend only on the rows stored below.
        app = AppFixture.pointAppAt(null);
        dao = app.getApplicationComponent().getDaoSession();
        FUser user = new FUser(7L);
        user.setEmail("anna@example.test");
        user.setPresetStep(-1);
        user.setPremiumPlan(0);
        user.setRoleCode("student");
        user.setIsTrial(false);
        user.setPlanName("Free");
        user.setPlanType("free");
        user.setSubscriptionPaused(0);
        user.setExpects_payment(0);
        dao.getFUserDao().insertOrReplace(user);
        SharedHelper sharedHelper = app.getApplicationComponent().sharedHelper();
        sharedHelper.setActiveUserId(7);
        // The language is stored under the same user id 7 that was just made active.
        sharedHelper.setUserLanguage(7, "spanish");
        FDefinition word = new FDefinition(3001L);
        word.setEntitySimple("querer");
        word.setEntityTrad("querer");
        word.setEngDefinition("to want");
        word.setFrequency(40);
        // Both example flags start at 0; the vocab test reloads this row, sets them to 1 and adds
        // an FExample linked to it.
        word.setHasExample(0);
        word.setUseExample(0);
        word.setIsWithPoster(0);
        word.setIsGrammar(0);
        word.setIsCapitalized(0);
        word.setLocked(0);
        word.setAudio("71001");
        dao.getFDefinitionDao().insertOrReplace(word);
    }

    /** Runs the main looper until the app's background work has posted its result (5 s at most). */
    static void waitFor(java.util.function.BooleanSupplier done) {
        // At most 250 passes with a 20 ms sleep each, about 5 s in all; the loop ends early once
        // the condition holds, and it asserts nothing on timeout, so callers check the result
        // themselves afterwards.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that sleep cleared; the loop still runs on to its
                // bound.
                Thread.currentThread().interrupt();
            }
        }
        // One last idle runs main-thread tasks queued after the final check, even when the
        // condition held on the first pass.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theLookupShowsTheStoredDefinition() {
        storeAUserAndAWord();
        // 1001L is the content id; the lookup is built for the stored definition 3001.
        Intent intent = LearnModeWordLookupActivity.createLookupIntent(app, "En el mercado", 3001L, false, 1001L);
        LearnModeWordLookupActivity activity = Robolectric.buildActivity(LearnModeWordLookupActivity.class, intent).setup().get();
        TextView word = activity.findViewById(R.id.tvWord);
        assertNotNull(word);
        // The word is filled in asynchronously, so its text is empty until the background load
        // posts back.
        waitFor(() -> word.getText().length() > 0);
        assertEquals("querer", word.getText().toString());
    }

    @Test
    public void aWordOpenedFromAPlayerToAddIsStoredInTheUsersVocab() {
        storeAUserAndAWord();
        // Reloads the seeded row and turns on its example flags; the FExample below points back to
        // it through definitionId 3001.
        FDefinition word = dao.getFDefinitionDao().load(3001L);
        word.setHasExample(1);
        word.setUseExample(1);
        dao.getFDefinitionDao().update(word);
        FExample example = new FExample("8001");
        example.setDefinitionId(3001L);
        example.setEngText("I want water.");
        example.setAudio("72001");
        dao.getFExampleDao().insertOrReplace(example);

        // The content id 1003 passed here is the value the assertions expect on the stored vocab
        // row.
        Intent intent = LearnModeWordLookupActivity.buildIntent(app, "Pedir un café", 3001L, false, false, 1003L,
                "audio player", "Quiero", "I want", null, null, true);
        Robolectric.buildActivity(LearnModeWordLookupActivity.class, intent).setup();
        // The vocab row is written in the background, so the test waits for the table to become
        // non-empty.
        waitFor(() -> dao.getFuVocabDao().count() > 0);

        List<FuVocab> vocab = dao.getFuVocabDao().loadAll();
        // Exactly one row is expected, linking definition 3001, content 1003 and the active user 7
        // from the seed.
        assertEquals(1, vocab.size());
        assertEquals(Long.valueOf(3001L), vocab.get(0).getDefinitionId());
        assertEquals(Long.valueOf(1003L), vocab.get(0).getContentId());
        assertEquals(Long.valueOf(7L), vocab.get(0).getUserId());
    }

    /**
     * Ben, logged in from the launcher, looks up "voudrais" in his video's caption; "Je" in its
     * example opens the lookup of "je" above it, titled with the word it came from, and back
     * returns to "vouloir".
     */
    @Test
    public void aWordTappedInAnExampleOpensItsLookup() throws Exception {
        BackendServer server = LearnModeActivityTest.startTheBackendForBen();
        // The try/finally stops the server even when an assertion fails.
        try {
            AppFixture.logInAndSync(server, LearnModeActivityTest.BEN, "ben-pass-2");
            // Taps the second word view of the caption; open then builds the lookup activity that
            // the tap started.
            InbetweenMyVocabActivityTest.watchTheVideo().binding.captionView.llDefinitionsContainer.getChildAt(1).performClick();
            LearnModeWordLookupActivity lookup = LearnModeActivityTest.open(LearnModeWordLookupActivity.class).get();
            LearnModeActivityTest.settle();
            assertEquals("vouloir", ((TextView) lookup.findViewById(R.id.tvWord)).getText().toString());
            // Clearing the log means assertNoExceptionLogged below only sees output from the
            // example tap onward.
            ShadowLog.clear();

            CaptionView example = lookup.findViewById(R.id.tvExample);
            // The example is itself a CaptionView, and child 0 is its first word.
            example.llDefinitionsContainer.getChildAt(0).performClick();
            LearnModeActivityTest.settle();
            assertEquals("je", ((TextView) lookup.findViewById(R.id.tvWord)).getText().toString());
            assertEquals("vouloir", ((TextView) lookup.findViewById(R.id.toolbar_title)).getText().toString());
            AppFixture.assertNoExceptionLogged();

            // Back pops the nested lookup inside the same activity instead of finishing it, so the
            // earlier word shows again.
            lookup.onBackPressed();
            LearnModeActivityTest.settle();
            assertEquals("vouloir", ((TextView) lookup.findViewById(R.id.tvWord)).getText().toString());
        } finally {
            server.stop();
        }
    }

    /**
     * Ben's stored "je" still says it has examples, which the server no longer has: its lookup
     * asks the server for them once and its examples stop loading, with none shown.
     */
    @Test
    public void aWordWhoseExamplesTheServerLacksAsksForThemOnceAndStopsLoading() throws Exception {
        BackendServer server = LearnModeActivityTest.startTheBackendForBen();
        try {
            AppFixture.logInAndSync(server, LearnModeActivityTest.BEN, "ben-pass-2");
            // logInAndSync does not set the fields, so app and dao are read from Robolectric's
            // application here.
            app = (FluentUApplication) RuntimeEnvironment.getApplication();
            dao = app.getApplicationComponent().getDaoSession();
            // Marks the synced definition 4001 as having examples so that the lookup tries to
            // fetch them.
            FDefinition je = dao.getFDefinitionDao().load(4001L);
            je.setHasExample(1);
            je.setUseExample(1);
            dao.getFDefinitionDao().update(je);
            // Baseline taken after the sync, so the later comparison counts only requests made by
            // this lookup.
            int asked = Collections.frequency(server.getCalls(), "get-definitions-data");

            Intent intent = LearnModeWordLookupActivity.createLookupIntent(app, "Au café", 4001L, false, 2001L);
            LearnModeWordLookupActivity lookup = Robolectric.buildActivity(LearnModeWordLookupActivity.class, intent).setup().get();
            LearnModeActivityTest.settle();
            // The second settle gives any repeated request time to reach the server, so the check
            // below would see a second fetch.
            LearnModeActivityTest.settle();
            assertEquals(asked + 1, Collections.frequency(server.getCalls(), "get-definitions-data"));
            // The examples spinner must be hidden once the failed load ends.
            assertFalse(lookup.findViewById(R.id.pbLoadingExamples).isShown());
        } finally {
            server.stop();
        }
    }
}
