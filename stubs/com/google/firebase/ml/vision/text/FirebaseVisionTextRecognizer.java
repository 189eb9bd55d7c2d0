// Stand-in for firebase-ml-vision's FirebaseVisionTextRecognizer (served by no registry here).
// There is no on-device text model here, so every image is answered with no text.
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.Collections;

public class FirebaseVisionTextRecognizer {
    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        return Tasks.forResult(new FirebaseVisionText(Collections.<FirebaseVisionText.TextBlock>emptyList()));
    }
}
