/*
 * UPC-A generator: accepts 11 digits, appends a native check digit to make 12, and prints them as
 * a lone first digit, two groups of five between the guard bars, and the check digit right of the
 * bars. Its left margin is fixed at 11 units of barcodeBlank.
 */
package com.epson.lwprint.sdk.barcode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.epson.lwprint.sdk.LWPrintBarcode;

import java.util.Arrays;

public class BarcodeGeneratorUPCA extends BarcodeGenerator {

    @Override
    protected LWPrintBarcode.Type getType() {
        return LWPrintBarcode.Type.UPCA;
    }

    @Override
    protected boolean checkParameters(byte[] values, LWPrintBarcode.Width width, LWPrintBarcode.Ratio ratio, boolean hri, boolean checkDigit, int height, int resolution) {
        if( values.length != 11 ) {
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

        // Only the lower half of the text strip is whited out, so bars still extend into its upper
        // half.
        RectF rect = new RectF(leftMargin, (float)(mHeight-(textHeight/2)), leftMargin+barcodeWidth, mHeight);
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        canvas.drawRect(rect, p);
        
        String work1 = text.substring(0, 1);
        // The first digit sits in a textSize-wide box ending at the left margin.
        rect = new RectF(leftMargin - textSize, mHeight - textHeight, leftMargin, mHeight);
        drawTextAtEqualSpaces(canvas, work1, textSize, rect);

        String work2 = text.substring(1, 6);
        // Each group is 5 digits of 7 units; the first starts 10 units in, the second 5 units
        // after the first ends. With barcodeBlank 2.7 the first spans 56.7 to 151.2 and the second
        // starts at 164.7.
        float codeWidth = (float) (5 * 7 * barcodeBlank);  // 5 digit including 7 dots
        float next = leftMargin + (float) (barcodeBlank * 10);  // skip UP bar
        rect = new RectF(next, mHeight - textHeight, next + codeWidth, mHeight);
        drawTextAtEqualSpaces(canvas, work2, textSize, rect);

        String work3 = text.substring(6, 11);
        next = rect.right + (float) (barcodeBlank * 5);  // skip center bar
        rect = new RectF(next, mHeight - textHeight, next + codeWidth, mHeight);
        drawTextAtEqualSpaces(canvas, work3, textSize, rect);

        String work4 = text.substring(11);
        next = leftMargin + barcodeWidth;  // right of the barcode
        // The check digit (index 11) goes in a textSize-wide box just past the barcode's right
        // edge.
        rect = new RectF(next, mHeight - textHeight, next + textSize, mHeight);
        drawTextAtEqualSpaces(canvas, work4, textSize, rect);
    }

    @Override
    protected byte[] fillCheckDigit(byte[] data, boolean checkdigit) {
        // spec check digit
        byte[] work = new byte[12];
        work = Arrays.copyOf(data, work.length);
        // A space holds the check position while native code computes the digit; the checkdigit
        // flag is not consulted.
        work[11] = 0x20;
        byte check = getCheckDigit(work, getTypeIndex(getType()));
        work[11] = check;
        return work;
    }


    @Override
    protected float getLeftMargin(float barcodeBlank) {
        return barcodeBlank * 11;
    }
}
