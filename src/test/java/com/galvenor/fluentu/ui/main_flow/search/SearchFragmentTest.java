/*
 * Stores one video content row through the DAO, opens the menu's search tab, types part of the
 * title in lowercase, and checks that the by-title block shows exactly that row and that tapping
 * it starts ContentDetailActivity. No backend runs, so the fixture's user and the inserted row are
 * all the search can read. Search results arrive off the main thread and behind a debounce, so the
 * test alternates real sleeps with main-looper idling through settle before it reads any view.
 */
package com.galvenor.fluentu.ui.main_flow.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.custom.search.recycler.LimitedRecyclerViewWithTitle;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The search tab finds a stored content by its title through the full-text index, and the
 * found row opens the content's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SearchFragmentTest {

    /**
     * Set again before each test by storeALoggedInUser; the test uses its DAO session to insert
     * the content row.
     */
    private FluentUApplication app;

    /** A logged-in user stored as the sync stores one; no server (the tabs read the database). */
    @Before
    public void storeALoggedInUser() {
        app = AppFixture.storeALoggedInUser();
    }

    /** Runs the main looper while the io/computation threads and the 500 ms debounce finish. */
    private static void settle(long millis) throws InterruptedException {
        // Each 50 ms step first sleeps for real so background threads can progress, then advances
        // the paused main looper by the same 50 ms so posted results and debounce timers fire;
        // settle(2000) is 40 steps, and a millis that is not a multiple of 50 rounds up, so 60
        // gives two steps.
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void typingATitleFindsTheStoredContentWhichOpensItsScreen() throws Exception {
        // The title "Tapas in Madrid" is searched below as "tapas", so the match must ignore case
        // and need only one word of the title.
        FContent video = new FContent(101L);
        video.setContentType("video");
        video.setTitleEng("Tapas in Madrid");
        video.setDifficulty(1);
        video.setPremiumPlan(0);
        app.getApplicationComponent().getDaoSession().getFContentDao().insertOrReplace(video);

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Switching tabs builds the search fragment, and the etSearch field is looked up only
        // after a one-second settle.
        menu.findViewById(R.id.search).performClick();
        settle(1000);
        EditText field = menu.findViewById(R.id.etSearch);
        field.setText("tapas");
        // Two seconds covers the 500 ms debounce plus the query and the delivery of its result on
        // the main thread.
        settle(2000);

        LimitedRecyclerViewWithTitle titles = menu.findViewById(R.id.layout_search_by_title_block);
        assertEquals(1, titles.getItemCount());
        RecyclerView rows = titles.recyclerView;
        // Position 0 is the only row after the count check, and it has a laid-out view because the
        // looper has already been idled.
        rows.getLayoutManager().findViewByPosition(0).performClick();

        // The shadow records the started activity instead of launching it, so the intent is
        // inspected rather than run.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ContentDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
