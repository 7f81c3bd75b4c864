package com.galvenor.fluentu.ui.main_flow.bottom_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.time.Duration;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.daily_goal.AchievementsFragment;
import com.galvenor.fluentu.ui.main_flow.ViewPagerFragment;
import com.galvenor.fluentu.ui.main_flow.assignments.AssignmentsFragment;
import com.galvenor.fluentu.ui.main_flow.browse.my_flashcards.MyFlashcardListFragment;
import com.galvenor.fluentu.ui.main_flow.courses.impl.CoursesListFragment;
import com.galvenor.fluentu.ui.playlist.list.PlaylistsFragment;
import com.galvenor.fluentu.ui.main_flow.explore.BrowseCategoryFragment;
import com.galvenor.fluentu.ui.main_flow.search.SearchFragment;
import com.galvenor.fluentu.ui.my_content.MyContentFragment;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FuCourse;
import com.galvenor.fluentu.db.dao.FuCourseEntity;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.utils.SharedHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
/**
 * The main menu: its bottom menu switches the tabs, and the my-content rows open their lists
 * above the tab.
 */
public class MenuActivityTest {

    private FluentUApplication app;

    /** A logged-in user stored as the sync stores one; no server (the tabs read the database). */
    @Before
    public void storeALoggedInUser() {
        app = AppFixture.pointAppAt(null);
        SharedHelper sharedHelper = app.getApplicationComponent().sharedHelper();
        FUser user = new FUser(7L);
        user.setEmail("anna@example.test");
        user.setPresetStep(-1);
        user.setExpects_payment(0);
        user.setDailygoal(20);
        user.setGamepoints(0);
        user.setLanguageLevel(1);
        user.setRoleCode("student");
        user.setName("Anna");
        user.setCreateDate(1700000000L);
        user.setStreakdays(0);
        user.setPremiumPlan(0);
        user.setPlanAmount(0);
        user.setIsTrial(false);
        user.setEndDate(0L);
        user.setTrialEnd(0L);
        user.setPlanCancelled(0);
        user.setPlanName("free");
        app.getApplicationComponent().getDaoSession().getFUserDao().insertOrReplace(user);
        sharedHelper.setActiveUserId(7);
        sharedHelper.setUserLanguage(7, "spanish");
    }

    /** The device is on Wi-Fi (Robolectric's default networks carry no type names). */
    private static void onWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", true));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
        shadowOf(cm).setActiveNetworkInfo(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
    }

    private static NetworkInfo network(int type, String name, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    @Test
    public void theBottomMenuSwitchesItsTabs() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        int[] items = {R.id.menu_explore, R.id.search, R.id.menu_my_content, R.id.menu_achievements, R.id.menu_courses};
        Class<?>[] tabs = {BrowseCategoryFragment.class, SearchFragment.class, MyContentFragment.class,
                AchievementsFragment.class, CoursesListFragment.class};
        for (int i = 0; i < items.length; i++) {
            activity.findViewById(items[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
            assertEquals(tabs[i], shown.getClass());
            assertTrue(shown.isResumed());
        }
    }

    @Test
    public void myContentRowsOpenTheirListsAboveTheTab() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        onWifi(activity);
        activity.findViewById(R.id.menu_my_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Class<?>[] lists = {AssignmentsFragment.class, ViewPagerFragment.class, MyFlashcardListFragment.class,
                PlaylistsFragment.class, ViewPagerFragment.class};
        for (int row = 0; row < lists.length; row++) {
            RecyclerView rows = activity.findViewById(R.id.rvUserContent);
            rows.scrollToPosition(row);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            rows.getLayoutManager().findViewByPosition(row).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
            assertEquals(lists[row], shown.getClass());
            assertTrue(shown.isResumed());
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void anExploreRowOpensItsContentScreen() throws Exception {
        FContent video = new FContent(101L);
        video.setContentType("video");
        video.setTitleEng("Tapas in Madrid");
        video.setDifficulty(1);
        video.setPremiumPlan(0);
        app.getApplicationComponent().getDaoSession().getFContentDao().insertOrReplace(video);

        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        onWifi(activity);
        activity.findViewById(R.id.menu_explore).performClick();
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        RecyclerView list = activity.findViewById(R.id.rvBrowse);
        list.getLayoutManager().findViewByPosition(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ContentDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aCourseRowOpensItsContentScreen() throws Exception {
        DaoSession dao = app.getApplicationComponent().getDaoSession();
        FContent video = new FContent(101L);
        video.setContentType("video");
        video.setTitleEng("Tapas in Madrid");
        video.setDifficulty(1);
        video.setPremiumPlan(0);
        dao.getFContentDao().insertOrReplace(video);
        // A course of the user's level with one unit holding the video.
        FuCourse course = new FuCourse(1L);
        course.setTitle("Spanish for travel");
        course.setType("course");
        course.setDifficulty(1);
        course.setPremium(0);
        dao.getFuCourseDao().insertOrReplace(course);
        FuCourse unit = new FuCourse(2L);
        unit.setTitle("At the restaurant");
        unit.setType("playlist");
        unit.setDifficulty(1);
        unit.setPremium(0);
        dao.getFuCourseDao().insertOrReplace(unit);
        dao.getFuCourseEntityDao().insertOrReplace(new FuCourseEntity(10L, "playlist", 2, 1L, 1, 1700000000L));
        dao.getFuCourseEntityDao().insertOrReplace(new FuCourseEntity(11L, "content", 101, 2L, 1, 1700000000L));

        // The courses tab opens first for a beginner with a course of their level.
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        RecyclerView list = activity.findViewById(R.id.rvCourses);
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.getLayoutManager().findViewByPosition(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ContentDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
