package com.galvenor.fluentu.ui.content_complete;

import static org.junit.Assert.assertEquals;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuCourse;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.learn.LearnModeActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Course complete: a course learned to the end at full strength is celebrated. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CourseCompleteActivityTest {

    private FluentUApplication app;

    @Before
    public void storeACourseLearnedToTheEnd() {
        app = AppFixture.pointAppAt(null);
        DaoSession dao = LearnModeActivityTest.storeAVideoWithItsWordsOffline(app);
        // Sound off, as the user may set it: Robolectric's MediaPlayer plays no raw resource.
        app.getApplicationComponent().sharedHelper().saveSoundFlag(false);
        FuCourse course = new FuCourse();
        course.setPk(4001L);
        course.setTitle("Compras");
        course.setDifficulty(1);
        course.setPremium(0);
        course.setItemsCount(1);
        course.setType("course");
        dao.getFuCourseDao().insertOrReplace(course);
        FuProgress progress = new FuProgress();
        progress.setCourse(4001);
        progress.setLearned(100f);
        progress.setStrength(100f);
        dao.getFuProgressDao().insert(progress);
    }

    @Test
    public void aCourseLearnedAtFullStrengthIsComplete() {
        CourseCompleteActivity activity = Robolectric.buildActivity(CourseCompleteActivity.class,
                CourseCompleteActivity.createIntent(app, 4001L, 20, 0.5f)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.title_playlist_complete), activity.binding.tvTitle.getText().toString());
        assertEquals("Compras", activity.binding.tvContentTitle.getText().toString());
    }
}
