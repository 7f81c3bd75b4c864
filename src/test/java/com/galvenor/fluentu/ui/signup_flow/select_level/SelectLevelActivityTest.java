/*
 * Robolectric tests of the level step. pickLevel waits until the level list has children, because
 * its adapter diffs off the main thread, and then clicks one of them. Two sign-up tests run
 * without a backend and check how the picked row maps to the stored level and setup step: one for
 * Spanish, and one for Chinese with its pinyin and character flags. A menu test uses a
 * BackendServer: it signs in, picks a level, waits for the screen to finish and checks the
 * set-user-settings post. Only that test creates the server, so tearDown skips stopping it when it
 * is null.
 */
package com.galvenor.fluentu.ui.signup_flow.select_level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.galvenor.fluentu.testing.AppFixture.pointAppAt;
import static com.galvenor.fluentu.ui.signup_flow.chinese_chars.ChineseLanguageActivityTest.signIn;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.net.models.request.SignDataModel;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.signup_flow.select_daily_goal.SelectDailyGoalActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The level during sign-up: kept for the account on the full scale (the second of three simple
 * levels is level 3) with its setup step, and the daily goal follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SelectLevelActivityTest {

    /**
     * Null unless the menu test started a backend.
     */
    private BackendServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /** Waits for the adapter, which diffs its items off the main thread, then picks a level. */
    private static void pickLevel(SelectLevelActivity activity, int position) throws InterruptedException {
        // Up to 100 rounds of 20 ms, about two seconds. If the list is still empty after that,
        // getChildAt returns null and the click throws NullPointerException.
        for (int i = 0; i < 100 && activity.binding.lvLevels.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // position counts rows as laid out, with 0 for the first row.
        activity.binding.lvLevels.getChildAt(position).performClick();
    }

    @Test
    public void theLevelIsKeptOnTheFullScaleAndTheDailyGoalFollows() throws Exception {
        FluentUApplication app = AppFixture.pointAppAt(null);
        SelectLevelActivity activity = Robolectric.buildActivity(SelectLevelActivity.class,
                SelectLevelActivity.createIntent(app, true, "Spanish")).setup().get();

        // Row 1 is the middle of the three simple levels and is stored as level 3 on the full
        // scale.
        pickLevel(activity, 1);
        // Runs the work the click posted before the sign-up data and the started intent are read.
        shadowOf(Looper.getMainLooper()).idle();

        SignDataModel signData = app.getApplicationComponent().sharedHelper().getSignDataModels();
        assertEquals(3, signData.level);
        // For Spanish in sign-up mode the setup step is stored as 2.
        assertEquals(2, signData.presetStep);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SelectDailyGoalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Spanish", next.getStringExtra("language_extra"));
    }

    /** Chinese: pinyin questions stay on only up to full-scale level 4, and its setup step is 1. */
    @Test
    public void forChineseTheTopLevelTurnsPinyinQuestionsOff() throws Exception {
        FluentUApplication app = AppFixture.pointAppAt(null);
        SelectLevelActivity activity = Robolectric.buildActivity(SelectLevelActivity.class,
                SelectLevelActivity.createIntent(app, true, "Chinese")).setup().get();

        // Row 2 is the top simple level, stored as level 5, which is above the level 4 limit for
        // pinyin questions. The asserts follow without another idle.
        pickLevel(activity, 2);

        SignDataModel signData = app.getApplicationComponent().sharedHelper().getSignDataModels();
        assertEquals(5, signData.level);
        // Both flags are strings: pinyinQ becomes "0" while chineseQ stays "1".
        assertEquals("0", signData.pinyinQ);
        assertEquals("1", signData.chineseQ);
        assertEquals(1, signData.presetStep);
    }

    /**
     * A signed-in user changing the level from the main menu (no sign-up flag): the level goes to
     * the server (set-user-settings) and, with a daily goal already set, the screen closes.
     */
    @Test
    public void fromTheMenuTheLevelIsSavedOnTheServer() throws Exception {
        server = AppFixture.startBackend();
        FluentUApplication app = pointAppAt(server);
        server.setPaid("anna@example.test", true);
        signIn(app, "anna@example.test", "anna-pass-1", "spanish");
        SelectLevelActivity activity = Robolectric.buildActivity(SelectLevelActivity.class,
                new android.content.Intent(app, SelectLevelActivity.class).putExtra("language_extra", "spanish")).setup().get();

        pickLevel(activity, 2);
        // On this path the sign of success is the screen finishing rather than a started activity,
        // so the test polls up to 200 rounds of 50 ms, about ten seconds.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        List<JsonObject> posted = server.getPosted("anna@example.test");
        JsonObject settings = null;
        for (JsonObject post : posted) {
            if ("set-user-settings".equals(post.get("action").getAsString())) settings = post;
        }
        // Row 2 picked from the menu is posted as language_level "3", with preset_step "-1" as on
        // the daily goal menu path.
        assertEquals("3", settings.get("language_level").getAsString());
        assertEquals("-1", settings.get("preset_step").getAsString());
    }
}
