/*
 * Passes each currentAsset value to one ActivityPictureCollector built once per call;
 * collectLatest cancels a still-running invoke when a newer asset arrives.
 */
package id.mit.ineom.m.android.cymelio

import id.mit.ineom.android.cymelio.AssetFormFragment
import id.mit.ineom.android.cymelio.ActivityPictureCollector
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ActivityPicturesFlowCollector(fragment: AssetFormFragment) {
    fragment
        .assetViewModel
        .currentAsset
        .collectLatest(
            ActivityPictureCollector(fragment)::invoke
        )
}
