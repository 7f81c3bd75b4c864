/*
 * Drives the playlists flow against a local BackendServer. A user logs in and syncs, the playlists
 * list is opened from MenuActivity, a row is tapped, and the PlaylistItemsActivity that the tap
 * started is built by hand so its "All" page can be counted. The removal test instead creates a
 * playlist through the playlist interactor, removes it from the row's edit popup, and checks that
 * the list, the local table and the server have all lost it. The helpers poll the main looper
 * because loading runs on background threads, and the fields carry the app and server to the
 * @After that stops the server.
 */
package com.galvenor.fluentu.ui.playlist.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FuPlaylistDao;
import com.galvenor.fluentu.net.models.PlaylistModel;
import com.galvenor.fluentu.net.models.PlaylistResponse;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailAddToTest;
import com.galvenor.fluentu.ui.main_flow.ViewPagerFragment;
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
 * The user's playlists: the list under my content, a playlist's items screen, her favourites.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlaylistsTest {

    /**
     * Set by annaLogsIn or by the removal test; openedAllPage and serverPlaylistTitles read it, so
     * one of those must run first.
     */
    private FluentUApplication app;
    /**
     * Only annaLogsIn sets this field; the removal test uses its own local server and stops it in
     * its finally, so stopTheBackend sees null for that test.
     */
    private BackendServer server;

    @After
    public void stopTheBackend() {
        if (server != null) server.stop();
    }

    /** Anna logs in from the launcher; the first sync stores her content, favourite and playlist. */
    private Intent annaLogsIn() throws Exception {
        // The server is started before pointAppAt, which needs it to be running.
        server = AppFixture.startBackend();
        app = AppFixture.pointAppAt(server);
        server.setPaid("anna@example.test", true); // unpaid, her login opens the plans
        // Returns the intent the login leaves for the main menu; myPlaylists builds MenuActivity
        // from it.
        return AppFixture.logInAndSync(server, "anna@example.test", "anna-pass-1");
    }

    /** The main menu's my content -> playlists list. */
    private static RecyclerView myPlaylists(Intent menuIntent) {
        // onWifi is applied to the built menu before the playlists tab is chosen.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, menuIntent).setup().get();
        AppFixture.onWifi(menu);
        // The 100 ms idle that follows lets the selected screen attach, so rvPlaylists can be
        // found.
        menu.onMenuItemClick(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return menu.findViewById(R.id.rvPlaylists);
    }

    /** The screen the tapped row started, built, and the list of its first page ("All") once loaded. */
    private RecyclerView openedAllPage() throws Exception {
        // Taken from the application shadow, which consumes the recorded start; the first test
        // only peeks at it, so the intent is still there when this runs.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PlaylistItemsActivity.class.getName(), next.getComponent().getClassName());
        // Only create() runs here, so onWifi is applied before start and resume begin loading.
        ActivityController<PlaylistItemsActivity> items = Robolectric.buildActivity(PlaylistItemsActivity.class, next).create();
        AppFixture.onWifi(items.get());
        items.start().resume().visible();
        ViewPagerFragment pages = (ViewPagerFragment) items.get().getSupportFragmentManager().findFragmentById(R.id.content);
        RecyclerView all = null;
        // Polls up to 100 times, 50 ms each (about 5 s), and stops once the first child page's
        // list exists and has at least one item; the list is looked up again on each pass because
        // the page view may not exist yet, and if it never fills, the last lookup is returned and
        // the caller's count check fails.
        for (int i = 0; i < 100 && (all == null || all.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            all = pages.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rvBrowse);
        }
        return all;
    }

    @Test
    public void aPlaylistNamedInTheAddToDialogIsListedAndOpensItsItems() throws Exception {
        Intent menu = annaLogsIn();
        // Opens the add-to dialog and names a new playlist "Trip"; the return value is compared
        // below with the playlist_uuid extra of the row's intent.
        String trip = ContentDetailAddToTest.nameANewPlaylist(app, ContentDetailAddToTest.openTheAddToDialog(app), "Trip");

        RecyclerView playlists = myPlaylists(menu);
        // Favourites first, then her synced playlist and the new one.
        assertEquals(3, playlists.getAdapter().getItemCount());
        // rowNamed scrolls to each row until it finds the name, so the new playlist is found
        // wherever it sits.
        rowNamed(playlists, "Trip").performClick();
        // peek leaves the intent queued so openedAllPage can still take it.
        assertEquals(trip, shadowOf(app).peekNextStartedActivity().getStringExtra("playlist_uuid"));
        // The playlist's "All" page lists its one content.
        assertEquals(1, openedAllPage().getAdapter().getItemCount());
    }

    @Test
    public void favouritesOpenWithHerFavourite() throws Exception {
        RecyclerView playlists = myPlaylists(annaLogsIn());
        // The first row is tapped directly by position rather than found by name.
        playlists.getLayoutManager().findViewByPosition(0).performClick();
        // The favourites' "All" page lists her one favourite, "Un día en la playa" (1002).
        assertEquals(1, openedAllPage().getAdapter().getItemCount());
    }

    @Test
    public void aPlaylistRemovedFromTheListIsDeletedHereAndAtTheServer() throws Exception {
        // A local variable that hides the field, so the finally below stops it even when an
        // assertion fails, and stopTheBackend skips it.
        BackendServer server = AppFixture.startBackend();
        try {
            app = AppFixture.pointAppAt(server);
            AppFixture.logInAnna(app);
            // Anna makes a playlist with one content; the app sends it to the server.
            app.getApplicationComponent().playlistInteractor().createPlaylistAndAddContent("Trip", 101L).blockingFirst();
            assertTrue(serverPlaylistTitles().contains("Trip"));

            MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
            menu.onMenuItemClick(4);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView playlists = menu.findViewById(R.id.rvPlaylists);
            // Counted before removal so the poll below can wait for exactly one row fewer,
            // whatever playlists the sync stored.
            int rows = playlists.getAdapter().getItemCount();
            View trip = rowNamed(playlists, "Trip");
            trip.findViewById(R.id.ivEdit).performClick();
            // The edit icon opens a PopupWindow, which is found as the latest popup the
            // application shadow recorded.
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            popup.getContentView().findViewById(R.id.bRemove).performClick();
            // Waits up to 40 × 50 ms = 2 s for the count to drop, and the assertions below check
            // the outcome either way.
            for (int i = 0; i < 40 && playlists.getAdapter().getItemCount() == rows; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }

            assertEquals(rows - 1, playlists.getAdapter().getItemCount());
            assertNull(rowNamed(playlists, "Trip"));
            // Counts local playlists by title, so the check fails if any row titled "Trip" is
            // left, not only the removed one.
            assertEquals(0, app.getApplicationComponent().getDaoSession().getFuPlaylistDao().queryBuilder()
                    .where(FuPlaylistDao.Properties.Title.eq("Trip")).count());
            // Asks the server again after removal; the delete had to reach it within the same
            // wait.
            assertFalse(serverPlaylistTitles().contains("Trip"));
        } finally {
            server.stop();
        }
    }

    /** The list's row showing the name, or null. */
    private static View rowNamed(RecyclerView list, String name) {
        // Scrolls to each position and idles before the lookup, since findViewByPosition returns
        // null for rows that are not laid out; the first row whose tvName matches is returned when
        // names repeat.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View row = list.getLayoutManager().findViewByPosition(position);
            if (name.equals(((TextView) row.findViewById(R.id.tvName)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** The titles of the playlists the server holds for the signed-in user. */
    private List<String> serverPlaylistTitles() {
        // Calls the sync endpoint directly with the stored access token and blocks for its first
        // response; the arguments after the token are passed as written.
        PlaylistResponse all = app.getApplicationComponent().restClient().getApi().syncUserPlaylist(
                app.getApplicationComponent().sharedHelper().getAccessToken(), "user-playlist", 0L, "", "").blockingFirst();
        List<String> titles = new ArrayList<>();
        for (PlaylistModel playlist : all.getData().getPlaylists()) {
            titles.add(playlist.getTitle());
        }
        return titles;
    }
}
