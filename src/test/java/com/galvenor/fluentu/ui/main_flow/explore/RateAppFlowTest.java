package com.galvenor.fluentu.ui.main_flow.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.RateAppFragment;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;
import com.galvenor.fluentu.ui.review.ReviewState;
import com.galvenor.fluentu.utils.SharedHelper;
import com.google.android.play.core.review.ReviewManager;
import com.google.gson.Gson;
import com.galvenor.fluentu.net.models.userdata.RatingVars;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
/** The rate-app row of the explore list: "yes", five stars, the store's review flow; the review state is stored as done. */
public class RateAppFlowTest {

    @Test
    public void fiveStarsOpenTheStoreReviewAndEndTheRatingSessions() throws Exception {
        FluentUApplication app = AppFixture.pointAppAt(null);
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
        FContent video = new FContent(101L);
        video.setContentType("video");
        video.setTitleEng("Tapas in Madrid");
        video.setDifficulty(1);
        video.setPremiumPlan(0);
        app.getApplicationComponent().getDaoSession().getFContentDao().insertOrReplace(video);
        // The server's review settings, and Anna first touched the app two days ago.
        sharedHelper.saveRatingSettings(new Gson().fromJson(
                "{\"first_review_popup\":1,\"review_popup_interval\":3,\"max_number\":3}", RatingVars.class));
        ReviewState state = new ReviewState();
        state.enabled = true;
        state.firstTouchTimestamp = System.currentTimeMillis() / 1000 - 2 * 24 * 3600;
        sharedHelper.setReviewState(state, 7);
        int launches = ReviewManager.getLaunchCount();

        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        onWifi(activity);
        activity.findViewById(R.id.menu_explore).performClick();
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        RecyclerView list = activity.findViewById(R.id.rvBrowse);
        // The list is short, so the rating row comes after the video.
        assertEquals(2, list.getAdapter().getItemCount());
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View yes = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.btnReviewPositive);
        assertNotNull(yes);
        yes.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RateAppFragment dialog = (RateAppFragment) activity.getSupportFragmentManager().findFragmentByTag("rate_app_fragment");
        dialog.requireView().findViewById(R.id.ivRateStar5).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertEquals(launches + 1, ReviewManager.getLaunchCount());
        ReviewState stored = sharedHelper.getReviewState(7);
        assertFalse(stored.enabled);
        assertEquals(1, stored.answerCount);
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
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }
}
