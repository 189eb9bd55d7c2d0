// Stand-in for the Epson LW-Print SDK's barcode front (declared nowhere in the tree): the types, widths and
// ratios the tree's barcode generators and ObjectDataBarcode name, and makeCode handing the data to the tree's
// generator for the type (null where the tree has none).
package com.epson.lwprint.sdk;

import android.graphics.Bitmap;

import com.epson.lwprint.sdk.barcode.BarcodeGenerator;
import com.epson.lwprint.sdk.barcode.BarcodeGeneratorCODE128;
import com.epson.lwprint.sdk.barcode.BarcodeGeneratorJAN;
import com.epson.lwprint.sdk.barcode.BarcodeGeneratorNW7;
import com.epson.lwprint.sdk.barcode.BarcodeGeneratorUPCA;
import com.epson.lwprint.sdk.barcode.BarcodeGeneratorUPCE;

public class LWPrintBarcode {
    public enum Type { JAN13, JAN8, EAN13, EAN8, NW7, ITF, UPCA, UPCE, CODE39, CODE128 }

    public enum Width { Small, Standard, Large }

    public enum Ratio { Small, Medium, Large }

    public static Bitmap makeCode(byte[] values, Type type, Width width, Ratio ratio, boolean hri, boolean checkDigit,
                                  int height, int resolution) {
        BarcodeGenerator generator;
        switch (type) {
            case JAN13: generator = new BarcodeGeneratorJAN(BarcodeGeneratorJAN.JANType.JAN13); break;
            case JAN8: generator = new BarcodeGeneratorJAN(BarcodeGeneratorJAN.JANType.JAN8); break;
            case NW7: generator = new BarcodeGeneratorNW7(); break;
            case UPCA: generator = new BarcodeGeneratorUPCA(); break;
            case UPCE: generator = new BarcodeGeneratorUPCE(); break;
            case CODE128: generator = new BarcodeGeneratorCODE128(); break;
            default: return null;
        }
        if (!generator.setParameters(values, width, ratio, hri, checkDigit, height, resolution)) return null;
        return generator.makeImage();
    }
}
