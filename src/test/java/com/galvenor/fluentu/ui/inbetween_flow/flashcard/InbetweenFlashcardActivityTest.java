package com.galvenor.fluentu.ui.inbetween_flow.flashcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.open;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.settle;
import static org.robolectric.Shadows.shadowOf;

import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.inbetween_flow.rate_content.RateContentFragment;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.LearnModeActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Flashcard deck: ben's synced deck shows its name, its words and its favourite icon in the toolbar,
 * and learn starts a quiz on its word that has examples (the build syncs them: the first plan is not
 * empty).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp") // a small phone, with room below the deck's header for its list
public class InbetweenFlashcardActivityTest {

    private BackendServer server;

    @After
    public void stopTheBackend() {
        server.stop();
    }

    /** Ben logs in from the launcher and syncs, then opens his course's deck 611. */
    public static InbetweenFlashcardActivity openTheDeck(BackendServer server) throws Exception {
        AppFixture.logInAndSync(server, LearnModeActivityTest.BEN, "ben-pass-2");
        InbetweenFlashcardActivity deck = Robolectric.buildActivity(InbetweenFlashcardActivity.class,
                InbetweenFlashcardActivity.createIntent(RuntimeEnvironment.getApplication(), 611L, false, false)).setup().get();
        settle();
        return deck;
    }

    @Test
    public void theDeckShowsItsWordsAndLearnStartsAQuiz() throws Exception {
        server = LearnModeActivityTest.startTheBackendForBen();
        InbetweenFlashcardActivity activity = openTheDeck(server);
        FluentUApplication app = (FluentUApplication) RuntimeEnvironment.getApplication();
        assertEquals("Travel words", activity.binding.tvTitle.getText().toString());
        assertEquals("4 words", activity.binding.tvVocab.getText().toString());
        // The official deck's list doesn't scroll, and still lays its rows out.
        assertTrue(activity.binding.vwVocab.recyclerView.getChildCount() > 0);
        // The not-favourite icon is a theme attribute the code names by number.
        assertNotNull(activity.getToolbar().getMenu().findItem(R.id.menu_save).getIcon());

        activity.binding.llLearn.performClick();
        open(LearnModeActivity.class);
        // "billet", the one word with an example: its card and three questions.
        assertEquals(4, app.getApplicationComponent().obveNiaManager().getLastObveNia().getSessionProgress().getTotalCount());
    }

    /** The deck's rating item (shown for the official deck) opens the rating dialog. */
    private static RateContentFragment openTheRating(InbetweenFlashcardActivity deck) {
        assertTrue(deck.getToolbar().getMenu().findItem(R.id.menu_like).isVisible());
        shadowOf(deck).clickMenuItem(R.id.menu_like);
        deck.getSupportFragmentManager().executePendingTransactions();
        return (RateContentFragment) deck.getSupportFragmentManager().findFragmentByTag("rate_content_fragment");
    }

    /**
     * Ben rates the deck four stars; the rating dialog opened again and cancelled before his stored
     * rating has reached it takes no late result (its presenter kept the closed dialog, which read
     * a string while detached and threw).
     */
    @Test
    public void theRatingDialogCancelledBeforeItsRatingLoadsTakesNoLateResult() throws Exception {
        server = LearnModeActivityTest.startTheBackendForBen();
        InbetweenFlashcardActivity deck = openTheDeck(server);
        RateContentFragment rating = openTheRating(deck);
        settle();
        rating.getView().findViewById(R.id.ivRateStar4).performClick();
        rating.getView().findViewById(R.id.btnRateSend).performClick();
        settle();
        assertNull(deck.getSupportFragmentManager().findFragmentByTag("rate_content_fragment"));

        ShadowLog.clear();
        rating = openTheRating(deck);
        rating.getView().findViewById(R.id.btnRateCancel).performClick();
        deck.getSupportFragmentManager().executePendingTransactions();
        settle();
        assertNull(deck.getSupportFragmentManager().findFragmentByTag("rate_content_fragment"));
        AppFixture.assertNoExceptionLogged();
    }
}
