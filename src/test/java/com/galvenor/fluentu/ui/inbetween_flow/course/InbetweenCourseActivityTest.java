package com.galvenor.fluentu.ui.inbetween_flow.course;

import static org.junit.Assert.assertEquals;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuCourse;
import com.galvenor.fluentu.db.dao.FuCourseEntity;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.learn.LearnModeActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Course detail: a stored course shows its data and the contents it is made of. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InbetweenCourseActivityTest {

    private FluentUApplication app;

    @Before
    public void storeACourseOfOneVideo() {
        app = AppFixture.pointAppAt(null);
        DaoSession dao = LearnModeActivityTest.storeAVideoWithItsWordsOffline(app);
        FuCourse course = new FuCourse();
        course.setPk(4001L);
        course.setTitle("Compras");
        course.setDescription("Shopping at the market.");
        course.setShortDescription("Shopping");
        course.setDifficulty(1);
        course.setPremium(0);
        course.setItemsCount(1);
        course.setItemsDownloaded(1);
        course.setDuration(6f);
        course.setType("course");
        course.setUniqueWords(3);
        course.setWordsCount(3);
        course.setSubscribers(10L);
        course.setPublicTimestamp(1735689600L);
        dao.getFuCourseDao().insertOrReplace(course);
        FuCourseEntity entity = new FuCourseEntity();
        entity.setCourse(4001L);
        entity.setEntityType("content");
        entity.setEntityId(1001);
        entity.setWeight(1);
        entity.setDate(1735689600L);
        dao.getFuCourseEntityDao().insert(entity);
    }

    @Test
    public void theCourseShowsItsContents() {
        InbetweenCourseActivity activity = Robolectric.buildActivity(InbetweenCourseActivity.class,
                InbetweenCourseActivity.createIntent(app, 4001L)).setup().get();
        for (int i = 0; i < 40; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertEquals("Compras", activity.binding.titleText.getText().toString());
        assertEquals(1, activity.adapter.getItemCount());
    }
}
