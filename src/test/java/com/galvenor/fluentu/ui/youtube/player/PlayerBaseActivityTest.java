/*
 * Plays videos end to end on Robolectric's main looper. Each test starts a backend, logs a seeded
 * account in through the launcher with AppFixture, finds a titled row in the explore list with
 * tapRow, and builds the detail screen and then the player from the intents they start. play()
 * advances the main looper in 50 ms steps with short real sleeps, so the app's threads and the
 * StandInYouTubePlayer's clock both move. StandInYouTubePlayer.setVideoDuration fixes a video's
 * length before the player is built. After each test the global Rx error handler is reset and the
 * server stopped.
 */
package com.galvenor.fluentu.ui.youtube.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.plugins.RxJavaPlugins;

import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.custom.caption.CaptionView;
import com.galvenor.fluentu.ui.daily_goal.DailyGoalActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.learn.LearnModeWordLookupActivity;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;
import com.galvenor.fluentu.ui.pricing.PricingActivity;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.ui.wordlookup.WordLookUpFragment;
import com.mimedor.tooltip.TooltipDemo;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.StandInYouTubePlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * A video from the explore list, as ben (French) logs in and syncs from the launcher: its screen
 * opens without an error, Watch opens the player, whose captions (synced from the stand-in)
 * follow the time the YouTube player reports, the tap-a-word tooltip shows and closes with Got it,
 * and a tapped word opens its lookup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlayerBaseActivityTest {

    private BackendServer server;
    /**
     * Only the first test installs the handler that fills this list; it then asserts that opening
     * the detail screen reported no errors.
     */
    private final List<Throwable> rxErrors = new ArrayList<>();

    @After
    public void stop() {
        // RxJavaPlugins is global, so resetting it keeps one test's handler out of the next.
        RxJavaPlugins.reset();
        server.stop();
    }

    /** Lets the app's threads and the stand-in player's clock run for the given time. */
    private static void play(long millis) throws InterruptedException {
        // play(2000) runs 40 steps, each advancing the looper clock 50 ms after 10 ms of real
        // sleep. A time that is not a multiple of 50 rounds up: play(120) runs 3 steps, 150 ms.
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The texts of a view and its children. */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        // Every TextView adds its text and a " | " separator, even when the text is empty; groups
        // are then walked depth first.
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append(" | ");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** On the menu's tab, taps the list's row that shows the title; returns the screen it opens. */
    public static Intent tapRow(MenuActivity menu, int tab, int list, String title) throws InterruptedException {
        // The tab is tapped first, then given 1.5 s for its list to load.
        menu.findViewById(tab).performClick();
        play(1500);
        RecyclerView rows = menu.findViewById(list);
        // Each row is scrolled to and given time to bind. A row the layout has not placed is null
        // and is skipped, and the first row whose texts contain the title is tapped.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            play(100);
            View row = rows.getLayoutManager().findViewByPosition(i);
            if (row != null && texts(row).contains(title)) {
                row.performClick();
                play(100);
                // Returns the intent the row's click started, or null if it started none.
                return shadowOf(menu).getNextStartedActivity();
            }
        }
        // Reached only after every row was checked without a match.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void aVideoOpensItsCaptionsFollowThePlaybackTimeAndATappedWordIsLookedUp() throws Exception {
        server = AppFixture.startBackend();
        FluentUApplication app = AppFixture.pointAppAt(server);
        server.setPaid("ben@example.test", true);
        // Installed before log-in, so errors raised during the first sync are collected too.
        RxJavaPlugins.setErrorHandler(rxErrors::add);
        MenuActivity menu = AppFixture.logInFromTheLauncher(server, "ben@example.test", "ben-pass-2");
        // Ben has seen the watch button's tip, so the screen goes on to the practice tooltip.
        app.getApplicationComponent().tooltipManager().setWatchedState("PWBTN");

        Intent detail = tapRow(menu, R.id.menu_explore, R.id.rvBrowse, "Au café");
        // Clears the log, so assertNoExceptionLogged covers only the opening of the detail screen.
        ShadowLog.clear();
        ContentDetailActivity content = Robolectric.buildActivity(ContentDetailActivity.class, detail).setup().get();
        play(2000);
        assertTrue(texts(content.getWindow().getDecorView()).contains("Au café"));
        // Compares with an empty list, so a failure prints the collected errors.
        assertEquals(new ArrayList<>(), rxErrors);
        AppFixture.assertNoExceptionLogged();

        content.binding.llWatchOrListen.performClick();
        Intent watch = shadowOf(content).getNextStartedActivity();
        assertEquals(PlayerBaseActivity.class.getName(), watch.getComponent().getClassName());
        // The video runs on past its captions (0 to 4 s) to the tooltip's time.
        StandInYouTubePlayer.setVideoDuration("cafe01", 12f);
        PlayerBaseActivity player = Robolectric.buildActivity(PlayerBaseActivity.class, watch).setup().get();
        play(1000);
        // After one second of play, the first caption line shows, with five children in the
        // definitions container.
        CaptionView captionView = player.binding.captionView;
        assertEquals("I would like a coffee.", captionView.tvTranslation.getText().toString());
        assertEquals(5, captionView.llDefinitionsContainer.getChildCount());
        // Two seconds later, the second caption has replaced it.
        play(2000);
        assertEquals("How much is it?", captionView.tvTranslation.getText().toString());

        // Eight seconds after the first caption, the tap-a-word tooltip shows its text (it pauses the
        // video); Got it closes it for good.
        play(6000);
        // The tooltip is read from the player's popup field.
        TooltipDemo tip = player.popup;
        assertTrue(tip.isVisible());
        assertEquals("Tap any word to see what it means.",
                ((TextView) tip.contentView.findViewById(R.id.tooltipText)).getText().toString());
        // Close hides it, and the tooltip manager records it, so needShowTooltip is false for its
        // key afterward.
        tip.getCloseButton().performClick();
        assertFalse(tip.isVisible());
        assertFalse(app.getApplicationComponent().tooltipManager().needShowTooltip("PTW"));

        // Tapping the second child of the caption starts the word lookup; the definition id
        // arrives as a long extra, read as 0 if it is missing.
        captionView.llDefinitionsContainer.getChildAt(1).performClick();
        Intent lookup = shadowOf(player).getNextStartedActivity();
        assertNotNull(lookup);
        assertEquals(LearnModeWordLookupActivity.class.getName(), lookup.getComponent().getClassName());
        assertEquals(4006L, lookup.getLongExtra(WordLookUpFragment.DEFINITION_ID_BUNDLE_KEY, 0));
    }

    @Test
    public void aVideoPlayedToItsEndOpensTheDailyGoalWithItsPoints() throws Exception {
        server = AppFixture.startBackend();
        AppFixture.pointAppAt(server);
        server.setPaid("ben@example.test", true);
        MenuActivity menu = AppFixture.logInFromTheLauncher(server, "ben@example.test", "ben-pass-2");
        ContentDetailActivity content = Robolectric.buildActivity(ContentDetailActivity.class,
                tapRow(menu, R.id.menu_explore, R.id.rvBrowse, "Au café")).setup().get();
        play(2000);
        content.binding.llWatchOrListen.performClick();
        // The duration must be set before the player is built. At 5 s, play(7000) runs well past
        // the end.
        StandInYouTubePlayer.setVideoDuration("cafe01", 5f);
        PlayerBaseActivity player = Robolectric.buildActivity(PlayerBaseActivity.class,
                shadowOf(content).getNextStartedActivity()).setup().get();
        play(7000);

        // Reaching the end starts the daily goal screen instead of leaving the player open.
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(DailyGoalActivity.class.getName(), next.getComponent().getClassName());
        DailyGoalActivity goal = Robolectric.buildActivity(DailyGoalActivity.class, next).setup().get();
        play(1000);
        // The goal screen is given a second to show the points the video earned.
        assertEquals("+20", goal.binding.tvResult.getText().toString());
    }

    @Test
    public void aFreeUserWhoBuysFromALockedVideoCanUseItsCaptions() throws Exception {
        server = AppFixture.startBackend();
        AppFixture.pointAppAt(server);
        server.setPaid("anna@example.test", true); // unpaid, her login would open the plans
        MenuActivity menu = AppFixture.logInFromTheLauncher(server, "anna@example.test", "anna-pass-1");
        // Her subscription ends; opening the settings syncs her as a free user.
        server.setPaid("anna@example.test", false);
        menu.findViewById(R.id.sdvProfile).performClick();
        // The settings screen is built only so its sync runs; it is not kept.
        Robolectric.buildActivity(SettingsActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
        // Gives the sync two seconds to store the account as free before the video is opened.
        play(2000);
        ContentDetailActivity content = Robolectric.buildActivity(ContentDetailActivity.class,
                tapRow(menu, R.id.menu_explore, R.id.rvBrowse, "Un día en la playa")).setup().get();
        play(2000);
        content.binding.llWatchOrListen.performClick();
        PlayerBaseActivity player = Robolectric.buildActivity(PlayerBaseActivity.class,
                shadowOf(content).getNextStartedActivity()).setup().get();
        play(1000);
        // For a free account the player shows the lock over the video and disables the captions.
        assertEquals(View.VISIBLE, player.binding.lockedOverlay.getVisibility());
        assertFalse(player.binding.captionView.isEnabled());

        // The lock opens the plans; she buys (the server has her paid) and the plans close with OK.
        player.binding.lockButton.performClick();
        Intent plans = shadowOf(player).getNextStartedActivity();
        assertEquals(PricingActivity.class.getName(), plans.getComponent().getClassName());
        // The server turns paid before the plans screen's next button is tapped.
        server.setPaid("anna@example.test", true);
        Robolectric.buildActivity(PricingActivity.class, plans).setup().get().binding.tbNext.performClick();
        play(2000);
        // Delivers RESULT_OK for the plans intent back to the player, as returning from the plans
        // screen would.
        shadowOf(player).receiveResult(plans, Activity.RESULT_OK, null);
        play(1000);

        // With the result handled, the lock is gone and the captions accept taps.
        assertEquals(View.GONE, player.binding.lockedOverlay.getVisibility());
        assertTrue(player.binding.captionView.isEnabled());
    }
}
