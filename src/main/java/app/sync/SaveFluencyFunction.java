/*
 * Works as a mapping step after a fluency sync request and always returns an Observable of TRUE,
 * so the caller must flatMap its result. On success the fluency models are mapped and saved in a
 * separate subscription whose outcome does not change the return value. On failure a
 * ServerErrorModel goes out on the event bus and nothing is deleted.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.galvenor.fluentu.db.dao.FuFluencyDao;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuProgressDao;
import com.galvenor.fluentu.net.models.FluencyModelResponse;
import com.galvenor.fluentu.net.models.SyncFluencyModel;


import app.review.ReviewEventEmpty;

import app.events.ServerErrorModel;

import logging.Logger2;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

/**
 * Saves a fluency sync result, clears the "FuFluency" offline entries queued when the sync started
 * and optionally clears course progress.
 */
public final class SaveFluencyFunction implements Function {
    public final boolean clearProgress;
    public final FluencySyncer fluencySyncer;
    /**
     * Captured when the sync started and deleted as one batch in a transaction.
     */
    public final List<FuOfflineConnection> queuedConnections;

    public SaveFluencyFunction(FluencySyncer fluencySyncer, boolean clearProgress,
                               List<FuOfflineConnection> queuedConnections) {
        this.fluencySyncer = fluencySyncer;
        this.clearProgress = clearProgress;
        this.queuedConnections = queuedConnections;
    }

    @Override
    public final Object apply(Object obj) {
        SyncInteractorBase baseInteractor = this.fluencySyncer;
        boolean clearProgress = this.clearProgress;
        SyncFluencyModel syncFluencyModel = (SyncFluencyModel) obj;
        baseInteractor.getClass();
        if (syncFluencyModel.isSuccess()) {
            SyncFluencyModel.ActionsModel actionsModel = syncFluencyModel.actionsModel;
            Logger2.log("saveFluencyToDb");
            List<FluencyModelResponse> list = actionsModel.fluencyModels;
            // Captions are copied into a HashSet so duplicates collapse; a null caption list
            // becomes an empty set, which the mapper and the flatMap step share.
            final HashSet captionIds;
            if (actionsModel.captions != null) {
                captionIds = new HashSet(actionsModel.captions);
            } else {
                captionIds = new HashSet();
            }
            FuFluencyDao fuFluencyDao = baseInteractor.daoProvider.get().getFuFluencyDao();
            // Each fluency model is mapped with the dao and the caption ids, then collected; an
            // empty list still emits once.
            Observable saveFluencies = Observable.fromIterable(list)
                    .map(new FluencyMapper2(fuFluencyDao, captionIds))
                    .toList()
                    .toObservable();
            Objects.requireNonNull(fuFluencyDao);
            // Subscribed here with its own consumers, so its errors reach ErrorConsumer and are
            // never returned to the caller.
            saveFluencies.doOnNext(new MultiActionHandler(fuFluencyDao, 1))
                    .flatMap(new CaptionFunction(0, captionIds, fuFluencyDao))
                    .subscribe(new EventConsumer(fuFluencyDao, 3), new ErrorConsumer(0));

            AbstractDao fuOfflineConnectionDao = baseInteractor.daoProvider.get().getFuOfflineConnectionDao();
            // The fluency uploads queued when the sync started are deleted after a successful
            // response even before the asynchronous save above completes; those queued since then
            // wait for the next sync.
            fuOfflineConnectionDao.deleteInTx(queuedConnections);

            // Deletes every progress row whose Course is above 0 (course 3 goes, course 0 stays)
            // without detaching cached entities, then announces ReviewEventEmpty.
            if (clearProgress && !syncFluencyModel.isEmpty()) {
                QueryBuilder progressQuery = baseInteractor.daoProvider.get().getFuProgressDao().queryBuilder();
                Property course = FuProgressDao.Properties.Course;
                Integer integer = 0;
                progressQuery.where(new WhereCondition.PropertyCondition(course, ">?", integer), new WhereCondition[0]);
                progressQuery.buildDelete().executeDeleteWithoutDetachingEntities();
                baseInteractor.eventBus.send(new ReviewEventEmpty());
            }
        } else {
            baseInteractor.eventBus.send(new ServerErrorModel("syncFluency response false"));
        }

        Logger2.log("Progress synced fluency");
        // Reached on both success and failure, so the result never signals the outcome.
        return Observable.just(Boolean.TRUE);
    }
}
