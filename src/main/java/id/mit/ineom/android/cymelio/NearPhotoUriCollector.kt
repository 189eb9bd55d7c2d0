/*
 * Stores each near-photo URI result under the near_photo state key.
 */
package id.mit.ineom.android.cymelio

import android.net.Uri
import app.result.Result

internal suspend fun AssetFormFragment.NearPhotoUriCollector(value: Result<Uri>) {
    updatePhotoState("near_photo", value)
}
