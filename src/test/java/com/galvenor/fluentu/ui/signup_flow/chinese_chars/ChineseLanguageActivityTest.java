/*
 * Robolectric test of the Chinese characters step against a local BackendServer, which is started
 * before each test and stopped after it. Two public static helpers are shared with other sign-up
 * tests. signIn logs a user in through the app's own REST client and stores what the app reads
 * afterwards. awaitNextActivity pumps the main looper until a new activity is started. The test
 * marks the account paid, signs in, clicks the traditional option, waits for the next screen and
 * then reads the last set-user-settings post that the server received.
 */
package com.galvenor.fluentu.ui.signup_flow.chinese_chars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.util.TextUtils2;
import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.dagger.component.ApplicationComponent;
import com.galvenor.fluentu.db.mapping.UserMapper;
import com.galvenor.fluentu.net.FluentUAPI;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.signup_flow.genres.SelectGenresActivity;
import com.galvenor.fluentu.utils.SharedHelper;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The characters choice during setup: the choice is saved on the server (set-user-settings) and
 * the genres follow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ChineseLanguageActivityTest {

    private BackendServer server;
    private FluentUApplication app;

    /**
     * The server has to exist before pointAppAt is handed it, so it is started first.
     */
    @Before
    public void setUp() throws Exception {
        server = AppFixture.startBackend();
        app = AppFixture.pointAppAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Signs in through the app's REST client as the login job does (token/ after ordinary-auth/)
     * and stores the token, the active user, its language and its row.
     */
    public static void signIn(FluentUApplication app, String email, String password, String language) {
        ApplicationComponent component = app.getApplicationComponent();
        FluentUAPI api = component.restClient().getApi();
        // The password is sent as its MD5 hex digest, and blockingFirst waits on the test thread
        // for the first reply; the code it returns is exchanged for a token next.
        String code = api.getOrdinaryAuth(email, TextUtils2.md5Hex(password), null, null, 0L, null)
                .blockingFirst().getCode();
        // Exchanges the code for an access token with the authorization_code grant.
        AccessToken token = api.getAccessToken("authorization_code", code, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", null)
                .blockingFirst();
        SharedHelper sharedHelper = component.sharedHelper();
        sharedHelper.setAccessToken(token.getAccessToken());
        // The user id arrives as a string; one that is not a number would throw
        // NumberFormatException and fail the calling test.
        int id = Integer.parseInt(token.getUserData().getUserId());
        sharedHelper.setActiveUserId(id);
        sharedHelper.setUserLanguage(id, language);
        // insertOrReplace overwrites an existing row for the same user, so signing the same user
        // in twice does not add a second row.
        component.getDaoSession().getFUserDao().insertOrReplace(
                UserMapper.userMapping(sharedHelper.getRevision(), token.getUserData(), null));
    }

    /** Runs the main looper until the activity starts another one (at most ten seconds). */
    public static Intent awaitNextActivity(android.app.Activity activity) throws InterruptedException {
        // 200 rounds with a 50 ms sleep give the ten-second cap. The sleep gives work on other
        // threads time to post back, and each idle runs those posts before the started intent is
        // checked.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        // Null means nothing started within the cap; the callers assert that the result is not
        // null.
        return null;
    }

    @Test
    public void choosingTraditionalSavesItAndOpensTheGenres() throws Exception {
        server.setPaid("ben@example.test", true);
        signIn(app, "ben@example.test", "ben-pass-2", "chinese");
        ChineseLanguageActivity activity = Robolectric.buildActivity(ChineseLanguageActivity.class,
                ChineseLanguageActivity.createIntent(app, true, "chinese")).setup().get();

        // The click starts the save; nothing is asserted until awaitNextActivity has seen the next
        // screen.
        activity.binding.llTraditional.performClick();

        Intent next = awaitNextActivity(activity);
        assertNotNull(next);
        assertEquals(SelectGenresActivity.class.getName(), next.getComponent().getClassName());
        List<JsonObject> posted = server.getPosted("ben@example.test");
        // The loop overwrites on every match, so the last set-user-settings post is the one kept;
        // if none was posted, settings stays null and the asserts throw NullPointerException.
        JsonObject settings = null;
        for (JsonObject post : posted) {
            if ("set-user-settings".equals(post.get("action").getAsString())) settings = post;
        }
        // The traditional choice is sent as the string "1", and this step sends preset_step "4".
        assertEquals("1", settings.get("use_traditional").getAsString());
        assertEquals("4", settings.get("preset_step").getAsString());
    }
}
