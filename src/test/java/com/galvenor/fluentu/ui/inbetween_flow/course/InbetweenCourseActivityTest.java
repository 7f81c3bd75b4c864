package com.galvenor.fluentu.ui.inbetween_flow.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.widget.Toolbar;

import backend.BackendServer;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;

import app.study.StudyCard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Course detail, as ben logs in and syncs from the launcher: the synced course shows its data and
 * the items it is made of (two contents and a deck) under its toolbar, with no error logged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InbetweenCourseActivityTest {

    private BackendServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** The row at this position, scrolled to and laid out (a row is taller than the list's share of the screen). */
    public static CourseAdapter.CoursePresenter row(InbetweenCourseActivity course, int position) {
        course.binding.itemList.scrollToPosition(position);
        course.binding.itemList.measure(1000, 4000);
        course.binding.itemList.layout(0, 0, 1000, 4000);
        return (CourseAdapter.CoursePresenter) course.binding.itemList.findViewHolderForAdapterPosition(position);
    }

    /**
     * Ben (paid) logs in from the launcher and opens unit 531 as the courses tab opens a course's
     * unit (the tab lists courses of ben's level only); the log is cleared before the open.
     */
    private InbetweenCourseActivity bensLoggedInUnit531() throws Exception {
        server = AppFixture.startBackend();
        AppFixture.pointAppAt(server);
        server.setPaid("ben@example.test", true);
        AppFixture.logInFromTheLauncher(server, "ben@example.test", "ben-pass-2");
        ShadowLog.clear();
        InbetweenCourseActivity activity = Robolectric.buildActivity(InbetweenCourseActivity.class,
                InbetweenCourseActivity.createIntent(RuntimeEnvironment.getApplication(), 531L)).setup().get();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        return activity;
    }

    @Test
    public void theCourseShowsItsItems() throws Exception {
        InbetweenCourseActivity activity = bensLoggedInUnit531();
        assertEquals("Café and station", activity.binding.titleText.getText().toString());
        // The toolbar with its back arrow (the layout had none for the screen to take).
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
        assertEquals(3, activity.adapter.getItemCount());
        // The list lays out its rows (it had no layout manager and drew none).
        assertTrue(activity.binding.itemList.getChildCount() > 0);
        AppFixture.assertNoExceptionLogged();
    }

    /**
     * A row's bar takes its card's status drawable also when the card's progress is the value the
     * bar already holds (0 on a new row): the drawable was replaced only when the value changed.
     */
    @Test
    public void aRowsBarTakesItsStatusDrawableAtTheValueItHolds() throws Exception {
        InbetweenCourseActivity activity = bensLoggedInUnit531();
        CourseAdapter.CoursePresenter row = row(activity, 0);
        // The first row: an active card (status 1) at progress 0, on a new row whose bar holds 0.
        StudyCard card = (StudyCard) activity.adapter.items.get(0);
        assertEquals(1, card.status);
        assertEquals(0, (int) card.progress);
        assertEquals(0, row.progressBar.getProgress());
        assertEquals(R.drawable.course_cards_bg_active, shadowOf(row.progressBar.getProgressDrawable()).getCreatedFromResId());
    }
}
