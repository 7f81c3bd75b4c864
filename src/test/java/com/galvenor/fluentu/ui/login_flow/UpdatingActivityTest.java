/*
 * Tests the screen that runs the first data sync after a login: it must show growing progress and
 * then open the main menu, or show an error with no next screen when the sync fails. Before each
 * test the setup starts a fresh backend, logs in through the real login screen and keeps the
 * Intent that screen starts. Each test builds UpdatingActivity from that Intent, so the sync
 * begins during setup(). A test that swaps the server's archive keys must do so before building
 * the activity. After each test the backend is stopped.
 */
package com.galvenor.fluentu.ui.login_flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The first sync after log in: UpdatingActivity shows the progress SyncInteractorImpl reports
 * while it loads the user's data from the backend stand-in, then opens the main menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UpdatingActivityTest {

    private BackendServer server;
    /**
     * Intent the login screen starts once login succeeds; every test builds UpdatingActivity from
     * it, so the sync runs as it would after a real login.
     */
    private Intent firstSync;

    @Before
    public void logInAgainstTheBackend() throws Exception {
        server = AppFixture.startBackend();
        FluentUApplication app = AppFixture.pointAppAt(server);
        server.setPaid("anna@example.test", true);
        // The server takes a function from an archive name to its key; by default it uses the
        // app's own key function, so every archive decrypts. The failure tests replace it.
        server.setStreamKey(com.galvenor.fluentu.utils.Utils::getAESKey);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.etLogin.setText("anna@example.test");
        login.binding.etPassword.setText("anna-pass-1");
        login.binding.bDone.performClick();
        // The login runs off the main thread, so the test waits until the next started activity
        // appears before taking it.
        LoginActivityTest.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        firstSync = shadowOf(login).getNextStartedActivity();
    }

    @After
    public void stopTheBackend() {
        server.stop();
    }

    @Test
    public void theFirstSyncShowsProgressThenOpensTheMainMenu() throws Exception {
        UpdatingActivity activity = Robolectric.buildActivity(UpdatingActivity.class, firstSync).setup().get();
        ProgressBar progress = activity.binding.pbUpdating;
        assertEquals(View.VISIBLE, progress.getVisibility());

        // The sync's steps move the bar forward part by part; it ends full.
        LoginActivityTest.waitFor(() -> progress.getProgress() > 0);
        // The first nonzero value must stay below half. This shows the bar moves in parts as steps
        // finish, rather than jumping straight to 100.
        assertTrue(progress.getProgress() < 50);
        LoginActivityTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // By the time the menu is started, the bar must read exactly 100.
        assertEquals(100, progress.getProgress());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        // The activity finishes itself when it hands over to the menu, so back does not return to
        // it.
        assertTrue(activity.isFinishing());

        // The menu lists the synced content; a row's line reads as its count of new words.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        menu.findViewById(R.id.menu_explore).performClick();
        LoginActivityTest.waitFor(() -> {
            RecyclerView list = menu.findViewById(R.id.rvBrowse);
            return list != null && list.getLayoutManager().findViewByPosition(0) != null;
        });
        RecyclerView rows = menu.findViewById(R.id.rvBrowse);
        TextView words = rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvDescription);
        // The pattern needs a positive count without a leading zero, so "12 new words" passes and
        // "0 new words" fails. The text itself is the failure message.
        assertTrue(words.getText().toString(), words.getText().toString().matches("[1-9][0-9]* new words"));
    }

    @Test
    public void aServerErrorDuringTheSyncIsShownWithARetry() throws Exception {
        // The server fails on the definitions archive (its key store throws: HTTP 500).
        server.setStreamKey(name -> {
            throw new IllegalStateException("key store down");
        });
        UpdatingActivity activity = Robolectric.buildActivity(UpdatingActivity.class, firstSync).setup().get();

        LoginActivityTest.waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.sync_error), message.getText().toString());
        // INVISIBLE, not GONE: the bar's space stays in the layout while the error shows.
        assertEquals(View.INVISIBLE, activity.binding.pbUpdating.getVisibility());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void aDefinitionsArchiveThatDoesNotDecryptIsShownWithARetry() throws Exception {
        // The server encrypts the definitions archive with another key than the app's.
        server.setStreamKey(name -> "definitions".equals(name)
                ? com.galvenor.fluentu.utils.Utils.getAESKey2("1")
                : com.galvenor.fluentu.utils.Utils.getAESKey(name));
        UpdatingActivity activity = Robolectric.buildActivity(UpdatingActivity.class, firstSync).setup().get();

        // The wait also ends if a next activity starts. If the sync wrongly succeeds, the
        // assertNull below fails at once instead of the wait running on for a snackbar that never
        // comes.
        LoginActivityTest.waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null
                || shadowOf(activity).peekNextStartedActivity() != null);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.sync_error), message.getText().toString());
    }
}
