/*
 * Holds one approval linked to an activity: its id, code, name, date, optional note and warehouse
 * approval status.
 */
package app.workorder.model

import id.mit.ineom.android.features.corrective_maintenance.arch.data.model.WarehouseApprovalStatus
import java.util.Date

data class RelatedActivityApproval(
    val id: Int,
    val code: String,
    val name: String,
    val date: Date,
    val note: String?,
    val status: WarehouseApprovalStatus
)
