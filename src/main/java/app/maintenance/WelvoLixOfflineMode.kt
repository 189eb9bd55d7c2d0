package app.maintenance

import android.content.Context
import id.mit.ineom.m.android.model.Ticket

/**
 * Takes a ticket into the resource management (WelvoLix) flow for offline work: onPrepareData runs
 * first, then the ticket's asset data preparation is fetched and onSuccess runs once it is stored.
 * Written from OfflineModeUtils' call (declared nowhere).
 */
fun handleWelvoLixOfflineMode(context: Context, ticket: Ticket, onPrepareData: () -> Unit, onSuccess: () -> Unit) {
    onPrepareData()
    MaintenanceFormRepository.fetchAssetDataPreparation(context, ticket, false) { success, _ ->
        if (success == true) onSuccess()
    }
}
