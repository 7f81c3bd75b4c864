package com.galvenor.fluentu.ui.youtube.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FWord;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.custom.caption.CaptionView;
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity;
import com.galvenor.fluentu.ui.wordlookup.WordLookUpFragment;
import com.galvenor.fluentu.utils.SharedHelper;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.StandInYouTubePlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Video player: the captions follow the playback time the YouTube player reports. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlayerBaseActivityTest {

    private FluentUApplication app;
    private DaoSession dao;

    @Before
    public void storeAUserAndAVideoWithCaptions() {
        // The captions load on Rx's io threads: here they load in turn, before the clock runs.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = AppFixture.pointAppAt(null);
        dao = app.getApplicationComponent().getDaoSession();
        FUser user = new FUser(7L);
        user.setEmail("anna@example.test");
        user.setPresetStep(-1);
        user.setPremiumPlan(0);
        user.setRoleCode("student");
        user.setIsTrial(false);
        user.setLanguageLevel(1);
        dao.getFUserDao().insertOrReplace(user);
        SharedHelper sharedHelper = app.getApplicationComponent().sharedHelper();
        sharedHelper.setActiveUserId(7);
        sharedHelper.setUserLanguage(7, "spanish");
        FContent content = new FContent(1001L);
        content.setContentType("video");
        content.setTitleEng("En el mercado");
        content.setYoutubeId("mercado01");
        content.setPremiumPlan(0);
        content.setAreCaptDownl(1);
        content.setStartSec(0f);
        content.setDurationSec(6f);
        dao.getFContentDao().insertOrReplace(content);
        caption(50001L, 0f, 2.5f, "I want to buy apples.", "Quiero", "comprar", "manzanas");
        caption(50002L, 2.5f, 4f, "How much do they cost?", "Cuánto", "cuestan");
        StandInYouTubePlayer.setVideoDuration("mercado01", 6f);
    }

    private void caption(long id, float start, float stop, String english, String... words) {
        FCaption caption = new FCaption(id);
        caption.setContent(1001);
        caption.setStartTime(start);
        caption.setStopTime(stop);
        caption.setEngText(english);
        caption.setAreWordsDownl(1);
        caption.setWordsCount(words.length);
        dao.getFCaptionDao().insertOrReplace(caption);
        for (int i = 0; i < words.length; i++) {
            FWord word = new FWord(String.valueOf(id * 10 + i));
            word.setPk(id * 10 + i);
            word.setCaption(id);
            word.setDefinition(3001L + i);
            word.setSimplifyWord(words[i]);
            word.setTraditionalWord(words[i]);
            word.setType("word");
            word.setOrdering(i);
            word.setIgnored(0);
            word.setFeatured(0);
            word.setRemovedSpace(0);
            dao.getFWordDao().insertOrReplace(word);
        }
    }

    /** Lets the stand-in player's clock run for the given time, on the main looper. */
    private static void play(long millis) {
        for (long t = 0; t < millis; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void theCaptionFollowsThePlaybackTimeAndATappedWordIsLookedUp() {
        Intent intent = PlayerBaseActivity.createPlaylistIntent(1001L, app, false, false);
        PlayerBaseActivity activity = Robolectric.buildActivity(PlayerBaseActivity.class, intent).setup().get();
        play(1000);
        CaptionView captionView = activity.binding.captionView;
        assertEquals("I want to buy apples.", captionView.tvTranslation.getText().toString());
        assertEquals(3, captionView.llDefinitionsContainer.getChildCount());
        play(2000);
        assertEquals("How much do they cost?", captionView.tvTranslation.getText().toString());

        captionView.llDefinitionsContainer.getChildAt(1).performClick();
        Intent lookup = shadowOf(activity).getNextStartedActivity();
        assertNotNull(lookup);
        assertEquals(LearnModeWordLookupActivity.class.getName(), lookup.getComponent().getClassName());
        assertEquals(3002L, lookup.getLongExtra(WordLookUpFragment.DEFINITION_ID_BUNDLE_KEY, 0));
    }
}
