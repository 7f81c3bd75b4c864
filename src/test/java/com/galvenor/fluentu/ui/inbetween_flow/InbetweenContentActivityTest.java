/*
 * Tests InbetweenContentActivity, reached the way a user gets there. openTheDialogue logs in from
 * the launcher against a BackendServer, taps an explore row to get the detail screen's intent,
 * builds that screen and follows its dialogue button. The tests then tap the play, learn and
 * heading controls. Each test starts its own server and hands it to openTheDialogue, and the
 * shared field lets tearDown stop it. Screens that clicks start are read from the intents
 * Robolectric records, and the main looper is idled after each click so that posted work shows up
 * in the views.
 */
package com.galvenor.fluentu.ui.inbetween_flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The content screen (a video's dialogue), as ben logs in and syncs from the launcher: the synced
 * video's data is shown, and its play button opens the player; the dialogue and vocab headings
 * switch between the dialogue's lines and its words.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InbetweenContentActivityTest {

    /**
     * Set by each test before openTheDialogue; tearDown stops it without a null check, so each
     * test has to assign it first.
     */
    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Ben (paid) logs in from the launcher and opens "Au café" from explore, then its dialogue. */
    public static InbetweenContentActivity openTheDialogue(BackendServer server) throws Exception {
        AppFixture.pointAppAt(server);
        server.setPaid("ben@example.test", true);
        // The MenuActivity returned by the login is passed on with the explore menu id, the browse
        // list id and the row title, and the intent tapRow returns is used to build the detail
        // screen.
        Intent detail = PlayerBaseActivityTest.tapRow(AppFixture.logInFromTheLauncher(server, "ben@example.test", "ben-pass-2"),
                R.id.menu_explore, R.id.rvBrowse, "Au café");
        ContentDetailActivity content = Robolectric.buildActivity(ContentDetailActivity.class, detail).setup().get();
        content.binding.llDialogue.performClick();
        // The content screen is built from the intent the dialogue click recorded, so it gets the
        // same extras the app would pass.
        InbetweenContentActivity activity = Robolectric.buildActivity(InbetweenContentActivity.class,
                shadowOf(content).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void theScreenShowsTheContentAndItsPlayButtonOpensThePlayer() throws Exception {
        server = AppFixture.startBackend();
        InbetweenContentActivity activity = openTheDialogue(server);
        assertEquals("Au café", activity.binding.titleText.getText().toString());
        // Under Robolectric the click only records the next intent, and the checks that follow
        // read that intent's component.
        activity.binding.startButton.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PlayerBaseActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Learn before the video is watched says to watch it first (it read "Download this video ..."). */
    @Test
    public void learnBeforeWatchingSaysToWatchTheVideoFirst() throws Exception {
        server = AppFixture.startBackend();
        InbetweenContentActivity activity = openTheDialogue(server);
        activity.binding.learnButton.performClick();
        ShadowLooper.idleMainLooper();
        // The toast text is compared word for word, so any change to that string fails this test.
        assertEquals("Watch the video first to unlock its quiz.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The words heading shows the dialogue's six words as rows (word, then its details and
     * translation in the theme's colours), the dialogue heading its two lines.
     */
    @Test
    public void theHeadingsSwitchBetweenTheDialogueAndItsWords() throws Exception {
        server = AppFixture.startBackend();
        InbetweenContentActivity activity = openTheDialogue(server);
        // The vocab heading is found by its id, not read through the binding.
        activity.findViewById(R.id.tvVocab).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.binding.dialogueView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.vocabView.getVisibility());
        RecyclerView words = activity.binding.vocabView.recyclerView;
        // The words are filtered on an io thread after the dialogue lines load.
        for (int waited = 0; waited < 5000 && words.getChildCount() == 0; waited += 50) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Six rows, one for each word, and row 1 is the one whose title and detail text are
        // checked.
        assertEquals(6, words.getChildCount());
        assertEquals("vouloir", ((TextView) words.getChildAt(1).findViewById(R.id.titleText2)).getText().toString());
        // The detail is read as a Spanned so its colour spans can be checked, and its plain text
        // gives the part of speech, the register and the translation, in that order.
        Spanned detail = (Spanned) ((TextView) words.getChildAt(1).findViewById(R.id.wordText)).getText();
        assertEquals("(verb)  (neutral) to want", detail.toString());
        // The colours come from theme attributes the code names by number: none is transparent.
        for (ForegroundColorSpan colour : detail.getSpans(0, detail.length(), ForegroundColorSpan.class)) {
            // An alpha of 0xff means the span's colour is fully opaque.
            assertEquals(0xff, Color.alpha(colour.getForegroundColor()));
        }
        // The dialogue heading threw (its dispatcher case named another screen's views).
        activity.findViewById(R.id.tvDialogue).performClick();
        ShadowLooper.idleMainLooper();
        // Switching back must hide the words and show the dialogue's two lines as list rows.
        assertEquals(View.VISIBLE, activity.binding.dialogueView.getVisibility());
        assertEquals(View.GONE, activity.binding.vocabView.getVisibility());
        assertEquals(2, activity.binding.dialogueView.recyclerView.getChildCount());
    }
}
