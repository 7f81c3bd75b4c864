/*
 * Walks the rate-app row in the explore list through a positive answer and checks the answer
 * survives a second sync. The server is given a first-use time four days back, and the user logs
 * in and syncs. The row's yes button opens RateAppFragment, and its fifth star must cause exactly
 * one more ReviewManager launch and disable the local review state. The test then waits for a post
 * carrying review_data, opens a second MenuActivity and waits for its get-user-data call. It
 * checks that the state stays disabled and that the row is gone.
 */
package com.galvenor.fluentu.ui.main_flow.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.RateAppFragment;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;
import com.galvenor.fluentu.utils.SharedHelper;
import com.google.android.play.core.review.ReviewManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
/**
 * The rate-app row of the explore list, after Anna's login and first sync: "yes", five stars, the
 * store's review flow; the ended review state goes to the server, so the next sync keeps the row away.
 */
public class RateAppFlowTest {

    private BackendServer server;

    @After
    public void stopTheBackend() {
        if (server != null) server.stop();
    }

    @Test
    public void fiveStarsOpenTheStoreReviewAndTheAnswerOutlivesTheNextSync() throws Exception {
        server = AppFixture.startBackend();
        FluentUApplication app = AppFixture.pointAppAt(server);
        server.setPaid("anna@example.test", true); // unpaid, her login opens the plans
        // The server's review state: Anna first used the app four days ago (the popup waits three).
        server.setReviewFirstTouch("anna@example.test", System.currentTimeMillis() / 1000 - 4 * 24 * 3600);
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class,
                AppFixture.logInAndSync(server, "anna@example.test", "anna-pass-1")).setup().get();
        SharedHelper sharedHelper = app.getApplicationComponent().sharedHelper();
        int anna = sharedHelper.getUserActiveId();
        // Taken before the tap, so the check below needs exactly one new launch, whatever the
        // count was before.
        int launches = ReviewManager.getLaunchCount();

        View yes = rateRowOfTheExploreList(activity).findViewById(R.id.btnReviewPositive);
        yes.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by its tag; a missing dialog makes dialog null and the next line
        // throws.
        RateAppFragment dialog = (RateAppFragment) activity.getSupportFragmentManager().findFragmentByTag("rate_app_fragment");
        dialog.requireView().findViewById(R.id.ivRateStar5).performClick();
        // Gives the star tap's queued main-thread work 600 ms to run before the launch count and
        // the review state are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(launches + 1, ReviewManager.getLaunchCount());
        assertFalse(sharedHelper.getReviewState(anna).enabled);

        // Up to 200 rounds of 50 ms, about ten seconds, waiting for any posted body with a
        // review_data key. The loop ends quietly, so a missing post shows up only as failures
        // further down.
        for (int i = 0; i < 200 && server.getPosted("anna@example.test").stream().noneMatch(p -> p.has("review_data")); i++) {
            settle(50);
        }

        // The app starts again: the menu's sync brings the server's review state.
        long syncs = server.getCalls().stream().filter("get-user-data"::equals).count();
        // Built with no start intent, unlike the first menu, so nothing from the login intent
        // reaches it.
        MenuActivity again = Robolectric.buildActivity(MenuActivity.class).setup().get();
        for (int i = 0; i < 200 && server.getCalls().stream().filter("get-user-data"::equals).count() == syncs; i++) settle(50);
        settle(1000);
        assertFalse(sharedHelper.getReviewState(anna).enabled);
        // null means no row in the whole list had a btnReviewPositive view.
        assertEquals(null, rateRowOfTheExploreList(again));
    }

    /** The explore tab's rate-app row, or null. */
    private static View rateRowOfTheExploreList(MenuActivity activity) throws InterruptedException {
        onWifi(activity);
        activity.findViewById(R.id.menu_explore).performClick();
        settle(1500);
        RecyclerView list = activity.findViewById(R.id.rvBrowse);
        // Requires more than one row, so an empty or one-row list fails here instead of being read
        // as "no rate row".
        assertTrue(list.getAdapter().getItemCount() > 1);
        // Each position is scrolled into view and given 100 ms to bind. The row's own findViewById
        // also finds the button when it is nested inside the row.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View row = list.getLayoutManager().findViewByPosition(position);
            if (row.findViewById(R.id.btnReviewPositive) != null) return row;
        }
        return null;
    }

    private static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The device is on Wi-Fi (Robolectric's default networks carry no type names). */
    private static void onWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", true));
        shadowOf(cm).setActiveNetworkInfo(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
    }

    private static NetworkInfo network(int type, String name, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        // newInstance sets no type name, so mTypeName is written by reflection for code that reads
        // getTypeName.
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }
}
