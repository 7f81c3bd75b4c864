package com.galvenor.fluentu.ui.main_flow.filters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.browse.filter.FilterHeaderRow;
import app.browse.filter.FilterOptionRow;
import app.browse.filter.FilterAdapter.FilterRow;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;
import com.galvenor.fluentu.utils.SharedHelper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * A level picked on the filters screen narrows the explore list to the contents of that level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FiltersActivityTest {

    private FluentUApplication app;

    /** A logged-in user stored as the sync stores one; no server (the tabs read the database). */
    @Before
    public void storeALoggedInUser() {
        app = AppFixture.pointAppAt(null);
        SharedHelper sharedHelper = app.getApplicationComponent().sharedHelper();
        FUser user = new FUser(7L);
        user.setEmail("anna@example.test");
        user.setPresetStep(-1);
        user.setExpects_payment(0);
        user.setDailygoal(20);
        user.setGamepoints(0);
        user.setLanguageLevel(1);
        user.setRoleCode("student");
        user.setName("Anna");
        user.setCreateDate(1700000000L);
        user.setStreakdays(0);
        user.setPremiumPlan(0);
        user.setPlanAmount(0);
        user.setIsTrial(false);
        user.setEndDate(0L);
        user.setTrialEnd(0L);
        user.setPlanCancelled(0);
        user.setPlanName("free");
        app.getApplicationComponent().getDaoSession().getFUserDao().insertOrReplace(user);
        sharedHelper.setActiveUserId(7);
        sharedHelper.setUserLanguage(7, "spanish");
    }

    /** The device is on Wi-Fi (Robolectric's default networks carry no type names). */
    private static void onWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", true));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
        shadowOf(cm).setActiveNetworkInfo(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
    }

    private static NetworkInfo network(int type, String name, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    private static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private void storeVideo(long id, String title, int level) {
        FContent video = new FContent(id);
        video.setContentType("video");
        video.setTitleEng(title);
        video.setDifficulty(level);
        video.setPremiumPlan(0);
        app.getApplicationComponent().getDaoSession().getFContentDao().insertOrReplace(video);
    }

    private int exploreCount() throws InterruptedException {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        onWifi(menu);
        menu.findViewById(R.id.menu_explore).performClick();
        settle(1500);
        RecyclerView list = menu.findViewById(R.id.rvBrowse);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void aLevelPickedOnTheFiltersScreenNarrowsTheExploreList() throws Exception {
        storeVideo(101L, "Tapas in Madrid", 1);
        storeVideo(102L, "Opera in Seville", 3);
        assertEquals(2, exploreCount());

        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class).setup().get();
        int newbie = -1;
        // The filter rows load on Rx's io threads.
        for (int tries = 0; newbie < 0 && tries < 100; tries++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            String header = null;
            for (int position = 0; position < filters.adapter.items.size(); position++) {
                FilterRow row = filters.adapter.items.get(position);
                if (row.getType() == 0) {
                    header = ((FilterHeaderRow) row).title;
                } else if ("Level".equals(header) && ((FilterOptionRow) row).id == 1) {
                    newbie = position;
                }
            }
        }
        RecyclerView rows = filters.findViewById(R.id.rvMain);
        rows.scrollToPosition(newbie);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rows.getLayoutManager().findViewByPosition(newbie).performClick();
        shadowOf(filters).clickMenuItem(R.id.done);
        assertEquals(true, filters.isFinishing());

        assertEquals(1, exploreCount());
    }
}
