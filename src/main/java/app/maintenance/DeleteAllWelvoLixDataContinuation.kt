/*
 * Clears the stored data of one ticket: it first calls loadAssetFormsWithDefaults with the ticket
 * and form ids, then runs four WelvoLixUtil steps on this Realm, each given the ticket id and
 * false, and ends with one v0 block over five entity classes keyed on "ticketId".
 */
package app.maintenance

import app.db.AssetEntity
import app.db.FormEntity
import app.db.TicketEntity
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue
import io.realm.Realm

/**
 * The Boolean third parameter reaches only the load step, as isPublicMode, and the form id is used
 * only there too.
 */
suspend fun Realm.deleteAllWelvoLixData(useSelectedTicketId: Int, useSelectedMaintenanceFormId: Int, useSelectedMaintenanceFlowId: Boolean, ) {
    WelvoLixUtil.loadAssetFormsWithDefaults(useSelectedTicketId, useSelectedMaintenanceFormId, isPublicMode = useSelectedMaintenanceFlowId)

    WelvoLixUtil.deleteTicketOfflineData(this, useSelectedTicketId, false)
    WelvoLixUtil.executeInRealm(this, useSelectedTicketId, false)
    // This step takes the ticket id as a String, unlike the three calls around it.
    WelvoLixUtil.removeCheckinHistory(this, useSelectedTicketId.toString(), false)
    WelvoLixUtil.refreshTicketData(this, useSelectedTicketId, false)
    // remove every record of the ticket in one transaction
    v0 { realm ->
        realm.h1(MaintenanceFormField::class.java).w("ticketId", useSelectedTicketId).B().e()
        // Each of these lines passes one entity class and the same "ticketId" key with the
        // selected ticket id.
        realm.h1(MaintenanceFormValue::class.java).w("ticketId", useSelectedTicketId).B().e()
        realm.h1(FormEntity::class.java).w("ticketId", useSelectedTicketId).B().e()
        realm.h1(TicketEntity::class.java).w("ticketId", useSelectedTicketId).B().e()
        realm.h1(AssetEntity::class.java).w("ticketId", useSelectedTicketId).B().e()
    }
}
