/*
 * Holds two objects whose roles depend on which interface method is called. As a task
 * continuation, first is a request tracker and second a request key; as a result callback, both
 * are callbacks that get the same result; as a payment listener, it tells each player listener
 * that playback parameters changed.
 */
package app.actions;

import observers.PaymentObserver;

import app.requests.RequestTracker;

import results.PendingResult;
import results.Result;

import tasks.Continuation;
import tasks.Task;

public final class PairedInvoker implements PaymentObserver.PaymentListener, PendingResult.Callback, Continuation {
    public final Object first;
    public final Object second;

    public PairedInvoker(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override // tasks.Continuation
    public final Object then(Task task) {
        RequestTracker tracker = (RequestTracker) this.first;
        String str = (String) this.second;
        // The removal happens under the tracker's own lock, so it is atomic with respect to other
        // code that synchronizes on the tracker.
        synchronized (tracker) {
            tracker.pendingRequests.remove(str);
        }
        // Returns the incoming task unchanged, so the chain still sees the original result.
        return task;
    }

    @Override // results.PendingResult.Callback
    public final void onResult(Result result) {
        PendingResult.Callback outer = (PendingResult.Callback) this.first;
        PendingResult.Callback inner = (PendingResult.Callback) this.second;
        // first is always called before second, both with the same result object.
        outer.onResult(result);
        inner.onResult(result);
    }

    @Override // observers.PaymentObserver.PaymentListener
    public final void invoke(Object value) {
        ((PlayerEventListener) value).onPlaybackParametersChanged();
    }
}
