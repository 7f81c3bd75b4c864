/*
 * Robolectric tests of the daily goal step in its two modes. In sign-up mode, with no backend,
 * clicking the second goal stores its points and minutes in the sign-up data and starts the
 * reminder with the language passed on. From the menu, a signed-in user's pick is posted as
 * set-user-settings and the next screen is UpdatingActivity. Only the second test creates the
 * server, so tearDown stops it only when it is not null.
 */
package com.galvenor.fluentu.ui.signup_flow.select_daily_goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.galvenor.fluentu.ui.signup_flow.chinese_chars.ChineseLanguageActivityTest.awaitNextActivity;
import static com.galvenor.fluentu.testing.AppFixture.pointAppAt;
import static com.galvenor.fluentu.ui.signup_flow.chinese_chars.ChineseLanguageActivityTest.signIn;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.net.models.request.SignDataModel;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.login_flow.UpdatingActivity;
import com.galvenor.fluentu.ui.signup_flow.reminder.SelectDailyReminderActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The daily goal during sign-up: the picked goal's points and minutes are kept for the account
 * and the reminder follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SelectDailyGoalActivityTest {

    /**
     * Null unless the menu test started a backend.
     */
    private BackendServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void theGoalIsKeptAndTheReminderFollows() {
        FluentUApplication app = AppFixture.pointAppAt(null);
        Intent start = new Intent(app, SelectDailyGoalActivity.class)
                .putExtra("is_signup_flow", true).putExtra("language_extra", "Spanish");
        SelectDailyGoalActivity activity = Robolectric.buildActivity(SelectDailyGoalActivity.class, start).setup().get();

        // Child 1 is the second goal, whose values are expected as 1000 points and 10 minutes.
        activity.binding.rvDailyGoal.getChildAt(1).performClick();
        // Runs the work the click posted before the sign-up data is read.
        shadowOf(Looper.getMainLooper()).idle();

        SignDataModel signData = app.getApplicationComponent().sharedHelper().getSignDataModels();
        assertEquals(1000, signData.dailyGoal);
        assertEquals(10, signData.minutes);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SelectDailyReminderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Spanish", next.getStringExtra("language_extra"));
    }

    /**
     * A signed-in user changing the goal from the main menu (no sign-up flag): the goal goes to
     * the server (set-user-settings) and the sync follows.
     */
    @Test
    public void fromTheMenuTheGoalIsSavedOnTheServer() throws Exception {
        // Started inside this test rather than in a @Before method, so the sign-up test runs with
        // no server.
        server = AppFixture.startBackend();
        FluentUApplication app = pointAppAt(server);
        server.setPaid("ben@example.test", true);
        signIn(app, "ben@example.test", "ben-pass-2", "french");
        Intent start = new Intent(app, SelectDailyGoalActivity.class)
                .putExtra("is_signup_flow", false).putExtra("language_extra", "french");
        SelectDailyGoalActivity activity = Robolectric.buildActivity(SelectDailyGoalActivity.class, start).setup().get();

        // The first goal; its points are read back through getGoalModels below, so the test does
        // not fix the value.
        activity.binding.rvDailyGoal.getChildAt(0).performClick();

        // The post and the next screen depend on the server's reply, so the looper is pumped until
        // an activity starts.
        Intent next = awaitNextActivity(activity);
        assertNotNull(next);
        assertEquals(UpdatingActivity.class.getName(), next.getComponent().getClassName());
        List<JsonObject> posted = server.getPosted("ben@example.test");
        // The last set-user-settings post is kept; if none was posted, settings stays null and the
        // asserts throw.
        JsonObject settings = null;
        for (JsonObject post : posted) {
            if ("set-user-settings".equals(post.get("action").getAsString())) settings = post;
        }
        assertEquals(String.valueOf(activity.getGoalModels().get(0).getPoints()), settings.get("daily_goal").getAsString());
        // The menu path sends preset_step "-1", while the characters step during setup sends "4".
        assertEquals("-1", settings.get("preset_step").getAsString());
    }
}
