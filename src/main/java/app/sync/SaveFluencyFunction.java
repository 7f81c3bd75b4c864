package app.sync;

import com.galvenor.fluentu.db.dao.FuFluencyDao;
import com.galvenor.fluentu.db.dao.FuOfflineConnectionDao;
import com.galvenor.fluentu.db.dao.FuProgressDao;
import com.galvenor.fluentu.net.models.FluencyModelResponse;
import com.galvenor.fluentu.net.models.SyncFluencyModel;

import app.errors.ErrorConsumer;

import app.events.ReviewEventEmpty;

import app.events.ServerErrorModel;

import app.logging.Logger2;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

/**
 * Saves a fluency sync result, clears queued "FuFluency" offline entries and optionally clears
 * course progress.
 */
public final class SaveFluencyFunction implements mw.j_2 {
    public final boolean clearProgress;
    public final FluencySyncer fluencySyncer;

    public SaveFluencyFunction(FluencySyncer fluencySyncer, boolean z) {
        this.fluencySyncer = fluencySyncer;
        this.clearProgress = z;
    }

    @Override
    public final Object apply(Object obj) {
        SyncInteractorBase baseInteractor = this.fluencySyncer;
        boolean z = this.clearProgress;
        SyncFluencyModel syncFluencyModel = (SyncFluencyModel) obj;
        baseInteractor.getClass();
        if (syncFluencyModel.isSuccess()) {
            SyncFluencyModel.ActionsModel actionsModel = syncFluencyModel.actionsModel;
            Logger2.log("saveFluencyToDb");
            List<FluencyModelResponse> list = actionsModel.fluencyModels;
            final HashSet hashSet;
            // Caption ids default to an empty set so the mappers never see null.
            if (actionsModel.captions != null) {
                hashSet = new HashSet(actionsModel.captions);
            } else {
                hashSet = new HashSet();
            }
            FuFluencyDao fuFluencyDao = baseInteractor.daoProvider.get().getFuFluencyDao();
            // Saving runs as its own subscription; its errors go to ErrorConsumer and do not stop
            // this function.
            fw.o_2 o1 = fw.o_2.y(list)
                    .B(new FluencyMapper2(fuFluencyDao, hashSet))
                    .Q()
                    .o();
            Objects.requireNonNull(fuFluencyDao);
            o1.p(new MultiActionHandler(fuFluencyDao, 1))
                    .t(new CaptionFunction(0, hashSet, fuFluencyDao))
                    .K(new EventConsumer(fuFluencyDao, 3), new ErrorConsumer(0));

            u00.a_2 fuOfflineConnectionDao = baseInteractor.daoProvider.get().getFuOfflineConnectionDao();
            z00.h_2 where = fuOfflineConnectionDao.queryBuilder();
            where.a.a(FuOfflineConnectionDao.Properties.Type.a("FuFluency"), new z00.j_2[0]);
            // Queued fluency uploads are deleted after a successful response even before the
            // asynchronous save above completes.
            fuOfflineConnectionDao.deleteInTx(where.g());

            // Deletes progress rows with Course above 0 only when clearing was requested and the
            // response is not empty, then signals an empty review.
            if (z && !syncFluencyModel.isEmpty()) {
                z00.h_2 progressQuery = baseInteractor.daoProvider.get().getFuProgressDao().queryBuilder();
                u00.d_2 course = FuProgressDao.Properties.Course;
                Integer integer = 0;
                progressQuery.a.a(new z00.j_2.b_2(course, ">?", integer), new z00.j_2[0]);
                progressQuery.c().c();
                baseInteractor.eventBus.post(new ReviewEventEmpty());
            }
        } else {
            baseInteractor.eventBus.post(new ServerErrorModel("syncFluency response false"));
        }

        Logger2.log("Progress synced fluency");
        // Always emits true, even after a server failure; failures are reported only through the
        // event bus.
        return fw.o_2.A(Boolean.TRUE);
    }
}
