/*
 * Callable that returns AdvertisingIdClient's info for the interactor's context. Its checked
 * exceptions, such as Google Play services being unavailable, propagate out of call.
 */
package app.sync;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.Callable;

/**
 * Reads the device's advertising-id info for the sign-up request (off the main thread; the call
 * blocks).
 */
public final class AuthCallable implements Callable {
    public final AuthInteractor interactor;
    public final int kind;

    public AuthCallable(AuthInteractor interactor, int kind) {
        this.interactor = interactor;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        return AdvertisingIdClient.getAdvertisingIdInfo(interactor.context);
    }
}
