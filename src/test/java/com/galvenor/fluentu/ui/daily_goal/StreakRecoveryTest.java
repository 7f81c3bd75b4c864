package com.galvenor.fluentu.ui.daily_goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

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
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
/**
 * The achievements tab: Anna, with 60 points, who missed two days after a three-day run, restores
 * her streak at the backend stand-in for the price its popup names, her daily goal of 20 points.
 */
public class StreakRecoveryTest {

    private BackendServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void aLostStreakIsRestored() throws Exception {
        server = AppFixture.startBackend();
        FluentUApplication app = AppFixture.pointAppAt(server);
        ApplicationComponent c = app.getApplicationComponent();
        SharedHelper sharedHelper = c.sharedHelper();
        FluentUAPI api = c.restClient().getApi();
        FUser anna = AppFixture.logInAnna(app);
        // She met her goal five, four and three days ago, then missed two days.
        long now = System.currentTimeMillis() / 1000;
        api.syncDailyGoal(sharedHelper.getAccessToken(), "user-daily-goal", "0",
                "[{\"points\":20,\"date\":" + (now - 5 * 86400) + "},{\"points\":20,\"date\":" + (now - 4 * 86400)
                        + "},{\"points\":20,\"date\":" + (now - 3 * 86400) + "}]", 0L).blockingFirst();
        anna.setGamepoints(60);
        anna.setDailygoal(20);
        c.getDaoSession().getFUserDao().insertOrReplace(anna);

        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The menu's start sync brings her streak from the stand-in (the tab reads what it stored).
        for (int i = 0; i < 600 && app.getApplicationComponent().getDaoSession().getFUDailyGoalCalendarDao().count() == 0; i++) {
            settle();
        }
        activity.findViewById(R.id.menu_achievements).performClick();
        // The restore popup shows above the lost day, in the tooltip's popup window.
        Object tooltip = null;
        for (int i = 0; i < 600 && tooltip == null; i++) {
            settle();
            tooltip = ReflectionHelpers.getField(
                    activity.getSupportFragmentManager().findFragmentById(R.id.flContent), "tooltip");
        }
        android.widget.PopupWindow popup = ReflectionHelpers.getField(tooltip, "popupWindow");
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.bRestore).performClick();
        TextView days = activity.findViewById(R.id.tvDaysCount);
        for (int i = 0; i < 200 && !"5".equals(days.getText().toString()); i++) {
            settle();
        }

        // The stand-in took her acceptance and 20 of her points, and the tab shows the run with the
        // two lost days restored and the points left.
        assertTrue(server.getPosted("anna@example.test").toString().contains("accepted"));
        assertEquals("5", days.getText().toString());
        assertEquals(40, server.getUserData("anna@example.test").get("daily_goal_points").getAsInt());
        assertEquals("40", ((TextView) activity.findViewById(R.id.tvPoints)).getText().toString());
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
