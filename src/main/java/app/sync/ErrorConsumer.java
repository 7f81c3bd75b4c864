/*
 * Handles stream errors by kind: kinds 0, 2, 4 and 6 log through the app logger and print the
 * stack trace, kinds 1, 3 and 5 only print it, and kinds 4 and 5 first reject a null error with
 * the Kotlin parameter check.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumer implements io.reactivex.functions.Consumer {
    /**
     * Any value above 6 reaches the default branch, which casts to ResponseBody, so an error
     * passed there throws ClassCastException.
     */
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                Throwable error = (Throwable) obj;
                logging.Logger2.error(error);
                error.printStackTrace();
                return;
            }
            case 1:
                ((Throwable) obj).printStackTrace();
                return;
            case 2: {
                Throwable error = (Throwable) obj;
                logging.Logger2.error(error);
                error.printStackTrace();
                return;
            }
            case 3:
                ((Throwable) obj).printStackTrace();
                return;
            case 4: {
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                // Kind 4 prints before logging, the reverse of kinds 0, 2 and 6.
                throwable.printStackTrace();
                logging.Logger2.error(throwable);
                return;
            }
            case 5: {
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "obj");
                error.printStackTrace();
                return;
            }
            case 6: {
                Throwable error = (Throwable) obj;
                logging.Logger2.error(error);
                error.printStackTrace();
                return;
            }
            default: {
                // The response body is ignored
                okhttp3.ResponseBody body = (okhttp3.ResponseBody) obj;
                return;
            }
        }
    }
}
