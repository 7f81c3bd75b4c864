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
            // CourseDownloadTask's item progress: the course's cards, with their progress set, are
            // shown.
            app.browse.view.InbetweenCourseView view = ((app.browse.view.CourseDownloadTask) this.target).view;
            if (view != null) {
                view.showItems((java.util.ArrayList) value);
            }
            return;
        }
        Throwable error = (Throwable) value;
        Timber.e(error);
        VocabView2 view = ((VocabPresenter) this.target).getView();
        if (view != null) {
            view.setRefreshing(false);
            view.showError(error.getMessage());
        }
    }
}
