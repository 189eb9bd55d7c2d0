/*
 * Turns an asset's far activity picture path into a photo Uri flow and hands every result to the
 * fragment as the activity far photo state.
 */
package id.mit.ineom.android.cymelio

import android.net.Uri
import app.asset2.AssetLocationNode
import app.result.Result
import kotlinx.coroutines.flow.collectLatest

class ActivityPictureCollector(private val fragment: AssetFormFragment) {
    suspend operator fun invoke(asset: AssetLocationNode?){
        // A null asset, picture or far path skips all work.
        asset?.activityPicture?.far?.let { photoPath ->  fragment.assetViewModel.createPhotoUri(photoPath).collectLatest { result: Result<Uri> ->
                fragment.updatePhotoState(
                    "activity_far_photo",
                    result
                )
             }
        }

    }
}
