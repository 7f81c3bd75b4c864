/*
 * Logs in and syncs against BackendServer, plays the fixture video's quiz through
 * LearnModeActivityTest helpers, then taps the summary's title row and checks which content the
 * player opens. The server created in the test is stopped in @After.
 */
package com.galvenor.fluentu.ui.learn.end_of_session;

import static org.junit.Assert.assertEquals;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.open;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.play;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.settle;

import backend.BackendServer;

import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.learn.LearnModeActivityTest;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** End of session: the summary of a video's quiz plays that video again from its title row. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EndOfSessionActivityTest {

    private BackendServer server;

    @After
    public void stopTheBackend() {
        server.stop();
    }

    @Test
    public void theSummarysTitleRowPlaysTheVideoAgain() throws Exception {
        server = LearnModeActivityTest.startTheBackendForBen();
        AppFixture.logInAndSync(server, LearnModeActivityTest.BEN, "ben-pass-2");
        // The quiz is played to its end, which starts the summary opened next.
        play(LearnModeActivityTest.learnOnTheVideo(), true);
        EndOfSessionActivity summary = open(EndOfSessionActivity.class).get();
        settle();

        summary.binding.llTitle.performClick();
        // 2001L must be the id of the video the quiz came from; the -1 default makes a missing
        // extra fail the check.
        assertEquals(2001L, open(PlayerBaseActivity.class).get().getIntent().getLongExtra("id", -1L));
    }
}
