package com.galvenor.fluentu.interactors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import backend.BackendServer;

import com.galvenor.fluentu.net.RestClient;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.CodeModel;
import com.galvenor.fluentu.utils.AccessTokenThrowable;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;

/**
 * Refreshing the access token with the stored refresh token, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    private BackendServer server;
    private RestClient restClient;
    private SharedHelper sharedHelper;
    private TokenInteractor tokenInteractor;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        server.start(0);
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(BackendServer.clientSslContext().getSocketFactory(), BackendServer.trustManager())
                .build();
        restClient = new RestClient(client, Utils.buildMobileRestUrl(server.getHost(), "312101", "es", "english"), "");
        sharedHelper = SharedHelper.Companion.getInstance(RuntimeEnvironment.getApplication());
        tokenInteractor = new TokenInteractor(restClient, sharedHelper);

        CodeModel code = restClient.getApi().getOrdinaryAuth("anna@example.test", "anna-pass-1", null, null, 0L, null)
                .blockingFirst();
        AccessToken token = restClient.getApi().getAccessToken("authorization_code", code.getCode(),
                "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", null).blockingFirst();
        sharedHelper.setAccessToken(token.getAccessToken());
        sharedHelper.setRefreshToken(token.getRefreshToken());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void refreshStoresTheNewTokens() {
        String oldAccess = sharedHelper.getAccessToken();
        String oldRefresh = sharedHelper.getRefreshToken();

        AccessToken fresh = tokenInteractor.getAccessTokenObservable().blockingFirst();

        assertEquals(fresh.getAccessToken(), sharedHelper.getAccessToken());
        assertEquals(fresh.getRefreshToken(), sharedHelper.getRefreshToken());
        assertNotEquals(oldAccess, sharedHelper.getAccessToken());
        assertNotEquals(oldRefresh, sharedHelper.getRefreshToken());
        assertFalse(tokenInteractor.isRefreshingToken);
    }

    @Test
    public void secondCallerIsBlockedWhileARefreshRuns() {
        tokenInteractor.isRefreshingToken = true;

        tokenInteractor.getAccessTokenObservable().test()
                .awaitDone(5, TimeUnit.SECONDS)
                .assertError(AccessTokenThrowable.class);
    }

    @Test
    public void refusedRefreshAllowsTheNextOne() {
        sharedHelper.setRefreshToken("used-up");

        tokenInteractor.getAccessTokenObservable().test()
                .awaitDone(5, TimeUnit.SECONDS)
                .assertError(HttpException.class);

        assertFalse(tokenInteractor.isRefreshingToken);
    }
}
