/*
 * Holds the attached create screen view in a public field that attach and detach overwrite.
 */
package app.flashcard;

import app.flashcard.ui.FlashcardCreateView;

/**
 * Presenter of the flashcard-create screen as its result callback (app.streak.ResultHandler)
 * reads it: the attached view, null while none is attached. Written from that caller.
 */
public class FlashcardCreatePresenterImpl {
    public FlashcardCreateView view;

    public void attachView(FlashcardCreateView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }
}
