package com.galvenor.fluentu.ui.audio_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.widget.TextView;

import app.util.TextUtils2;

import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FWord;
import com.galvenor.fluentu.db.mapping.UserMapper;
import com.galvenor.fluentu.net.FluentUAPI;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.custom.caption.CaptionView;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.utils.SharedHelper;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/**
 * Audio player: the content's mp3 streams from the backend stand-in through ExoPlayer, the
 * caption shown follows the playback position, and the end of the audio opens the daily goal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AudioPlayerActivityTest {

    private static final String DECODER = "test.mp3.decoder";

    private BackendServer server;
    private FluentUApplication app;
    private DaoSession dao;

    @Before
    public void storeAnnaAndAnAudioWithCaptions() throws Exception {
        server = AppFixture.startBackend();
        app = AppFixture.pointAppAt(server);
        dao = app.getApplicationComponent().getDaoSession();
        logInAnna();
        // Anna has seen the tap-a-word tip (else it comes up 8 s in and holds playback until "Got it").
        app.getApplicationComponent().tooltipManager().setWatchedState("PTW");
        // The stand-in's Spanish audio 1003 and its two captions, stored as the sync stores them.
        FContent content = new FContent(1003L);
        content.setContentType("Audio");
        content.setTitleEng("Pedir un café");
        content.setPremiumPlan(0);
        content.setAreCaptDownl(1);
        content.setStartSec(0f);
        content.setDurationSec(4f);
        dao.getFContentDao().insertOrReplace(content);
        caption(50021L, 0f, 2f, "A coffee, please.", "Un", "café", "por favor");
        caption(50022L, 2f, 4f, "That is two euros.", "Son", "dos", "euros");
        // The decoder a device has for the stream (mp3, mono, 44.1 kHz): 16-bit PCM, 1152 samples a frame.
        MediaFormat mp3 = MediaFormat.createAudioFormat("audio/mpeg", 44100, 1);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(DECODER).setIsEncoder(false)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(mp3).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0]).build())
                .build());
        ShadowMediaCodec.addDecoder(DECODER, new ShadowMediaCodec.CodecConfig(4096, 1152 * 2, (in, out) -> {
            if (in.hasRemaining()) {
                in.position(in.limit());
                out.put(new byte[1152 * 2]);
            }
        }));
    }

    @After
    public void stopTheBackend() {
        server.stop();
    }

    private void logInAnna() {
        FluentUAPI api = app.getApplicationComponent().restClient().getApi();
        String code = api.getOrdinaryAuth("anna@example.test", TextUtils2.md5Hex("anna-pass-1"),
                null, null, 0L, null).blockingFirst().getCode();
        AccessToken token = api.getAccessToken("authorization_code", code, "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET", null).blockingFirst();
        SharedHelper sharedHelper = app.getApplicationComponent().sharedHelper();
        sharedHelper.setAccessToken(token.getAccessToken());
        sharedHelper.setRefreshToken(token.getRefreshToken());
        FUser anna = UserMapper.userMapping(null, token.getUserData());
        anna.setPresetStep(-1);
        dao.getFUserDao().insertOrReplace(anna);
        int id = anna.getUserId().intValue();
        LanguageModel language = new LanguageModel(token.getUserData().getPrimaryLang());
        sharedHelper.setActiveUserId(id);
        sharedHelper.setUserLanguage(id, language.lang);
        sharedHelper.setUserLocale(id, language.locale);
    }

    private void caption(long id, float start, float stop, String english, String... words) {
        FCaption caption = new FCaption(id);
        caption.setContent(1003);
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
            word.setDefinition(3015L + i);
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

    /**
     * Lets the clock run until the player's time label reads the given time; on each step the
     * player's own threads (ExoPlayer's playback and codec loopers) run what is due.
     */
    private static void playUntil(TextView shownTime, String time) throws InterruptedException {
        for (int step = 0; step < 2000 && !time.contentEquals(shownTime.getText()); step++) {
            // The stream loads on ExoPlayer's loader thread in real time.
            Thread.sleep(5);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            for (int round = 0; round < 3; round++) {
                for (Looper looper : ShadowLooper.getAllLoopers()) {
                    if (looper != Looper.getMainLooper()) shadowOf(looper).idle();
                }
            }
        }
        assertEquals(time, shownTime.getText().toString());
    }

    @Test
    public void theCaptionShownFollowsThePlaybackPositionAndTheEndOpensTheDailyGoal() throws Exception {
        AudioPlayerActivity activity = Robolectric.buildActivity(AudioPlayerActivity.class,
                AudioPlayerActivity.newIntent(app, 1003L, null, false)).setup().get();
        CaptionView captionView = activity.findViewById(R.id.cvCaption);
        TextView shownTime = activity.findViewById(R.id.textViewsFromStart);

        playUntil(shownTime, "00:01");
        assertEquals("A coffee, please.", captionView.tvTranslation.getText().toString());
        assertEquals(3, captionView.llDefinitionsContainer.getChildCount());
        // Auto-pause (on by default) holds the first caption 3 s at its end, then plays on.
        playUntil(shownTime, "00:02");
        assertEquals("That is two euros.", captionView.tvTranslation.getText().toString());

        // At its end the listen counts: the points are saved and the daily goal screen opens.
        playUntil(shownTime, "00:04");
        Intent next = null;
        for (int wait = 0; wait < 500 && next == null; wait++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(DailyGoalActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(dao.getFGamePointsDao().count() > 0);
    }
}
