package com.epson.lwprint.sdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

import java.util.Arrays;

/**
 * A class that generates DataMatrix objects.
 *
 */
public class LWPrintDataMatrix {

    /**
     * The shape option setting of the DataMatrix code to generate.
     */
    public enum ShapeType {
        /**
         * Generate a square DataMatrix.
         */
        Square,
        /**
         * Generate a rectangular DataMatrix.
         */
        Rectangle,
    }

    /**
     * A prefix option setting for the DataMatrix code to generate.
     */
    public enum PrefixType {
        /**
         * Encode the input data without adding a prefix.
         */
        None,
        /**
         * FNC1 prefix.
         */
        FNC1,
        /**
         * Reader programming prefix.
         */
        ReaderProgramming,
        /**
         * Macro 05 prefix.
         */
        Macro05,
        /**
         * Macro 06 prefix.
         */
        Macro06,
    }

    /**
     * Generates a DataMatrix object for the specified data.
     *
     * @param code	bytes of the code to be converted
     * @return a Bitmap object of the DataMatrix or null if the conversion fails
     */
    public static synchronized Bitmap makeCode(byte[] code, ShapeType shape, PrefixType prefix, int margin) {
        // indexOf gives the enum ordinal, which is what the native encoder receives; a null shape
        // or prefix gives -1 and is passed on unchanged.
        int isShape = Arrays.asList(ShapeType.values()).indexOf(shape);
        int isPrefix = Arrays.asList(PrefixType.values()).indexOf(prefix);

        LWPrintLogger.d("DataMatrix param: code:" + new String(code));
        LWPrintLogger.d("DataMatrix param: shape:" + isShape + " prefix:" + isPrefix);

        // Filled by the native call: [0] is the error code (0 is success, 30 means another error
        // with its detail in [3]), [1] the module column count and [2] the row count.
        long[] status = new long[4];

        byte[] bytBitmap = nativeGenerateDataMatrix(code, isShape, isPrefix, status);
        if (bytBitmap == null) {
            LWPrintLogger.d("makeCode: encode error");
            return null;
        }
        if (status[0] != 0) {
            if (status[0] == 30) {
                LWPrintLogger.w("DataMatrix encode other error:" + status[3]);
            } else {
                LWPrintLogger.w("DataMatrix encode parameter error:" + status[0]);
            }
            return null;
        }

        int nDestinationCol = (int)status[1];
        int nDestinationRow = (int)status[2];
        LWPrintLogger.d("DataMatrix: nDestinationCol:" + nDestinationCol + " nDestinationRow:" + nDestinationRow);

        // Each module becomes one pixel, with the margin added on every side; 10 x 10 modules with
        // margin 2 give a 14 x 14 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(nDestinationCol + margin * 2, nDestinationRow + margin * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float nMargin = margin;
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setDither(true);
        paint.setStyle(Style.FILL);
        for (int nRow = 0; nRow < nDestinationRow; nRow++) {
            for (int nCol = 0; nCol < nDestinationCol; nCol++) {
                // The module buffer is row-major with one byte per module, and any nonzero byte is
                // black; index = column + row * column count. Pixels not drawn keep the new
                // bitmap's transparent fill.
                if ((bytBitmap[nCol + nRow * nDestinationCol] & 0xFF) != 0) {
                    canvas.drawRect(nMargin + nCol, nMargin + nRow, nMargin + nCol + 1, nMargin + nRow + 1, paint);
                }
            }
        }

        return bitmap;
    }

    private native static byte[] nativeGenerateDataMatrix(byte[] code, int shape, int prefix, long[] status);

    static {
        System.loadLibrary("LWPrint");
    }
}
