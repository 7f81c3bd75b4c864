package com.galvenor.fluentu.ui.daily_goal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FGamePointsDao;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.utils.game.plan.sesion.GameMode;

import java.util.concurrent.TimeUnit;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.learn.LearnModeActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Daily goal: after a session the screen shows the points earned toward the day's goal. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DailyGoalActivityTest {

    private FluentUApplication app;

    @Before
    public void storeAVideoWithItsWordsOffline() {
        app = AppFixture.pointAppAt(null);
        LearnModeActivityTest.storeAVideoWithItsWordsOffline(app);
    }

    /** Lets the app's background work post its results and the main looper run them (50 ms). */
    private static void idle() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    @Test
    public void aSessionWhosePointsReachTheGoalCompletesTheDay() {
        app.getApplicationComponent().obveNiaManager().buildNextObveNia(new GameMode(1, 1001L)).blockingFirst();
        ActivityController<LearnModeActivity> quiz = Robolectric.buildActivity(LearnModeActivity.class,
                LearnModeActivity.createIntent(1001L, app, "Video", false, false)).setup();
        LearnModeActivityTest.playTheFirstTwoWords(quiz.get());
        quiz.pause().stop().destroy();
        FGamePointsDao points = app.getApplicationComponent().getDaoSession().getFGamePointsDao();
        for (int i = 0; i < 100 && points.count() == 0; i++) {
            idle();
        }
        assertEquals(Integer.valueOf(20), points.loadAll().get(0).getPoints());

        Intent intent = new DailyGoalActivity.Builder(app).addPoints(20).addAccuracy(0.5f).addContentId(1001)
                .addContentType("Video").build();
        DailyGoalActivity activity = Robolectric.buildActivity(DailyGoalActivity.class, intent).setup().get();
        idle();
        assertEquals("+20", activity.binding.tvResult.getText().toString());
        assertEquals(app.getString(R.string.daily_goal_complete), activity.binding.tvTitle.getText().toString());
    }
}
