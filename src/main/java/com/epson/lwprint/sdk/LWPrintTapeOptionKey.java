/*
 * String keys for tape options, each equal to "TapeOptionKey" followed by the field's own name;
 * the private constructor blocks instances.
 */
package com.epson.lwprint.sdk;

public class LWPrintTapeOptionKey {

    private LWPrintTapeOptionKey() {
    }

    public static final String Density = "TapeOptionKeyDensity";
    public static final String PrintSpeed = "TapeOptionKeyPrintSpeed";

    public static final String HalfCut = "TapeOptionKeyHalfCut";

    public static final String FullCut = "TapeOptionKeyFullCut";

    public static final String Mirror = "TapeOptionKeyMirror";

    public static final String Winder = "TapeOptionKeyWinder";

}
