/*
 * Serves as a shared RxJava consumer whose behaviour is chosen by the kind fixed at construction.
 * Most kinds treat the value as a Throwable and print its stack trace, and some also log it
 * through Timber. Kind 2 logs a school-sync Boolean, while kind 4 and any unlisted kind only cast
 * the value.
 */
package app.content;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import com.galvenor.fluentu.net.models.BaseResponse;


public final class CachedContentResponseHandler implements Consumer {
    public final int kind;

    public CachedContentResponseHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            // Any kind outside 0 to 10 lands here. The value must be a Boolean or the cast throws
            // ClassCastException, and nothing else happens.
            default: {
                Boolean result = (Boolean)object;
                return;
            }
            case 10: {
                Throwable throwable = (Throwable)object;
                throwable.printStackTrace();
                Timber.e(throwable);
                return;
            }
            case 9: {
                Throwable throwable = (Throwable)object;
                Timber.e(throwable);
                throwable.printStackTrace();
                return;
            }
            case 8: {
                Throwable throwable = (Throwable)object;
                throwable.printStackTrace();
                Timber.e(throwable);
                return;
            }
            // Kinds 5, 6 and 7 first reject a null Throwable through the Kotlin null check before
            // printing it.
            case 7: {
                Throwable throwable = (Throwable)object;
                Intrinsics.checkNotNullParameter(throwable, "obj");
                throwable.printStackTrace();
                return;
            }
            case 6: {
                Throwable throwable = (Throwable)object;
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                throwable.printStackTrace();
                Timber.e(throwable);
                return;
            }
            case 5: {
                Throwable throwable = (Throwable)object;
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                throwable.printStackTrace();
                Timber.e(throwable);
                return;
            }
            case 4: {
                object = (BaseResponse)object;
                return;
            }
            case 3: {
                Throwable throwable = (Throwable)object;
                throwable.printStackTrace();
                Timber.e(throwable);
                return;
            }
            case 2: {
                Timber.d("Sync content for school: %s", new Object[]{(Boolean)object});
                return;
            }
            case 1: {
                Throwable throwable = (Throwable)object;
                Timber.e(throwable);
                throwable.printStackTrace();
                return;
            }
            // Kind 0 has no body and falls out of the switch to the stack-trace print below, so
            // its value must be a Throwable.
            case 0: 
        }
        ((Throwable)object).printStackTrace();
    }
}
