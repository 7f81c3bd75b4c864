/*
 * Drives a login, the first sync and a progress upload through the application's own Dagger graph
 * against a local BackendServer, then checks what reached the server and what was stored.
 * startBackend starts the server and points the app at it before the graph is read. It then
 * subscribes a TestObserver to the RxBus, so every event posted from then on is recorded. The
 * interactors under test post their results on the bus instead of returning them, so await pumps
 * the main looper and scans the recorded events for the first one of the wanted type. stopBackend
 * stops the server after each test.
 */
package com.galvenor.fluentu.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import backend.BackendServer;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.dagger.component.ApplicationComponent;
import com.galvenor.fluentu.dagger.module.InteractorModule;
import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.db.dao.FuProgressDao;
import com.galvenor.fluentu.interactors.ISchoolProgressInteractor;
import com.galvenor.fluentu.interactors.TokenInteractor;
import com.galvenor.fluentu.interactors.interfaces.AuthInteractor;
import com.galvenor.fluentu.interactors.model.SchoolLearnProgress;
import com.galvenor.fluentu.net.models.AccessToken;
import com.galvenor.fluentu.net.models.ErrorModel;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.Utils;
import com.galvenor.fluentu.utils.rxbus.events.SyncContentModel;

import dagger.internal.DoubleCheck;

import io.reactivex.observers.TestObserver;


import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Login, the content list and a progress post through the app's own graph (RestClient, the
 * interactors the login and sync screens use) against the backend stand-in; the sync's steps
 * reach the server in SyncInteractorImpl's order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FluentUAPIBackendTest {

    /**
     * The sync-order assertion reads its getCalls list, slicing it from the first content-lists
     * entry.
     */
    private BackendServer server;
    private FluentUApplication app;
    private ApplicationComponent graph;
    /**
     * Subscribed before any interactor runs, so no result event is lost; await reads its values()
     * by index.
     */
    private TestObserver<Object> bus;

    @Before
    public void startBackend() throws Exception {
        server = AppFixture.startBackend();
        // The server shares the app's keys of the encrypted streams (DecryptHelper).
        server.setStreamKey(name -> name.matches("\\d+") ? Utils.getAESKey2(name) : Utils.getAESKey(name));
        // pointAppAt rebuilds the application component, so graph and bus must be read after it,
        // or they would belong to the previous graph.
        app = AppFixture.pointAppAt(server);
        graph = app.getApplicationComponent();
        // test() subscribes at once; only events posted after this line are recorded.
        bus = graph.getRxBus().toObservable().test();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void loginSyncsTheContentListAndAPostedProgressComesBack() {
        // Wired as InteractorModule wires it for LoginPresenterImpl.
        InteractorModule module = new InteractorModule();
        // One TokenInteractor instance serves both the auth interactor and, through
        // DoubleCheck.lazy, the school progress interactor further down.
        TokenInteractor tokens = new TokenInteractor(graph.restClient(), graph.sharedHelper());
        // Built with the module's provider methods rather than taken from the graph;
        // DoubleCheck.lazy means getDaoSession is only called when the interactor first asks for
        // the session.
        AuthInteractor auth = module.authInteractor(graph.getRxBus(), graph.restClient(),
                DoubleCheck.lazy(graph::getDaoSession), app,
                module.iabTestInteractor(graph.restClient(), app, graph.sharedHelper()), tokens, graph.sharedHelper());

        // A wrong password first: the failure arrives on the bus as an ErrorModel, and its message
        // must mention the password.
        auth.login("anna@example.test", "not-her-password", "android");
        assertTrue(await(ErrorModel.class).error.contains("password"));

        // The second await starts scanning from the first event again, but the earlier ErrorModel
        // is not an AccessToken, so it is passed over.
        auth.login("anna@example.test", "anna-pass-1", "android");
        AccessToken token = await(AccessToken.class);
        // The token event and the value stored in SharedHelper must be the same token.
        assertEquals(token.getAccessToken(), graph.sharedHelper().getAccessToken());

        // The sync the updating screen starts after login: user data, then the content list.
        graph.syncInteractor().syncUserAndLoadContentlist(app);
        assertTrue(await(SyncContentModel.class).isSuccess());
        // SyncInteractorImpl.syncAll's order of steps, from the content list on (the pricing
        // preload's set-advertisement-params goes beside the sync, in no fixed place).
        List<String> calls = server.getCalls();
        // Drops every call before the first content-lists, such as the login and user-data calls;
        // if content-lists never arrived, indexOf gives -1 and subList throws.
        calls = new ArrayList<>(calls.subList(calls.indexOf("content-lists"), calls.size()));
        // Removed wherever it falls, since its place among the sync's requests is not fixed.
        calls.removeIf("set-advertisement-params"::equals);
        assertEquals(List.of("content-lists", "user-daily-goal", "user-achievements", "get-topics", "definitions",
                "vocab", "progress-all", "user-fluency", "flashcard-list", "content-status", "get-linguistic-data",
                "user-flashcards", "course-list", "user-playlist", "assignments", "rate-content",
                "content-views-count", "words", "alternative-words", "get-updated-examples", "comprehensible"), calls);
        // Content 1001 comes from the server's content list; load returns null when that row was
        // not stored.
        assertNotNull("content 1001 stored from the list", graph.getDaoSession().getFContentDao().load(1001L));

        // The lazy hands back the same TokenInteractor the login used.
        ISchoolProgressInteractor school = module.schoolProgressInteractor(graph.getRxBus(), graph.restClient(),
                graph::getDaoSession, DoubleCheck.lazy(() -> tokens), graph.sharedHelper());
        // The progress is cached locally first; syncLearnProgress then sends the cache, and
        // blockingFirst waits for its first emission, which must be true.
        school.cacheLearnProgress(new SchoolLearnProgress(1001, 5, 4, "content"));
        assertTrue(school.syncLearnProgress().blockingFirst());

        // blockingLast waits until the progress sync completes, so the FuProgress row is written
        // before it is queried.
        graph.getProgressInteractor().syncProgress().blockingLast();
        // unique() gives null when no row for content 1001 exists, so a missing row fails on
        // getLearned with a NullPointerException rather than an assertion message.
        FuProgress progress = graph.getDaoSession().getFuProgressDao().queryBuilder()
                .where(FuProgressDao.Properties.Content.eq(1001)).unique();
        assertEquals(80f, progress.getLearned(), 0.01f);
    }

    /** Runs the main looper until an event of the type reaches the app's bus (20 s at most). */
    private <T> T await(Class<T> type) {
        // The deadline is on the wall clock; each pass idles the main looper and then sleeps 20
        // ms, giving background network threads time to deliver.
        long end = System.currentTimeMillis() + 20_000;
        // Index of the next unread event; it starts at 0 on every call, so events an earlier await
        // already returned are scanned again.
        int seen = 0;
        while (System.currentTimeMillis() < end) {
            // Runs everything queued on Robolectric's paused main looper, which does not run on
            // its own.
            shadowOf(Looper.getMainLooper()).idle();
            // Each pass reads only the events recorded since the last pass and returns the first
            // one of the wanted type; any other events are skipped for the rest of this call.
            while (seen < bus.values().size()) {
                Object event = bus.values().get(seen++);
                if (type.isInstance(event)) return type.cast(event);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of looping on.
                throw new AssertionError(e);
            }
        }
        // The message lists every recorded event, showing what arrived instead.
        throw new AssertionError("no " + type.getSimpleName() + " on the bus; seen: " + bus.values());
    }
}
