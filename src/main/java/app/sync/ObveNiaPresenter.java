/*
 * Holds the repositories that the sync steps read and carries the content-view-count step as a
 * load and a store. Both halves share the "last_views_count_sync_timestamp" preference.
 * loadContentViewCount reads it to decide whether to emit anything at all. saveContentViewCounts
 * moves it forward only after a response with a body has been written, so the three-day interval
 * restarts only when a load is followed by a save that stored data. Failures of a sync chain go to
 * onSyncError, which clears the global syncing flag and then passes the error to the base class's
 * handler.
 */
package app.sync;

import android.text.TextUtils;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.room.AppRoomDatabase;
import com.galvenor.fluentu.interactors.SyncInteractorImpl;
import com.galvenor.fluentu.net.models.ContentViewCountNetModel;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import javax.inject.Provider;

import app.api.ApiClient;
import app.requests.RequestTracker;
import app.util.AppPreferences;
import dagger.Lazy;
import data.api.ProgressRepository;
import data.api.SettingsInteractor;
import data.api.VocabRepository;
import definitions.DefinitionDataSource;
import io.reactivex.Observable;
import retrofit2.Response;

/**
 * The sync manager whose steps (progress events, content-view counts, alternative words,
 * comprehensibles, thumbnails, school progress, definitions) the R8-merged app.sync dispatchers run; the sync
 * module builds it under the name sync.OfflineSyncManager from these same repositories. Written
 * from those callers: it holds only what they use.
 */
public final class ObveNiaPresenter extends SyncInteractorBase {
    /**
     * The seven fields are public, so code outside this class can reach them directly; nothing in
     * this class reassigns them after the constructor.
     */
    public ContentStatusRepository syncInteractor;
    public ProgressRepository alternativesInteractor;
    public VocabRepository comprehensibleInteractor;
    public SchoolProgressSource schoolProgress;
    public SettingsInteractor settings;
    public AppRoomDatabase appRoomDatabase;
    public DefinitionDataSource definitionStore;

    public ObveNiaPresenter(ApiClient api, Provider<DaoSession> daoProvider, Lazy<AccessTokenLoader> tokenLoader, RxBus eventBus,
                            ContentStatusRepository syncInteractor, ProgressRepository alternativesInteractor,
                            VocabRepository comprehensibleInteractor, SchoolProgressSource schoolProgress,
                            SettingsInteractor settings, AppRoomDatabase appRoomDatabase,
                            DefinitionDataSource definitionStore) {
        // The base class keeps the API client, the DAO session provider, the token loader and the
        // event bus; the daoProvider used below comes from there.
        super(api, daoProvider, tokenLoader, eventBus);
        this.syncInteractor = syncInteractor;
        this.alternativesInteractor = alternativesInteractor;
        this.comprehensibleInteractor = comprehensibleInteractor;
        this.schoolProgress = schoolProgress;
        this.settings = settings;
        this.appRoomDatabase = appRoomDatabase;
        this.definitionStore = definitionStore;
    }

    /**
     * The view counts are asked for at most every 3 days and only with a token; otherwise this
     * emits nothing and the caller's defaultIfEmpty goes on.
     */
    public final Observable<Response<ContentViewCountNetModel>> loadContentViewCount() {
        AppPreferences prefs = AppPreferences.getInstance();
        String token = prefs.getAccessToken();
        // A preference that was never written reads as 0, so the first check passes whenever a
        // token exists. Example: a sync two days ago is 172,800,000 ms back, below the 259,200,000
        // ms limit, so the method returns empty.
        if (!TextUtils.isEmpty(token)
                && System.currentTimeMillis() - prefs.prefs.getLong("last_views_count_sync_timestamp", 0L) >= 3 * 24 * 60 * 60 * 1000L) {
            // defer builds the request only when something subscribes, so calling this method
            // alone sends nothing.
            return Observable.defer(new SwitchedCallable(this, 1));
        }
        return Observable.empty();
    }

    /**
     * Writes the server's view counts into FUCONTENT in one transaction, then clears the local
     * counts and moves the sync time on; a response without a body changes nothing.
     */
    public final Observable<Boolean> saveContentViewCounts(Response<ContentViewCountNetModel> response) {
        // A null response or a null body skips all three writes, so the timestamp stays old and
        // the next load tries again.
        if (response != null && response.body() != null) {
            SyncInteractorImpl.writeContentViewsCount(daoProvider.get().getDatabase(), response.body().data);
            // Local counts are cleared only after the server values are written, and the timestamp
            // moves last, so a failure partway leaves the later steps undone.
            appRoomDatabase.getFuContentViewsCountDao().clearAll();
            AppPreferences.getInstance().prefs.edit().putLong("last_views_count_sync_timestamp", System.currentTimeMillis()).apply();
        }
        // Emits true whether or not anything was written, so the chain always continues.
        return Observable.just(true);
    }

    /** A failed sync is no longer running, and its error goes on the bus. */
    public final void onSyncError(Throwable error) {
        // The flag is reset before handleError runs, so the tracker stops reporting a running sync
        // first.
        RequestTracker.getInstance().setSyncing(false);
        handleError(error);
    }
}
