// Stand-in for firebase-ml-vision's FirebaseVisionBarcode (served by no registry here): one barcode
// found in an image, its value type (7 = plain text, as in the library) and raw value.
package com.google.firebase.ml.vision.barcode;

public class FirebaseVisionBarcode {
    public static final int TYPE_TEXT = 7;

    private final int valueType;
    private final String rawValue;

    public FirebaseVisionBarcode(int valueType, String rawValue) {
        this.valueType = valueType;
        this.rawValue = rawValue;
    }

    public int getValueType() {
        return valueType;
    }

    public String getRawValue() {
        return rawValue;
    }
}
