/*
 * Bundles the block, label and photo form values of one entry.
 */
package app.events

import id.mit.ineom.m.android.db.MaintenanceFormValue

data class RmPhotoValue(
    val blockValue: MaintenanceFormValue,
    val labelValue: MaintenanceFormValue,
    val photoValue: MaintenanceFormValue,
)
