package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.support.customtabs.ICustomTabsService;

/**
 * Connection to a Custom Tabs service. Once the service is connected, a session wrapping the
 * service interface is handed to {@link #onSessionReady(CustomTabsServiceSession)}.
 */
public abstract class CustomTabsConnection implements ServiceConnection {

    /** Must be set before the service connects. */
    public Context applicationContext;

    /** Called when the service is connected. */
    public abstract void onSessionReady(CustomTabsServiceSession session);

    /**
     * Wraps the binder in a session and passes it on. Throws IllegalStateException if
     * applicationContext is still null, so it must be set before binding.
     */
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (applicationContext != null) {
            ICustomTabsService service;
            // A null binder still produces a session, with a null service inside it.
            if (iBinder == null) {
                service = null;
            } else {
                // Use the local implementation when the service runs in this process, a proxy otherwise.
                IInterface localInterface = iBinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
                service = localInterface instanceof ICustomTabsService
                        ? (ICustomTabsService) localInterface
                        : new ICustomTabsService.Stub.Proxy(iBinder);
            }
            // A new session is created on every connect, so a reconnect hands a fresh session to
            // onSessionReady.
            CustomTabsServiceSession session = new CustomTabsServiceSession(service, componentName);
            onSessionReady(session);
            return;
        }
        throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
    }

}
