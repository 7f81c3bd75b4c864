package com.galvenor.fluentu.ui.daily_goal;

import static org.junit.Assert.assertEquals;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.open;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.play;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.settle;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FURecombeeDao;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.learn.LearnModeActivityTest;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivityTest;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.StandInYouTubePlayer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        play(LearnModeActivityTest.learnOnTheVideo(), true, true);
        EndOfSessionActivity summary = open(EndOfSessionActivity.class).get();
        settle();
        summary.binding.tbNext.performClick();

        DailyGoalActivity activity = open(DailyGoalActivity.class).get();
        settle();
        assertEquals("+40", activity.binding.tvResult.getText().toString());
        assertEquals(activity.getString(R.string.daily_goal_complete), activity.binding.tvTitle.getText().toString());
        assertEquals(40, LearnModeActivityTest.postedPoints(server));
    }

    /**
     * The daily goal offers the next content down the list the content was opened from: anna's
     * explore list runs "En el mercado", "Pedir un café", a deck, "Un día en la playa".
     */
    @Test
    public void theNextContentOfferedGoesOnDownTheExploreList() throws Exception {
        server = AppFixture.startBackend();
        FluentUApplication app = AppFixture.pointAppAt(server);
        server.setPaid("anna@example.test", true);
        MenuActivity menu = AppFixture.logInFromTheLauncher(server, "anna@example.test", "anna-pass-1");
        // The list's order follows her recommendations, which the menu loads in the background
        // (without them "Pedir un café" comes first): the list is opened once they are stored.
        FURecombeeDao recommendations = app.getApplicationComponent().getDaoSession().getFURecombeeDao();
        for (int i = 0; i < 100 && recommendations.count() == 0; i++) settle();
        ContentDetailActivity content = Robolectric.buildActivity(ContentDetailActivity.class,
                PlayerBaseActivityTest.tapRow(menu, R.id.menu_explore, R.id.rvBrowse, "En el mercado")).setup().get();
        settle();
        content.binding.llWatchOrListen.performClick();
        StandInYouTubePlayer.setVideoDuration("mercado01", 7f);
        PlayerBaseActivity player = Robolectric.buildActivity(PlayerBaseActivity.class,
                shadowOf(content).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 200; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Intent afterTheVideo = shadowOf(player).getNextStartedActivity();
        DailyGoalActivity goal = Robolectric.buildActivity(DailyGoalActivity.class, afterTheVideo).setup().get();
        settle();
        assertEquals("Pedir un café", goal.binding.tvWatchNextContentLow.getText().toString());
        goal.binding.lltbWatchNextContentLow.performClick();

        // When the café ends, the daily goal offers the next one on, not the café again.
        DailyGoalActivity afterTheCafe = Robolectric.buildActivity(DailyGoalActivity.class, afterTheVideo).setup().get();
        settle();
        assertEquals("Un día en la playa", afterTheCafe.binding.tvWatchNextContentLow.getText().toString());
    }
}
