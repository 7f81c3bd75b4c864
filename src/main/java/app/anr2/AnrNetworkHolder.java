/*
 * Lazily builds one shared holder together with its NetworkManager.
 */
package app.anr2;

import com.instabug.library.networkv2.NetworkManager;

public final class AnrNetworkHolder {

    public static AnrNetworkHolder instance;
    public NetworkManager networkManager = new NetworkManager();

    /**
     * This is synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized AnrNetworkHolder getInstance() {
        if (instance == null) {
            instance = new AnrNetworkHolder();
        }
        return instance;
    }
}
