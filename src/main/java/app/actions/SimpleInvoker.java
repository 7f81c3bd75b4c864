/*
 * A payment observer listener that tells each PlayerEventListener passed to invoke that the
 * playback state changed.
 */
package app.actions;

import observers.PaymentObserver;

public final class SimpleInvoker implements PaymentObserver.PaymentListener {

    @Override // observers.PaymentObserver.PaymentListener
    public final void invoke(Object value) {
        ((PlayerEventListener) value).onPlaybackStateChanged();
    }

    public SimpleInvoker(PlayerEventListener.EventTime eventTime, int i) {}
}
