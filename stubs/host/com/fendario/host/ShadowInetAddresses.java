package com.fendario.host;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host part (not app code): Robolectric shadow of {@code android.net.InetAddresses}. Robolectric's
 * own InetAddressUtils shadow resolves the name, so every resolvable host name counts as a numeric
 * address there. The Aliyun OSS SDK would then take the backend replacement's endpoint
 * (http://localhost:port) for an IP and build a request it cannot send (a null Host header). As on
 * a device, only IPv4 and IPv6 literals are numeric here.
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        // Any text with a colon, or octets above 255, counts as numeric here; Android parses the
        // whole literal.
        return address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.contains(":");
    }
}
