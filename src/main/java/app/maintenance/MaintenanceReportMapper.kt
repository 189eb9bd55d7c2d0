/*
 * Converts Realm records and validation results into detached copies, list items and model objects
 * for the maintenance screens. The methods share only a lazily built Gson and otherwise take the
 * Realm and IDs from the caller. Validation summaries and tab labels return null when the result
 * reports non-empty and all valid, so callers add a list entry only for a form or tab that needs
 * attention.
 */
package app.maintenance

import app.component.FormValidationResult as TabValidationResult
import app.component.MaintenanceFieldData
import app.db.TicketEntity
import app.events.FieldValidation
import app.events.FormValidationResult
import app.events.FormValidationResult.FormValidationResultExtensions.isNonEmptyAllValid
import app.list.ItemListAdapter
import com.google.gson.Gson
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.PhysicalGroup
import id.mit.ineom.m.android.model.AssetWithDetail
import id.mit.ineom.m.android.model.PhysicalAsset
import io.realm.Realm
import io.realm.RealmObject

internal object MaintenanceReportMapper {
    private val gson by lazy { Gson() }

    fun copyMaintenanceFormField(field: MaintenanceFormField): MaintenanceFormField {
        // Managed objects are copied through a short-lived default Realm that `use` closes;
        // unmanaged ones are deep-copied by a JSON round trip, so the result never aliases the
        // input.
        return if (RealmObject.isManaged(field)) {
            Realm.getDefaultInstance().use { it.copyFromRealm(field) }
        } else {
            gson.fromJson(gson.toJson(field), MaintenanceFormField::class.java)
        }
    }

    fun buildFormValidationSummary(
        formValidationResult: FormValidationResult,
        realm: Realm,
        ticketId: Int,
        formId: Int,
        data1Text: String,
    ): ItemListAdapter.ListItem? {
        if (formValidationResult.isNonEmptyAllValid()) {
            return null
        }
        // Only non-Valid results produce items; each one looks up its field by ticket, form and
        // field ID.
        val listDsc = formValidationResult.results.mapNotNull { formResult ->
            if (formResult !is FieldValidation.Valid) {
                val formField = realm.where(MaintenanceFormField::class.java)
                    .equalTo("ticketId", ticketId)
                    .equalTo("maintenanceformId", formId)
                    .equalTo("id", formResult.fieldId)
                    .findFirst()
                val parentField = formField?.let { WelvoLixUtil.findFieldWithLabel(realm, it) }
                // Text precedence: an Invalid message when JsonHelper.hasFlag(flag, 1) is true,
                // else "parent - field" labels, else the field label, else the raw field ID; for
                // example, parent "Genset" and field "Fuel" give "Genset - Fuel".
                ItemListAdapter.Item(
                    (formResult as? FieldValidation.Invalid)
                        ?.run { if (JsonHelper.hasFlag(flag, 1)) message else null }
                        ?: parentField?.label?.let { "$it - ${formField?.label}" }
                        ?: formField?.label
                        ?: formResult.fieldId
                )
            } else null
        }
        // If every result was Valid yet the summary was not skipped, a single placeholder item
        // stands in for the empty list.
        val formValidationMsg = listDsc.ifEmpty { listOf(ItemListAdapter.Item("Form belum dikerjakan")) }
        return ItemListAdapter.ListItem(data1Text, formValidationMsg)
    }

    fun buildAssetDetails(
        assetList: List<Asset>,
        realm: Realm,
        ticketId: Int,
        formId: Int,
        relatedAssetActId: Int,
    ): List<AssetWithDetail> {
        return assetList.map { asset ->
            val jsonObject = FormStore.instance.getAssetDetailJson(
                realm,
                ticketId,
                formId,
                asset.assetId,
                relatedAssetActId,
            )
            // Assets without stored detail JSON use the constructor's defaults.
            if (jsonObject == null) {
                AssetWithDetail(asset)
            } else with(JsonHelper) {
                // Missing or null keys fall back to "ASSET" and "DEFAULT".
                val assetSrc = jsonObject.whenHasAndNotNull("asset_source") {
                    getString(it)
                } ?: "ASSET"
                val formType = jsonObject.whenHasAndNotNull("form_type") {
                    getString(it)
                } ?: "DEFAULT"
                AssetWithDetail(asset, assetSrc, formType)
            }
        }
    }

    fun wrapFormField(each: MaintenanceFormField): MaintenanceFieldData = MaintenanceFieldData(each)

    fun toPhysicalGroup(each: PhysicalAsset.ItemTaxo): PhysicalGroup {
        return PhysicalGroup().also { result ->
            result.id = each.id.toIntOrNull() ?: each.id.hashCode()
            result.code = each.code
            result.name = each.name
        }
    }

    fun buildTabLabel(
        each: TabValidationResult,
        realm: Realm,
        tabPosition: Int,
        ticketId: Int,
    ): ItemListAdapter.Item? {
        if (each.isNonEmptyAllValid()) {
            return null
        }
        // The instance ID is dot-separated; "15.S1.S2" gives asset 15 and sites "S1" and "S2",
        // while "15.S1" leaves the second site null.
        val segments = each.formInstanceId.split('.')
        val formInstanceId = segments.firstOrNull()?.toIntOrNull()
        val siteId = segments.getOrNull(1)
        val siteId2 = segments.getOrNull(2)
        // The ticket lookup runs only when the first segment parses as an Int and a first site
        // exists.
        val matchedAsset = if (formInstanceId != null && siteId != null) {
            realm.where(TicketEntity::class.java)
                .equalTo("ticketId", ticketId)
                .equalTo("formId", each.formId)
                .equalTo("siteId1", siteId)
                .equalTo("siteId2", siteId2)
                .findFirst()
                ?.getAssetList()
                ?.find { it.assetId == formInstanceId }
        } else {
            null
        }
        // Each part is appended when present, giving for example "Tab 2 - Pump - BC123".
        val srcTabLabel = StringBuilder("Tab $tabPosition")
        var tabLabel = srcTabLabel
        matchedAsset?.name?.let { name ->
            tabLabel = tabLabel.append(" - $name")
        }
        matchedAsset?.assetBarcode?.let { tabLabel.append(" - $it") }
        return ItemListAdapter.Item(tabLabel.toString())
    }
}
