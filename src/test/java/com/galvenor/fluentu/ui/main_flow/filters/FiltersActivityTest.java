/*
 * Drives the filters screen opened from the explore toolbar after a login and sync against a local
 * BackendServer. annaOnTheExploreScreen returns the menu's ActivityController. This lets the first
 * test pause and stop the menu while filters are open, then restart and resume it so the explore
 * list reloads. loaded waits for the rows to arrive. option finds a row by section title and id by
 * walking the adapter's flat item list, and tap clicks that row through the RecyclerView. The
 * second test reopens filters with the same intent to compare a level count before and after two
 * topics are picked.
 */
package com.galvenor.fluentu.ui.main_flow.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.browse.filter.FilterHeaderRow;
import app.browse.filter.FilterOptionRow;
import app.browse.filter.FilterAdapter.FilterRow;

import backend.BackendServer;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The filters screen, opened from the explore screen after Anna's login and first sync: each topic
 * counts the synced videos that carry it, and a level and a topic picked there narrow the explore
 * list to those contents on return.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FiltersActivityTest {

    /**
     * Assigned by annaOnTheExploreScreen and stopped after each test when set.
     */
    private BackendServer server;

    @After
    public void stopTheBackend() {
        if (server != null) server.stop();
    }

    private static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The option row of a section ("Level", "Topics") with the given id. */
    private static FilterOptionRow option(FiltersActivity filters, String section, int id) {
        // Header rows come before their options in the flat list, so the last header seen names
        // the section of each option row.
        String header = null;
        for (FilterRow row : filters.adapter.items) {
            // Type 0 marks a header. Every other row is cast to FilterOptionRow, so any further
            // row type would throw here.
            if (row.getType() == 0) {
                header = ((FilterHeaderRow) row).title;
            } else if (section.equals(header) && ((FilterOptionRow) row).id == id) {
                return (FilterOptionRow) row;
            }
        }
        // null when the section or id is not there, as before the rows load; loaded polls on
        // exactly that.
        return null;
    }

    /** The texts a list row shows. */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    private static void tap(FiltersActivity filters, FilterOptionRow row) {
        RecyclerView rows = filters.findViewById(R.id.rvMain);
        // indexOf needs the same row the adapter holds, so row must come from option on this
        // screen. A row that is not found gives -1, and findViewByPosition then has no view to
        // click.
        int position = filters.adapter.items.indexOf(row);
        rows.scrollToPosition(position);
        // 100 ms for the scrolled-to row to be laid out before findViewByPosition reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rows.getLayoutManager().findViewByPosition(position).performClick();
    }

    /** Anna, paid, logged in and synced, on the explore screen. */
    private ActivityController<MenuActivity> annaOnTheExploreScreen() throws Exception {
        server = AppFixture.startBackend();
        AppFixture.pointAppAt(server);
        server.setPaid("anna@example.test", true); // unpaid, her login opens the plans
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class,
                AppFixture.logInAndSync(server, "anna@example.test", "anna-pass-1")).setup();
        AppFixture.onWifi(menu.get());
        menu.get().findViewById(R.id.menu_explore).performClick();
        settle(1500);
        return menu;
    }

    /** The filters screen opened with the given intent, once its rows have loaded. */
    private static FiltersActivity loaded(Intent opened) throws InterruptedException {
        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class, opened).setup().get();
        // Up to 100 rounds of 50 ms for the Topics row with id 3, taken as the sign the rows are
        // in. The loop ends quietly if that row never appears.
        for (int tries = 0; option(filters, "Topics", 3) == null && tries < 100; tries++) settle(50);
        return filters;
    }

    @Test
    public void theTopicCountsMatchTheSyncedVideosAndALevelAndTopicNarrowTheExploreList() throws Exception {
        ActivityController<MenuActivity> menu = annaOnTheExploreScreen();
        MenuActivity explore = menu.get();
        RecyclerView list = explore.findViewById(R.id.rvBrowse);
        assertTrue(list.getAdapter().getItemCount() > 1);

        // The explore screen's "Filters" opens the filters over it.
        assertTrue(explore.toolbar.getMenu().performIdentifierAction(R.id.item_filter, 0));
        Intent opened = shadowOf(explore).getNextStartedActivity();
        assertEquals(FiltersActivity.class.getName(), opened.getComponent().getClassName());
        // The menu is paused and stopped while filters are on top, so the later restart().resume()
        // sends it back through those lifecycle steps.
        menu.pause().stop();
        // The filter rows load on Rx's io threads.
        FiltersActivity filters = loaded(opened);
        // Her synced videos: "En el mercado" (level 1, Food and Everyday life) and "Un día en la
        // playa" (level 2, Travel and Everyday life).
        assertEquals(1, option(filters, "Topics", 1).order);
        assertEquals(1, option(filters, "Topics", 2).order);
        // order is read as the count for each topic. Everyday life (id 3) is on both videos, so it
        // is 2; ids 1 and 2 are on one video each.
        assertEquals(2, option(filters, "Topics", 3).order);

        tap(filters, option(filters, "Level", 2)); // Newbie 2
        settle(300);
        tap(filters, option(filters, "Topics", 2)); // Travel
        settle(300);
        // done closes the screen, and isFinishing confirms it.
        shadowOf(filters).clickMenuItem(R.id.done);
        assertTrue(filters.isFinishing());

        // Back on the explore list, it follows the saved filters.
        menu.restart().resume();
        settle(1500);
        // Level 2 and Travel together leave only "Un día en la playa", so exactly one row remains.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list.getLayoutManager().findViewByPosition(0), new ArrayList<>()).contains("Un día en la playa"));
    }

    /** A video that carries both picked topics counts once next to its level. */
    @Test
    public void aVideoWithBothPickedTopicsCountsOnceForItsLevel() throws Exception {
        MenuActivity explore = annaOnTheExploreScreen().get();
        assertTrue(explore.toolbar.getMenu().performIdentifierAction(R.id.item_filter, 0));
        Intent opened = shadowOf(explore).getNextStartedActivity();
        FiltersActivity filters = loaded(opened);
        // Level 2's count is read before any topic is picked, for comparison after the picks.
        int levelTwo = option(filters, "Level", 2).order;

        tap(filters, option(filters, "Topics", 2)); // Travel
        settle(300);
        tap(filters, option(filters, "Topics", 3)); // Everyday life
        settle(300);
        shadowOf(filters).clickMenuItem(R.id.done);
        assertTrue(filters.isFinishing());

        // Her one level 2 video, "Un día en la playa", carries both Travel and Everyday life.
        FiltersActivity again = loaded(opened);
        // Still equal to levelTwo: the video carrying both picked topics adds one to its level,
        // not one for each topic.
        assertEquals(levelTwo, option(again, "Level", 2).order);
    }
}
