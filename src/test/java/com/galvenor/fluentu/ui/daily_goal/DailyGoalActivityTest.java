/*
 * Checks the daily goal screen after a single learn session: after logging in and syncing against
 * the BackendServer the test starts, it plays two right answers on the video, follows the
 * summary's next button, and reads the result, the title and the points the app sent to the
 * server.
 */
package com.galvenor.fluentu.ui.daily_goal;

import static org.junit.Assert.assertEquals;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.open;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.play;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.settle;

import backend.BackendServer;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.learn.LearnModeActivityTest;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Daily goal: after a session the screen shows the points earned toward the day's goal; ben's
 * goal is 40 points, and a session with two right answers (20 each) completes the day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DailyGoalActivityTest {

    private BackendServer server;

    @After
    public void stopTheBackend() {
        server.stop();
    }

    @Test
    public void aSessionWhosePointsReachTheGoalCompletesTheDay() throws Exception {
        server = LearnModeActivityTest.startTheBackendForBen();
        AppFixture.logInAndSync(server, LearnModeActivityTest.BEN, "ben-pass-2");
        // Two right answers at 20 points each give 40, which meets the 40-point goal, so the title
        // reads daily_goal_complete.
        play(LearnModeActivityTest.learnOnTheVideo(), true, true);
        EndOfSessionActivity summary = open(EndOfSessionActivity.class).get();
        settle();
        summary.binding.tbNext.performClick();

        DailyGoalActivity activity = open(DailyGoalActivity.class).get();
        settle();
        assertEquals("+40", activity.binding.tvResult.getText().toString());
        assertEquals(activity.getString(R.string.daily_goal_complete), activity.binding.tvTitle.getText().toString());
        // postedPoints reads what the server received, which shows that the 40 points were sent
        // and not only displayed.
        assertEquals(40, LearnModeActivityTest.postedPoints(server));
    }
}
