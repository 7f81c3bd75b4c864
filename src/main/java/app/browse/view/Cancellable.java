package app.browse.view;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.net.models.ErrorRevisionModel;
import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel;

import io.reactivex.functions.Consumer;

/**
 * Bus event consumer of the course screen's presenter (kind 0): a version error (event type 1)
 * or a network error is shown on the attached view.
 */
public final class Cancellable implements Consumer {
    public final Object target;
    public final int kind;

    public Cancellable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object event) {
        CourseDownloadTask presenter = (CourseDownloadTask) this.target;
        // The version error returns at once, so one event never shows both messages.
        if (event instanceof ErrorRevisionModel && ((ErrorRevisionModel) event).getEventType() == 1) {
            presenter.view.showError(presenter.context.getString(R.string.app_version_error));
            return;
        }
        if (event instanceof NetworkErrorModel) {
            presenter.view.showError(presenter.context.getString(R.string.server_error));
        }
    }
}
