/*
 * Runs one database read on whatever thread invokes call. Every kind currently reaches the default
 * branch, which casts the owner to FlashcardPresenter.
 */
package app.sync;

import com.galvenor.fluentu.db.dao.FuUserFlashcard;
import com.galvenor.fluentu.db.dao.FuUserFlashcardDao;

import java.util.concurrent.Callable;

import flashcard.callbacks.FlashcardPresenter;

/**
 * Background query; kind picks what is read and the type the owner is cast to.
 */
public final class ProgressQueryCallable implements Callable {
    public final Object owner;
    public final int kind;

    public ProgressQueryCallable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            default: {
                // Whether the current flashcard is stored as a favorite of the user.
                FlashcardPresenter presenter = (FlashcardPresenter) owner;
                // Matches only the row with this pk whose flag is 1, so a stored 0 or null flag
                // reads as not favourite; unique yields null when no row matches.
                FuUserFlashcard userFlashcard = presenter.daoSession.get().getFuUserFlashcardDao().queryBuilder().where(
                        FuUserFlashcardDao.Properties.Pk.eq(presenter.flashcardId),
                        FuUserFlashcardDao.Properties.IsFavorite.eq(1)).unique();
                return userFlashcard != null;
            }
        }
    }
}
