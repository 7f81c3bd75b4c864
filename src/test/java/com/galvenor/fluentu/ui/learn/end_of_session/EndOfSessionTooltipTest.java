/*
 * Opens a deck, starts learn mode from its learn button and plays the quiz. The static guide
 * animation flag is then switched on before the summary opens, and the tooltip manager is checked
 * before and after tapping next. The flag is static and outlives the test, so @After turns it off
 * again along with stopping the server.
 */
package com.galvenor.fluentu.ui.learn.end_of_session;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.open;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.play;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.settle;

import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivityTest;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.LearnModeActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The summary's "next" tooltip (PEOFS) is the app's TooltipDemo: it shows, and going on closes it for good. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EndOfSessionTooltipTest {

    private BackendServer server;

    @After
    public void stopTheBackend() {
        server.stop();
        // The static flag would otherwise stay on for later tests in the same process and offer
        // them guide tooltips.
        FluentUApplication.guideAnimationEnabled = false;
    }

    @Test
    public void theNextTooltipShowsAndGoingOnMarksItWatched() throws Exception {
        server = LearnModeActivityTest.startTheBackendForBen();
        InbetweenFlashcardActivity deck = InbetweenFlashcardActivityTest.openTheDeck(server);
        FluentUApplication app = (FluentUApplication) RuntimeEnvironment.getApplication();
        deck.binding.llLearn.performClick();
        play(open(LearnModeActivity.class), true);
        // PEOFS is a guide tooltip: it is offered only while the guide animations are on.
        FluentUApplication.guideAnimationEnabled = true;
        // Precondition: the tooltip has not been marked watched yet.
        assertTrue(app.getApplicationComponent().tooltipManager().needShowTooltip("PEOFS"));
        EndOfSessionActivity summary = open(EndOfSessionActivity.class).get();
        settle();
        // The summary builds the tooltip while it opens, so it is visible after one settle.
        assertTrue(summary.tooltip.isVisible());

        summary.binding.tbNext.performClick();
        // Tapping next both clears the summary's tooltip field to null and records PEOFS as
        // watched, so the manager stops offering it.
        assertNull(summary.tooltip);
        assertFalse(app.getApplicationComponent().tooltipManager().needShowTooltip("PEOFS"));
    }
}
