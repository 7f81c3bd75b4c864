/*
 * Dispatches on kind: kind 0 calls Q on the target with the payload's a and b fields, while every
 * other kind runs the payload as a Runnable and then settles the future held by the target
 * callback, with a null result on success or through onFailure on an exception.
 */
package media.drm;

import androidx.concurrent.futures.AbstractResolvableFuture;

import async.FutureCallback;
import async.FutureHolder;

public final class DrmCallbackRunnable implements Runnable {
    public final int kind;
    public final java.lang.Object payload;
    public final java.lang.Object target;

    public DrmCallbackRunnable(int kind, java.lang.Object payload, java.lang.Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        java.lang.Object payload = this.payload;
        java.lang.Object target = this.target;
        switch (kind) {
            case 0: {
                com.google.android.exoplayer2.drm.c_2.a_2 request = (com.google.android.exoplayer2.drm.c_2.a_2) payload;
                com.google.android.exoplayer2.drm.c_2 drmManager = (com.google.android.exoplayer2.drm.c_2) target;
                drmManager.Q(request.a, request.b);
                break;
            }

            // Any kind other than 0 lands here, so payload must be a Runnable and target a
            // FutureCallback, or these casts throw ClassCastException outside the try.
            default: {
                java.lang.Runnable runnable = (java.lang.Runnable) payload;
                FutureHolder.ResultCallback callback = (FutureHolder.ResultCallback) target;

                try {
                    runnable.run();
                    FutureHolder future = ((FutureCallback) callback).holder;
                    // Completes the future with a null result
                    java.lang.Object nullValue = AbstractResolvableFuture.NULL;
                    // The sentinel stands for a null result because a null value field means not
                    // yet set; the compare-and-set only succeeds while the future is unset, so
                    // complete runs at most once.
                    if (AbstractResolvableFuture.ATOMIC_HELPER.casValue(future, null, nullValue)) {
                        AbstractResolvableFuture.complete(future);
                    }
                } catch (java.lang.Exception e) {
                    ((FutureCallback) callback).onFailure(e);
                }
                break;
            }

        }
    }
}
