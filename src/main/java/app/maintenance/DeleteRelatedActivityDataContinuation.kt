/*
 * For one ticket and maintenance form, finds the entries under the asset activity field and hands
 * each entry's stored values to WelvoLixUtil.processAssetActivities. Field records are wrapped in
 * MaintenanceFieldData, FieldExtractor picks the activity field and its type fields, and the value
 * records under that parent are split into four maps keyed by collectionId. The activity form id
 * map drives the loop, and the other three maps are looked up per collectionId.
 */
package app.maintenance

import android.util.Log
import app.component.MaintenanceFieldData
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue
import io.realm.Realm

private fun Realm.deleteRelatedActivityData(useSelectedTicketId: Int, useSelectedMaintenanceFormId: Int, ) {
    val allSameAssetFields = h1(MaintenanceFormField::class.java).w("ticketId", useSelectedTicketId).w("maintenanceformId", useSelectedMaintenanceFormId).B().map { field -> MaintenanceFieldData(field) }
    // If extractActivityFields returns null, a warning is logged and the function returns before
    // any value record is read.
    val (assetActFlds, assetActTypeFlds) = WelvoLixUtil.FieldExtractor.extractActivityFields(allSameAssetFields) ?: run {
        Log.w("WelvoLixUtil", "Can't extract asset activity fields, thus skip deleting all related activity data")
        return
    }
    val allActVals = h1(MaintenanceFormValue::class.java).w("ticketId", useSelectedTicketId).w("maintenanceformId", useSelectedMaintenanceFormId).y("fieldParent", assetActFlds.id).B()
    // Each activity form id record becomes collectionId to Int. A value such as "abc" or null
    // throws IllegalStateException and ends the function before any entry is processed. With
    // duplicate collectionIds, associate keeps the last record.
    val allActFormIds = allActVals.filter{ actVal -> actVal.fieldId == assetActTypeFlds.activityFormIdField.id }.associate { actFormIdFld ->
        actFormIdFld.collectionId to (actFormIdFld.value?.toIntOrNull() ?: throw IllegalStateException("Invalid activity form ID of '${actFormIdFld.value}' which is not int"))
    }
    // Donor site ids stay Strings but must not be null.
    val allDonorSiteIds = allActVals.filter{ actVal -> actVal.fieldId == assetActTypeFlds.donorSiteField.id }.associate { donorSiteFld ->
        donorSiteFld.collectionId to (donorSiteFld.value ?: throw IllegalStateException("Invalid donor site ID of '${donorSiteFld.value}' which is null"))
    }
    // Major part values may be null and are kept as they are.
    val allMayorParts = allActVals.filter{ actVal -> actVal.fieldId == assetActTypeFlds.majorPartField.id }.associate { mayorPartFld ->
        mayorPartFld.collectionId to mayorPartFld.value
    }
    val allRelatedAssetActIds = allActVals.filter{ actVal -> actVal.fieldId == assetActTypeFlds.relatedAssetActivityField.id }.associate { partRepFld ->
        partRepFld.collectionId to (partRepFld.value?.toIntOrNull() ?: throw IllegalStateException("Invalid related asset activity ID of '${partRepFld.value}' which is not int"))
    }

    // Only collectionIds that have an activity form id are processed. If a collectionId has no
    // donor site, major part or related activity record, that lookup gives null and the null is
    // passed on.
    allActFormIds.forEach { (collectionId, actFormId) ->
        val donorSiteId = allDonorSiteIds[collectionId]
        val mayorPart = allMayorParts[collectionId]
        val relatedActId = allRelatedAssetActIds[collectionId]
        WelvoLixUtil.processAssetActivities(this, useSelectedTicketId, actFormId, donorSiteId, mayorPart, relatedActId, false)
    }
}
