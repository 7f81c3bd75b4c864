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
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FuPlaylist;
import com.galvenor.fluentu.db.dao.FuPlaylistDao;
import com.galvenor.fluentu.db.dao.FuPlaylistItem;
import com.galvenor.fluentu.net.models.PlaylistModel;
import com.galvenor.fluentu.net.models.PlaylistResponse;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.main_flow.ViewPagerFragment;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The user's playlists: the list under my content, a playlist's items screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlaylistsTest {

    private FluentUApplication app;

    /** A logged-in user stored as the sync stores one; no server (the tabs read the database). */
    @Before
    public void storeALoggedInUser() {
        app = AppFixture.storeALoggedInUser();
    }

    @Test
    public void aStoredPlaylistIsListedAndOpensItsItems() throws Exception {
        DaoSession dao = app.getApplicationComponent().getDaoSession();
        FContent video = new FContent(101L);
        video.setContentType("video");
        video.setTitleEng("Tapas in Madrid");
        video.setDifficulty(1);
        dao.getFContentDao().insertOrReplace(video);
        dao.getFuPlaylistDao().insertOrReplace(new FuPlaylist(5L, "Trip", "uuid-trip", 1, 1700000000L));
        dao.getFuPlaylistItemDao().insertOrReplace(new FuPlaylistItem(9L, "5", "uuid-trip", "content", 101, 1700000000L));

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        AppFixture.onWifi(menu);
        menu.onMenuItemClick(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView playlists = menu.findViewById(R.id.rvPlaylists);
        // Favourites first, then the stored playlist.
        assertEquals(2, playlists.getAdapter().getItemCount());
        playlists.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        playlists.getLayoutManager().findViewByPosition(1).performClick();

        Intent next = shadowOf(menu).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PlaylistItemsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("uuid-trip", next.getStringExtra("playlist_uuid"));

        ActivityController<PlaylistItemsActivity> items = Robolectric.buildActivity(PlaylistItemsActivity.class, next).create();
        AppFixture.onWifi(items.get());
        items.start().resume().visible();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The playlist's "All" page lists its one content.
        ViewPagerFragment pages = (ViewPagerFragment) items.get().getSupportFragmentManager().findFragmentById(R.id.content);
        RecyclerView all = pages.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rvBrowse);
        assertEquals(1, all.getAdapter().getItemCount());
    }

    @Test
    public void aPlaylistRemovedFromTheListIsDeletedHereAndAtTheServer() throws Exception {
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
            int rows = playlists.getAdapter().getItemCount();
            View trip = rowNamed(playlists, "Trip");
            trip.findViewById(R.id.ivEdit).performClick();
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            popup.getContentView().findViewById(R.id.bRemove).performClick();
            for (int i = 0; i < 40 && playlists.getAdapter().getItemCount() == rows; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }

            assertEquals(rows - 1, playlists.getAdapter().getItemCount());
            assertNull(rowNamed(playlists, "Trip"));
            assertEquals(0, app.getApplicationComponent().getDaoSession().getFuPlaylistDao().queryBuilder()
                    .where(FuPlaylistDao.Properties.Title.eq("Trip")).count());
            assertFalse(serverPlaylistTitles().contains("Trip"));
        } finally {
            server.stop();
        }
    }

    /** The list's row showing the name, or null. */
    private static View rowNamed(RecyclerView list, String name) {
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
        PlaylistResponse all = app.getApplicationComponent().restClient().getApi().syncUserPlaylist(
                app.getApplicationComponent().sharedHelper().getAccessToken(), "user-playlist", 0L, "", "").blockingFirst();
        List<String> titles = new ArrayList<>();
        for (PlaylistModel playlist : all.getData().getPlaylists()) {
            titles.add(playlist.getTitle());
        }
        return titles;
    }
}
