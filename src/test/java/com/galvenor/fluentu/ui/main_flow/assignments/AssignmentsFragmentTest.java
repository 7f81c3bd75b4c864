/*
 * Checks that an assignment stored by the first sync appears in the assignments list and opens the
 * content detail screen. The test starts a local BackendServer, logs in through AppFixture's
 * launcher path and forces Wi-Fi. It then taps the first my-content row, reads the single
 * assignment's due date and taps it. Finally it builds ContentDetailActivity from the intent that
 * tap queued. onWifi and network build the connectivity state by hand, and the network type names
 * are written by reflection.
 */
package com.galvenor.fluentu.ui.main_flow.assignments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;

import backend.BackendServer;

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
/** Anna's assignment, synced from the backend stand-in as she logs in from the launcher, is listed on the assignments tab and opens its screen. */
public class AssignmentsFragmentTest {

    /**
     * Assigned only inside the test body, which is why stop checks for null before stopping it.
     */
    private BackendServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void aSyncedAssignmentIsListedAndOpensItsContent() throws Exception {
        server = AppFixture.startBackend();
        AppFixture.pointAppAt(server);
        server.setPaid("anna@example.test", true);
        // Anna logs in from the launcher; the first sync stores her assignment and its flashcard set.
        MenuActivity activity = AppFixture.logInFromTheLauncher(server, "anna@example.test", "anna-pass-1");
        onWifi(activity);

        activity.findViewById(R.id.menu_my_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = activity.findViewById(R.id.rvUserContent);
        // Row 0 of the my-content list is the assignments entry. MenuActivityTest maps the same
        // row to AssignmentsFragment.
        rows.getLayoutManager().findViewByPosition(0).performClick();
        // Twenty rounds of a 50 ms real sleep plus 50 ms of main-looper time, about one second in
        // all. This lets background loading post its results before rvAssignments is read.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        RecyclerView list = activity.findViewById(R.id.rvAssignments);
        assertEquals(1, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The regex keeps only the date, so any label around it in tvAssignmentDue is ignored. If
        // the date is absent, replaceAll changes nothing, the whole text is compared and the
        // assertion fails.
        assertEquals("Jan 12, 2025", ((TextView) list.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.tvAssignmentDue)).getText().toString().replaceAll(".*(Jan 12, 2025).*", "$1"));
        list.getLayoutManager().findViewByPosition(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity removes the intent from the queue, so it is read once and kept in
        // next.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ContentDetailActivity.class.getName(), next.getComponent().getClassName());
        // The assignment's screen opens (its due date is read for the assigned flashcard set).
        ContentDetailActivity content = Robolectric.buildActivity(ContentDetailActivity.class, next).setup().get();
        // 500 ms of looper time for the detail screen to fill its title before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("At the market", content.binding.tvTitle.getText().toString());
    }

    /**
     * The device is on Wi-Fi, mobile data off: set here, after the screen's connectivity service
     * exists (Robolectric's default networks carry no type names, and the shadow's state is shared).
     */
    private static void onWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow's network state is shared, so it is cleared first. This stops earlier
        // settings from sitting beside the Wi-Fi and mobile rows set below.
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", true));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
        // The active network is the Wi-Fi info just stored, read back through the manager so both
        // calls see the same object.
        shadowOf(cm).setActiveNetworkInfo(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
    }

    private static NetworkInfo network(int type, String name, boolean connected) {
        // connected picks both states. For example, true gives CONNECTED for the detailed and the
        // coarse state, and false gives DISCONNECTED for both, as the mobile row uses.
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0,
                true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // newInstance takes no type name, so mTypeName is set by reflection. getTypeName then
        // reports "WIFI" or "MOBILE".
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }
}
