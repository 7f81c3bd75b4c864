/*
 * Reacts to session lifecycle events. A START event calls the holder's start, and a FINISH event
 * disposes the holder's current observer if one exists. Other states are ignored.
 */
package session;

import io.reactivex.functions.Consumer;
import com.instabug.library.model.session.SessionState;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;


public final class SessionStateConsumer implements Consumer<SessionState> {

    public final SubscriptionHolder cleaner;

    public SessionStateConsumer(SubscriptionHolder cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public final void accept(SessionState sessionState) {
        SessionState sessionState2 = sessionState;
        if (sessionState2 == SessionState.START) {
            cleaner.start();
        } else if (sessionState2 == SessionState.FINISH) {
            LambdaObserver observer = cleaner.observer;
            if (observer != null) {
                // Only the subscription is cancelled here; the observer reference stays on the
                // holder after disposal.
                DisposableHelper.dispose(observer);
            }
        }
    }
}
