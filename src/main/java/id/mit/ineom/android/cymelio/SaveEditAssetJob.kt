/*
 * Starts saving the asset for the fragment's ticket id and editing flag, and passes each result
 * the save flow emits to SaveResultHandler.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.SaveEditAssetJob(
    fragment: AssetFormFragment,
    editing: Boolean
) {
    fragment.assetViewModel.saveAsset(fragment.assetTicket.id, editing).collectLatest {
        SaveResultHandler(fragment, it)
    }
}
