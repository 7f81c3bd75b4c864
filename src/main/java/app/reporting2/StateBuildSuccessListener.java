/*
 * Success callback for the same state build: for any State.Action it decrements presenter field e,
 * hands the presenter and its view to c_2.s, logs completion and clears
 * StateActionPublisher.current, matching the error listener except for the stack trace and log
 * level.
 */
package app.reporting2;

import io.reactivex.functions.Consumer;
import app.bugreport.StateActionPublisher;

import com.instabug.bug.view.reporting.c_2;
import com.instabug.library.model.State;


import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.support.AppLog;

public final class StateBuildSuccessListener implements Consumer<State.Action> {
    public final c_2 presenter;

    public StateBuildSuccessListener(final c_2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(State.Action o) {
        final c_2 presenter = this.presenter;
        presenter.e--;
        final Reference reference = (WeakReference) presenter.b;
        if (reference != null) {
            final ReportingFragmentView view = (ReportingFragmentView) reference.get();
            // When the reference exists but its view has been collected, c_2.s still runs with a
            // null view; with no reference at all it is not called.
            c_2.s(this.presenter, view);
        }

        AppLog.debug("State Building finished action");

        StateActionPublisher.current = null;
    }

}
