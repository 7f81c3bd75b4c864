/*
 * Has two roles: as a Provider2, it wraps the delegate's value, cast to c_2, in a new l_2; as a
 * Continuation, it turns a reply Bundle into a token string or an IOException.
 */
package app.oblanex;

import android.os.Bundle;
import android.util.Log;

import async.AsyncRequest;
import async.Continuation;
import internal.Provider2;

import java.io.IOException;

public final class RegistrationTokenFetcher implements Provider2, Continuation {

    public final Object delegate;
    public RegistrationTokenFetcher(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        Object value = ((Provider2)delegate).get();
        return new com.google.android.play.core.assetpacks.l_2((com.google.android.play.core.assetpacks.c_2) value);
    }

    @Override
    public final Object apply(AsyncRequest request) throws IOException {
        // A null bundle is reported as SERVICE_NOT_AVAILABLE.
        Bundle bundle = (Bundle) request.getResult(IOException.class);
        if (bundle == null) throw new IOException("SERVICE_NOT_AVAILABLE");
        // Keys are checked in a fixed order, so a bundle holding "registration_id"="x" and
        // "error"="y" returns "x".
        String string = bundle.getString("registration_id");
        if (string != null) return string;

        string = bundle.getString("unregistered");
        if (string != null) return string;

        string = bundle.getString("error");
        // An error value of "RST" maps to INSTANCE_ID_RESET; any other non-null error string
        // becomes the IOException message.
        if ("RST".equals(string)) {
            throw new IOException("INSTANCE_ID_RESET");
        } else if (string != null) {
            throw new IOException(string);
        } else {
            // With none of the three keys present, the whole bundle is logged with a stack trace
            // before the call fails as SERVICE_NOT_AVAILABLE.
            String valueOf = String.valueOf(bundle);
            Log.w(
                "FirebaseInstanceId",
                valueOf.length() != 0 ? "Unexpected response: ".concat(valueOf)
                    : new String("Unexpected response: "),
                new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }
}
