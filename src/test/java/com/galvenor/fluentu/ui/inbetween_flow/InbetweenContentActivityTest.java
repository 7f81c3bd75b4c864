package com.galvenor.fluentu.ui.inbetween_flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.galvenor.fluentu.utils.SharedHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Content detail: a stored video's data is shown, and its play button opens the player. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InbetweenContentActivityTest {

    private BackendServer server;
    private FluentUApplication app;

    @Before
    public void setUp() throws Exception {
        app = AppFixture.pointAppAt(server);
        DaoSession dao = app.getApplicationComponent().getDaoSession();
        FUser user = new FUser(7L);
        user.setEmail("anna@example.test");
        user.setPresetStep(-1);
        user.setExpects_payment(0);
        user.setDailygoal(20);
        user.setPremiumPlan(0);
        user.setRoleCode("student");
        user.setIsTrial(false);
        user.setPlanName("Free");
        user.setPlanType("free");
        user.setSubscriptionPaused(0);
        user.setExpects_payment(0);
        user.setLanguageLevel(1);
        dao.getFUserDao().insertOrReplace(user);
        SharedHelper sharedHelper = app.getApplicationComponent().sharedHelper();
        sharedHelper.setActiveUserId(7);
        sharedHelper.setUserLanguage(7, "spanish");
        FContent content = new FContent(1001L);
        content.setContentType("video");
        content.setTitleEng("En el mercado");
        content.setSummary("Buying fruit at a market stall.");
        content.setYoutubeId("mercado01");
        content.setDifficulty(1);
        content.setPremiumPlan(0);
        content.setAreCaptDownl(0);
        content.setFeaturedWords(0);
        content.setDurationSec(6f);
        dao.getFContentDao().insertOrReplace(content);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Blocked outside this screen: ContentPresenter.loadContentById calls
     * FirebaseCrashlytics.getInstance(), whose class needs firebase-sessions (not on the class
     * path) and a started FirebaseApp; it runs again once Crashlytics can start here.
     */
    @Test
    public void theDetailShowsTheContentAndItsPlayButtonOpensThePlayer() {
        Intent intent = new Intent(app, InbetweenContentActivity.class)
                .putExtra("content_id_bundle", 1001L).putExtra("content_type", "video");
        InbetweenContentActivity activity = Robolectric.buildActivity(InbetweenContentActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("En el mercado", activity.binding.titleText.getText().toString());
        activity.binding.startButton.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PlayerBaseActivity.class.getName(), next.getComponent().getClassName());
    }
}
