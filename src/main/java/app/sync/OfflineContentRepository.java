package app.sync;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.net.models.AccessToken;

import data.api.ProgressRepository;
import dagger.Lazy;

import app.api.ApiClient;
import bus.RxBus;

import javax.inject.Provider;

public final class OfflineContentRepository extends SyncInteractorBase implements ProgressRepository {
    public OfflineContentRepository(ApiClient api, Provider<DaoSession> daoProvider, Lazy<ContentLoader> loader, RxBus eventBus) {
        super(api, daoProvider, loader, eventBus);
    }

    @Override
    public final fw.o_2<Boolean> markCompleted(long contentId) {
        // Marking completed runs FavoriteToggleTask with kind 0.
        return fw.o_2.k(new FavoriteToggleTask(this, contentId, 0));
    }

    @Override
    public final fw.o_2<Boolean> markUnlocked(long contentId) {
        fw.o_2 statusTask = fw.o_2.k(new UnlockStatusTask(this, contentId));
        fw.o_2 unlockTask = fw.o_2.k(new UnlockRequestTask(this, contentId, 0));
        fw.o_2<AccessToken> tokenTask = getAccessToken();
        // The local status update runs first; on error the unlock request is retried with a fresh
        // access token, and any remaining error goes to ErrorHandler.
        return statusTask.E(new AccessTokenErrorHandler(this, tokenTask, unlockTask)).t(new ErrorHandler(this, 0));
    }
}
