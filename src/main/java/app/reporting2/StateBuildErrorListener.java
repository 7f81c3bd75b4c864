/*
 * Error callback for a state build tied to presenter c_2: it decrements the presenter's field e,
 * prints the stack trace, passes the presenter and its current view to c_2.s, logs the error and
 * clears StateActionPublisher.current.
 */
package app.reporting2;

import io.reactivex.functions.Consumer;
import app.bugreport.StateActionPublisher;

import com.instabug.bug.view.reporting.c_2;


import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.support.AppLog;

public final class StateBuildErrorListener implements Consumer<Throwable> {
    public final c_2 presenter;

    public StateBuildErrorListener(final c_2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable o) {
        // The success listener decrements e the same way, so e drops by one whichever way the
        // build ends.
        presenter.e--;
        final Throwable throwable = o;
        throwable.printStackTrace();
        final Reference reference = (WeakReference) presenter.b;
        if (reference != null) {
            // The view is null if the weak reference's target has been collected, and c_2.s is
            // called with it anyway.
            final ReportingFragmentView view = (ReportingFragmentView) reference.get();
            c_2.s(presenter, view);
        }

        AppLog.error("State Building finished error");

        StateActionPublisher.current = null;
    }

}
