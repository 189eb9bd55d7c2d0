/*
 * Two string keys, each "TapeSwitchKey" plus the field's name.
 */
package com.epson.lwprint.sdk;

public class LWPrintTapeSwitchKey {

    private LWPrintTapeSwitchKey() {
    }

    public static final String Magnet = "TapeSwitchKeyMagnet";
    public static final String Bigroll = "TapeSwitchKeyBigroll";
}
