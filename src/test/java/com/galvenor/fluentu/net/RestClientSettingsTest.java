/*
 * Checks that the graph's RestClient builds its base URL from SharedHelper's host, locale,
 * language and revision, and that resetNetConfig rebuilds the client from changed settings.
 * Language and locale are stored per user id, so an active user is set first.
 */
package com.galvenor.fluentu.net;

import static org.junit.Assert.assertEquals;

import com.galvenor.fluentu.dagger.component.ApplicationComponent;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.utils.SharedHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The graph's REST client takes its address from the host, revision, locale and language settings
 * in SharedHelper (NetworkModule), and follows them when the language changes (resetNetConfig, as
 * the app's language-change handler calls it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RestClientSettingsTest {

    @Test
    public void theClientsAddressFollowsTheStoredSettings() {
        ApplicationComponent graph = AppFixture.pointAppAt(null).getApplicationComponent();
        // No user yet: the default language and revision.
        assertEquals("https://127.0.0.1/english/api/mobile/312101/",
                graph.restClient().getRetrofit().baseUrl().toString());

        SharedHelper sharedHelper = graph.sharedHelper();
        // Language and locale are saved against user 7, and the new URL shows they are read for
        // the active user, so the active id is set first.
        sharedHelper.setActiveUserId(7);
        sharedHelper.setUserLanguage(7, "french");
        sharedHelper.setUserLocale(7, "fr");
        sharedHelper.saveRevision("312200");
        // restClient() is read again after this call, so the assertions see the rebuilt client.
        graph.resetNetConfig();

        // The locale fr comes in before the language, and revision 312200 replaces the default
        // 312101.
        assertEquals("https://127.0.0.1/fr/french/api/mobile/312200/",
                graph.restClient().getRetrofit().baseUrl().toString());
        // The relative path is the base URL without its scheme and host.
        assertEquals("/fr/french/api/mobile/312200/", graph.restClient().getRelativeUrlPath());
    }
}
