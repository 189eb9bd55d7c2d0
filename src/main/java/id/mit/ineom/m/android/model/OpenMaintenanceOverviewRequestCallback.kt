/*
 * Receives the events of an open-maintenance-overview request: progress, the inserted overview,
 * success and errors.
 */
package id.mit.ineom.m.android.model

import id.mit.ineom.m.android.db.MaintenanceOverview

interface OpenMaintenanceOverviewRequestCallback {
    fun onProgress(progress: String?)

    fun onMaintenanceOverviewInserted(maintenanceOverview: MaintenanceOverview)

    fun onSuccess(maintenanceOverview: MaintenanceOverview)

    fun onError(throwable: Throwable)
}
