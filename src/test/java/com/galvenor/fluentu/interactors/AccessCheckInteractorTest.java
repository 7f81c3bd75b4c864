/*
 * Before each test it starts a BackendServer, points the app at it, signs in through the two-step
 * flow (an auth code, then exchanging that code for a token), and stores the resulting user as the
 * active user with its access token. The test then syncs the user's data so the server's plan is
 * stored locally. It checks the free-plan access answers, sends a store receipt the server
 * rejects, and checks that access stays closed and the receipt is kept.
 */
package com.galvenor.fluentu.interactors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import app.util.TextUtils2;

import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.dagger.component.ApplicationComponent;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor;
import com.galvenor.fluentu.interactors.model.ActionResult;
import com.galvenor.fluentu.net.FluentUAPI;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.CodeModel;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.utils.SharedHelper;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The paywall of an unpaid user: the plan the app syncs from the server keeps the access checks
 * closed, and a store receipt the server can't verify (check-iap-google) opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AccessCheckInteractorTest {

    private static final String EMAIL = "anna@example.test";

    private BackendServer server;
    private ApplicationComponent graph;
    private SharedHelper sharedHelper;

    @Before
    public void logInAnUnpaidUser() throws Exception {
        server = AppFixture.startBackend();
        FluentUApplication app = AppFixture.pointAppAt(server);
        graph = app.getApplicationComponent();
        sharedHelper = graph.sharedHelper();
        FluentUAPI api = graph.restClient().getApi();
        // The password goes to the server as the MD5 hex of the plain text, not the plain text
        // itself.
        CodeModel code = api.getOrdinaryAuth(EMAIL, TextUtils2.md5Hex("anna-pass-1"), null, null, 0L, null).blockingFirst();
        AccessToken token = api.getAccessToken("authorization_code", code.getCode(),
                "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", null).blockingFirst();
        // The server returns the user id as a string; it is parsed into the int that SharedHelper
        // and the FUser key use.
        int userId = Integer.parseInt(token.getUserData().getUserId());
        // Inserting the FUser row lets the test load the user by the active id after the sync.
        graph.getDaoSession().getFUserDao().insertOrReplace(new FUser((long) userId));
        sharedHelper.setActiveUserId(userId);
        sharedHelper.setAccessToken(token.getAccessToken());
    }

    @After
    public void stopBackend() {
        // Each test starts its own server, so each one is stopped after its test.
        server.stop();
    }

    @Test
    public void anUnpaidUserStaysBehindThePaywallWhenTheReceiptIsNotVerified() {
        // The sync must finish before the access checks, since they read the plan that the sync
        // stores.
        graph.settingsInteractor().getObservableSyncUserData().blockingFirst();
        IAccessCheckInteractor accessCheck = graph.accessCheckInteractor();
        FUser user = graph.getDaoSession().getFUserDao().load((long) sharedHelper.getUserActiveId());
        assertTrue(accessCheck.isFreeBasePlan(user));
        assertFalse(accessCheck.isAvailable(3));

        // The first argument is the receipt JSON and the second its signature; blockingFirst waits
        // for the server's verdict.
        ActionResult result = graph.settingsInteractor().updateInAppPayment("{\"orderId\":\"GPA.1\"}", "signature-1").blockingFirst();

        assertFalse(result.success);
        // getPosted lists what the server received for this account in order, so the last entry is
        // the request the payment update sent.
        assertEquals("check-iap-google", server.getPosted(EMAIL).get(server.getPosted(EMAIL).size() - 1).get("action").getAsString());
        // the receipt is kept to be sent again on the next sync, and the user is still free
        assertEquals("{\"orderId\":\"GPA.1\"}", sharedHelper.getIabReceiptJson(sharedHelper.getUserActiveId()));
        // isFreePlan takes no user and reads the active one, so it checks the same account as
        // isFreeBasePlan(user) above.
        assertTrue(accessCheck.isFreePlan());
        assertFalse(accessCheck.isAvailable(3));
    }
}
