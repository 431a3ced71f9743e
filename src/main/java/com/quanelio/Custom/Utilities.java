package com.quanelio.Custom;

import android.content.Context;
import android.widget.Toast;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class Utilities {

    /**
     * The device's first IPv4 address that is not a loopback one, as text; empty when there is
     * none.
     */
    public static String getIPInfo(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /** Shows a message, such as a server's refusal, in an ERROR toast. */
    public static void Errormsg(Context context, String msg_title, String msg_detail) {
        new Toaster.Builder(context)
                .setTitle(msg_title)
                .setDescription(msg_detail)
                .setDuration(Toast.LENGTH_LONG)
                .setStatus(Toaster.Status.ERROR)
                .show();
    }
}
