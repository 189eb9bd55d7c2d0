/*
 * Acts on a bottom-sheet photo choice, which arrives as a pair of photo key and option name.
 * PREVIEW opens that photo. RE_TAKE restarts capture using the edit state's HQ mode flag.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.SavedStateHandle
import id.mit.ineom.m.android.cymelio.dialog.AssetPhotoOptionBottomSheet

internal suspend fun AssetFormFragment.PhotoOptionResultCollector(
    savedStateHandle: SavedStateHandle,
    value: Pair<String, String>,
) {
    // An empty key marks the cleared pair written at the end, so that pair is skipped. valueOf
    // throws if the second element is not a PhotoOption name.
    if (value.first.isNotEmpty()) {
        when (
            AssetPhotoOptionBottomSheet.PhotoOption
                .valueOf(value.second)
        ) {
            AssetPhotoOptionBottomSheet.PhotoOption.PREVIEW -> {
                previewPhoto(value.first)
            }

            AssetPhotoOptionBottomSheet.PhotoOption.RE_TAKE -> {
                retakePhoto(assetViewModel().getEditStateFlowCopy().value.isHqCaptureMode)
            }
        }
    }
    // Reset the result so it is not handled again
    savedStateHandle["result_key_action"] = Pair("", "")
}
