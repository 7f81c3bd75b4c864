/*
 * Lazily creates one shared NetworkManager: the first getInstance call builds the holder, and
 * later calls return the same stored instance.
 */
package analytics;

import com.instabug.library.networkv2.NetworkManager;

/**
 * A {@link NetworkManager} provider
 */
public final class NetworkHolder {

    public static NetworkHolder instance;

    public final NetworkManager network;

    private NetworkHolder() {
        network = new NetworkManager();
    }

    public static NetworkHolder getInstance() {
        if (instance == null)
            instance = new NetworkHolder();

        return instance;
    }
}
