package id.mit.ineom.m.android.cymelio

import kotlinx.coroutines.flow.collectLatest

/**
 * Suspends while the flow is collected; a newer emission cancels unfinished handling.
 */
internal suspend fun ActivityPicturesFlowCollector(fragment: AssetFormFragment) {
    fragment
        .getAssetViewModelAccessor()
        .activityPictures()
        .collectLatest(
            ActivityPictureCollector(fragment)
        )
}
