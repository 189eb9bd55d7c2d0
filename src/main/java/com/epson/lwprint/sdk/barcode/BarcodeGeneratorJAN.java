/*
 * JAN generator for 8- and 13-digit codes: the constructor fixes the variant, checkParameters
 * accepts 7 or 12 digits, fillCheckDigit appends a native check digit, and drawHRIText lays the
 * digits out in two halves between the guard bars, with JAN13's first digit outside the bars on
 * the left.
 */
package com.epson.lwprint.sdk.barcode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.epson.lwprint.sdk.LWPrintBarcode;

import java.util.Arrays;

public class BarcodeGeneratorJAN extends BarcodeGenerator {

    //JAN Type
    public enum JANType {
        JAN8,
        JAN13,
    }

    LWPrintBarcode.Type mType;

    public BarcodeGeneratorJAN(JANType type) {
        super();
        // Anything other than JAN13, null included, selects JAN8.
        mType = (type == JANType.JAN13) ? LWPrintBarcode.Type.JAN13 : LWPrintBarcode.Type.JAN8;
    }

    @Override
    protected LWPrintBarcode.Type getType() {
        return mType;
    }

    @Override
    protected boolean checkParameters(byte[] values, LWPrintBarcode.Width width, LWPrintBarcode.Ratio ratio, boolean hri, boolean checkDigit, int height, int resolution) {
        boolean bValid = true;
        // Length must be exactly 12 for JAN13 or 7 for JAN8; the digit check runs only if the
        // length passes.
        bValid = (mType == LWPrintBarcode.Type.JAN13) ? (values.length == 12) : (values.length == 7);
        if (bValid) {
            bValid = checkCompositionOfCode(values, "1234567890");
        }
        return bValid;
    }

    @Override
    protected void drawHRIText(Canvas canvas, String text, float textSize, float barcodeWidth, float barcodeBlank) {
        float leftMargin = getLeftMargin(barcodeBlank);
        float textHeight = getActualTextHeight(textSize);

        // Whites out only the lower half of the text strip, so bars keep reaching into its upper
        // half between the digit groups.
        RectF rect = new RectF(leftMargin, (float) (mHeight - (textHeight / 2)), leftMargin + barcodeWidth, mHeight);
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        canvas.drawRect(rect, p);

        String work1 = text.substring(0, 1);
        // A box one textSize wide ending at the left margin, used for JAN13's leading digit.
        rect = new RectF(leftMargin - textSize, mHeight - textHeight, leftMargin, mHeight);
        String work2 = text;
        if (mType == LWPrintBarcode.Type.JAN13) {
            drawTextAtEqualSpaces(canvas, work1, textSize, rect);
            work2 = text.substring(1);
        }

        // JAN13 splits its remaining 12 digits 6 + 6, JAN8 its 8 digits 4 + 4.
        int characterLen = work2.length() / 2;     // divide into halves

        float codeWidth = (float) (characterLen * 7 * barcodeBlank);  // 7 dots for each data
        // Example, JAN13 with barcodeBlank 2.7: left margin 29.7, first group from 37.8 to 37.8 +
        // 6 * 7 * 2.7 = 151.2, second group starting at 151.2 + 13.5 = 164.7.
        float next = leftMargin + (float) (barcodeBlank * 3);  // skip start bar
        rect = new RectF(next, mHeight - textHeight, next + codeWidth, mHeight);
        drawTextAtEqualSpaces(canvas, work2.substring(0, characterLen), textSize, rect);

        next = rect.right + (float) (barcodeBlank * 5);  // skip center bar
        rect = new RectF(next, mHeight - textHeight, next + codeWidth, mHeight);
        drawTextAtEqualSpaces(canvas, work2.substring(characterLen), textSize, rect);
    }

    @Override
    protected float getLeftMargin(float barcodeBlank) {
        // JAN13 gets 11 units instead of 7, leaving room for its leading digit.
        return barcodeBlank * ((mType == LWPrintBarcode.Type.JAN13) ? 11 : 7);
    }

    @Override
    protected byte[] fillCheckDigit(byte[] data, boolean checkdigit) {
        // spec check digit
        byte[] work;
        if (mType == LWPrintBarcode.Type.JAN13) {
            work = new byte[13];
            work = Arrays.copyOf(data, work.length);
            // A space fills the check position while native code computes the digit from the
            // full-length array, then the digit replaces it. The checkdigit flag is not consulted.
            work[12] = 0x20;
            byte check = getCheckDigit(work, getTypeIndex(mType));
            work[12] = check;
        } else {
            work = new byte[8];
            work = Arrays.copyOf(data, work.length);
            work[7] = 0x20;
            byte check = getCheckDigit(work, getTypeIndex(mType));
            work[7] = check;
        }
        return work;
    }

}
