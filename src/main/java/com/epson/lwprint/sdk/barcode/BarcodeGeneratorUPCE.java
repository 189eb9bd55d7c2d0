/*
 * UPC-E generator: accepts 6 digits, which go to the native encoder unchanged. fillCheckDigit only
 * stores the native check digit in mCheckDigit, which drawHRIText later prints right of the bars,
 * so the value shown comes from the latest setParameters call.
 */
package com.epson.lwprint.sdk.barcode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.epson.lwprint.sdk.LWPrintBarcode;

public class BarcodeGeneratorUPCE extends BarcodeGenerator {

    /**
     * Check character code from native code, set on each setParameters call and read only when
     * drawing the HRI text.
     */
    private byte mCheckDigit;

    @Override
    protected LWPrintBarcode.Type getType() {
        return LWPrintBarcode.Type.UPCE;
    }

    @Override
    protected boolean checkParameters(byte[] values, LWPrintBarcode.Width width, LWPrintBarcode.Ratio ratio, boolean hri, boolean checkDigit, int height, int resolution) {
        if( values.length != 6 ) {
            return false;
        }
        if(!checkCompositionOfCode(values,"1234567890")){
            return false;
        }

        return true;
    }

    @Override
    protected void drawHRIText(Canvas canvas, String text, float textSize, float barcodeWidth, float barcodeBlank) {
        float leftMargin = getLeftMargin(barcodeBlank);
        float textHeight = getActualTextHeight(textSize);

        RectF rect = new RectF(leftMargin, (float)(mHeight-(textHeight/2)), leftMargin+barcodeWidth, mHeight);
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        canvas.drawRect(rect, p);

        rect = new RectF(leftMargin - textSize, mHeight - textHeight, leftMargin, mHeight);
        // A literal 0 is printed left of the bars in a textSize-wide box.
        drawTextAtEqualSpaces(canvas, "0", textSize, rect);

        // skip start bar
        rect = new RectF(leftMargin + (float)(barcodeBlank * 3), mHeight - textHeight, leftMargin + (float)(barcodeBlank * 45), mHeight);
        // The six digits spread over 42 units, from 3 to 45, that is 7 units each after the start
        // guard.
        drawTextAtEqualSpaces(canvas, text, textSize, rect);

        float next = leftMargin + barcodeWidth;  // right of the barcode
        rect = new RectF(next, mHeight - textHeight, next + textSize, mHeight);
        // The stored byte is cast to char, so it is printed as the character with that code.
        drawTextAtEqualSpaces(canvas, (char) mCheckDigit + "", textSize, rect);
    }

    @Override
    protected byte[] fillCheckDigit(byte[] data, boolean checkdigit) {
        mCheckDigit = getCheckDigit(data, getTypeIndex(getType()));
        return data;
    }

    @Override
    protected float getLeftMargin(float barcodeBlank) {
        // At least textSize, so the leading 0 box, which starts at leftMargin - textSize, never
        // begins left of the image.
        return Math.max(barcodeBlank * 8, getTextSize());
    }
}
