/*
 * Consumes the values that reach the end of Rx chains, chosen by mode. Modes 0 and 5 take a
 * Boolean and do nothing with it, mode 9 takes a definition and may load its examples, and the
 * rest take a Throwable and only report it, so errors stop here without being rethrown. A value of
 * the wrong type for the mode fails the cast with ClassCastException.
 */
package app.sync;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import com.galvenor.fluentu.db.dao.FDefinition;

public final class ThrowableConsumer implements Consumer {
    public final int mode;

    public ThrowableConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    // The result is only cast and then dropped.
                    Boolean result = (Boolean) obj;
                    return;
                }
            case 1:
                {
                    Throwable error = (Throwable) obj;
                    // Modes 1, 7, 8 and the default both report via Timber and print the trace; 2, 3,
                    // 4 and 6 only print it.
                    Timber.e(error);
                    error.printStackTrace();
                    return;
                }
            case 2:
                ((Throwable) obj).printStackTrace();
                return;
            case 3:
                ((Throwable) obj).printStackTrace();
                return;
            case 4:
                ((Throwable) obj).printStackTrace();
                return;
            case 5:
                {
                    Boolean result = (Boolean) obj;
                    return;
                }
            case 6:
                {
                    Throwable error = (Throwable) obj;
                    error.printStackTrace();
                    return;
                }
            case 7:
                {
                    // Prints before logging, the reverse of mode 1; this changes only the order of
                    // the output.
                    Throwable error = (Throwable) obj;
                    error.printStackTrace();
                    Timber.e(error);
                    return;
                }
            case 8:
                {
                    Throwable error = (Throwable) obj;
                    error.printStackTrace();
                    Timber.e(error);
                    return;
                }
            case 9:
                {
                    FDefinition definition = (FDefinition) obj;
                    // touches the lazily loaded examples so they are fetched
                    if (definition.getHasExample() != null && definition.getHasExample().intValue() == 1 && definition.getUseExample() != null && definition.getUseExample().intValue() == 1) {
                        definition.getFExampleList();
                    }
                    return;
                }
            default:
                {
                    Throwable error = (Throwable) obj;
                    Timber.e(error);
                    error.printStackTrace();
                    return;
                }
        }
    }
}
