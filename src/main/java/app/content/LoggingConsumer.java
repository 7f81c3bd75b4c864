/*
 * The branch depends on kind alone. Any kind but 4 casts its value to Throwable, so a value that
 * is not an error throws ClassCastException there.
 */
package app.content;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Consumer for fire-and-forget calls: kind 4 takes the server's answer to a tracking call, which
 * is not used; every other kind takes the failure of a call and logs it.
 */
public final class LoggingConsumer implements Consumer {
    public final int kind;

    public LoggingConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        if (kind == 4) {
            return;
        }
        Timber.e((Throwable) value);
    }
}
