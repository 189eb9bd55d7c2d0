package id.mit.ineom.android.cymelio

import app.asset2.Asset2
import kotlinx.coroutines.flow.collectLatest

internal suspend fun LoadPictureJob(
    fragment: AssetFormFragment,
    asset: Asset2?
) {
    // A null asset, activity picture or near photo name skips loading, so nothing is collected.
    asset?.activityPicture?.near?.apply {
        fragment.assetViewModel.createPhotoUri(this)
            .collectLatest { fragment.ActivityNearPhotoUriCollector(it) }
    }
}
