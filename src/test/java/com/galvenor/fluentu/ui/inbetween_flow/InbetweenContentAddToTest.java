/*
 * Checks the "add to" item in the content screen's menu. The test opens the dialog and hands it to
 * the shared steps of ContentDetailAddToTest, which either pick an existing playlist or name a new
 * one. Those steps then poll the local database and the server. setUp must run in this order:
 * start the BackendServer, point the app at it, set the account paid, log in and sync, then sync
 * playlists, so that the dialog has rows to list. tearDown stops the server after every test.
 */
package com.galvenor.fluentu.ui.inbetween_flow;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailAddToTest;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The content screen's "add to" menu item: the picked playlist, or a new one named there, gets the
 * content here and at the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InbetweenContentAddToTest {

    private BackendServer server;
    private FluentUApplication app;

    @Before
    public void setUp() throws Exception {
        server = AppFixture.startBackend();
        app = AppFixture.pointAppAt(server);
        server.setPaid("anna@example.test", true); // unpaid, her login opens the plans
        AppFixture.logInAndSync(server, "anna@example.test", "anna-pass-1");
        // blockingFirst waits for the playlist sync to emit, so the playlist rows exist before any
        // test opens the dialog.
        app.getApplicationComponent().playlistInteractor().syncPlaylists().blockingFirst();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPlaylistPickedFromTheMenuGetsTheContentAtTheServer() throws Exception {
        // The shared step checks both the server's copy and the local item table, idling between
        // its polls.
        ContentDetailAddToTest.pickHerPlaylist(app, openTheAddToDialog());
    }

    @Test
    public void aNewPlaylistNamedFromTheMenuHoldsTheContentHereAndAtTheServer() throws Exception {
        // nameANewPlaylist also returns the new playlist's uuid, which this test does not need.
        ContentDetailAddToTest.nameANewPlaylist(app, openTheAddToDialog(), "Trip");
    }

    /** The content screen of 1001 with its "add to" dialog open from the menu. */
    private InbetweenContentActivity openTheAddToDialog() throws InterruptedException {
        // The extras name content 1001 as a video, which is the content the shared steps later
        // expect to find in the playlist.
        InbetweenContentActivity activity = Robolectric.buildActivity(InbetweenContentActivity.class,
                new Intent(app, InbetweenContentActivity.class)
                        .putExtra("content_id_bundle", 1001L).putExtra("content_type", "video")).setup().get();
        idle();
        // The assertion fails here if the click on R.id.menu_save is not handled, rather than
        // later at the fragment lookup by tag.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_save));
        idle();
        return activity;
    }

    /**
     * The sleep lets background threads post to the main looper, then 50 ms of looper clock runs
     * what was queued. One call is a single short wait, so callers loop on it when they need a
     * result.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
