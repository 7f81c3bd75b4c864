/*
 * RxJava consumer bound to the course presenter that handles failures in one of two ways, chosen
 * by mode. Mode 0 turns error events into messages for the user: an ErrorRevisionModel with event
 * type 1 shows the app version error, a NetworkErrorModel shows the server error, and anything
 * else is ignored. Other modes treat the value as a Throwable, log it, and still redraw the list
 * from the presenter's current queue states.
 */
package app.browse.view;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import com.galvenor.fluentu.net.models.ErrorRevisionModel;

import com.galvenor.fluentu.utils.rxbus.events.NetworkErrorModel;
import com.galvenor.fluentu.R;

public final class ErrorHandlerConsumer implements Consumer {
    public final int mode;
    public final CourseDownloadTask presenter;

    public ErrorHandlerConsumer(CourseDownloadTask courseDownloadTask, int mode) {
        this.mode = mode;
        this.presenter = courseDownloadTask;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                CourseDownloadTask courseDownloadTask = this.presenter;
                courseDownloadTask.getClass();
                // An ErrorRevisionModel with any event type other than 1 falls through to the
                // NetworkErrorModel check, fails it, and shows nothing.
                if (!(obj instanceof ErrorRevisionModel) || ((ErrorRevisionModel) obj).getEventType() != 1) {
                    if (obj instanceof NetworkErrorModel) {
                        courseDownloadTask.view.showError(courseDownloadTask.context.getString(R.string.server_error));
                        return;
                    }
                    return;
                } else {
                    Timber.d("ErrorRevisionModel %s", Integer.valueOf(((ErrorRevisionModel) obj).getEventType()));
                    courseDownloadTask.view.showError(courseDownloadTask.context.getString(R.string.app_version_error));
                    return;
                }
            default:
                CourseDownloadTask courseDownloadTask2 = this.presenter;
                Throwable throwable = (Throwable) obj;
                courseDownloadTask2.getClass();
                Timber.e(throwable);
                throwable.printStackTrace();
                InbetweenCourseView courseView = courseDownloadTask2.view;
                // When the presenter's view is null, the error is only logged.
                if (courseView != null) {
                    courseView.showItems(courseDownloadTask2.buildQueueStates());
                    return;
                }
                return;
        }
    }
}
