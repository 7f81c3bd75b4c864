/*
 * One Consumer class serves two unrelated callers, chosen by kind. Kind 7 refreshes a
 * CourseDownloadTask's view and ignores the value. Every other kind treats the value as a
 * Throwable from VocabPresenter's load.
 */
package app.sync;

import app.ui.callbacks.VocabPresenter;
import app.ui.callbacks.VocabView2;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Error side of a load; kind 3: the vocab list of VocabPresenter failed to load, so the view stops
 * refreshing and shows the error. Kind 7 is the result side of CourseDownloadTask's item progress.
 */
public final class SyncResultConsumer implements Consumer {
    public final Object target;
    public final int kind;

    public SyncResultConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        if (this.kind == 7) {
            // CourseDownloadTask's item progress: each delivered part (stored, then synced content
            // progress, then flashcard progress) has set its cards' progress in place; the course's
            // cards are shown again from the task, as ListResultConsumer does.
            app.browse.view.CourseDownloadTask task = (app.browse.view.CourseDownloadTask) this.target;
            if (task.view != null) {
                task.view.showItems(task.buildQueueStates());
            }
            return;
        }
        // Every kind other than 7 reaches these casts, so the target must be a VocabPresenter and
        // the value a Throwable, or a ClassCastException is thrown.
        Throwable error = (Throwable) value;
        Timber.e(error);
        VocabView2 view = ((VocabPresenter) this.target).getView();
        // With no attached view, the error is only logged.
        if (view != null) {
            view.setRefreshing(false);
            view.showError(error.getMessage());
        }
    }
}
