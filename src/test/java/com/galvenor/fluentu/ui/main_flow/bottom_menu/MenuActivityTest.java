/*
 * Tests the main menu screen: its bottom menu tabs, the my-content rows, the view restored when
 * the screen is turned, and the screens opened from synced content. Some tests only store a
 * logged-in user and start no server. Others log in and sync against a live backend through
 * annasMenuAfterTheFirstSync, which fills the app and server fields. Because background work and
 * posted main-thread tasks must both run before anything is checked, the tests alternate real
 * sleeps with advancing the main looper through settle. They read rows through rowTexts, which
 * gathers every TextView text in a row.
 */
package com.galvenor.fluentu.ui.main_flow.bottom_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
import com.galvenor.fluentu.db.dao.FURecombee;
import com.galvenor.fluentu.db.dao.FURecombeeDao;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.testing.AppFixture;

import backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
/**
 * The main menu: its bottom menu switches the tabs, and the my-content rows open their lists
 * above the tab; after Anna's login and first sync, her course and her recommendations.
 */
public class MenuActivityTest {

    /**
     * Set by whichever fixture a test uses; the recommendations test reads its database session
     * from it.
     */
    private FluentUApplication app;
    private BackendServer server;

    @After
    public void stopTheBackend() {
        // Tests that only store a logged-in user never start a server, so the field can still be
        // null here.
        if (server != null) server.stop();
    }

    /** Anna logs in from the launcher at the backend stand-in; the first sync opens the menu. */
    private MenuActivity annasMenuAfterTheFirstSync() throws Exception {
        server = AppFixture.startBackend();
        app = AppFixture.pointAppAt(server);
        server.setPaid("anna@example.test", true); // unpaid, her login opens the plans
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class,
                AppFixture.logInAndSync(server, "anna@example.test", "anna-pass-1")).setup().get();
        // Set on the built menu before settle, so the loading it triggers sees a Wi-Fi network.
        AppFixture.onWifi(menu);
        settle(1500);
        return menu;
    }

    /**
     * Each 50 ms step sleeps in real time, so background threads can progress, then advances the
     * main looper by the same 50 ms so posted tasks and delays run. settle(1500) takes 30 steps,
     * and settle(50) takes one.
     */
    private static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The texts the list's row shows. */
    private static List<String> rowTexts(RecyclerView list, int position) {
        // Scrolls first so the row is laid out; findViewByPosition returns null for a row that is
        // not on screen.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return texts(list.getLayoutManager().findViewByPosition(position), new ArrayList<>());
    }

    /**
     * Collects texts depth-first in layout order into the given list and returns that same list. A
     * view that is neither a TextView nor a ViewGroup adds nothing.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    @Test
    public void theBottomMenuSwitchesItsTabs() {
        app = AppFixture.storeALoggedInUser();
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // items[i] is expected to show tabs[i]; both arrays hold five entries in matching order.
        int[] items = {R.id.menu_explore, R.id.search, R.id.menu_my_content, R.id.menu_achievements, R.id.menu_courses};
        Class<?>[] tabs = {BrowseCategoryFragment.class, SearchFragment.class, MyContentFragment.class,
                AchievementsFragment.class, CoursesListFragment.class};
        for (int i = 0; i < items.length; i++) {
            activity.findViewById(items[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // flContent holds whichever fragment is current, so after each click it must be the
            // matching tab and be resumed.
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
            assertEquals(tabs[i], shown.getClass());
            assertTrue(shown.isResumed());
        }
    }

    @Test
    public void myContentRowsOpenTheirListsAboveTheTab() {
        app = AppFixture.storeALoggedInUser();
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        AppFixture.onWifi(activity);
        activity.findViewById(R.id.menu_my_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One entry per my-content row, from row 0 down. Rows 1 and 4 both open a
        // ViewPagerFragment.
        Class<?>[] lists = {AssignmentsFragment.class, ViewPagerFragment.class, MyFlashcardListFragment.class,
                PlaylistsFragment.class, ViewPagerFragment.class};
        for (int row = 0; row < lists.length; row++) {
            // The list is fetched again on each pass, so a view rebuilt after the back press is
            // the one scrolled and clicked.
            RecyclerView rows = activity.findViewById(R.id.rvUserContent);
            rows.scrollToPosition(row);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            rows.getLayoutManager().findViewByPosition(row).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
            assertEquals(lists[row], shown.getClass());
            assertTrue(shown.isResumed());
            // Going back returns to the my-content tab before the next row is tried.
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void turningThePhoneOnTheBrowseTabsOfAUserWithNoCourseReturnsToExplore() throws Exception {
        app = AppFixture.storeALoggedInUser();
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        AppFixture.onWifi(menu.get());
        // My content -> Assignments: she has none, and the empty list links to the browse tabs.
        menu.get().findViewById(R.id.menu_my_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = menu.get().findViewById(R.id.rvUserContent);
        // Row 0 is the assignments row, which shows the empty state holding the browse link for a
        // user with none.
        rows.getLayoutManager().findViewByPosition(0).performClick();
        settle(1000);
        TextView link = menu.get().findViewById(R.id.tvGoToBrowse);
        Spanned text = (Spanned) link.getText();
        // Takes the first clickable span in the link text and runs it on the TextView. If the text
        // holds no such span, this throws an index error.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ViewPagerFragment.class,
                menu.get().getSupportFragmentManager().findFragmentById(R.id.flContent).getClass());

        // The phone is turned: with no course the menu opens explore again, closing the tabs it
        // restored before they were shown.
        menu.recreate();
        settle(500);
        Fragment shown = menu.get().getSupportFragmentManager().findFragmentById(R.id.flContent);
        assertEquals(BrowseCategoryFragment.class, shown.getClass());
        assertTrue(shown.isResumed());
    }

    @Test
    public void theExploreListFollowsAnnasRecommendationsAndARowOpensItsContentScreen() throws Exception {
        MenuActivity activity = annasMenuAfterTheFirstSync();
        // The menu loads her recommendations from the stand-in's Recombee replacement: level 1
        // first, the one sharing a topic with her favourite before the newer one.
        FURecombeeDao recommendations = app.getApplicationComponent().getDaoSession().getFURecombeeDao();
        // Polls at most 100 times, about five seconds in all, and stops at the first moment the
        // DAO holds any rows.
        for (int i = 0; i < 100 && recommendations.count() == 0; i++) settle(50);
        List<Integer> order = new ArrayList<>();
        // Read by primary key from highest to lowest, so the expected list is the stored order
        // reversed: content 1001, then 1003, then 1002.
        for (FURecombee r : recommendations.queryBuilder().orderDesc(FURecombeeDao.Properties.Pk).list()) {
            order.add(r.getContent());
        }
        assertEquals(List.of(1001, 1003, 1002), order);

        activity.findViewById(R.id.menu_explore).performClick();
        settle(1500);
        RecyclerView list = activity.findViewById(R.id.rvBrowse);
        // Within her level the list follows them (without them the newer "Pedir un café" came first).
        assertTrue(rowTexts(list, 1).contains("Pedir un café"));
        assertTrue(rowTexts(list, 0).contains("En el mercado"));
        list.getLayoutManager().findViewByPosition(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentDetailActivity.class.getName(), next.getComponent().getClassName());
        // Passing the extra through String.valueOf lets the check pass whether the id was stored
        // as a number or as text.
        assertEquals("1001", String.valueOf(next.getExtras().get("content_id_bundle")));
    }

    @Test
    public void annasSyncedCourseShowsOnTheCoursesTabAndOpens() throws Exception {
        MenuActivity activity = annasMenuAfterTheFirstSync();

        // A beginner with a course of her level: the courses tab shows and opens first, with the
        // course's unit and its two contents and flashcard set.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menu_courses).getVisibility());
        RecyclerView list = activity.findViewById(R.id.rvCourses);
        // One unit row, two content rows and one flashcard set row: 1 + 2 + 1 = 4.
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(rowTexts(list, 0).contains("At the market"));
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent unit = shadowOf(activity).getNextStartedActivity();
        assertEquals(InbetweenCourseActivity.class.getName(), unit.getComponent().getClassName());
        // getLongExtra falls back to 0 when the extra is missing, so a missing id fails here too.
        assertEquals(521L, unit.getLongExtra("course_id_bundle", 0));

        // The second row may not be laid out yet, so the list is scrolled and the looper advanced
        // before the click.
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.getLayoutManager().findViewByPosition(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Checked first, so a click that opens nothing fails here rather than with a null
        // dereference on the next line.
        assertNotNull(next);
        assertEquals(ContentDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
