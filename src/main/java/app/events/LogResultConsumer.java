/*
 * Logs args[0] at warn level when the emitted Boolean is false and at debug level when it is true;
 * args needs at least one element.
 */
package app.events;

import io.reactivex.functions.Consumer;
import app.support.AppLog;

public final class LogResultConsumer implements Consumer {
    public final String[] args;

    public LogResultConsumer(String[] args) {
        this.args = args;
    }

    @Override // app.functions.Consumer
    public final void accept(Object obj) throws Exception {
        if (!((Boolean) obj).booleanValue()) {
            AppLog.warn(this.args[0]);
        } else {
            AppLog.debug(this.args[0]);
        }
    }
}
