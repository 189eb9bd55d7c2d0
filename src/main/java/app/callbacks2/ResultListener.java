/*
 * Listener that receives an EmbeddedJpegStream result through its single method.
 */
package app.callbacks2;

import app.camera.EmbeddedJpegStream;

public interface ResultListener {
    void onResult(EmbeddedJpegStream rawImage);
}
