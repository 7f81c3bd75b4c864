/*
 * Syncs content watch statuses with the server and lists watched content held locally.
 * syncContentStatus reads the active user, collects the statuses queued as offline connections of
 * type "FuContentStatus", and hands the collected result to ContentStatusMapper together with the
 * user's last sync time and the DAOs. getWatchedContentIds walks the same queue synchronously and
 * returns the keys of queued statuses marked watched. Both methods get fresh DAOs from daoProvider
 * on each call.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FUserDao;
import com.galvenor.fluentu.db.dao.FuContentStatus;
import com.galvenor.fluentu.db.dao.FuContentStatusDao;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuOfflineConnectionDao;

import app.api.ApiClient;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import app.content2.ContentMapper;
import app.dispatch.MappingFunction;
import app.util.AppPreferences;
import dagger.Lazy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Provider;

public final class ContentStatusRepository extends SyncInteractorBase {
    public SchoolProgressSource view;
    /** Status caches by content and by flashcard id; a ClearStatusEvent empties both. */
    public final java.util.HashMap contentCache = new java.util.HashMap();
    public final java.util.HashMap flashcardCache = new java.util.HashMap();
    public ContentStatusRepository(Provider daoProvider, ApiClient api, Lazy loader, RxBus eventBus, SchoolProgressSource view) {
        super(api, daoProvider, loader, eventBus);
        this.view = view;
    }

    public final Observable<Boolean> syncContentStatus() {
        FUserDao userDao = daoProvider.get().getFUserDao();
        FUser user = userDao.load((long) AppPreferences.getInstance().getActiveUserId());
        // Without an active user row there is nothing to sync, so the stream emits true instead of
        // failing.
        if(user == null) {
            return Observable.just(Boolean.TRUE);
        } else {
            FuContentStatusDao statusDao = daoProvider.get().getFuContentStatusDao();
            // A null last-sync value becomes 0, so a user who has never synced is handled as
            // synced at time 0.
            long lastSync = user.getLastContentStatusSync() != null ? user.getLastContentStatusSync() : 0;
            FuContentStatusDao updateDao = daoProvider.get().getFuContentStatusDao();
            // The queue is read on the io scheduler; rows are mapped through SyncTaskHandler, null
            // results dropped, and the rest gathered by toList into one list. doOnError only
            // observes a failure, while onErrorReturn replaces it with ActionMapper's value so
            // ContentStatusMapper still runs.
            return loadOfflineConnection("FuContentStatus")
                    .subscribeOn(Schedulers.io())
                    .map(new SyncTaskHandler(updateDao, 0))
                    .filter(status -> status != null)
                    .map(new ContentMapper(1))
                    .toList().map(new com.google.cloud.speech.v1p1beta1.stub.f_2(0))
                    .doOnError(new MappingFunction(1))
                    .toObservable()
                    .onErrorReturn(new ActionMapper(1))
                    .flatMap(new ContentStatusMapper(this, lastSync, statusDao, user, userDao));
        }

    }

    public final ArrayList getWatchedContentIds() {
        FuContentStatusDao statusDao = daoProvider.get().getFuContentStatusDao();
        ArrayList idList = new ArrayList();
        QueryBuilder connections = daoProvider.get().getFuOfflineConnectionDao().queryBuilder();
        WhereCondition typeCondition = FuOfflineConnectionDao.Properties.Type.eq("FuContentStatus");

        // The empty varargs array leaves the type check as the only condition.
        connections.where(typeCondition, new WhereCondition[0]);

        List tasks = connections.list();
        Iterator iterator = tasks.iterator();
        while(iterator.hasNext()) {
            FuOfflineConnection connection = (FuOfflineConnection)iterator.next();
            // A queued connection's object id is the primary key of a FuContentStatus; a row that
            // no longer exists loads as null and is skipped.
            FuContentStatus status = (FuContentStatus)statusDao.load(Long.valueOf(connection.getObjectId()));
            // Only watch status 1 counts: three queued rows with statuses 1, 0 and 1 give two ids.
            if(status != null && status.getWatchStatus().intValue() == 1) {
                idList.add(status.getPk());
            }
        }
        return idList;
    }
}
