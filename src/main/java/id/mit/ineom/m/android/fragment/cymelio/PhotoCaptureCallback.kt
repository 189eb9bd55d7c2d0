package id.mit.ineom.m.android.fragment.cymelio

import android.graphics.Bitmap
import adapter.VellaRioAdapter
import id.mit.ineom.m.android.VellaRio

/**
 * Refreshes the hosting VellaRio's assets after capture succeeds or fails; the bitmap is
 * ignored.
 */
class PhotoCaptureCallback(private val fragment: VellaRioFragment) : VellaRioAdapter.BitmapCallback {

    override fun onSuccess(bitmap: Bitmap?) {
        (fragment.activity as VellaRio).refreshAssets()
    }

    override fun onFailure() {
        (fragment.activity as VellaRio).refreshAssets()
    }
}
