/*
 * Exercises the content detail screen against a BackendServer: adding content 1001 to a playlist
 * from its "add to" dialog, the buttons a deck shows when reached from the explore tab, and the
 * learning record written on Watch. The public static helpers are shared with
 * InbetweenContentAddToTest. The two dialog helpers take any FragmentActivity showing a
 * DialogFragment tagged "playlist_fragment" that holds an R.id.rvAddTo list. Their checks poll the
 * local DAOs through heldHere and the server's playlist sync through serverPlaylistHolds1001,
 * calling idle between polls with their own round limits.
 */
package com.galvenor.fluentu.ui.inbetween_flow.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.addto.CreateFlashcardDialogFragment;

import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FuOfflineConnectionDao;
import com.galvenor.fluentu.db.dao.FuPlaylistDao;
import com.galvenor.fluentu.db.dao.FuPlaylistItemDao;
import com.galvenor.fluentu.net.models.ItemPlaylist;
import com.galvenor.fluentu.net.models.PlaylistModel;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivityTest;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Content detail's "add to" button: the user's playlists are listed and the content goes into the one she picks. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ContentDetailAddToTest {

    private BackendServer server;
    private FluentUApplication app;

    /** Anna logs in from the launcher; the first sync stores her content 1001 and her playlists. */
    @Before
    public void setUp() throws Exception {
        server = AppFixture.startBackend();
        app = AppFixture.pointAppAt(server);
        server.setPaid("anna@example.test", true); // unpaid, her login opens the plans
        AppFixture.logInAndSync(server, "anna@example.test", "anna-pass-1");
        // Without this playlist sync the dialog would list only its fixed rows, and
        // pickHerPlaylist's count of three would fail.
        app.getApplicationComponent().playlistInteractor().syncPlaylists().blockingFirst();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPickedPlaylistGetsTheContentHereAndAtTheServer() throws Exception {
        pickHerPlaylist(app, openTheAddToDialog(app));
    }

    /** A deck opened from an explore row offers its words and Learn, and no Watch or Dialogue (Watch crashed). */
    @Test
    public void aDeckFromExploreOffersItsWordsAndLearnOnly() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The Intent that PlayerBaseActivityTest.tapRow returns for the row titled "At the market"
        // is what builds the deck screen here.
        ContentDetailActivity deck = Robolectric.buildActivity(ContentDetailActivity.class,
                PlayerBaseActivityTest.tapRow(menu, R.id.menu_explore, R.id.rvBrowse, "At the market")).setup().get();
        idle();
        assertEquals(View.GONE, deck.binding.llWatchOrListen.getVisibility());
        assertEquals(View.GONE, deck.binding.llDialogue.getVisibility());
        assertEquals("5 words", deck.binding.tvWordsCount.getText().toString());
        assertEquals(View.VISIBLE, deck.binding.llLearn.getVisibility());
        assertTrue(deck.binding.llLearn.isEnabled());
    }

    /** Watch on content detail records 1001 as learning here and queues that for the server. */
    @Test
    public void watchingTheContentRecordsItAsLearning() throws Exception {
        DaoSession dao = app.getApplicationComponent().getDaoSession();
        // Removing any learning row for 1001 first means the later load proves that the Watch
        // click created it, not the sync.
        dao.getFuLearningDao().deleteByKey(1001L);
        ContentDetailActivity activity = Robolectric.buildActivity(ContentDetailActivity.class,
                new Intent(app, ContentDetailActivity.class)
                        .putExtra("content_id_bundle", 1001L).putExtra("content_type", "video")).setup().get();
        idle();
        activity.binding.llWatchOrListen.performClick();
        // The learning row is written asynchronously. The loop polls up to 40 times, about 100 ms
        // each, and stops as soon as the row appears.
        for (int i = 0; i < 40 && dao.getFuLearningDao().load(1001L) == null; i++) {
            idle();
        }
        assertNotNull(dao.getFuLearningDao().load(1001L));
        // Exactly one queued offline connection of type "FuLearning" for object id "1001", matched
        // as text. A duplicate queue entry would fail this as surely as a missing one.
        assertEquals(1, dao.getFuOfflineConnectionDao().queryBuilder()
                .where(FuOfflineConnectionDao.Properties.Type.eq("FuLearning"),
                        FuOfflineConnectionDao.Properties.ObjectId.eq("1001")).count());
    }

    /** Content detail of 1001 with its "add to" dialog open. */
    public static ContentDetailActivity openTheAddToDialog(FluentUApplication app) throws Exception {
        ContentDetailActivity activity = Robolectric.buildActivity(ContentDetailActivity.class,
                new Intent(app, ContentDetailActivity.class)
                        .putExtra("content_id_bundle", 1001L).putExtra("content_type", "video")).setup().get();
        // The looper is idled after the click so the dialog fragment is added before callers look
        // it up by tag.
        activity.binding.btnBack.performClick();
        idle();
        return activity;
    }

    /** In the open "add to" dialog, picks her playlist; the server and the device then hold 1001 in it. */
    public static void pickHerPlaylist(FluentUApplication app, FragmentActivity activity) throws Exception {
        // findFragmentByTag returns null when no fragment with this tag was added, and requireView
        // then throws.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("playlist_fragment");
        RecyclerView rows = dialog.requireView().findViewById(R.id.rvAddTo);
        // The adapter fills its rows asynchronously. Waiting stops at three rows or after 40 idle
        // rounds, whichever comes first.
        for (int i = 0; i < 40 && rows.getAdapter().getItemCount() < 3; i++) {
            idle();
        }
        // "New playlist", "Favorites", then her playlist.
        assertEquals(3, rows.getAdapter().getItemCount());
        // Scrolling and idling let the layout manager lay out row 2, since findViewByPosition
        // gives null for a row that is not laid out.
        rows.scrollToPosition(2);
        idle();
        View morning = rows.getLayoutManager().findViewByPosition(2);
        assertEquals("Morning listening", ((TextView) morning.findViewById(R.id.tvAddTo)).getText().toString());
        morning.performClick();

        // Each poll fetches the server's whole playlist list through the REST API, for up to 60
        // rounds, until the playlist holds 1001.
        for (int i = 0; i < 60 && !serverPlaylistHolds1001(app, "pl-anna-1"); i++) {
            idle();
        }
        assertTrue(serverPlaylistHolds1001(app, "pl-anna-1"));
        // The toast can arrive after the server holds the item, so it is awaited separately.
        // getTextOfLatestToast stays null until a toast is shown.
        for (int i = 0; i < 20 && ShadowToast.getTextOfLatestToast() == null; i++) {
            idle();
        }
        assertEquals("Added to Morning listening", ShadowToast.getTextOfLatestToast());
        // Exactly one local item: if the content were stored twice in this playlist, the count
        // would be 2 and the check would fail.
        assertEquals(1, heldHere(app, "pl-anna-1"));
    }

    /**
     * In the open "add to" dialog, taps "New playlist" and names it; the device and the server
     * then hold a playlist of that name with 1001 in it. Returns its uuid.
     */
    public static String nameANewPlaylist(FluentUApplication app, FragmentActivity activity, String name) throws Exception {
        DialogFragment addTo = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("playlist_fragment");
        RecyclerView rows = addTo.requireView().findViewById(R.id.rvAddTo);
        // Only row 0, "New playlist", is needed, so waiting ends once one row exists.
        for (int i = 0; i < 40 && rows.getAdapter().getItemCount() < 1; i++) {
            idle();
        }
        rows.getLayoutManager().findViewByPosition(0).performClick();
        idle();
        CreateFlashcardDialogFragment dialog = null;
        // The naming dialog is found by type among the added fragments rather than by tag. If
        // several matched, the last one in the list would be used.
        for (Fragment shown : activity.getSupportFragmentManager().getFragments()) {
            if (shown instanceof CreateFlashcardDialogFragment) dialog = (CreateFlashcardDialogFragment) shown;
        }
        dialog.binding.titleEditText.setText(name);
        dialog.binding.bFlashcardCreate.performClick();
        // No idle runs between the create click and this check, so the toast must be shown during
        // the click itself.
        assertEquals("Added to " + name, ShadowToast.getTextOfLatestToast());

        // greenDAO's unique() throws when more than one local playlist has this title, so the name
        // must be new to the account.
        String uuid = app.getApplicationComponent().getDaoSession().getFuPlaylistDao().queryBuilder()
                .where(FuPlaylistDao.Properties.Title.eq(name)).unique().getUuid();
        // The sync's answer replaces the playlist's items here.
        for (int i = 0; i < 60 && !(serverPlaylistHolds1001(app, uuid) && heldHere(app, uuid) == 1); i++) {
            idle();
        }
        // Both conditions are asserted again after the shared wait, so a timeout reports which
        // side, server or device, is missing the item.
        assertTrue(serverPlaylistHolds1001(app, uuid));
        assertEquals(1, heldHere(app, uuid));
        return uuid;
    }

    /** How many times the device's copy of the playlist holds content 1001. */
    private static long heldHere(FluentUApplication app, String uuid) {
        // Counts local playlist item rows with this playlist uuid and entity key 1001. No match
        // gives 0.
        return app.getApplicationComponent().getDaoSession().getFuPlaylistItemDao().queryBuilder()
                .where(FuPlaylistItemDao.Properties.PlaylistUuid.eq(uuid),
                        FuPlaylistItemDao.Properties.EntityPk.eq(1001)).count();
    }

    /**
     * Sleeps 50 ms of real time so io threads can post, then runs 50 ms of main looper clock.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Whether the server's copy of her playlist holds content 1001. */
    private static boolean serverPlaylistHolds1001(FluentUApplication app, String uuid) {
        // Calls the server's user-playlist sync with the stored access token, 0L and empty strings
        // for the other arguments, and blocks for the first response.
        for (PlaylistModel playlist : app.getApplicationComponent().restClient().getApi().syncUserPlaylist(
                app.getApplicationComponent().sharedHelper().getAccessToken(), "user-playlist", 0L, "", "")
                .blockingFirst().getData().getPlaylists()) {
            // A playlist whose items list is null is skipped, so it reads as not holding 1001.
            if (uuid.equals(playlist.getUuid()) && playlist.getItems() != null) {
                for (ItemPlaylist item : playlist.getItems()) {
                    if (item.getId() == 1001L) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
