/*
 * Passes each photo-option pair to the collector together with the handle, which the collector
 * uses to clear the pair. A null flow returns at once.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun AssetFormFragment.PhotoOptionResultLauncher(
    savedStateHandle: SavedStateHandle,
    key: StateFlow<Pair<String, String>>?,
) {
    key
        ?.collectLatest {
            PhotoOptionResultCollector(savedStateHandle, it)
        }
}
