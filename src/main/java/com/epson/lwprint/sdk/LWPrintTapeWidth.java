/*
 * Integer codes for tape widths: Unknown is -1, None is 0, and the sized widths run from 1 through
 * 12 without gaps.
 */
package com.epson.lwprint.sdk;

public final class LWPrintTapeWidth {

    private LWPrintTapeWidth() {
    }

    public static final int Unknown = -1;
    public static final int None = 0;
    public static final int Normal_4mm = 1;
    public static final int Normal_6mm = 2;
    public static final int Normal_9mm = 3;
    public static final int Normal_12mm = 4;
    public static final int Normal_18mm = 5;
    public static final int Normal_24mm = 6;
    public static final int Normal_36mm = 7;
    public static final int Cable_24mm = 8;
    public static final int Cable_36mm = 9;
    public static final int Normal_50mm = 10;
    public static final int Normal_100mm = 11;
    /**
     * Normal_New50mm is the highest code, and TAPE_WIDTH_END aliases it, so TAPE_WIDTH_END equals
     * 12; a width added after it needs that alias moved so that it stays the last code.
     */
    public static final int Normal_New50mm = 12;
    //Last one
    public static final int TAPE_WIDTH_END = Normal_New50mm;

}
