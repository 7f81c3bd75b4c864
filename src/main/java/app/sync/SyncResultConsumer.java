package app.sync;

import app.ui.callbacks.VocabPresenter;
import app.ui.callbacks.VocabView2;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Error side of a load; kind 3: the vocab list of VocabPresenter failed to load, so the view stops
 * refreshing and shows the error.
 */
public final class SyncResultConsumer implements Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public SyncResultConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        Timber.e(error);
        VocabView2 view = ((VocabPresenter) this.target).getView();
        if (view != null) {
            view.setRefreshing(false);
            view.showError(error.getMessage());
        }
    }
}
