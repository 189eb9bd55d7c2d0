/*
 * NW7 generator: checkParameters requires a start and a stop character from ABCD around a body of
 * digits and -.$/+:, and fillCheckDigit, only when the flag is set, inserts a native check
 * character just before the stop character.
 */
package com.epson.lwprint.sdk.barcode;

import com.epson.lwprint.sdk.LWPrintBarcode;

import java.util.Arrays;

public class BarcodeGeneratorNW7  extends BarcodeGenerator {

    @Override
    protected LWPrintBarcode.Type getType() {
        return LWPrintBarcode.Type.NW7;
    }

    @Override
    protected boolean checkParameters(byte[] values, LWPrintBarcode.Width width, LWPrintBarcode.Ratio ratio, boolean hri, boolean checkDigit, int height, int resolution) {
        if (values.length > 128) {
            return false;
        }
        // Fewer than 2 bytes cannot hold both start and stop; exactly 2 gives an empty body, which
        // passes.
        if( values.length < 2 ){
            return false;
        }
        byte[] w_values = new  byte[values.length - 2];    // data without start and stop characters
        System.arraycopy(values, 1, w_values, 0, values.length - 2);
        if (!checkCompositionOfCode(w_values, "0123456789-.$/+:")) {
            return false;
        }

        w_values = new  byte[0x01];    // start character
        System.arraycopy(values, 0, w_values, 0,1 );
        if (!checkCompositionOfCode(w_values, "ABCD")) {
            return false;
        }

        w_values = new  byte[0x01];    // stop character
        System.arraycopy(values, values.length - 1, w_values, 0,1 );
        if (!checkCompositionOfCode(w_values, "ABCD")) {
            return false;
        }

        return true;
    }

    @Override
    protected byte[] fillCheckDigit(byte[] data, boolean checkdigit) {
        // Without the flag the input array itself is returned unchanged.
        byte[] ret = data;
        if (checkdigit) {
            byte[] work = new byte[data.length + 1];
            work = Arrays.copyOf(data, work.length);
            // Example A12B: copy it with one extra slot, copy B into the last slot, put a space
            // where B was, then replace the space with the native check, giving A12, check, B.
            work[work.length - 1] = work[work.length - 2];
            work[work.length - 2] = 0x20;
            byte check = getCheckDigit(work, getTypeIndex(getType()));
            work[work.length - 2] = check;
            ret = work;
        }
        return ret;
    }
}
