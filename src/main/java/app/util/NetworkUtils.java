/*
 * Returns the first non-loopback IPv4 address found across the device's network interfaces,
 * lowercased, or an empty string if none is found or listing fails.
 */
package app.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;

public final class NetworkUtils {
    public static String getLocalIpAddress() {
        try {
            // Interfaces and addresses are walked in the order the platform lists them, so on a
            // device with several addresses the result depends on that order.
            Iterator iterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            while (iterator.hasNext()) {
                NetworkInterface intf = (NetworkInterface) iterator.next();
                for (InetAddress inetAddress : Collections.list(intf.getInetAddresses())) {
                    if (!inetAddress.isLoopbackAddress()) {
                        if (inetAddress instanceof Inet4Address) {
                            String ip = inetAddress.getHostAddress().toLowerCase();
                            return ip;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }
}
