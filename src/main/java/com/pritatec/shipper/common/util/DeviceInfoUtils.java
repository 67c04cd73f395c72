/*
 * Static helpers that report the device's current IPv4 address, either from Wi-Fi or from any
 * network interface, and its Android ID. Each call reads the system anew; nothing is cached.
 */
package com.pritatec.shipper.common.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息工具类: the addresses and id that a login or captcha request reports.
 */
public class DeviceInfoUtils {

    /** The Wi-Fi IPv4 address, or null when Wi-Fi is off or has no address. */
    public static String getWifiIp(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi == null || !wifi.isWifiEnabled()) {
                return null;
            }
            WifiInfo info = wifi.getConnectionInfo();
            // Missing connection info is treated like address 0, which means no address.
            int ip = info == null ? 0 : info.getIpAddress();
            if (ip == 0) {
                return null;
            }
            // WifiManager stores the first octet in the lowest byte, so 0x0101A8C0 becomes
            // 192.168.1.1.
            return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
        } catch (Exception e) {
            // Any failure, such as a SecurityException, gives null instead of an exception.
            return null;
        }
    }

    /** The first IPv4 address of a network interface other than loopback, or null. */
    public static String getMobileIp(Context context) {
        try {
            // Interfaces and addresses are walked in the order the system lists them, Wi-Fi
            // included. The result is therefore the first non-loopback IPv4 address of any
            // network, not only mobile data; IPv6 addresses are skipped.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** The device's ANDROID_ID, or "" when there is none. */
    public static String getDeviceSerialId(Context context) {
        // A null from the secure settings is turned into an empty string, so callers never get
        // null.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
