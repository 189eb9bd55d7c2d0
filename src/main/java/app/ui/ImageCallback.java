/*
 * Callback base whose methods do nothing, so subclasses override only the events they need.
 */
package app.ui;

import android.graphics.Bitmap;

public class ImageCallback {

    public void onImage(Bitmap bitmap) {

    }

    public void onText(String rawResult) {

    }

    public void onSize(int width, int height) {

    }

    public void onImageLabel(Bitmap rotatedBitmap, String labelString) {

    }
}
