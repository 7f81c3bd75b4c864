/*
 * A Callable whose work depends on mode. Mode 0 treats owner as an OfflineContentRepository and
 * returns an observable that requests alternative words for the flashcard and flatMaps the reply
 * through DispatchCallback. Any other mode treats owner as a PlaylistInteractor, flips the
 * flashcard's favorite flag in the local database, records a matching FuOfflineConnection row, and
 * returns whether the card is now a favorite. The owner must match the mode, or the cast throws
 * ClassCastException.
 */
package app.sync;

import com.galvenor.fluentu.interactors.PlaylistInteractor;

import com.galvenor.fluentu.db.dao.FuOfflineConnection;
import com.galvenor.fluentu.db.dao.FuUserFlashcard;

import java.util.concurrent.Callable;

import app.callbacks2.DispatchCallback;
import app.util.AppPreferences;

public final class FavoriteToggleTask implements Callable {
    public final int mode;
    public final Object owner;
    public final long flashcardId;

    public FavoriteToggleTask(Object syncInteractorBase, long flashcardId, int mode) {
        this.mode = mode;
        this.owner = syncInteractorBase;
        this.flashcardId = flashcardId;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
        case 0:
            OfflineContentRepository repository = (OfflineContentRepository) this.owner;
            long flashcardId = this.flashcardId;
            // The access token is read when call() runs, not when the task is built.
            return repository.api.service.fetchAlternativeWords(AppPreferences.getInstance().getAccessToken(), flashcardId, "words").flatMap(new DispatchCallback(repository, 0));
        default:
            // Toggles the favorite flag and queues the change for offline sync
            PlaylistInteractor interactor = (PlaylistInteractor) this.owner;
            long flashcardId2 = this.flashcardId;
            FuUserFlashcard userFlashcard = interactor.getDaoSession().get().getFuUserFlashcardDao().load(flashcardId2);
            boolean liked = false;
            // A card with no stored row is new to the user, so it becomes a favorite in a fresh
            // row keyed by the flashcard id.
            if (userFlashcard == null) {
                userFlashcard = new FuUserFlashcard();
                userFlashcard.setPk(flashcardId2);
                userFlashcard.setIsFavorite(1);
                liked = true;
            } else {
                Integer isFavorite = userFlashcard.getIsFavorite();
                // A null flag or any value other than 1 counts as not favorite, so 0 and 2 both
                // switch to 1.
                boolean wasFavorite = isFavorite != null && isFavorite.intValue() == 1;
                if (wasFavorite) {
                    userFlashcard.setIsFavorite(0);
                } else {
                    userFlashcard.setIsFavorite(1);
                    liked = true;
                }
            }
            // The subscribe time is stored in whole seconds, e.g. 1,234,567 ms gives 1,234.
            userFlashcard.setDateSubscribe(System.currentTimeMillis() / 1000);
            FuOfflineConnection connection = new FuOfflineConnection();
            connection.setObjectId(String.valueOf(flashcardId2));
            // The row type depends on the outcome, so a sync reads an add or a removal from the
            // type alone.
            connection.setType(liked ? "FuUserFlashcard" : "FuUserFlashcardRemoveFavorite");
            interactor.getDaoSession().get().getFuUserFlashcardDao().insertOrReplace(userFlashcard);
            interactor.getDaoSession().get().getFuOfflineConnectionDao().insertOrReplace(connection);
            // Autoboxed to Boolean, the result of the Callable.
            return liked;
        }
    }
}
