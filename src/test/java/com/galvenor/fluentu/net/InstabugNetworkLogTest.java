package com.galvenor.fluentu.net;

import static org.junit.Assert.assertTrue;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.testing.AppFixture;
import com.instabug.library.okhttplogger.InstabugOkhttpInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Bug reports carry the network log: every call of the app's REST client (the OkHttp client the
 * graph builds) passes the Instabug logger, whatever its outcome.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InstabugNetworkLogTest {

    @Test
    public void theAppsCallsReachTheBugReportNetworkLog() {
        FluentUApplication app = AppFixture.pointAppAt(null);
        RestClient restClient = app.getApplicationComponent().restClient();

        // The failure is expected and swallowed; only the log is checked afterwards.
        try {
            // Nothing listens on the host set (127.0.0.1), so the call fails after the logger has
            // seen it.
            restClient.getApi().getVisitorHash(FluentUAPI.ACTION_VISITOR_HASH, "", "test").blockingGet();
        } catch (RuntimeException expected) {
        }

        // The log is static, so the match is narrowed to a POST to this host with /token-free/ in
        // its path.
        assertTrue(InstabugOkhttpInterceptor.getNetworkLogs().stream()
                .anyMatch(entry -> entry.startsWith("POST https://127.0.0.1") && entry.contains("/token-free/")));
    }
}
