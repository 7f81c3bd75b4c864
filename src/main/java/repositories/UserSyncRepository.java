/*
 * Adds one dependency to SyncInteractorBase: the API client, DAO session provider, lazy token
 * loader and bus go straight to the base constructor, and the flashcard interactor is kept in a
 * public field that callers use for the flashcard step.
 */
package repositories;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.interactors.interfaces.IFlashcardInteractor;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import javax.inject.Provider;

import app.api.ApiClient;
import app.sync.AccessTokenLoader;
import app.sync.SyncInteractorBase;
import dagger.Lazy;

/**
 * The user-data steps of a sync: the user's flashcards, and the definitions sync time. Written from
 * its callers (app.actions.MultiCaseHandler), which report progress on the base class's bus and
 * hand the flashcard step to the flashcard interactor.
 */
public class UserSyncRepository extends SyncInteractorBase {
    /**
     * Not final, so it can be replaced after construction.
     */
    public IFlashcardInteractor flashcardSyncInteractor;

    public UserSyncRepository(ApiClient api, Provider<DaoSession> daoProvider, Lazy<AccessTokenLoader> tokenLoader,
                              RxBus eventBus, IFlashcardInteractor flashcardSyncInteractor) {
        super(api, daoProvider, tokenLoader, eventBus);
        this.flashcardSyncInteractor = flashcardSyncInteractor;
    }
}
