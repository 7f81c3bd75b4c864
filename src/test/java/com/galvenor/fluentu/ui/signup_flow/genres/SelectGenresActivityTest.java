/*
 * Robolectric tests of the genres step of setup, with a BackendServer started and stopped around
 * each test. The online test signs in through the shared signIn helper, clicks the second genre
 * card and then continue. It waits for UpdatingActivity and checks that the last post carried a
 * JSON array holding only that genre's name. The offline test removes the active network and
 * checks three things after the same clicks: the internet error toast is shown, no activity is
 * started, and the screen stays open.
 */
package com.galvenor.fluentu.ui.signup_flow.genres;

import static com.galvenor.fluentu.ui.signup_flow.chinese_chars.ChineseLanguageActivityTest.awaitNextActivity;
import static com.galvenor.fluentu.testing.AppFixture.pointAppAt;
import static com.galvenor.fluentu.ui.signup_flow.chinese_chars.ChineseLanguageActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.login_flow.UpdatingActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The genres during setup: the picked cards are posted (set-favorite-genres), the first sync follows. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SelectGenresActivityTest {

    private BackendServer server;
    private FluentUApplication app;

    @Before
    public void setUp() throws Exception {
        server = AppFixture.startBackend();
        app = pointAppAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void thePickedGenresArePostedAndTheFirstSyncOpens() throws Exception {
        server.setPaid("anna@example.test", true);
        signIn(app, "anna@example.test", "anna-pass-1", "spanish");
        SelectGenresActivity activity = Robolectric.buildActivity(SelectGenresActivity.class,
                SelectGenresActivity.createIntent(app, true, "spanish")).setup().get();
        // Genre names are read from the resources, so the expected value is not a fixed string.
        String[] genres = app.getResources().getStringArray(com.galvenor.fluentu.R.array.genres);

        // Child 1 is the second card, which is matched to genres[1] below.
        activity.genresList.getChildAt(1).performClick();
        activity.continueButton.performClick();

        Intent next = awaitNextActivity(activity);
        assertNotNull(next);
        assertEquals(UpdatingActivity.class.getName(), next.getComponent().getClassName());
        List<JsonObject> posted = server.getPosted("anna@example.test");
        // The genres field is a string holding a JSON array; picking the single name X gives
        // ["X"]. Only the last post is checked.
        assertEquals("[\"" + genres[1] + "\"]", posted.get(posted.size() - 1).get("genres").getAsString());
    }

    @Test
    public void offlineNothingIsSentAndTheScreenStaysWithTheError() {
        // Setting the active network info to null makes the app see no connection.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SelectGenresActivity activity = Robolectric.buildActivity(SelectGenresActivity.class,
                SelectGenresActivity.createIntent(app, true, "spanish")).setup().get();

        activity.genresList.getChildAt(0).performClick();
        activity.continueButton.performClick();

        // These asserts follow the clicks directly with no looper idling, so the toast and the
        // lack of a next screen are already in place when the click returns.
        assertEquals(app.getString(com.galvenor.fluentu.R.string.internet_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
