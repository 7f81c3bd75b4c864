/*
 * Reads the device's network state: its first non-loopback IPv4 address, and whether mobile data
 * is the active link, with Wi-Fi taking priority.
 */
package com.galvenor.fluentu.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class NetUtils {
    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, skipping IPv6.
     * An empty string means none was found or the enumeration threw.
     */
    public static String getIPAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
                        return addr.getHostAddress().toLowerCase();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //Checks whether the device is connected through mobile data rather than Wi-Fi
    public static boolean isConnectedViaMobile(Context context) {
        ConnectivityManager cman = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] info = cman.getAllNetworkInfo();
        boolean mobileConnected = false;
        for (NetworkInfo ni : info) {
            // A connected Wi-Fi entry returns false at once, wherever it sits in the array, so
            // mobile wins only when no Wi-Fi is connected. Type names are matched ignoring case.
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    return false;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected()) {
                    mobileConnected = true;
                }
        }
        return mobileConnected;
    }
}
