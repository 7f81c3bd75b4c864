package com.galvenor.fluentu.interactors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.util.TextUtils2;

import backend.BackendServer;

import com.galvenor.fluentu.dagger.component.ApplicationComponent;
import com.galvenor.fluentu.dagger.module.InteractorModule;
import com.galvenor.fluentu.interactors.model.SchoolLearnProgress;
import com.galvenor.fluentu.net.FluentUAPI;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.CodeModel;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.utils.AccessTokenThrowable;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.rxbus.events.OnForceLogoutEvent;

import dagger.internal.DoubleCheck;

import io.reactivex.observers.TestObserver;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;

/**
 * Refreshing the access token with the stored refresh token, through the app's RestClient and
 * SharedHelper, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TokenRefreshTest {

    private BackendServer server;
    private ApplicationComponent graph;
    private SharedHelper sharedHelper;
    private TokenInteractor tokenInteractor;

    @Before
    public void signIn() throws Exception {
        server = AppFixture.startBackend();
        graph = AppFixture.pointAppAt(server).getApplicationComponent();
        sharedHelper = graph.sharedHelper();
        tokenInteractor = new TokenInteractor(graph.restClient(), sharedHelper);

        FluentUAPI api = graph.restClient().getApi();
        CodeModel code = api.getOrdinaryAuth("anna@example.test", TextUtils2.md5Hex("anna-pass-1"), null, null, 0L, null)
                .blockingFirst();
        AccessToken token = api.getAccessToken("authorization_code", code.getCode(),
                "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", null).blockingFirst();
        sharedHelper.setAccessToken(token.getAccessToken());
        sharedHelper.setRefreshToken(token.getRefreshToken());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheRequestSentAgain() {
        String oldAccess = sharedHelper.getAccessToken();
        String oldRefresh = sharedHelper.getRefreshToken();
        server.expireAccessTokens();
        ISchoolProgressInteractor school = new InteractorModule().schoolProgressInteractor(graph.getRxBus(),
                graph.restClient(), graph::getDaoSession, DoubleCheck.lazy(() -> tokenInteractor), sharedHelper);
        school.cacheLearnProgress(new SchoolLearnProgress(1001, 4, 3, "content"));

        assertTrue(school.syncLearnProgress().blockingFirst());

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
    public void refusedRefreshLogsOutAndAllowsTheNextOne() {
        TestObserver<Object> bus = graph.getRxBus().toObservable().test();
        sharedHelper.setRefreshToken("used-up");

        tokenInteractor.getAccessTokenObservable().test()
                .awaitDone(5, TimeUnit.SECONDS)
                .assertError(HttpException.class);

        assertFalse(tokenInteractor.isRefreshingToken);
        assertEquals("used-up", sharedHelper.getRefreshToken());
        // ParamsInterceptor reads the refusal and asks the screens to log out.
        assertTrue(bus.values().get(0) instanceof OnForceLogoutEvent);
    }
}
