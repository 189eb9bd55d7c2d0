/*
 * Forwards the activity-near photo URI result into the photo state.
 */
package id.mit.ineom.android.cymelio

import android.net.Uri
import app.result.Result

internal suspend fun AssetFormFragment.ActivityNearPhotoUriCollector(value: Result<Uri>) {
    updatePhotoState("activity_near_photo", value)
}
