/*
 * Enables the update button only when the emitted location can be submitted, and disables it
 * otherwise. An editable screen needs an id and a non-blank note; a read-only screen skips both.
 * Every case needs refId, refTable and type.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.FlowCollector

internal class SubmitButtonUpdater(private val `$receiver`: AssetHierarchyEditLocationFragment) :
    FlowCollector<AssetHierarchyEditLocationViewModel.Location?> {
    override suspend fun emit(
        value: AssetHierarchyEditLocationViewModel.Location?
    ) {
        // A null value fails here because value?.refId is null, so it falls through to the disable
        // at the end.
        if ((value?.id != null || !this@SubmitButtonUpdater.`$receiver`.isEditable()) && value?.refId != null && value.refTable != null && value.type != null) {
            val note = value.note
            if ((note != null && !note.isBlank()) || !this@SubmitButtonUpdater.`$receiver`.isEditable()) {
                // Coordinates are only required when measuring is allowed
                if (value.isMeasureAllowed) {
                    // All six start and end coordinates must be set; for example, startZ null with
                    // the other five set disables the button.
                    if (!(value.startX == null) && !(value.endX == null) && !(value.startY == null) && !(value.endY == null) && !(value.startZ == null) && !(value.endZ == null)) {
                        this@SubmitButtonUpdater.`$receiver`.binding.updateButton.isEnabled = true
                    } else {
                        this@SubmitButtonUpdater.`$receiver`.binding.updateButton.isEnabled = false
                    }
                } else {
                    this@SubmitButtonUpdater.`$receiver`.binding.updateButton.isEnabled = true
                }
                return
            }
        }
        // Reached whenever an earlier check fails; the return above keeps the enabled paths from
        // getting here.
        this@SubmitButtonUpdater.`$receiver`.binding.updateButton.isEnabled = false
    }
}
