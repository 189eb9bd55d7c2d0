// Stand-in for the Epson LW-Print SDK's LWPrintUtil (declared nowhere in the tree): the hex dump its log lines call.
package com.epson.lwprint.sdk;

public class LWPrintUtil {
    public static String toHexString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        if (data != null) for (byte b : data) sb.append(String.format("%02X ", b));
        return sb.toString().trim();
    }
}
