/*
 * Turns barcode text into an Android bitmap. setParameters validates the input through the
 * subclass's checkParameters, lets fillCheckDigit build the final character sequence, derives dot
 * width and label size from the resolution and width choice, and asks native code for the packed
 * bar pattern. makeImage then draws each run of set bits as a black rectangle over a white
 * background and, when HRI is on, prints the text underneath via drawHRIText. Subclasses supply
 * the symbology type, the input rules and check-digit handling, and where needed their own margins
 * and text layout. Until a setParameters call succeeds, mBarcodeData is unset and makeImage
 * returns null.
 */
package com.epson.lwprint.sdk.barcode;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;

import com.epson.lwprint.sdk.LWPrintBarcode;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

/**
 * Abstract class which generates barcode image.<br>
 */
abstract public class BarcodeGenerator {
    /**
     * Number of bits of mBarcodeData that makeImage reads as bar columns; bit i lives in byte i /
     * 8.
     */
    private int mBarcodeSize;
    /**
     * Packed bar pattern from native code, most significant bit first; a set bit is a black
     * column.
     */
    private byte[] mBarcodeData;
    private boolean mShowHRI;
    private float mTextSize;
    private String mHRIText;
    /**
     * Pixels per pattern bit, set in setParameters from the resolution and width choice.
     */
    private float mWidthRatio;
    /**
     * Protected because subclasses read it, e.g. CODE128 picks its native dot size from it.
     */
    protected int mResolution;
    protected int mHeight;
    /**
     * Width index 0, 1 or 2 from getWidthIndex, stored before getBarcodeData runs.
     */
    protected int mBarcodeWidth;

    static {
        // Runs once when the class is initialized, so the native methods below are bound before
        // any instance can call them.
        System.loadLibrary("LWPrint"); // load jni softwares
    }

    /**
     * Gets barcode type ID. <br>
     *
     *  @return barcode type ID
     */
    abstract protected LWPrintBarcode.Type getType();

    /**
     * Subclass rule for accepted input; returning false makes setParameters return false before
     * any field is changed.
     */
    abstract protected boolean checkParameters(byte[] values, LWPrintBarcode.Width width, LWPrintBarcode.Ratio ratio, boolean hri, boolean checkDigit, int height, int resolution);

    /**
     * Generate barcode image.
     *
     * @return  generated barcode image
     */
    public final Bitmap makeImage() {
        if (mBarcodeData == null) {
            return null;
        }

        // Example: resolution 180 with Standard width gives a ratio of 180 / 400 * 1.5 = 0.675 px
        // per bit, so barcodeBlank is 2.7 px.
        float barcodeWidth = mBarcodeSize * mWidthRatio;
        float barcodeBlank = mWidthRatio * 4f; // 4 dot
        float leftMargin = getLeftMargin(barcodeBlank);
        // With that blank the default margin is max(27, 180 / 10 = 18) = 27 px on each side; the
        // added 0.5 rounds the total width to the nearest pixel.
        int imageWidth = (int)(leftMargin + barcodeWidth + getRightMargin(barcodeBlank) + 0.5);
        Bitmap bitmap = Bitmap.createBitmap(imageWidth, mHeight, Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Style.FILL);
        paint.setDither(true);

        int blackdot = 0;
        // The extra pass at i == mBarcodeSize reads no bit and only closes a run that reaches the
        // last column; without it a trailing black run would never be drawn.
        for (int i = 0; i < mBarcodeSize + 1; i++) {
            int pos = i / 8;
            int bit = 0x80 >> (i % 8);

            // The i != mBarcodeSize test comes first, so the extra pass never indexes past the
            // data.
            if ((i != mBarcodeSize) && ((mBarcodeData[pos] & bit) != 0)) {
                blackdot++;
            }
            else if (blackdot != 0) {
                // the current run of black dots started at (i - blackdot)
                float startPos = leftMargin + ((i - blackdot) * mWidthRatio);
                float endPos = (blackdot * mWidthRatio) + startPos;
                // One rectangle per run rather than per bit; e.g. a first byte of 0x3C is a run of
                // 4 starting at bit 2, flushed at i = 6 and drawn from leftMargin + 2 * ratio to
                // leftMargin + 6 * ratio.
                canvas.drawRect(new RectF(startPos, 0, endPos, mHeight), paint);

                blackdot = 0;
            }
        }

        // HRI text is drawn after the bars because it paints a white box over the bars it covers.
        if (mShowHRI) {
            drawHRIText(canvas, mHRIText, mTextSize, barcodeWidth, barcodeBlank);
        }

        return bitmap;
    }

    /**
     * Default layout: the full text spread evenly over the barcode's width, in a strip at the
     * bottom of the image as tall as the font's ascent-to-descent height.
     */
    protected void drawHRIText(Canvas canvas, String text, float textSize, float barcodeWidth, float barcodeBlank) {
        float leftMargin = getLeftMargin(barcodeBlank);
        float textHeight = getActualTextHeight(textSize);
        RectF rect = new RectF(leftMargin, mHeight - textHeight, leftMargin+barcodeWidth, mHeight);
        drawTextAtEqualSpaces(canvas, text, textSize, rect);
    }

    /**
     * Sets barcode data and barcode parameters. <br>
     *
     * @param values        barcode data
     * @param width         barcode width
     * @param ratio         barcode ratio
     * @param hri           barcode HRI
     * @param checkDigit    barcode checkDigit
     * @param height        barcode height
     * @param resolution    barcode resolution
     * @return <code>true</code> - barcode data has been set <br>
     * <code>false</code> - barcode data has not been set <br>
     */
    public final boolean setParameters(byte[] values, LWPrintBarcode.Width width, LWPrintBarcode.Ratio ratio, boolean hri, boolean checkDigit, int height, int resolution) {
        if( ! checkParameters(values, width, ratio, hri, checkDigit, height, resolution ) ){
            return false;
        }
        // The returned sequence, which may now hold a check digit, feeds both the printed text and
        // the native encoder.
        byte[] t = fillCheckDigit(values, checkDigit);

        mHRIText = new String(t);
        mHeight = height;
        mShowHRI = hri;
        mResolution = resolution;

        // Calculate width of 1 dot
        mWidthRatio = mResolution / 400f;
        // Standard and Large scale the resolution-based width; Small ignores the resolution and
        // uses exactly one pixel per bit.
        if (width == LWPrintBarcode.Width.Standard) {
            // width is 1.5 times the base dot width
            mWidthRatio *= 1.5;
            mTextSize = height * 0.20f;
        } else if (width == LWPrintBarcode.Width.Large) {
            // width is 2 times the base dot width
            mWidthRatio *= 2.0;
            mTextSize = height * 0.20f;
        } else if (width == LWPrintBarcode.Width.Small) {
            // width is minimum
            mWidthRatio = 1.0f;
            mTextSize = height * 0.15f;
        }
        // Text size should be smaller than 12pt
        if ((mTextSize / mResolution) * 72.0f > 12.0f) {
            mTextSize = mResolution * 0.16666666666666666666666666666667f;  // fix barcode text size to 12pt
        }

        // Stored before getBarcodeData runs, since overrides read mBarcodeWidth and mResolution.
        mBarcodeWidth = getWidthIndex(width);
        int ratioIndex = getRatioIndex(ratio);
        mBarcodeData = getBarcodeData(t, getTypeIndex(getType()), ratioIndex, checkDigit);

        return true;
    }

    protected float getLeftMargin(float barcodeBlank) {
        // mResolution / 10 is integer division, so resolution 203 contributes 20.
        return Math.max(barcodeBlank * 10, mResolution / 10);
    }

    protected float getRightMargin(float barcodeBlank) {
        // Symmetric by default; a subclass that overrides only getLeftMargin changes the right
        // margin too.
        return getLeftMargin(barcodeBlank);
    }

    protected final float getTextSize() {
        return mTextSize;
    }

    /**
     * Whites out destRect, splits its width into one equal slot per character and centres each
     * character in its slot, with the baseline raised by the descent so descenders stay inside; an
     * empty text leaves only the white box.
     */
    protected final void drawTextAtEqualSpaces(Canvas canvas, String text, float maxFontSize, RectF destRect) {
        /* Fill destRect by white to hide barcode under destRect area */
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        canvas.drawRect(destRect, p);

        p = new Paint();
        p.setTextSize(maxFontSize);
        p.setTextAlign(Paint.Align.CENTER);
        int textLeng = text.length();
        float widthPerChar = destRect.width() / textLeng;
        for (int i = 0; i < textLeng; i++) {
            float left = destRect.left + (i * widthPerChar);
            float x = left + widthPerChar / 2;
            canvas.drawText(text.substring(i, i + 1), x, destRect.bottom - p.descent(), p);
        }
    }

    protected final float getActualTextHeight(float maxFontSize) {
        // Full glyph height for the given size, used to size the HRI strip.
        Paint paint = new Paint();
        paint.setTextSize(maxFontSize);
        return paint.descent() - paint.ascent();
    }

    protected byte[] getBarcodeData(byte[] target, int type, int ratio, boolean checkdigit) {
        // Subclasses may override this to call a different native entry point, as CODE128 does.
        return nativeGetBarcodeData(target, type, ratio, checkdigit);
    }

    abstract protected byte[] fillCheckDigit(byte[] data, boolean checkdigit);

    private native byte[] nativeGetBarcodeData(byte[] target, int type, int ratio, boolean checkdigit);

    protected byte getCheckDigit(byte[] target, int type) {
        return nativeGetCheckDigit(target, type);
    }
    protected native byte nativeGetCheckDigit(byte[] target, int type);


    protected boolean checkCompositionOfCode( byte[] values, String codelist ) {
        // Decodes values as UTF-8 and requires every character to occur in codelist; an empty
        // array passes, and a decoding failure counts as invalid.
        try {
            String s = new String(values, "UTF-8");
            for (int i = 0; i < s.length(); i++) {
                int ptr = s.codePointAt(i);
                int find = codelist.indexOf(ptr);
                if (find == -1) {
                    return false;
                }
            }
        }catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    protected final int getTypeIndex(LWPrintBarcode.Type type) {
        // Position in Type.values() declaration order, passed to native code as the type number,
        // so reordering the enum changes what native code receives.
        List types = Arrays.asList(LWPrintBarcode.Type.values());
        return types.indexOf(type);
    }

    protected final int getRatioIndex(LWPrintBarcode.Ratio ratio) {
        // Small maps to 1, Large to 2, anything else to 0.
        int ret;
        switch (ratio) {
            default:
                ret = 0;
                break;
            case Small:
                ret = 1;
                break;
            case Large:
                ret = 2;
                break;
        }
        return ret;
    }

    protected final int getWidthIndex(LWPrintBarcode.Width width) {
        // Small maps to 0, Large to 2, anything else to 1.
        int ret;
        switch (width) {
            case Small:
                ret = 0;
                break;
            default:
            case Standard:
                ret = 1;
                break;
            case Large:
                ret = 2;
                break;
        }
        return ret;
    }


}
