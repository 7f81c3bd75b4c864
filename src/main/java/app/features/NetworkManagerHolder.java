/*
 * Lazily creates a single holder on the first getInstance call and returns that same holder
 * afterwards, exposing its NetworkManager through a public field.
 */
package app.features;

import com.instabug.library.networkv2.NetworkManager;

public final class NetworkManagerHolder {

    public static NetworkManagerHolder instance;

    public NetworkManager networkManager = new NetworkManager();

    private NetworkManagerHolder() {
    }

    public static NetworkManagerHolder getInstance() {

        if (instance == null) {
            instance = new NetworkManagerHolder();
        }

        return instance;
    }
}
