package com.galvenor.fluentu.ui.playlist.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuPlaylist;
import com.galvenor.fluentu.db.dao.FuPlaylistItem;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;
import com.galvenor.fluentu.utils.SharedHelper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The user's playlists: the list under my content, a playlist's items screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlaylistsTest {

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

    @Test
    public void aStoredPlaylistIsListedAndOpensItsItems() {
        DaoSession dao = app.getApplicationComponent().getDaoSession();
        FContent video = new FContent(101L);
        video.setContentType("video");
        video.setTitleEng("Tapas in Madrid");
        video.setDifficulty(1);
        dao.getFContentDao().insertOrReplace(video);
        dao.getFuPlaylistDao().insertOrReplace(new FuPlaylist(5L, "Trip", "uuid-trip", 1, 1700000000L));
        dao.getFuPlaylistItemDao().insertOrReplace(new FuPlaylistItem(9L, "5", "uuid-trip", "content", 101, 1700000000L));

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        onWifi(menu);
        menu.onMenuItemClick(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView playlists = menu.findViewById(R.id.rvPlaylists);
        // Favourites first, then the stored playlist.
        assertEquals(2, playlists.getAdapter().getItemCount());
        playlists.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        playlists.getLayoutManager().findViewByPosition(1).performClick();

        Intent next = shadowOf(menu).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PlaylistItemsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("uuid-trip", next.getStringExtra("playlist_uuid"));

        ActivityController<PlaylistItemsActivity> items = Robolectric.buildActivity(PlaylistItemsActivity.class, next).create();
        onWifi(items.get());
        items.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
