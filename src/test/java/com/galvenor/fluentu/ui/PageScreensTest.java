/*
 * Stores a logged-in user with no server, opens SettingsActivity and taps the privacy policy row,
 * then checks that the started intent targets WebViewActivity. That intent builds the web screen,
 * whose WebView must have loaded the policy link string. Finally, an InfoActivity started in
 * unlock mode must show the unlock title and finish when its button is clicked.
 */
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
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.settings.SettingsActivity;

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

    /**
     * Runs before each test; storeALoggedInUser also resets the preferences and rebuilds the graph
     * for this test.
     */
    @Before
    public void storeALoggedInUser() {
        app = AppFixture.storeALoggedInUser();
    }

    @Test
    public void thePolicyPageLoadsItsAddressAndTheInfoScreenShowsItsMessage() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tvPrivacyPolicy).performClick();
        // Work the click posts to the main looper runs here, before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Taken from the activity's shadow; it is null if the click started nothing, which
        // assertNotNull reports.
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebView webView = (WebView) web.binding.webView;
        // getLastLoadedUrl is the last loadUrl the shadow recorded, compared with the string
        // resource.
        assertEquals(app.getString(R.string.privacy_policy_link), shadowOf(webView).getLastLoadedUrl());

        // The extra's key comes from the companion's MODE_UNLOCK; the value true selects unlock
        // mode.
        Intent unlock = new Intent(app, InfoActivity.class).putExtra(InfoActivity.Companion.getMODE_UNLOCK(), true);
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, unlock).setup().get();
        assertEquals(app.getString(R.string.unlock_generic_title), ((TextView) info.binding.title).getText().toString());
        info.binding.button.performClick();
        // isFinishing turns true once finish() has been called, which the click does directly,
        // without any looper run.
        assertTrue(info.isFinishing());
    }
}
