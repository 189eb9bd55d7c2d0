package com.epson.lwprint.sdk;

/**
 * This class describes the speed of the print job.
 *
 *
 */
public class LWPrintPrintSpeed {
    /**
     * High speed printing
     */
    public final static int HighSpeed = 0;
    /**
     * Low speed printing
     */
    public final static int LowSpeed  = 1;
    /**
     * Middle speed printing
     */
    public final static int MiddleSpeed  = 2;

    /**
     * The constants are not in speed order: Middle is 2, after Low. There are no instances.
     */
    private LWPrintPrintSpeed() {}
}
