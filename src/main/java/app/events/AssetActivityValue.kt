/*
 * Bundles the form values for activity name, donor site and acceptor site.
 */
package app.events

import id.mit.ineom.m.android.db.MaintenanceFormValue

data class AssetActivityValue(
    val activityName: MaintenanceFormValue,
    val donorSiteId: MaintenanceFormValue,
    val acceptorSiteId: MaintenanceFormValue,
)
