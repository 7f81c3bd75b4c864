/*
 * Reaches cheat mode from a content's dialogue screen menu after a login and sync against
 * BackendServer. It then drives the item list and item screens by hand: each started activity is
 * read from the shadow's next started intent and built with Robolectric. openCheatModeDefinitions
 * creates the server that the @After method stops, so every test must call it first.
 */
package com.galvenor.fluentu.ui.learn.cheat_mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivityTest;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.LearnModeActivityTest;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Cheat mode (testers' screen), from a content's dialogue screen, as ben logs in and syncs from
 * the launcher: lists the quiz items of the content (its synced captions' words) and opens one;
 * start quiz plays the items' picked questions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CheatModeActivityTest {

    /**
     * Assigned only in openCheatModeDefinitions; stop() dereferences it, so a test must open cheat
     * mode before it ends.
     */
    private BackendServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** Ben logs in from the launcher; "Au café"'s dialogue screen opens cheat mode, which lists the definitions. */
    private CheatModeActivity openCheatModeDefinitions() throws Exception {
        server = AppFixture.startBackend();
        InbetweenContentActivity dialogue = InbetweenContentActivityTest.openTheDialogue(server);
        // Forty 20 ms sleeps with looper idles give the dialogue's background work about 800 ms to
        // post before the menu is used.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // clickMenuItem returns true only when the menu item was handled, which here starts cheat
        // mode.
        assertTrue(shadowOf(dialogue).clickMenuItem(R.id.menu_cheat_mode));
        CheatModeActivity activity = Robolectric.buildActivity(CheatModeActivity.class,
                shadowOf(dialogue).getNextStartedActivity()).setup().get();
        // fab2 switches the list to the definitions that the tests count and open.
        activity.binding.fab2.performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Scrolls the list to the row and taps it; returns the item screen it opens. */
    private static CheatModeDetailActivity openItem(CheatModeActivity activity, int position) {
        RecyclerView items = activity.binding.rvItems;
        // A RecyclerView only binds rows that are laid out, so after scrolling it is measured and
        // laid out at an exact 1080×1920; without this findViewHolderForAdapterPosition would
        // return null.
        items.scrollToPosition(position);
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 1920);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Confirms that the row tap started the item screen before that screen is built from the
        // intent.
        assertEquals(CheatModeDetailActivity.class.getName(), opened.getComponent().getClassName());
        CheatModeDetailActivity item = Robolectric.buildActivity(CheatModeDetailActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        return item;
    }

    @Test
    public void theItemsOfTheContentAreListedAndOneOpens() throws Exception {
        CheatModeActivity activity = openCheatModeDefinitions();
        // Six quiz items are expected from the synced captions of the content.
        assertEquals(6, activity.binding.rvItems.getAdapter().getItemCount());
        CheatModeDetailActivity item = openItem(activity, 0);
        assertTrue(PlayerBaseActivityTest.texts(item.getWindow().getDecorView()).contains("Value je"));
    }

    /**
     * "vouloir" (the content's word with an example) gets its choice question picked; the toolbar's
     * start quiz opens learn mode on it, which plays to the summary.
     */
    @Test
    public void startQuizPlaysThePickedQuestionToTheSummary() throws Exception {
        CheatModeActivity activity = openCheatModeDefinitions();
        CheatModeDetailActivity item = openItem(activity, 1);
        ((CompoundButton) item.findViewById(R.id.sWq1)).setChecked(true);
        // Back sets the item screen's result, but Robolectric does not deliver it, so
        // receiveResult hands it to the list before the quiz starts.
        item.onBackPressed();
        shadowOf(activity).receiveResult(item.getIntent(), shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
        // Menu item 0 must be start quiz; performIdentifierAction returns true when its action
        // runs.
        MenuItem start = activity.toolbar.getMenu().getItem(0);
        assertEquals("Start quiz", start.getTitle().toString());
        assertTrue(activity.toolbar.getMenu().performIdentifierAction(start.getItemId(), 0));

        ActivityController<LearnModeActivity> quiz = LearnModeActivityTest.open(LearnModeActivity.class);
        assertTrue(PlayerBaseActivityTest.texts(quiz.get().getWindow().getDecorView()).contains("vouloir"));
        // A cheat plan's quiz shows the check-answer button (the circle under Next; other plans hide it).
        assertEquals(View.VISIBLE, quiz.get().binding.checkRightAnswer.getVisibility());
        // One picked question answered right gives one correct answer, so the summary below reads
        // 100% (1/1).
        assertEquals(1, LearnModeActivityTest.play(quiz, true).getCorrect());
        EndOfSessionActivity summary = LearnModeActivityTest.open(EndOfSessionActivity.class).get();
        LearnModeActivityTest.settle();
        assertEquals("100% (1/1)", summary.binding.tvAccuracy.getText().toString());
    }
}
