package app.report;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's network as ConnectivityManager and the network interfaces tell it, and the last
 * probe's result.
 */
final class NetworkState {

    // Last probe (ProbeTask): the report server's HTTP status, -1 when unreachable, and its detail
    static int status;

    static String detail;

    // Default network as of the last refresh
    private static Network network;

    private static ConnectivityManager manager() {
        return (ConnectivityManager) DeviceInfo.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    // Data Saver is on for this app: it may not use data in the background
    static boolean isNetworkRestricted() {
        return manager().getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }

    static void refresh() {
        network = manager().getActiveNetwork();
    }

    static boolean hasDefaultNetwork() {
        return network != null;
    }

    static String getNetworkType() {
        ConnectivityManager manager = manager();
        Network active = manager.getActiveNetwork();
        NetworkCapabilities caps = active == null ? null : manager.getNetworkCapabilities(active);
        if (caps == null) {
            return "none";
        } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "mobile";
        } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ethernet";
        }
        return "other";
    }

    // First global IPv6 address of an interface that is up, "" when there is none
    static String getIpv6() throws SocketException {
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (!ni.isUp() || ni.isLoopback()) {
                continue;
            }
            for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                if (address instanceof Inet6Address && !address.isLinkLocalAddress() && !address.isLoopbackAddress()) {
                    String ip = address.getHostAddress();
                    int scope = ip.indexOf('%');
                    return scope < 0 ? ip : ip.substring(0, scope);
                }
            }
        }
        return "";
    }

    static void update(int status, String detail) {
        NetworkState.status = status;
        NetworkState.detail = detail;
    }

}
