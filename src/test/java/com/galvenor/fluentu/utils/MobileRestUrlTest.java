/*
 * Runs under a plain Application, so no app component is used and RestClient is built by hand
 * around a new OkHttpClient. One test covers changing the API settings on a live client. The other
 * covers the static Utils builders, which assemble the same address without a client.
 */
package com.galvenor.fluentu.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.galvenor.fluentu.net.RestClient;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The API address is built from the host, revision, locale and language settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MobileRestUrlTest {

    @Test
    public void restClientFollowsTheChangedSettings() {
        RestClient restClient = new RestClient(new OkHttpClient(), "https://127.0.0.1/", "");

        // changeApi replaces the base given to the constructor, and the retrofit base URL, the
        // relative path and the revision must all follow it.
        restClient.changeApi("127.0.0.1:8443", "312200", "pt", "english");

        assertEquals("https://127.0.0.1:8443/pt/english/api/mobile/312200/",
                restClient.getRetrofit().baseUrl().toString());
        // The relative path is the full base URL without scheme and host.
        assertEquals("/pt/english/api/mobile/312200/", restClient.getRelativeUrlPath());
        assertEquals("312200", restClient.getRevision());
    }

    @Test
    public void localeIsLeftOutWhenEmpty() {
        // An empty and a null locale both leave out the locale segment entirely, rather than
        // leaving an empty segment between the slashes.
        assertEquals("https://127.0.0.1/spanish/api/mobile/312101/",
                Utils.buildMobileRestUrl("127.0.0.1", "312101", "", "spanish"));
        assertEquals("https://127.0.0.1/spanish/api/mobile/312101/",
                Utils.buildMobileRestUrl("127.0.0.1", "312101", null, "spanish"));
        assertEquals("/spanish/api/mobile/312101/", Utils.buildMobileRestRelativePath("312101", "", "spanish"));
    }
}
