/*
 * Bundles the network manager and session store used by crash upload code. The session store is
 * accepted as a DefaultSessionStore but exposed through the CrashSync.SessionStore type.
 */
package app.crash.upload;

import com.instabug.library.networkv2.NetworkManager;

import session.DefaultSessionStore;

import sync.CrashSync;

public class CalleVanDependencies {
    public final NetworkManager networkManager;
    public final CrashSync.SessionStore sessionStore;

    public CalleVanDependencies(NetworkManager networkManager, DefaultSessionStore sessionStore) {
        this.networkManager = networkManager;
        this.sessionStore = sessionStore;
    }
}
