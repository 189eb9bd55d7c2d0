/*
 * Holds one form field's evaluated visible, required and editable flags within a collection and
 * form instance.
 */
package id.mit.ineom.mobile.android.util

import id.mit.ineom.m.android.db.MaintenanceFormValue

data class ComponentEvaluationResult(
        val fieldId: String,
        val collectionId: Int,
        val formInstanceId: Int,
        val isVisible: Boolean,
        val isRequired: Boolean,
        val isEditable: Boolean) {
    /**
     * Only the visible and required flags are compared; isEditable and the ids play no part.
     */
    fun matches(value: MaintenanceFormValue) = value.isVisible == isVisible && value.isRequired == isRequired
}
