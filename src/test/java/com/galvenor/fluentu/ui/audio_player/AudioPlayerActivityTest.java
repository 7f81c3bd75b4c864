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

import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.custom.caption.CaptionView;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.learn.LearnModeActivityTest;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivityTest;
import com.galvenor.fluentu.utils.Utils;

import java.time.Duration;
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
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Listen on an audio content, as ben (French) logs in and syncs from the launcher: the audio
 * player opens, the content's mp3 streams from the backend stand-in through ExoPlayer, the caption
 * shown follows the playback position, and the end of the audio saves its points once and opens the
 * daily goal, which sends them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AudioPlayerActivityTest {

    private static final String DECODER = "test.mp3.decoder";

    private BackendServer server;
    private FluentUApplication app;

    @Before
    public void logInBenFromTheLauncher() throws Exception {
        server = AppFixture.startBackend();
        app = AppFixture.pointAppAt(server);
        server.setPaid("ben@example.test", true);
        server.setStreamKey(name -> name.matches("\\d+") ? Utils.getAESKey2(name) : Utils.getAESKey(name));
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

    /**
     * Lets the clock run until the player's time label reads the given time; on each step the
     * player's own threads (ExoPlayer's playback and codec loopers) run what is due.
     */
    private static void playUntil(TextView shownTime, String time) throws InterruptedException {
        for (int step = 0; step < 2000 && !time.contentEquals(shownTime.getText()); step++) {
            // The stream loads on ExoPlayer's loader thread in real time.
            Thread.sleep(5);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            idlePlayerThreads();
        }
        assertEquals(time, shownTime.getText().toString());
    }

    /** Runs what is due on the player's own threads (ExoPlayer's playback and codec loopers). */
    private static void idlePlayerThreads() {
        for (int round = 0; round < 3; round++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper()) shadowOf(looper).idle();
            }
        }
    }

    /**
     * Plays the audio to its end and gives the screen it starts then (null if none). The app's
     * tasks run one by one until its poller reaches the content's end (5.00 s; the time reads
     * 00:05) and asks ExoPlayer to pause; before that pause runs, ExoPlayer's thread plays the
     * mp3's last 30 ms to its end (as on a busy device), so the ENDED state comes after the pause
     * (it restarted the poller, which saved the points again).
     */
    private static Intent playToTheEnd(AudioPlayerActivity activity, TextView shownTime) throws InterruptedException {
        for (int task = 0; task < 10000 && !"00:05".contentEquals(shownTime.getText()); task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            idlePlayerThreads();
        }
        for (int step = 0; step < 20; step++) {
            Thread.sleep(5);
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            idlePlayerThreads();
        }
        Intent next = null;
        for (int step = 0; step < 100; step++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            idlePlayerThreads();
            if (next == null) next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** Ben logs in from the launcher, opens "À la gare" on the explore tab and taps Listen. */
    private AudioPlayerActivity benListensToALaGare() throws Exception {
        // Ben has seen the tap-a-word tip (else it comes up 8 s in and holds playback until "Got it"):
        // the server holds it, so every sync brings it.
        server.setSetting("ben@example.test", "android_mobile_help", "PTW");
        MenuActivity menu = AppFixture.logInFromTheLauncher(server, "ben@example.test", "ben-pass-2");
        ContentDetailActivity content = Robolectric.buildActivity(ContentDetailActivity.class,
                PlayerBaseActivityTest.tapRow(menu, R.id.menu_explore, R.id.rvBrowse, "À la gare")).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        content.binding.llWatchOrListen.performClick();
        Intent listen = shadowOf(content).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), listen.getComponent().getClassName());
        return Robolectric.buildActivity(AudioPlayerActivity.class, listen).setup().get();
    }

    @Test
    public void listenOpensTheAudioPlayerWhoseCaptionFollowsThePlaybackAndWhoseEndOpensTheDailyGoal() throws Exception {
        AudioPlayerActivity activity = benListensToALaGare();
        CaptionView captionView = activity.findViewById(R.id.cvCaption);
        TextView shownTime = activity.findViewById(R.id.textViewsFromStart);
        playUntil(shownTime, "00:01");
        assertEquals("Where is the station?", captionView.tvTranslation.getText().toString());
        assertEquals(5, captionView.llDefinitionsContainer.getChildCount());
        // Auto-pause (on by default) holds the first caption 3 s at its end, then plays on.
        playUntil(shownTime, "00:03");
        assertEquals("The train leaves at noon.", captionView.tvTranslation.getText().toString());

        // At its end the listen counts once: the points are saved, and the daily goal opens and
        // sends them.
        Intent next = playToTheEnd(activity, shownTime);
        assertNotNull(next);
        assertEquals(DailyGoalActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(DailyGoalActivity.class, next).setup();
        LearnModeActivityTest.settle();
        assertEquals(20, LearnModeActivityTest.postedPoints(server));
    }

    /**
     * The connection drops before the end: the listened event can't be sent, and the daily goal
     * opens all the same (the points are saved on the phone and queued for the next sync).
     */
    @Test
    public void anEndReachedWithNoConnectionStillOpensTheDailyGoal() throws Exception {
        AudioPlayerActivity activity = benListensToALaGare();
        TextView shownTime = activity.findViewById(R.id.textViewsFromStart);
        playUntil(shownTime, "00:03");
        server.stop();
        Intent next = playToTheEnd(activity, shownTime);
        assertNotNull(next);
        assertEquals(DailyGoalActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A tap on "previous" a second into the first audio goes back past it: the player closes. */
    @Test
    public void previousASecondIntoTheFirstAudioLeavesThePlayer() throws Exception {
        AudioPlayerActivity activity = benListensToALaGare();
        playUntil(activity.findViewById(R.id.textViewsFromStart), "00:01");
        activity.findViewById(R.id.vPrevious).performClick();
        assertTrue(activity.isFinishing());
    }
}
