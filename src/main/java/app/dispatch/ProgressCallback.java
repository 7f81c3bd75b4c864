/*
 * Receives a result from an Rx stream and hands it to its owner according to kind.
 */
package app.dispatch;

import io.reactivex.functions.Consumer;

import flashcard.callbacks.FlashcardPresenter;

/**
 * Result consumer; kind picks the owner type and what is done with the result.
 */
public final class ProgressCallback implements Consumer {
    public final Object owner;
    public final int kind;

    public ProgressCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
        // There is no case but default, so every kind treats owner as a FlashcardPresenter and
        // result as a Boolean; another owner type throws ClassCastException.
        switch (kind) {
            default: {
                FlashcardPresenter presenter = (FlashcardPresenter) owner;
                // Only a positive result is pushed; a non-favorite never resets the view's state.
                if ((Boolean) result && presenter.view != null) {
                    presenter.view.setFavorite(true);
                }
            }
        }
    }
}
