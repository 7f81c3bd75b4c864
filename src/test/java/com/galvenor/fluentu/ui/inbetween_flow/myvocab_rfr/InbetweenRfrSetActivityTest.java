/*
 * Logs the BEN account in from the launcher, answers one quiz question right on the synced video,
 * then syncs from settings and checks that the review set is still empty. It then moves the
 * BackendServer's clock on two days for that account, syncs again, and checks that the set counts
 * one word and lists "vouloir". The same sync view is clicked both times, because the settings
 * screen stays built. openTheSet builds a fresh set screen each time so it reads the latest stored
 * data.
 */
package com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.BEN;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.learnOnTheVideo;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.open;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.play;
import static com.galvenor.fluentu.ui.learn.LearnModeActivityTest.settle;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.learn.LearnModeActivityTest;
import com.galvenor.fluentu.ui.settings.SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Review set: a word ben answers right in a quiz comes back from the server's fluency sync due a
 * day later (the server's first interval); the set counts it, and lists it, only once that day
 * has gone by.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InbetweenRfrSetActivityTest {

    private BackendServer server;

    @After
    public void stopTheBackend() {
        server.stop();
    }

    @Test
    public void aWordAnsweredRightIsCountedAndListedOnceItsReviewIsDue() throws Exception {
        server = LearnModeActivityTest.startTheBackendForBen();
        // The profile view is kept from the launcher screen so settings can be opened after the
        // quiz screen has closed.
        View profile = AppFixture.logInFromTheLauncher(server, BEN, "ben-pass-2").findViewById(R.id.sdvProfile);
        // The first question, on "vouloir", answered right; the others passed over.
        play(learnOnTheVideo(), true);
        profile.performClick();
        View sync = open(SettingsActivity.class).get().findViewById(R.id.tvSync);
        sync.performClick();
        settle();
        // Zero right after the first sync, since the word's review is not yet due.
        assertEquals("0", openTheSet().binding.tvItemsCount.getText().toString());

        // Two days go by; ben syncs again (the app syncs his answers at most every 3 seconds).
        server.passDays(BEN, 2);
        // Four seconds of real time pass the 3 second limit, so the second click syncs again
        // instead of being skipped.
        Thread.sleep(4000);
        sync.performClick();
        settle();
        InbetweenRfrSetActivity set = openTheSet();
        assertEquals("1", set.binding.tvItemsCount.getText().toString());
        RecyclerView words = set.binding.vwVocab.recyclerView;
        // isShown also requires every parent to be visible, so an empty state hiding the list
        // would fail here.
        assertTrue(words.isShown());
        // Row 0 is read straight after openTheSet's settle, which lets the list bind its first
        // row.
        assertEquals("vouloir", ((TextView) words.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.titleText2)).getText().toString());
    }

    private static InbetweenRfrSetActivity openTheSet() throws InterruptedException {
        InbetweenRfrSetActivity activity = Robolectric.buildActivity(InbetweenRfrSetActivity.class,
                InbetweenRfrSetActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        settle();
        return activity;
    }
}
