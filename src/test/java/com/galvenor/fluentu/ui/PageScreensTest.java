package com.galvenor.fluentu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.utils.SharedHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The page screens: the settings' privacy policy row opens the web page screen on the policy's
 * address, and the info screen shows its unlock message and closes from its button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PageScreensTest {

    private FluentUApplication app;

    @Before
    public void storeALoggedInUser() {
        app = AppFixture.pointAppAt(null);
        SharedHelper sharedHelper = app.getApplicationComponent().sharedHelper();
        FUser user = new FUser(7L);
        user.setEmail("anna@example.test");
        user.setName("Anna");
        user.setPresetStep(-1);
        user.setExpects_payment(0);
        user.setDailygoal(20);
        user.setGamepoints(0);
        user.setLanguageLevel(1);
        user.setRoleCode("student");
        user.setCreateDate(1700000000L);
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

    @Test
    public void thePolicyPageLoadsItsAddressAndTheInfoScreenShowsItsMessage() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tvPrivacyPolicy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebView webView = (WebView) web.binding.webView;
        assertEquals(app.getString(R.string.privacy_policy_link), shadowOf(webView).getLastLoadedUrl());

        Intent unlock = new Intent(app, InfoActivity.class).putExtra(InfoActivity.Companion.getMODE_UNLOCK(), true);
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, unlock).setup().get();
        assertEquals(app.getString(R.string.unlock_generic_title), ((TextView) info.binding.title).getText().toString());
        info.binding.button.performClick();
        assertTrue(info.isFinishing());
    }
}
