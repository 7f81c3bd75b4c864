package com.galvenor.fluentu.interactors;

import com.galvenor.fluentu.FluentUApplication;
import static org.junit.Assert.assertEquals;


import backend.BackendServer;

import com.galvenor.fluentu.dagger.component.ApplicationComponent;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuOfflineConnectionDao;
import com.galvenor.fluentu.testing.AppFixture;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.game.plan.sesion.GameFluencyUtil;
import com.galvenor.fluentu.utils.game.plan.srs.SRSSettings;

import dagger.internal.DoubleCheck;

import io.reactivex.Observable;

import java.util.List;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The offline request queue: what the app earns is stored and queued (FuOfflineConnection), goes
 * to the server with the next sync, and leaves the queue once the server's answer is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OfflineQueueTest {

    private BackendServer server;

    @After
    public void stopBackend() {
        // The null check covers a test that threw inside startBackend, so teardown doesn't hide
        // that error.
        if (server != null) server.stop();
    }

    @Test
    public void queuedPointsGoWithTheNextSyncAndLeaveTheQueue() throws Exception {
        server = AppFixture.startBackend();
        FluentUApplication app = AppFixture.pointAppAt(server);
        ApplicationComponent graph = app.getApplicationComponent();
        SharedHelper sharedHelper = graph.sharedHelper();
        FUser anna = AppFixture.logInAnna(app);
        DaoSession dao = graph.getDaoSession();
        // DoubleCheck.lazy creates the TokenInteractor only on first use, and then reuses that
        // same instance.
        DailyGoalInteractor dailyGoal = new DailyGoalInteractor(graph.restClient(), graph::getDaoSession,
                DoubleCheck.lazy(() -> new TokenInteractor(graph.restClient(), sharedHelper)), graph.getRxBus(), sharedHelper);

        // blockingGet waits until each award is stored, so the count below sees both rows (15 and
        // 5, summing to the 20 checked later).
        dailyGoal.saveGamePoints(15, DateTime.now()).blockingGet();
        dailyGoal.saveGamePoints(5, DateTime.now()).blockingGet();
        assertEquals(2, dao.getFuOfflineConnectionDao().count());

        // Blocks until the sync emits its first value, so the queue and the user row are settled
        // before the checks.
        dailyGoal.syncDailyGoal().blockingFirst();

        assertEquals(0, dao.getFuOfflineConnectionDao().count());
        // The server counted both (its total comes back and replaces the local rows).
        assertEquals(20, dao.getFUserDao().load(anna.getUserId()).getGamepoints().intValue());
    }

    @Test
    public void fluencyRecordedOnceASyncHasStartedStaysQueuedForTheNextSync() throws Exception {
        server = AppFixture.startBackend();
        FluentUApplication app = AppFixture.pointAppAt(server);
        ApplicationComponent graph = app.getApplicationComponent();
        SharedHelper sharedHelper = graph.sharedHelper();
        AppFixture.logInAnna(app);
        sharedHelper.saveSRSSettings(SRSSettings.getDefaultSrsSettings());
        FluencyInteractor fluency = new FluencyInteractor(graph.getRxBus(), graph.restClient(), graph::getDaoSession,
                DoubleCheck.lazy(() -> new TokenInteractor(graph.restClient(), sharedHelper)), sharedHelper);
        GameFluencyUtil answers = graph.obveNiaManager().getDefinitionStateBuilder().getGameFluencyUtil();

        answers.setCaptionAlreadyKnow(answers.createCaptionFluency(11));
        // The sync Observable is taken here and only subscribed below, after caption 12 is
        // recorded; the test expects the items it sends to be fixed at this call.
        Observable<Boolean> sync = fluency.syncFluency(false);
        answers.setCaptionAlreadyKnow(answers.createCaptionFluency(12));
        sync.blockingFirst();

        // Caption 11 went with the sync; caption 12, known after it started, waits for the next.
        List<FuOfflineConnection> queued = graph.getDaoSession().getFuOfflineConnectionDao().queryBuilder()
                .where(FuOfflineConnectionDao.Properties.Type.eq("FuFluency")).list();
        assertEquals(1, queued.size());
        // The queued row keeps the caption's pk as a string, so the pk is turned into one before
        // comparing.
        assertEquals(String.valueOf(answers.getCaptionFluency(12).getPk()), queued.get(0).getObjectId());
    }
}
