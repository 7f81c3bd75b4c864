/*
 * Drives a whole learn flow under Robolectric against the BackendServer the test starts. After
 * logging in and syncing, it opens the flashcard screen and plays one all-wrong session and then
 * one all-right session through LearnModeActivityTest's open, play and settle helpers. It then
 * follows the summary's next button to ContentCompleteActivity and on to DailyGoalActivity. Each
 * screen is fetched with open after the click before it starts it, and settle runs before any view
 * is read so that queued work has finished. The server field is shared with the @After hook, which
 * stops it.
 */
package com.galvenor.fluentu.ui.content_complete;

import static org.junit.Assert.assertEquals;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.open;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.play;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.settle;

import android.content.Intent;

import backend.BackendServer;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.LearnModeActivityTest;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Content complete: ben learns the synced deck "Travel words"; the session that learns it to the
 * end goes on from its summary to the content-complete screen, with the session's points and
 * accuracy, and from there to the daily goal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ContentCompleteActivityTest {

    /**
     * Set at the start of the test and stopped by stopTheBackend once the test ends.
     */
    private BackendServer server;

    @After
    public void stopTheBackend() {
        server.stop();
    }

    @Test
    public void theSessionThatLearnsADeckToTheEndOpensContentComplete() throws Exception {
        server = LearnModeActivityTest.startTheBackendForBen();
        AppFixture.logInAndSync(server, LearnModeActivityTest.BEN, "ben-pass-2");
        // The flashcard screen is kept in deck so that both sessions are started from the same
        // learn button.
        InbetweenFlashcardActivity deck = Robolectric.buildActivity(InbetweenFlashcardActivity.class,
                InbetweenFlashcardActivity.createIntent(RuntimeEnvironment.getApplication(), 611L, false, false)).setup().get();
        settle();
        // A first session answered wrong leaves the deck unlearned.
        deck.binding.llLearn.performClick();
        // play answers the session's cards in order, so three false values are three wrong
        // answers, which the summary reports as 0% (0/3).
        play(open(LearnModeActivity.class), false, false, false);
        EndOfSessionActivity summary = open(EndOfSessionActivity.class).get();
        settle();
        assertEquals("0% (0/3)", summary.binding.tvAccuracy.getText().toString());

        // Only one card is left to answer, so a single true gives 100% (1/1), and because this
        // session learns the deck to the end, the summary's next button carries
        // check_content_status and leads to the content-complete screen.
        deck.binding.llLearn.performClick();
        play(open(LearnModeActivity.class), true);
        summary = open(EndOfSessionActivity.class).get();
        settle();
        assertEquals("100% (1/1)", summary.binding.tvAccuracy.getText().toString());
        assertEquals(summary.getString(R.string.check_content_status), summary.binding.tbNext.getText().toString());
        summary.binding.tbNext.performClick();

        ContentCompleteActivity complete = open(ContentCompleteActivity.class).get();
        settle();
        // Points and accuracy reach the screen as intent extras: one right answer gives 20 points
        // and accuracy 1.0 (one of one), and the 0 defaults make a missing extra fail these
        // checks.
        Intent numbers = complete.getIntent();
        assertEquals(20, numbers.getIntExtra("points_key", 0));
        assertEquals(1f, numbers.getFloatExtra("accuracy_key", 0f), 0f);
        assertEquals("Travel words", complete.binding.titleView.getText().toString());
        assertEquals(complete.getString(R.string.title_content_complete), complete.binding.messageView.getText().toString());
        assertEquals(complete.getString(R.string.continue_text), complete.binding.actionButton.getText().toString());

        // Continuing carries the same 20 points on to the daily goal screen, which shows them as
        // +20.
        complete.binding.actionButton.performClick();
        DailyGoalActivity dailyGoal = open(DailyGoalActivity.class).get();
        settle();
        assertEquals("+20", dailyGoal.binding.tvResult.getText().toString());
    }
}
