/*
 * Logs a user in against a local BackendServer so the first sync stores an enabled review state,
 * then shows ReviewAlertDialog over the main menu, taps its first list item, and presses
 * FeedbackAlertDialog's positive button. ReviewManager's launch count is read before and after.
 * The test then polls until the stored state is disabled and the server has received a post whose
 * review_data equals RatingInteractor's string for that state. The server is kept in a field so
 * the @After can stop it.
 */
package com.galvenor.fluentu.ui.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import java.time.Duration;

import androidx.appcompat.app.AlertDialog;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.main_flow.rating.RatingInteractor;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;
import com.galvenor.fluentu.utils.SharedHelper;
import com.google.android.play.core.review.ReviewManager;

import backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The "enjoying the app" prompt (no screen of the program shows it; the test shows it over the main
 * menu after Anna's login and first sync): "Yes", then "OK, sure" in the feedback dialog. The store's review flow opens, the review
 * state ends, and the ended state goes to the backend stand-in as the user's review_data setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ReviewAlertDialogTest {

    /**
     * Held in a field so stop() runs even when an assertion fails partway through.
     */
    private BackendServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void yesThenOkOpensTheStoreReviewAndSavesTheReviewState() throws Exception {
        server = AppFixture.startBackend();
        FluentUApplication app = AppFixture.pointAppAt(server);
        server.setPaid("anna@example.test", true); // unpaid, her login opens the plans
        // The first sync stores the server's review state (enabled, not yet asked).
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class,
                AppFixture.logInAndSync(server, "anna@example.test", "anna-pass-1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SharedHelper sharedHelper = app.getApplicationComponent().sharedHelper();
        // The active user id stored by the login; the review state is read per user id.
        int id = sharedHelper.getUserActiveId();
        assertTrue(sharedHelper.getReviewState(id).enabled);
        // Read before the dialogs so the check below counts only the launch this flow causes.
        int launches = ReviewManager.getLaunchCount();

        // Shown directly under the tag that the lookup below uses; a different tag would make
        // findFragmentByTag return null.
        new ReviewAlertDialog().show(activity.getSupportFragmentManager(), "ReviewDialog");
        shadowOf(Looper.getMainLooper()).idle();
        ListView actions = ((AlertDialog) ((ReviewAlertDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("ReviewDialog")).getDialog()).getListView();
        // performItemClick needs a view, so the adapter builds one for position 0, the first
        // choice.
        actions.performItemClick(actions.getAdapter().getView(0, null, actions), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Found by the tag the feedback dialog is shown under; the idle above lets that fragment
        // transaction finish.
        FeedbackAlertDialog feedback = (FeedbackAlertDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("FeedbackDialog");
        ((AlertDialog) feedback.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The app's own encoding of the state it now holds is what the stand-in must receive.
        RatingInteractor rating = new RatingInteractor(sharedHelper);
        // Polls up to 200 × 50 ms = 10 s until the local state is disabled and a matching post has
        // reached the server; the expected string is rebuilt on each pass from the current state.
        for (int i = 0; i < 200 && (sharedHelper.getReviewState(id).enabled || !savedAtBackend(rating.getReviewStateStr())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        assertEquals(launches + 1, ReviewManager.getLaunchCount());
        assertFalse(sharedHelper.getReviewState(id).enabled);
        assertTrue(savedAtBackend(rating.getReviewStateStr()));
    }

    /**
     * True when any post recorded for the user's email has a review_data string equal to the
     * argument; posts without that key are skipped.
     */
    private boolean savedAtBackend(String reviewData) {
        return server.getPosted("anna@example.test").stream()
                .anyMatch(p -> p.has("review_data") && p.get("review_data").getAsString().equals(reviewData));
    }
}
