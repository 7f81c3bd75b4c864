package com.galvenor.fluentu.ui.learn.cheat_mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Cheat mode (testers' screen), from a content's dialogue screen, as ben logs in and syncs from
 * the launcher: lists the quiz items of the content (its synced captions' words) and opens one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CheatModeActivityTest {

    private BackendServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theItemsOfTheContentAreListedAndOneOpens() throws Exception {
        server = AppFixture.startBackend();
        AppFixture.pointAppAt(server);
        server.setPaid("ben@example.test", true);
        Intent detail = PlayerBaseActivityTest.tapRow(AppFixture.logInFromTheLauncher(server, "ben@example.test", "ben-pass-2"),
                R.id.menu_explore, R.id.rvBrowse, "Au café");
        ContentDetailActivity content = Robolectric.buildActivity(ContentDetailActivity.class, detail).setup().get();
        content.binding.llDialogue.performClick();
        InbetweenContentActivity dialogue = Robolectric.buildActivity(InbetweenContentActivity.class,
                shadowOf(content).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(shadowOf(dialogue).clickMenuItem(R.id.menu_cheat_mode));
        CheatModeActivity activity = Robolectric.buildActivity(CheatModeActivity.class,
                shadowOf(dialogue).getNextStartedActivity()).setup().get();
        activity.binding.fab2.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView items = activity.binding.rvItems;
        assertEquals(6, items.getAdapter().getItemCount());

        items.measure(1080, 1920);
        items.layout(0, 0, 1080, 1920);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheatModeDetailActivity.class.getName(), opened.getComponent().getClassName());
        CheatModeDetailActivity item = Robolectric.buildActivity(CheatModeDetailActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(PlayerBaseActivityTest.texts(item.getWindow().getDecorView()).contains("Value je"));
    }
}
