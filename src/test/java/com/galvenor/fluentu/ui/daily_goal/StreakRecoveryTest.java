package com.galvenor.fluentu.ui.daily_goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
/**
 * The achievements tab: Cleo, whose daily goal is 60 points, met it five, four and three days ago
 * and missed the two days since; logged in from the launcher, she is offered her streak back for
 * her daily goal's points (the popup named -1 where no goal levels were stored) and restores it
 * at the backend stand-in for that price.
 */
public class StreakRecoveryTest {

    private BackendServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void aLostStreakIsRestoredForTheDailyGoalsPoints() throws Exception {
        MenuActivity activity = cleosAchievementsWithALostStreak();
        android.widget.PopupWindow popup = restorePopup(activity);
        assertTrue(popup.isShowing());
        TextView price = popup.getContentView().findViewById(R.id.tvRestoreDesc);
        assertEquals(activity.getString(R.string.days_streak_restore_desc, 3, 60), price.getText().toString());
        popup.getContentView().findViewById(R.id.bRestore).performClick();
        TextView days = activity.findViewById(R.id.tvDaysCount);
        for (int i = 0; i < 200 && !"5".equals(days.getText().toString()); i++) {
            settle();
        }

        // The stand-in took her acceptance and 60 of her 180 points, and the tab shows the run with
        // the two lost days restored and the points left.
        assertTrue(server.getPosted("cleo@example.test").toString().contains("accepted"));
        assertEquals("5", days.getText().toString());
        assertEquals(120, server.getUserData("cleo@example.test").get("daily_goal_points").getAsInt());
        assertEquals("120", ((TextView) activity.findViewById(R.id.tvPoints)).getText().toString());
    }

    @Test
    public void aDeclinedRestoreShiftsTheWeekToTodayWithEachDayInItsPlace() throws Exception {
        MenuActivity activity = cleosAchievementsWithALostStreak();
        android.widget.PopupWindow popup = restorePopup(activity);
        popup.getContentView().findViewById(R.id.bRestoreCancel).performClick();

        // While the lost days turn grey and the week shifts (600 ms on, the removals 200 ms after
        // the new days), every day laid out reads the day the list holds at its place.
        RecyclerView week = activity.findViewById(R.id.rvWeek);
        DailyGoalAdapter adapter = (DailyGoalAdapter) week.getAdapter();
        for (int i = 0; i < 40; i++) {
            settle();
            for (int c = 0; c < week.getChildCount(); c++) {
                View day = week.getChildAt(c);
                int position = week.getChildAdapterPosition(day);
                if (position == RecyclerView.NO_POSITION) continue;
                assertTrue(position + " of " + adapter.getItems().size(), position < adapter.getItems().size());
                assertEquals("day " + position, adapter.getItems().get(position).getDayOfWeek(),
                        ((TextView) day.findViewById(R.id.tvDay)).getText().toString());
            }
        }
        assertTrue(server.getPosted("cleo@example.test").toString().contains("rejected"));
        assertTrue(adapter.getItems().get(0).isToday());
    }

    /** Cleo, with points 3 to 5 days ago and none since, opens her achievements tab. */
    private MenuActivity cleosAchievementsWithALostStreak() throws Exception {
        server = AppFixture.startBackend();
        AppFixture.pointAppAt(server);
        server.setPaid("cleo@example.test", true);
        for (int daysAgo = 3; daysAgo <= 5; daysAgo++) server.earnPoints("cleo@example.test", daysAgo, 60);
        MenuActivity activity = AppFixture.logInFromTheLauncher(server, "cleo@example.test", "cleo-pass-3");
        activity.findViewById(R.id.menu_achievements).performClick();
        return activity;
    }

    /** The restore popup shows above the lost day, in the tooltip's popup window. */
    private static android.widget.PopupWindow restorePopup(MenuActivity activity) throws InterruptedException {
        Object tooltip = null;
        for (int i = 0; i < 600 && tooltip == null; i++) {
            settle();
            tooltip = ReflectionHelpers.getField(
                    activity.getSupportFragmentManager().findFragmentById(R.id.flContent), "tooltip");
        }
        return ReflectionHelpers.getField(tooltip, "popupWindow");
    }

    private static void settle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
