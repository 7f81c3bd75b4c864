/*
 * Buys a streak freeze from the achievements tab. The test starts a BackendServer, points the
 * app's component at it and logs a user in. It gives the user points both on the server, through
 * the app's own FluentUAPI, and in the local user row, then opens MenuActivity, taps the freeze
 * offer and confirms the dialog. The result is read from SharedHelper and from which freeze view
 * is visible. The class's own settle helper alternates real sleeps with main-looper time, so that
 * both background threads and posted UI work can finish.
 */
package com.galvenor.fluentu.ui.daily_goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import androidx.appcompat.app.AlertDialog;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.dagger.component.ApplicationComponent;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.net.FluentUAPI;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;
import com.galvenor.fluentu.utils.SharedHelper;

import backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
/** The achievements tab: Anna, with 60 points, buys a streak freeze at the backend stand-in. */
public class StreakFreezeTest {

    /**
     * Stays null if startBackend throws, which is why the stop hook checks it before stopping.
     */
    private BackendServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void aStreakFreezeIsBoughtWithPoints() throws Exception {
        server = AppFixture.startBackend();
        FluentUApplication app = AppFixture.pointAppAt(server);
        ApplicationComponent c = app.getApplicationComponent();
        SharedHelper sharedHelper = c.sharedHelper();
        FluentUAPI api = c.restClient().getApi();
        FUser anna = AppFixture.logInAnna(app);
        // She earned 60 points yesterday (sent as the daily-goal sync sends them).
        api.syncDailyGoal(sharedHelper.getAccessToken(), "user-daily-goal", "0",
                "[{\"points\":60,\"date\":" + (System.currentTimeMillis() / 1000 - 86400) + "}]", 0L).blockingFirst();
        // The local user row is given the same 60 points that were sent to the server.
        anna.setGamepoints(60);
        c.getDaoSession().getFUserDao().insertOrReplace(anna);

        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Runs the tasks that setup queued on the main looper before the tab is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.menu_achievements).performClick();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llActivateFreeze).getVisibility());
        activity.findViewById(R.id.llActivateFreeze).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation is the newest dialog Robolectric recorded, and clicking its positive
        // button starts the purchase that the assertions below check.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        assertTrue(sharedHelper.isStreakFreezeBought());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llActivatedFreeze).getVisibility());
    }

    /**
     * Waits about 1.5 seconds: thirty rounds of a 50 ms real sleep, for work on other threads,
     * each followed by 50 ms of main-looper time, for the callbacks and delayed posts that work
     * leaves behind.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
