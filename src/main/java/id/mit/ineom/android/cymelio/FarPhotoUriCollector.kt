/*
 * Stores each far-photo URI result under the far_photo state key.
 */
package id.mit.ineom.android.cymelio

import android.net.Uri
import app.result.Result

internal suspend fun AssetFormFragment.FarPhotoUriCollector(value: Result<Uri>) {
    updatePhotoState("far_photo", value)
}
