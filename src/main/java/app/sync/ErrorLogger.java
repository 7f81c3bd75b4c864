/*
 * Acts as an RxJava Consumer for side paths of streams, with kind picking what happens to each
 * value. Most kinds treat the value as a Throwable and print its stack trace, and some also log it
 * through Timber. The other kinds take a response body, a caption or a Boolean.
 */
package app.sync;

import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;
import timber.log.Timber;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSession;
import com.galvenor.fluentu.utils.game.plan.sesion.state.NewWordsState;

/**
 * Kinds 0, 4 and 5 print and log the error; kinds 1, 3 and 6 only print it. Kinds 2, 9 and default
 * drop the value. Kind 7 calls getFWordList and discards the result. Kind 8 delegates to
 * ObveNiaSession.
 */
public final class ErrorLogger implements Consumer {
    /**
     * Fixed at construction. Any value other than 0 to 9 takes the default branch, which casts the
     * value to Boolean.
     */
    public final int kind;

    public ErrorLogger(int _kind) {
        this.kind = _kind;
    }

    @Override
    public final void accept(Object value) {
        // A value whose class does not match the kind's cast throws ClassCastException here.
        switch (this.kind) {
            case 0: {
                Throwable error = (Throwable) value;
                error.printStackTrace();
                Timber.e(error);
                return;
            }
            case 1:
                ((Throwable) value).printStackTrace();
                return;
            case 2: {
                ResponseBody response = (ResponseBody) value;
                return;
            }
            case 3:
                ((Throwable) value).printStackTrace();
                return;
            case 4: {
                Throwable error = (Throwable) value;
                error.printStackTrace();
                Timber.e(error);
                return;
            }
            case 5: {
                Throwable error = (Throwable) value;
                error.printStackTrace();
                Timber.e(error);
                return;
            }
            case 6: {
                Throwable error = (Throwable) value;
                error.printStackTrace();
                return;
            }
            case 7:
                ((FCaption) value).getFWordList();
                return;
            // Kind 8 prints the Throwable's stack trace and does nothing else.
            case 8:
                ((Throwable) value).printStackTrace();
                return;
            case 9:
                // Kind 9 passes the Boolean to NewWordsState.ignoreResult.
                NewWordsState.ignoreResult((Boolean) value);
                return;
            default: {
                Boolean result = (Boolean) value;
                return;
            }
        }
    }
}
