/*
 * Code 128 generator: accepts 1 to 128 characters from a fixed set, always appends a native check
 * byte whatever the checkdigit flag says, and hides that byte again when printing the HRI text.
 * The native encoder also receives a dot size derived from the width index and resolution.
 */
package com.epson.lwprint.sdk.barcode;

import android.graphics.Canvas;

import com.epson.lwprint.sdk.LWPrintBarcode;
import com.epson.lwprint.sdk.LWPrintLogger;

import java.util.Arrays;

public class BarcodeGeneratorCODE128 extends BarcodeGenerator {

    @Override
    protected LWPrintBarcode.Type getType() {
        return LWPrintBarcode.Type.CODE128;
    }

    @Override
    protected boolean checkParameters(byte[] values, LWPrintBarcode.Width width, LWPrintBarcode.Ratio ratio, boolean hri, boolean checkDigit, int height, int resolution) {
        // Empty input and input longer than 128 bytes are rejected before the character check.
        if (values.length > 128 || values.length == 0) {
            return false;
        }

        // allowed characters
        final String CODE128 =
                " !\"#$%&'()*+,-./0123456789:;<=>?@" +
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_" +
                "abcdefghijklmnopqrstuvwxyz{|}~" +
                "\uc280\uc281\uc282\uc285\uc287\uc28b";
        if (!checkCompositionOfCode(values, CODE128)) {
            return false;
        }
        return true;
    }

    @Override
    protected byte[] fillCheckDigit(byte[] data, boolean checkdigit) {
        byte check = nativeGetCheckDigitCode128(data);
        byte[] work = new byte[data.length + 1];
        // Copies data into an array one slot longer, whose last slot then receives the check byte.
        work = Arrays.copyOf(data, work.length);
        int pos = work.length - 1;
        work[pos] = check;
        return work;
    }

    private native byte[] nativeGetBarcodeDataCode128(byte[] target, int ratio, int size);

    @Override
    protected byte[] getBarcodeData(byte[] target, int type, int ratio, boolean checkdigit) {
        int size;
        // Small width (index 0) passes size 2 when mResolution exceeds 180 and 1 otherwise;
        // Standard and Large both pass 4. The type and checkdigit arguments are not used.
        if (mBarcodeWidth == 0) {
            size = mResolution>180 ? 2 : 1;
        }
        else {
            size = 4;
        }
        LWPrintLogger.d( "BarcodeGeneratorCODE128.getBarcodeData", "mBarcodeWidth=" + mBarcodeWidth + ", mResolution=" + mResolution + ", dot=" + size);
        return nativeGetBarcodeDataCode128(target, ratio, size);
    }

    private native byte nativeGetCheckDigitCode128(byte[] target);

    @Override
    protected byte getCheckDigit(byte[] target, int type) {
        return nativeGetCheckDigitCode128(target);
    }

    @Override
    protected void drawHRIText(Canvas canvas, String text, float textSize, float barcodeWidth, float barcodeBlank) {
        // Drops the last character, the check byte appended by fillCheckDigit, so only the data is
        // printed.
        super.drawHRIText(canvas, text.substring(0, text.length() - 1), textSize, barcodeWidth, barcodeBlank);
    }
}
