package ui;

import android.graphics.Bitmap;

/**
 * Callbacks of the physical check screen's (VellaRio) requests.
 */
public final class VellaRioAdapter {

    private VellaRioAdapter() {
    }

    /**
     * Receives the value a request answered with, or onEmpty when it answered nothing usable.
     */
    public interface ValueCallback<T> {
        void onSuccess(T result);

        void onEmpty();
    }

    /** Receives a downloaded photo, or onFailure3 when it could not be had. */
    public interface BitmapCallback {
        void onSuccess3(Bitmap bitmap);

        void onFailure3();
    }
}
