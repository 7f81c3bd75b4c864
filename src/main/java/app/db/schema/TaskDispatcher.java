/*
 * Bundles three callback roles into one class: an RxJava Consumer, an RxJava Function and a Play
 * Core completion listener. accept and apply each pick a branch by classId and cast the stored
 * first and second values to what that branch needs. The accept branches forward caption sync
 * state onto the bus, or refresh a list item once it is visible. The apply branches rebuild search
 * tables with a recovery path, total a day's game points, or join caption ids. onComplete ignores
 * classId and launches the in-app review flow when the request succeeded and the fragment still
 * has an activity.
 */
package app.db.schema;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.browse2.BrowseFragment;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.rxbus.events.CaptionsSyncEvent;
import com.galvenor.fluentu.utils.rxbus.events.CaptionCheckSyncStateEvent;
import app.items.ItemListPresenterImpl;
import app.items.model.ListItem;
import app.sync.DailyGoalRepository;
import com.galvenor.fluentu.utils.Utils;

import com.galvenor.fluentu.db.dao.FGamePoints;
import com.galvenor.fluentu.db.dao.FGamePointsDao;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.utils.game.plan.items.GameItemsBuilder;
import com.google.android.play.core.review.ReviewInfo;

import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.greendao.DaoException;
import org.joda.time.DateTime;

public final class TaskDispatcher implements io.reactivex.functions.Function, com.google.android.play.core.tasks.OnCompleteListener, io.reactivex.functions.Consumer {
    /**
     * Read by both accept and apply with different meanings: 0 in accept is caption sync, while 0
     * in apply is search-table setup.
     */
    public final int classId;
    public final Object first;
    public final Object second;

    public TaskDispatcher(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object obj) {
        switch (this.classId) {
            case 0: {
                SyncCaptionsInteractor interactor = (SyncCaptionsInteractor) this.first;
                RxBus rxBus = (RxBus) this.second;
                CaptionCheckSyncStateEvent update = (CaptionCheckSyncStateEvent) obj;
                // Entries read from this map are cast to CaptionSyncEntry before being wrapped in
                // a CaptionsSyncEvent.
                HashMap pendingSyncs = interactor.captionsById;
                // Looks up the update's content id; an id with no entry sends nothing.
                if (pendingSyncs.containsKey(update.getContentId())) {
                    rxBus.send(new CaptionsSyncEvent((SyncCaptionsInteractor.CaptionSyncEntry) interactor.captionsById.get(update.getContentId())));
                }
                return;
            }
            default: {
                ItemListPresenterImpl presenter = (ItemListPresenterImpl) this.first;
                ListItem item = (ListItem) this.second;
                Boolean visible = (Boolean) obj;
                // Only a true emission triggers updateItem; unboxing a null emission would throw
                // NullPointerException.
                if (visible) {
                    presenter.view.updateItem(item);
                }
                return;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.classId) {
            case 0: {
                io.reactivex.Observable observable = (io.reactivex.Observable) this.first;
                EntityTables entityTables = (EntityTables) this.second;
                // The emitted Boolean is unused, and the search tables are requested again on
                // every emission.
                Boolean ready = (Boolean) obj;
                io.reactivex.Observable<Boolean> searchTables = entityTables.createSearchTables();
                // On an error from the source, the stream continues with what retryAfterDbError
                // builds from the source and the table stream.
                return observable.onErrorResumeNext(com.galvenor.fluentu.db.FTSUtils.retryAfterDbError(observable, searchTables));
            }
            case 1: {
                DailyGoalRepository repository = (DailyGoalRepository) this.first;
                DateTime date = (DateTime) this.second;
                // The emitted time is unused; the date held in second picks the day.
                DateTime time = (DateTime) obj;
                int total;
                try {
                    org.greenrobot.greendao.query.QueryBuilder queryBuilder = repository.daoProvider.get().getFGamePointsDao().queryBuilder();
                    // The date is moved to the start of its day and formatted with
                    // DATE_FORMAT_DAILY_STREAK, so any time on the same day selects the same
                    // stored Date value.
                    org.greenrobot.greendao.query.WhereCondition condition = FGamePointsDao.Properties.Date.eq(date.withTimeAtStartOfDay().toString(Utils.DATE_FORMAT_DAILY_STREAK));
                    org.greenrobot.greendao.query.WhereCondition[] moreConditions = new org.greenrobot.greendao.query.WhereCondition[0];
                    queryBuilder.where(condition, moreConditions);
                    Iterator iterator = queryBuilder.list().iterator();
                    total = 0;
                    while (iterator.hasNext()) {
                        // Sums points over every row for that day; for example, rows holding 10,
                        // 25 and 5 give 40.
                        total += ((FGamePoints) iterator.next()).getPoints().intValue();
                    }
                } catch (DaoException e) {
                    // A DaoException during the query or the iteration yields 0, the same as a day
                    // with no rows.
                    return 0;
                }
                return total;
            }
            default:
                // Delegates to a static helper with the builder, the captured StringBuilder and
                // the emitted one.
                return GameItemsBuilder.joinCaptionIds((GameItemsBuilder) this.first, (StringBuilder) this.second, (StringBuilder) obj);
        }
    }

    // invoke(Object): ExoPlayer's internal listener-set event step (R8 merged it in; it is not the app's code).

    @Override
    public void onComplete(com.google.android.play.core.tasks.Task task) {
        // Both casts run before the success check, so a wrong first or second throws even when the
        // task failed.
        com.google.android.play.core.review.ReviewManager manager = (com.google.android.play.core.review.ReviewManager) this.first;
        Fragment fragment = (BrowseFragment) this.second;
        BrowseFragment.Companion companion = BrowseFragment.Companion;
        // A failed review request is dropped with no fallback and no log.
        if (task.isSuccessful()) {
            Object result = task.getResult();
            ReviewInfo info = (ReviewInfo) result;
            FragmentActivity activity = fragment.getActivity();
            // Skips the flow if the fragment is no longer attached to an activity.
            if (activity == null) {
                return;
            }
            // (R8 had attached a library-internal completion listener to the launch task here.)
            manager.launchReviewFlow(activity, info);
        }
    }
}
