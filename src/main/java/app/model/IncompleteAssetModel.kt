/*
 * Pairs a display title with its list of maintenance form fields.
 */
package app.model

import id.mit.ineom.m.android.db.MaintenanceFormField

data class IncompleteAssetModel(
    val title: String,
    val fields: List<MaintenanceFormField>
)
