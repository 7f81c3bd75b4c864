/*
 * Opens FreeTrialSplashActivity with no server behind the app. Before that, the test writes a user
 * row and the active user, language and locale, which the screen reads from the DAO session and
 * SharedHelper. It checks the toolbar title and the next button, then clicks next and reads the
 * result straight from the FluentU shared preferences file and from the intent Robolectric
 * recorded as started.
 */
package com.galvenor.fluentu.ui.free_trial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.MenuActivity;
import com.galvenor.fluentu.utils.SharedHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The free-trial splash of a stored user: it shows its page under its title, and its next button
 * stores that the splash was shown and opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FreeTrialSplashActivityTest {

    @Test
    public void nextStoresTheSplashShownAndOpensTheMainScreen() {
        // Null because nothing in this test contacts a server; only local storage is used.
        FluentUApplication app = AppFixture.pointAppAt(null);
        FUser user = new FUser(7L);
        user.setEmail("anna@example.test");
        app.getApplicationComponent().getDaoSession().getFUserDao().insertOrReplace(user);
        SharedHelper sharedHelper = app.getApplicationComponent().sharedHelper();
        // Id 7 matches the inserted FUser, so the active user resolves to that row, and language
        // and locale are stored under the same id.
        sharedHelper.setActiveUserId(7);
        sharedHelper.setUserLanguage(7, "spanish");
        sharedHelper.setUserLocale(7, "es");

        FreeTrialSplashActivity activity = Robolectric.buildActivity(FreeTrialSplashActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.free_trial), toolbar.getTitle().toString());
        View next = activity.findViewById(R.id.bNextSplash);
        assertTrue(next.isShown());

        next.performClick();

        // Read from the preferences file with a false default, so the check fails unless the click
        // wrote true.
        assertTrue(app.getSharedPreferences("FluentU", Context.MODE_PRIVATE).getBoolean("free_trial_splash_shown", false));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity hands back the intent the click started without running that
        // screen, and the true default in the next check means the extra must be present and
        // false.
        assertEquals(MenuActivity.class.getName(), started.getComponent().getClassName());
        // opened without the sign-up flag, the screen passes its own false over createIntent's true
        assertFalse(started.getBooleanExtra(MenuActivity.IS_SIGNUP_FLOW_KEY, true));
    }
}
