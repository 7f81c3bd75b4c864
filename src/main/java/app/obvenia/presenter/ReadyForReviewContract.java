/*
 * Calls the ready-for-review screen makes on its presenter, which renders into a
 * ReadyForReviewView.
 */
package app.obvenia.presenter;

import app.base.DataView;

public interface ReadyForReviewContract extends DataView<ReadyForReviewView> {

    void loadReadyForReview();

    boolean hasNoReadyItems();

    void continuePlan();

    void onMediaAction();

    void restoreSession();
}
