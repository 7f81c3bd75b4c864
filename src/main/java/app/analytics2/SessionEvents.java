/*
 * Holds one session's analytics events in two forms: a synchronized list where every event is
 * appended, and a concurrent map keyed by event name where repeats are merged. The constructor
 * subscribes to session state changes and hands each one to a SessionFinishTask on the task
 * executor. The returned observer is kept so AnalyticsManager can dispose it.
 */
package app.analytics2;

import io.reactivex.functions.Consumer;
import com.instabug.library.model.session.SessionState;

import app.executor.TaskExecutor;
import app.reports.PendingReport;
import app.session.SessionProvider;

import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SessionEvents {

    public final List<PendingReport> pendingEvents;
    public final ConcurrentHashMap eventMap;
    public LambdaObserver subscription;

    public static PendingReport createEvent(String name, PendingReport.ReportField... reportFields) {
        PendingReport event = new PendingReport();
        event.id = name;
        event.synced = false;
        // Copies the fields into a mutable list; null varargs gives an empty list rather than
        // null.
        event.fields = reportFields != null ? new ArrayList(Arrays.asList(reportFields)) : new ArrayList();
        return event;
    }

    public SessionEvents() {
        this.eventMap = new ConcurrentHashMap();
        this.pendingEvents = Collections.synchronizedList(new ArrayList());
        Consumer consumer = new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                SessionState state = (SessionState) o;
                // The task is executed rather than run inline, so the saving and upload work leave
                // the subscriber's thread.
                SessionFinishTask task = new SessionFinishTask(SessionEvents.this, state);
                TaskExecutor.execute(task);
            }
        };
        // Subscribing in the constructor means each instance listens from creation until its
        // subscription is disposed.
        LambdaObserver observer = SessionProvider.getInstance().subscribe(consumer);
        subscription = observer;
    }
}
