/*
 * Signs in against a BackendServer, stores the access and refresh tokens, and wires a
 * LangsInteractor by hand over a LangsRepository that has a TokenInteractor, the DaoSession
 * supplier and the bus. The test lists the user's languages from the server, then selects the
 * second one and checks that the returned list moves the selected flag to it. The repository
 * delivers its results on the main looper, so every call goes through await, which drives that
 * looper until a value or an error arrives.
 */
package com.galvenor.fluentu.interactors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.util.TextUtils2;

import backend.BackendServer;

import com.galvenor.fluentu.dagger.component.ApplicationComponent;
import com.galvenor.fluentu.net.FluentUAPI;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.CodeModel;
import com.galvenor.fluentu.repository.LangsRepository;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.ui.signup_flow.select_lang.LangItem;
import com.galvenor.fluentu.utils.SharedHelper;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The language screen's interactor against the backend stand-in: the user's languages as the
 * server lists them, and switching the learned language.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LangsInteractorTest {

    private BackendServer server;
    private LangsInteractor interactor;

    @Before
    public void signIn() throws Exception {
        server = AppFixture.startBackend();
        ApplicationComponent graph = AppFixture.pointAppAt(server).getApplicationComponent();
        SharedHelper sharedHelper = graph.sharedHelper();
        FluentUAPI api = graph.restClient().getApi();
        // The password is sent as the MD5 hex of the plain text.
        CodeModel code = api.getOrdinaryAuth("cleo@example.test", TextUtils2.md5Hex("cleo-pass-3"), null, null, 0L, null)
                .blockingFirst();
        AccessToken token = api.getAccessToken("authorization_code", code.getCode(),
                "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", null).blockingFirst();
        sharedHelper.setAccessToken(token.getAccessToken());
        // The refresh token is stored as well as the access token, so the TokenInteractor has one
        // to use if a call needs a new token.
        sharedHelper.setRefreshToken(token.getRefreshToken());
        // The DaoSession is passed as a method reference; the other parts come straight from the
        // application graph.
        interactor = new LangsInteractor(new LangsRepository(graph.restClient(), sharedHelper,
                new TokenInteractor(graph.restClient(), sharedHelper), graph::getDaoSession, graph.getRxBus()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheUsersLanguagesAndSwitchesThePrimaryOne() throws InterruptedException {
        List<LangItem> langs = await(interactor.userLanguages());
        assertEquals(2, langs.size());
        // The server lists two languages, es first and marked selected, fr second and not
        // selected.
        assertEquals("es", langs.get(0).getCode());
        assertTrue(langs.get(0).getSelected1());
        assertFalse(langs.get(1).getSelected1());

        // selectLanguage returns the whole refreshed list, not just the chosen item, so the flags
        // can be checked on both entries.
        List<LangItem> after = await(interactor.selectLanguage(langs.get(1), 1, false));

        assertEquals("fr", after.get(1).getCode());
        assertTrue(after.get(1).getSelected1());
        assertFalse(after.get(0).getSelected1());
    }

    /** The repository answers on the main thread: run its looper until the value comes. */
    private static <T> T await(Observable<T> observable) throws InterruptedException {
        // Subscribing through test() records what is emitted without blocking the calling thread.
        TestObserver<T> observer = observable.test();
        // Runs at most 500 rounds of idling the main looper plus a 20 ms sleep, about 10 seconds
        // of sleeping in total, and stops as soon as a value or an error has arrived.
        for (int i = 0; i < 500 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // An error is reported here with its own message before any value is read.
        observer.assertNoErrors();
        // If the loop ran out without a value, get(0) fails with an index error instead of
        // returning.
        return observer.values().get(0);
    }
}
