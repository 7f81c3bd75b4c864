/*
 * A PaymentObserver listener that casts each value passed to invoke to PlayerEventListener and
 * calls its onPlayWhenReadyChanged.
 */
package app.actions;

import observers.PaymentObserver;

public final class ForwardInvoker implements PaymentObserver.PaymentListener {

    @Override // observers.PaymentObserver.PaymentListener
    public final void invoke(Object value) {
        ((PlayerEventListener) value).onPlayWhenReadyChanged();
    }

    public ForwardInvoker(PlayerEventListener.EventTime eventTime, boolean z, int i) {}

}
