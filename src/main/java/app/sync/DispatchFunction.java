/*
 * Sends an RxJava map or flatMap step to one of several bodies, chosen by the selector fixed at
 * construction, and casts the stored target and the incoming value to the types that body expects.
 * Selectors 0, 3, 5 and 6 return Observables, 1 and 2 return DAO results directly, and 8 streams
 * the rows of a raw SQL cursor. Selectors 4, 7, 9 to 12 and any other value throw
 * UnsupportedOperationException. Target and selector are fixed per instance, so a mismatched pair
 * fails with a ClassCastException on the first apply.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import timber.log.Timber;
import com.galvenor.fluentu.db.dao.FuCourseEntityDao;
import com.galvenor.fluentu.db.dao.FuFluencyDao;
import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuProgressDao;
import com.galvenor.fluentu.utils.game.plan.items.GameItemsBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSessionBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.CaptionStateBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.FakeDefinitionBuilder;

import android.database.Cursor;

import app.util.AppPreferences;
import events.ProgressLoadedEvent;
import app.audio.CaptionsPlaybackPresenter;
import app.course.progress.ProgressPresenter;
import courses.list.ReviewPresenter;
import cursors.CursorIterable;

import java.util.List;
import java.util.Map;

// One function class shared by several call sites; the selector picks the call site.
public final class DispatchFunction implements Function {
    /**
     * Receiver for the chosen body; its runtime type must match the selector, for example
     * FuProgressDao for 2 or ReviewPresenter for 8.
     */
    public final Object target;
    public final int selector;

    public DispatchFunction(Object object, int callSiteId) {
        this.selector = callSiteId;
        this.target = object;
    }

    @Override
    public final Object apply(Object object) {
        switch (selector) {
            case 0: {
                ComprehensibleRepository source = (ComprehensibleRepository) target;
                Map map = (Map) object;
                Observable result;
                // A null or empty map skips the lookup and emits a single TRUE instead.
                if (map != null && !map.isEmpty()) {
                    int userId = AppPreferences.getInstance().getActiveUserId();
                    // Each key is looked up for the active user and all results are gathered into
                    // one list, which MappingFunction with selector 1 then maps, so the Observable
                    // emits one value for the whole map.
                    result = Observable.fromIterable(map.keySet()).flatMap(new MapLookupFunction(userId, map)).toList()
                            .map(new MappingFunction(source, 1)).toObservable();
                } else {
                    result = Observable.just(Boolean.TRUE);
                }
                return result;
            }
            // Loads the fluency row whose key is the connection's object id; greenDAO returns null
            // when no row has that key.
            case 1: return ((FuFluencyDao) target).load(Long.valueOf(((FuOfflineConnection) object).getObjectId()));
            case 2: {
                FuProgressDao dao = (FuProgressDao) target;
                List ids = (List) object;
                QueryBuilder builder = dao.queryBuilder();
                WhereCondition condition = FuProgressDao.Properties.Content.in(ids);
                // The empty varargs array leaves the Content IN condition as the whole filter.
                WhereCondition[] conditions = new WhereCondition[0];
                builder.where(condition, conditions);
                return builder.list();
            }
            case 3: {
                SyncInteractorBase manager = (ProgressManager) target;
                Timber.d("Progress synced loaded");
                // The flag key is progress_loaded followed by the current user language, so each
                // language is marked separately; the flag is written at most once per language,
                // but the event below is sent on every call.
                if (!AppPreferences.getInstance().isProgressLoaded(AppPreferences.getInstance().getUserLang())) {
                    AppPreferences preferences = AppPreferences.getInstance();
                    String userKey = AppPreferences.getInstance().getUserLang();
                    // SharedPreferences apply writes the edit in the background, so this call does
                    // not wait for the disk write.
                    preferences.sharedPreferences.edit().putBoolean("progress_loaded" + userKey, true).apply();
                }
                manager.eventBus.send(new ProgressLoadedEvent());
                return Observable.just(Boolean.TRUE);
            }
            case 4: throw new UnsupportedOperationException("ObveNiaPresenter sync step syncQueue.process(): the queue it ran is not in the tree");
            case 5: {
                CaptionsPlaybackPresenter presenter = (CaptionsPlaybackPresenter) target;
                // Builds the watched-event Observable for the current content's key as a string,
                // with the fixed arguments Listened, content and 1; the incoming value is ignored.
                return presenter.userSession.getTrackWatchedEventObservable(presenter.view.getContext(),
                        presenter.content.getPk().toString(), "Listened", "content", 1,
                        AppPreferences.getInstance().isRedirectedToContent());
            }
            case 6: {
                ProgressPresenter presenter = (ProgressPresenter) target;
                Long courseId = (Long) object;
                QueryBuilder builder = presenter.daoSession.get().getFuCourseEntityDao().queryBuilder();
                WhereCondition condition = FuCourseEntityDao.Properties.Course.eq(courseId);
                // The extra condition drops rows whose entity type is course, so only rows of
                // other entity types under that course are returned.
                WhereCondition[] conditions = {FuCourseEntityDao.Properties.EntityType.notEq("course")};
                builder.where(condition, conditions);
                // At most four entities are read, then emitted one by one.
                builder.limit(4);
                return Observable.fromIterable(builder.list());
            }
            case 7: {
                // The left side synced only connections that passed the filter; the right side
                // carried the full, unfiltered list so the zipper saw both.
                throw new UnsupportedOperationException("offline-connection sync of the other generation's OfflineContentPresenter: no such presenter in the tree");
            }
            case 8: {
                ReviewPresenter presenter = (ReviewPresenter) target;
                String query = (String) object;
                // The incoming string is run as SQL with no bind arguments, and each cursor row
                // becomes one emitted item.
                Cursor cursor = presenter.daoSession.getDatabase().rawQuery(query, null);
                return Observable.fromIterable(new CursorIterable(cursor));
            }
            case 9: throw new UnsupportedOperationException("GameItemsBuilder SRS query read: a game-plan builder lambda the builder now runs inline; no caller builds this case");
            case 10: throw new UnsupportedOperationException("ObveNiaSessionBuilder ready-for-review state: a game-plan builder lambda the builder now runs inline; no caller builds this case");
            case 11: throw new UnsupportedOperationException("CaptionStateBuilder caption sort for the vocab builder: a game-plan builder lambda the builder now runs inline; no caller builds this case");
            case 12: throw new UnsupportedOperationException("DefinitionStateBuilder old-format definitions: a game-plan builder lambda the builder now runs inline; no caller builds this case");
            default: throw new UnsupportedOperationException("FakeDefinitionBuilder correct definitions to flashcards: a game-plan builder lambda the builder now runs inline; no caller builds this case");
        }
    }
}
