// Stand-in for firebase-ml-vision's FirebaseVisionBarcodeDetector (served by no registry here). It
// reads the barcodes with ML Kit's barcode scanner, which the app ships, and answers them in this
// API's form.
package com.google.firebase.ml.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class FirebaseVisionBarcodeDetector {
    public Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
        return BarcodeScanning.getClient()
                .process(InputImage.fromBitmap(image.getBitmap(), 0))
                .continueWith(task -> {
                    List<FirebaseVisionBarcode> result = new ArrayList<>();
                    for (Barcode barcode : task.getResult()) {
                        result.add(new FirebaseVisionBarcode(barcode.getValueType(), barcode.getRawValue()));
                    }
                    return result;
                });
    }
}
