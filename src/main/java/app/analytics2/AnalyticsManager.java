/*
 * Turns a stream of enabled flags into the lifetime of one SessionEvents collector. While enabled,
 * a collector exists and gathers events. When disabled, its session subscription is disposed, the
 * collector is dropped, and stored analytics are cleared and reset. The singleton is created
 * lazily under the class lock, and its constructor starts the subscription, so the first
 * getInstance call begins listening. addEvent and recordEvent read the volatile session once and
 * ignore events while it is null.
 */
package app.analytics2;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import app.analytics3.AnalyticsStore;
import app.analytics3.BooleanStateProvider;
import app.flow.Preconditions;
import app.observers.EventObserver;
import app.reports.PendingReport;
import io.reactivex.schedulers.Schedulers;
import app.support.AppLog;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

public final class AnalyticsManager {

    /**
     * Volatile because the computation thread sets it while callers on other threads read it; null
     * means analytics is disabled or not yet enabled.
     */
    public volatile SessionEvents session;

    public static AnalyticsManager instance;

    public static synchronized AnalyticsManager getInstance() {
        AnalyticsManager manager = instance;
        if (manager == null) {
            manager = new AnalyticsManager();
            instance = manager;
        }
        return manager;
    }

    private AnalyticsManager() {
        Observable states = BooleanStateProvider.getBooleanObservable();
        Observable fallback = BooleanStateProvider.getBooleanObservable();
        int bufferSize = Preconditions.DEFAULT_SIZE;
        if (fallback == null) {
            throw new NullPointerException("next is null");
        }
        Function function = Functions.identity();
        // If the first stream errors, the subscription switches to the second one instead of
        // ending.
        Observable merged = states.onErrorResumeNext(Functions.justFunction(fallback));
        merged.subscribeOn(Schedulers.computation()).subscribe(new EventObserver() {
            @Override
            public void onError(Throwable e) {
                AppLog.error(e.getClass().getSimpleName());
            }

            @Override
            public void onNext(Object o) {
                Boolean enabled = (Boolean) o;
                AppLog.verbose("SDK analytics is enabled: " + enabled);
                if (enabled) {
                    // Repeated true values keep the existing collector and the events it already
                    // holds.
                    if (AnalyticsManager.this.session == null) {
                        AnalyticsManager.this.session = new SessionEvents();
                    }
                } else {
                    SessionEvents session = AnalyticsManager.this.session;
                    if (session != null) {
                        LambdaObserver subscription = session.subscription;
                        if (subscription != null) {
                            // Disposing stops the dropped collector from getting further
                            // session-state callbacks before the store is cleared.
                            DisposableHelper.d(subscription);
                        }
                    }
                    AnalyticsManager.this.session = null;
                    AnalyticsStore.clear();
                    AnalyticsStore.reset();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public final void addEvent(String str, PendingReport.ReportField... reportFields) {
        SessionEvents session = this.session;
        if (session != null) {
            PendingReport event = SessionEvents.createEvent(str, reportFields);
            session.pendingEvents.add(event);
        }
    }

    public final void recordEvent(String name, PendingReport.ReportField... reportFields) {
        SessionEvents session = this.session;
        if (session != null) {
            // Events here are merged by name: the first call stores its fields, and later calls
            // only raise attempts. Example: three calls with "open" keep one event whose attempts
            // rose by two, carrying the first call's fields.
            PendingReport event = (PendingReport) session.eventMap.get(name);
            if (event != null) {
                event.attempts += 1;
                session.eventMap.put(name, event);
            } else {
                PendingReport newEvent = SessionEvents.createEvent(name, reportFields);
                session.eventMap.put(name, newEvent);
            }
        }
    }
}
