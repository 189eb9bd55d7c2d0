package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.FlowCollector

internal class SubmitButtonUpdater(private val `$receiver`: AssetHierarchyEditLocationFragment) :
    FlowCollector<AssetHierarchyEditLocationViewModel.Location?> {
    override suspend fun emit(
        value: AssetHierarchyEditLocationViewModel.Location?
    ) {
        // A null location disables submit. An id is required only while editable; refId, refTable
        // and type are always required.
        if ((value?.getId() != null || !this@SubmitButtonUpdater.`$receiver`.isEditable()) && value?.getRefId() != null && value.getRefTable() != null && value.getType() != null) {
            val note = value.getNote()
            // A non-blank note is required only while editable.
            if ((note != null && !note.isBlank()) || !this@SubmitButtonUpdater.`$receiver`.isEditable()) {
                // Coordinates are only required when measuring is allowed
                if (value.isMeasureAllowed()) {
                    // All six coordinate bounds must be set; any null disables submit.
                    if (!(value.getStartX() == null) && !(value.getEndX() == null) && !(value.getStartY() == null) && !(value.getEndY() == null) && !(value.getStartZ() == null) && !(value.getEndZ() == null)) {
                        this@SubmitButtonUpdater.`$receiver`.getBindingFrom().submitButton.isEnabled = true
                    } else {
                        this@SubmitButtonUpdater.`$receiver`.getBindingFrom().submitButton.isEnabled = false
                    }
                } else {
                    this@SubmitButtonUpdater.`$receiver`.getBindingFrom().submitButton.isEnabled = true
                }
                return
            }
        }
        this@SubmitButtonUpdater.`$receiver`.getBindingFrom().submitButton.isEnabled = false
    }
}
