package id.mit.ineom.android.cymelio

import app.asset2.Asset2
import kotlinx.coroutines.flow.collectLatest

internal suspend fun LoadPictureJob(
    fragment: AssetFormFragment,
    asset: Asset2?
) {
    // A null asset, activity picture or url skips loading, so nothing is collected.
    asset?.activityPicture?.url?.apply {
        fragment.assetViewModel.nearPhotoUriFlow(this)
            .collectLatest(ActivityNearPhotoUriCollector(fragment))
    }
}
