/*
 * Runs one of three deferred jobs, picked by the type code given at construction, against the
 * target cast to the class that job needs. Type 0 fetches a content thumbnail with the stored
 * access token, type 1 returns an AccessTokenLoader's synced value, and any other code toggles a
 * flashcard's favorite flag in the local database and stores an offline connection record naming
 * the change.
 */
package app.sync;

import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuUserFlashcard;

import flashcard.callbacks.FlashcardPresenter;
import app.util.AppPreferences;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    /**
     * Selects the branch in call(); the target must be an instance of the class that branch casts
     * to, or the cast throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public CallableTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                return ((ContentStatusRepository) this.target).api.service.fetchThumbnail(AppPreferences.getInstance().getAccessToken(), "get-content-thumbnail-ctr");
            case 1:
                return ((AccessTokenLoader) this.target).synced;
            default:
                FlashcardPresenter presenter = (FlashcardPresenter) this.target;
                FuUserFlashcard flashcard = presenter.daoSession.get().getFuUserFlashcardDao().load(presenter.flashcardId);
                boolean favorite = false;
                Integer favoriteFlag = 1;
                // A flashcard with no stored row counts as not favorite, so it is created already
                // marked favorite: an absent id 42 gives a new row with pk 42, flag 1, and a true
                // result.
                if (flashcard == null) {
                    flashcard = new FuUserFlashcard();
                    flashcard.setPk(presenter.flashcardId);
                    flashcard.setIsFavorite(favoriteFlag);
                    favorite = true;
                } else {
                    Integer isFavorite = flashcard.getIsFavorite();
                    // A null flag is treated like 0, so only a stored 1 is switched off.
                    if (isFavorite != null && isFavorite.intValue() == 1) {
                        flashcard.setIsFavorite(0);
                    } else {
                        flashcard.setIsFavorite(favoriteFlag);
                        favorite = true;
                    }
                }
                // Stored in whole seconds since the epoch, not milliseconds.
                flashcard.setDateSubscribe(System.currentTimeMillis() / 1000L);
                FuOfflineConnection connection = new FuOfflineConnection();
                connection.setObjectId(String.valueOf(presenter.flashcardId));
                // The record's type says whether the flashcard was added to or removed from
                // favorites.
                connection.setType(favorite ? "FuUserFlashcard" : "FuUserFlashcardRemoveFavorite");
                presenter.daoSession.get().getFuUserFlashcardDao().insertOrReplace(flashcard);
                presenter.daoSession.get().getFuOfflineConnectionDao().insertOrReplace(connection);
                return favorite;
        }
    }
}
