/*
 * Fills the view model's per-collection activity progress map and status-code map from stored form
 * values whenever a component result arrives. invoke3 clears both maps, then calls
 * collectAndAssignProgress once for each BuiltInComponent whose origin is a DashboardCardView,
 * keyed by that component's position. collectAndAssignProgress reads the collection's
 * MaintenanceFormValue rows from Realm, picks the value for each field of the ActivityFieldSet,
 * loads the assets selected for the activity, and adds an entry to each map. getActFormStatus
 * supplies the status code as a one-value flow.
 */
package app.cydelin

import app.maintenance.FormStore
import app.maintenance.WelvoLixUtil
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue
import app.events.ActivityFieldSet
import app.events.AssetActivitySimpleValue
import app.events.Result
import app.form3.TicketForm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import dashboard2.DashboardCardView
import app.component.BuiltInComponent
import app.component.CallbackComponent

internal class ActivityProgressCollector(private val viewModel: ResourceManagementFormPageViewModel) {
    internal suspend fun invoke3(
        form: TicketForm?,
        result: Result<List<CallbackComponent>>,
    ) {
        if (form == null) {
            return
        }

        // This return, like the non-success check below, comes before the maps are cleared, so
        // both keep their previous contents.
        val actField = viewModel.assetActivityField ?: return
        val jtField = viewModel.assetActivityFormField ?: return

        if (result !is Result.Success) {
            return
        }

        // Both maps are reset before the loop so that no entry from an earlier result survives.
        // activityProgressMap stays null if no collection adds an entry.
        viewModel.activityProgressMap.value = null
        viewModel.collectionStatusCodes.value = null

        // This stays true only when no component is a dashboard card. In that case the status map
        // ends as an empty map rather than null.
        var shouldClearStatuses = true
        result.data.forEach { cb ->
            if (cb is BuiltInComponent) {
                if (cb.origin is DashboardCardView) {
                    // A null position is treated as collection 0. Two cards with the same position
                    // write to the same key, and the later one wins.
                    val collectionId = cb.position ?: 0
                    collectAndAssignProgress(form, viewModel, jtField, actField, collectionId)
                    shouldClearStatuses = false
                }
            }
        }

        if (shouldClearStatuses) {
            viewModel.collectionStatusCodes.value = mapOf()
        }
    }

    /**
     * Runs in the caller's coroutine and suspends on two flows, the asset flow and the status
     * flow. Each map gets an entry for collectionId only when its own result is non-null.
     */
    private suspend fun collectAndAssignProgress(
        form: TicketForm,
        viewModel: ResourceManagementFormPageViewModel,
        parentField: MaintenanceFormField,
        fieldSet: ActivityFieldSet,
        collectionId: Int,
    ) {
        val ticketId = form.ticketId.dataOrNull
        val maintenanceFormId = form.maintenanceFormId.dataOrNull

        val formId = form.formId.dataOrNull
        // Selects the rows for this ticket, maintenance form, form, collection and parent field.
        // Each lookup below takes the first row with the wanted field id, so any later duplicates
        // are ignored.
        val values = viewModel.realm
            .where(MaintenanceFormValue::class.java)
            .equalTo("ticketId", ticketId as Int)
            .equalTo("maintenanceformId", maintenanceFormId as Int)
            .equalTo("formId", formId)
            .equalTo("collectionId", collectionId)
            .equalTo("fieldParent", parentField.id)
            .findAll()

        val progressValue = values.filter { item: MaintenanceFormValue ->
            val fieldId = item.fieldId
            val targetId = fieldSet.activityFormIdField.id
            fieldId == targetId
        }.firstOrNull()
        // Progress, total, status and count are required. If a row is missing, or a numeric value
        // doesn't parse as an Int (for example "12a"), the method returns and neither map gets an
        // entry for this collection.
        val progress = progressValue?.value?.toIntOrNull() ?: return

        val totalValue = values.filter { item: MaintenanceFormValue ->
            val fieldId = item.fieldId
            val targetId = fieldSet.activityTypeField.id
            fieldId == targetId
        }.firstOrNull()
        val total = totalValue?.value?.toIntOrNull() ?: return

        val statusValue = values.filter { item: MaintenanceFormValue ->
            val fieldId = item.fieldId
            val targetId = fieldSet.donorSiteField.id
            fieldId == targetId
        }.firstOrNull()
        val status = statusValue?.value ?: return

        val labelValue = values.filter { item: MaintenanceFormValue ->
            val fieldId = item.fieldId
            val targetId = fieldSet.acceptorSiteField.id
            fieldId == targetId
        }.firstOrNull()
        // The label and the optional value below may be absent, and they are passed on as null.
        val label: String? = labelValue?.value

        val countValue = values.filter { item: MaintenanceFormValue ->
            val fieldId = item.fieldId
            val targetId = fieldSet.relatedAssetActivityField.id
            fieldId == targetId
        }.firstOrNull()
        val count: Int = countValue?.value?.toIntOrNull() ?: return

        val optionalFieldId = fieldSet.ticketIdField?.id
        val optionalValue = optionalFieldId?.let { targetId ->
            values.filter { item: MaintenanceFormValue ->
                val fieldId = item.fieldId
                fieldId == targetId
            }.firstOrNull()
        }
        val optional = optionalValue?.value?.toIntOrNull()

        val flagValue = values.filter { item: MaintenanceFormValue ->
            val fieldId = item.fieldId
            val targetId = fieldSet.usingHierarchyField?.id
            fieldId == targetId
        }.firstOrNull()
        // String?.toBoolean() is true only for "true", in any letter case. A missing row or a
        // value such as "1" gives false.
        val flag = flagValue?.value.toBoolean()

        // Only the first list emitted by the asset flow is used.
        val assetItems = viewModel.rmAssetDataSource
            .getSelectedAssetByActivity(
                ticketId as Int,
                progress,
                status,
                label,
                count,
            )
            .first()

        val simpleValue =
            AssetActivitySimpleValue(
                "<not_important>",
                status,
                label,
                progress,
                count,
                total,
                optional,
                flag,
            )
        // When buildAssetItems returns null, no progress entry is written for this collection.
        val progressItems = WelvoLixUtil.buildAssetItems(
            realm = viewModel.realm,
            items = assetItems,
            assetAct = simpleValue,
            assetForm = form,
        )

        // The progress value is passed as colId and the status value as aId.
        val officialCount = getActFormStatus(
            viewModel = viewModel,
            form = form,
            colId = progress,
            total = total,
            aId = status,
            aName = label,
        ).first()

        // Each update copies the current map and assigns a new instance, which keeps the entries
        // of earlier collections. Starting from null, a LinkedHashMap keeps the insertion order.
        if (progressItems != null) {
            viewModel.activityProgressMap.value =
                (viewModel.activityProgressMap.value?.toMutableMap() ?: LinkedHashMap()).apply {
                    put(collectionId, progressItems)
                }
        }

        if (officialCount != null) {
            viewModel.collectionStatusCodes.value =
                (viewModel.collectionStatusCodes.value?.toMutableMap() ?: LinkedHashMap()).apply {
                    put(collectionId, officialCount)
                }
        }
    }

    private fun getActFormStatus(
        viewModel: ResourceManagementFormPageViewModel,
        form: TicketForm,
        colId: Int,
        total: Int,
        aId: String,
        aName: String?,
    ): Flow<Int?> {
        // The flow is cold, so getTransferStatus runs only when the flow is collected, here by
        // first(). It emits exactly one value, which may be null.
        return flow {
            val ticketId = form.ticketId.dataOrNull
            val realm = viewModel.realm
            val status =
                FormStore.instance.getTransferStatus(
                    realm,
                    ticketId as Int,
                    colId,
                    aId,
                    aName,
                    total,
                )
            emit(status)
        }
    }
}
