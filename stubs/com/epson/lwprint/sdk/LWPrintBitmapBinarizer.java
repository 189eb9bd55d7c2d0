// Stand-in for the Epson LW-Print SDK's bitmap binarizer settings (declared nowhere in the tree): the fields and
// setter PrintController reads and sets before rasterising.
package com.epson.lwprint.sdk;

public class LWPrintBitmapBinarizer {
    public static boolean useDefaultTable = true;
    public static boolean isLowSpeed;
    private static int modelNumber;

    public static void setModelNumber(int number) {
        modelNumber = number;
    }
}
