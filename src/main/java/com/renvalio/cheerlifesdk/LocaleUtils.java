package com.renvalio.cheerlifesdk;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

public class LocaleUtils {

    /**
     * The default locale's country, for example "SG"; empty when the locale names none.
     */
    public static String getCurrentCountry() {
        return Locale.getDefault().getCountry();
    }

    /**
     * This device's first non-loopback IPv4 address, or an empty string when it has none.
     */
    public static String getHostIPAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
