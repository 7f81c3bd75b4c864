/*
 * Walks a three-item course unit from start to end. After logging in from the launcher, it opens
 * the course screen once and, for each row, plays the video or audio where the row has one. It
 * then learns the item through LearnModeActivity, the session summary and ContentCompleteActivity.
 * The unit's ActivityController is kept across the loop so the course screen can be paused and
 * resumed after each screen that returns to it, before the next row is tapped. Only after the last
 * item does the content-complete button lead on to CourseCompleteActivity, whose intent and labels
 * are checked before the daily goal screen shows the session's points.
 */
package com.galvenor.fluentu.ui.content_complete;

import static org.junit.Assert.assertEquals;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.open;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.play;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.settle;

import android.app.Activity;
import android.content.Intent;

import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FuProgressDao;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.audio_player.AudioPlayerActivity;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivityTest;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.LearnModeActivityTest;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Course complete: ben, logged in from the launcher, watches and learns each item of his synced
 * unit "Café and station" from the course screen, every answer right; the session that learns the
 * last item (the deck) goes on from its summary and content complete to course complete, with the
 * unit's title and progress and the session's points, and from there to the daily goal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CourseCompleteActivityTest {

    private BackendServer server;

    @After
    public void stopTheBackend() {
        server.stop();
    }

    @Test
    public void theSessionThatLearnsTheUnitsLastItemOpensCourseComplete() throws Exception {
        server = LearnModeActivityTest.startTheBackendForBen();
        AppFixture.logInFromTheLauncher(server, LearnModeActivityTest.BEN, "ben-pass-2");
        // Kept as a controller rather than just the activity, so that pause().resume() can replay
        // the lifecycle of coming back to the course screen from another screen.
        ActivityController<InbetweenCourseActivity> unit = Robolectric.buildActivity(InbetweenCourseActivity.class,
                InbetweenCourseActivity.createIntent(RuntimeEnvironment.getApplication(), 531L)).setup();
        settle();
        // Holds the latest content-complete screen, so after the loop the title check and the
        // button click act on the last item's screen.
        ContentCompleteActivity complete = null;
        // The video, the audio, then the deck: watch (or listen), then learn.
        for (int position = 0; position < 3; position++) {
            // Rows 0 and 1 have a player that is opened before the item is learned (row 0 the
            // video player, row 1 the audio player); row 2, the deck, goes straight to learning.
            if (position < 2) {
                InbetweenCourseActivityTest.row(unit.get(), position).leftPanel.performClick();
                Class<? extends Activity> player = position == 0 ? PlayerBaseActivity.class : AudioPlayerActivity.class;
                open(player);
                // Pausing and resuming the course screen acts out the return from the player, and
                // settle lets the work that return queues finish before the row is read again.
                unit.pause().resume();
                settle();
            }
            InbetweenCourseActivityTest.row(unit.get(), position).contentPanel.performClick();
            // Eight right answers, so every session in the loop ends with full accuracy.
            play(open(LearnModeActivity.class), true, true, true, true, true, true, true, true);
            EndOfSessionActivity summary = open(EndOfSessionActivity.class).get();
            settle();
            summary.binding.tbNext.performClick();
            complete = open(ContentCompleteActivity.class).get();
            settle();
            // On the first two items the content-complete button goes back to the course screen;
            // on the last item the screen is left open so its button can lead to course complete.
            if (position < 2) {
                complete.binding.actionButton.performClick();
                unit.pause().resume();
                settle();
            }
            if (position == 1) {
                // Back on the course screen, the unit's stored progress counts all three items.
                FuProgressDao progress = ((FluentUApplication) RuntimeEnvironment.getApplication()).getApplicationComponent()
                        .getDaoSession().getFuProgressDao();
                // The stored progress arrives in the background, so this loop runs up to ten
                // settles until the unit's learned value is within 0.01 of 200/3 (about 66.67, two
                // items of three, each worth a third of 100) before the assertion.
                for (int i = 0; i < 10 && Math.abs(200f / 3 - progress.queryBuilder().where(FuProgressDao.Properties.Course.eq(531)).unique().getLearned()) > 0.01f; i++) {
                    settle();
                }
                assertEquals(200f / 3, progress.queryBuilder().where(FuProgressDao.Properties.Course.eq(531)).unique().getLearned(), 0.01f);
            }
        }
        assertEquals("Travel words", complete.binding.titleView.getText().toString());
        complete.binding.actionButton.performClick();

        CourseCompleteActivity course = open(CourseCompleteActivity.class).get();
        settle();
        Intent numbers = course.getIntent();
        // The extras hold only the last session's numbers, 20 points and accuracy 1, even though
        // earlier sessions in the unit also earned points.
        assertEquals(20, numbers.getIntExtra("points_key", 0));
        assertEquals(1f, numbers.getFloatExtra("accuracy_key", 0f), 0f);
        assertEquals(course.getString(R.string.title_playlist_complete), course.binding.tvTitle.getText().toString());
        assertEquals("Café and station", course.binding.tvContentTitle.getText().toString());

        // The daily goal screen then shows the same last-session points as +20.
        course.binding.tbNext.performClick();
        DailyGoalActivity dailyGoal = open(DailyGoalActivity.class).get();
        settle();
        assertEquals("+20", dailyGoal.binding.tvResult.getText().toString());
    }
}
