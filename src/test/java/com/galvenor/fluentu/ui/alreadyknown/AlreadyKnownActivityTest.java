/*
 * Ben logs in and syncs from the launcher against BackendServer, then the video is played through
 * InbetweenMyVocabActivityTest's helpers. Two caption words are added from the lookup, one to each
 * list. AlreadyKnownActivity is then opened, and both its count label and its list adapter must
 * show a single item. The server is stopped after each test.
 */
package com.galvenor.fluentu.ui.alreadyknown;

import static org.junit.Assert.assertEquals;

import backend.BackendServer;

import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivityTest;
import com.galvenor.fluentu.ui.learn.LearnModeActivityTest;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Already-known words: ben, logged in from the launcher, marks a caption word known from its
 * lookup and adds another to his vocab; only the known one is listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AlreadyKnownActivityTest {

    private BackendServer server;

    @After
    public void stopTheBackend() {
        // Runs after every test, however it ended.
        server.stop();
    }

    @Test
    public void theWordsMarkedKnownAreListed() throws Exception {
        server = LearnModeActivityTest.startTheBackendForBen();
        AppFixture.logInAndSync(server, LearnModeActivityTest.BEN, "ben-pass-2");
        PlayerBaseActivity player = InbetweenMyVocabActivityTest.watchTheVideo();
        // In "Je voudrais un café.", "voudrais" goes to already known and "café" to my vocab.
        InbetweenMyVocabActivityTest.addFromTheLookup(player, 1, 2);
        InbetweenMyVocabActivityTest.addFromTheLookup(player, 3, 1);

        AlreadyKnownActivity activity = Robolectric.buildActivity(AlreadyKnownActivity.class,
                AlreadyKnownActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The count and the adapter are read after settle, so both reflect the loaded list.
        LearnModeActivityTest.settle();
        // The count label holds text, hence "1"; the adapter's item count must agree with it.
        assertEquals("1", activity.getBinding().tvItemsCount.getText().toString());
        assertEquals(1, activity.getBinding().vwVocab.adapter.getItemCount());
    }
}
