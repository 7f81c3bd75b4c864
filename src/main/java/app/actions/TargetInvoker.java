/*
 * Keeps one object as target and, when invoke runs, tells the given PlayerEventListener that the
 * first frame was rendered.
 */
package app.actions;

import observers.PaymentObserver;

public final class TargetInvoker implements PaymentObserver.PaymentListener {
    public final Object target;

    public TargetInvoker(PlayerEventListener.EventTime eventTime, Object obj, long j) {
        this.target = obj;
    }

    @Override // observers.PaymentObserver.PaymentListener
    public final void invoke(Object value) {
        ((PlayerEventListener) value).onRenderedFirstFrame();
    }
}
