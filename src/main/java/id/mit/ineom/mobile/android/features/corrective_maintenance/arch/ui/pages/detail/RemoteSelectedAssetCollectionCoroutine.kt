/*
 * Fills the asset list state when it holds no list yet, preferring assets already stored in realm
 * and otherwise loading selected physical groups from the remote source. Ticket-level groups,
 * which need a non-blank fpbgId, are tried before form-level groups. Remote results are written to
 * realm as activities, responses and form assets, then as asset entities. Each asset's form status
 * is then saved, and the built details are published to assetListState and passed to onResult.
 */
package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import android.content.Context
import android.util.Log
import app.db.AssetEntity
import app.events.AssetActivitySimpleValue
import app.events.Result
import app.form3.TicketForm
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.model.AssetWithDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import app.maintenance.FormStore
import app.maintenance.MaintenanceReportMapper
import maintenance.ResMgmtUtil
import app.maintenance.WelvoLixUtil
import app.workorder.model.SelectedAssetIdResponse

internal class RemoteSelectedAssetCollectionCoroutine(
    private val viewModel: ResourceManagementAssetDetailViewModel,
    private val onResult: ((List<AssetWithDetail>) -> Unit)?,
    private val scope: CoroutineScope,
    private val context: Context
) {
    suspend operator fun invoke(
        form: TicketForm?,
        result: Result<List<AssetWithDetail>?>,
        additionalData: AssetActivitySimpleValue?
    ) {
        // A null form or null additional data ends the call without touching any state.
        val form = form ?: return
        val value = additionalData ?: return

        // Only continue when the current result holds no asset list yet
        if (result.mapSuccess { isNullList(it) } != true) return

        // Local assets win: when realm already has selected assets for this activity, their
        // details are published and no remote request is made.
        val localAssets = getSelectedAssetListFromRealm(viewModel, form, value)
        if (localAssets.isNotEmpty()) {
            val details = MaintenanceReportMapper.buildAssetDetails(
                localAssets,
                viewModel.realm,
                form.ticketId.data,
                value.formId,
                value.relatedAssetActivityId
            )
            viewModel.assetListState.value = Result.success(details)
            onResult?.invoke(details.toList())
            return
        }

        // Ticket physical groups are requested only when the listener's fpbgId is non-blank;
        // otherwise pair stays null and the form-level lookup below is used.
        val fpbgId = viewModel.listener?.data?.fpbgId
        val pair = if (fpbgId.isNullOrBlank()) {
            null
        } else {
            Log.d(
                "TICKET_ID",
                "ticketId = ${form.ticketId.data} parentTicketId = ${form.parentTicketId.data}"
            )
            viewModel.remoteAssetDataSource.loadTicketPhysicalGroups(
                form.ticketId.data,
                fpbgId,
                form.ticketWorkscope.data
            ).first()
        }

        var selectedList = pair?.first
        var relatedList = pair?.second
        // Form-level groups replace both lists only when the ticket lookup gave nothing and the
        // form lookup returned a pair.
        if (selectedList.isNullOrEmpty()) {
            val pair2 = viewModel.remoteAssetDataSource.loadFormPhysicalGroups(
                value.formId,
                value.relatedAssetActivityId
            ).first()
            if (pair2 != null) {
                selectedList = pair2.first
                relatedList = pair2.second
            }
        }

        // When neither source has assets, an empty success is published; an empty list is not
        // null, so later runs stop at the early check and skip loading.
        if (selectedList.isNullOrEmpty()) {
            viewModel.assetListState.value = Result.Success(listOf())
            onResult?.invoke(listOf())
            return
        }

        ResMgmtUtil.saveAssetActivities(
            viewModel.realm,
            form.ticketId.data,
            value.formId,
            selectedList,
            value.relatedAssetActivityId
        )
        ResMgmtUtil.saveAssetResponses(
            viewModel.realm,
            form.ticketId.data,
            value.formId,
            selectedList
        )
        val assetList = selectedList.map { it.asset }
        // relatedList defaults to empty when no pair supplied it.
        ResMgmtUtil.saveFormAssets(
            viewModel.realm,
            form.ticketId.data,
            value.formId,
            value.donorSiteId,
            value.acceptorSiteId,
            assetList,
            relatedList ?: listOf(),
            false,
            true
        )

        // Entities keep the remote order through order = index, so the third response gets order
        // 2.
        val assetEntities = selectedList.mapIndexed { index, assetResponse ->
            AssetEntity(
                assetResponse.asset.assetId,
                assetResponse.asset.id,
                assetResponse.asset.partId,
                form.ticketId.data,
                value.formId,
                assetResponse.asset.neCatalogGroup,
                value.donorSiteId,
                value.acceptorSiteId,
                order = index
            )
        }

        // Stops before the second realm read and the entity insert if the caller's scope was
        // cancelled.
        if (!scope.isActive) return

        val syncedAssets = getSelectedAssetListFromRealm(viewModel, form, value)
        // Entities are inserted and statuses saved only when a fresh realm read still finds no
        // selected assets; otherwise nothing is published in this pass.
        if (syncedAssets.isEmpty()) {
            viewModel.realm.executeTransaction { realm ->
                realm.insertOrUpdate(assetEntities)
            }

            // Each response's status starts as the type id mapped from its formType.
            selectedList.forEach { response ->
                var statusCode = FormStore.instance.toFormTypeId(response.formType)
                // When formType equals "ETSA", ignoring case, the status is saved inside the
                // request callback and may first be replaced through toFormStatus from
                // requestStatus; a null responseData saves nothing.
                if (response.formType.equals("ETSA", ignoreCase = true)) {
                    WelvoLixUtil.EtsaRequestHelper.requestEtsa(context, form.ticketSubtype.data, response.id) { responseData, _ ->
                        if (responseData != null) {
                            responseData.requestStatus?.let { status ->
                                statusCode = FormStore.instance.toFormStatus(status, statusCode)
                            }
                            notifyAssetSaved(context, form, response, statusCode)
                        }
                    }
                } else {
                    notifyAssetSaved(context, form, response, statusCode)
                }
            }

            // Published details come from the remote responses, not from a second realm read.
            val finalDetails = selectedList.map { AssetWithDetail(it.asset, it.source, it.formType) }
            viewModel.assetListState.value = Result.success(finalDetails)
            onResult?.invoke(finalDetails.toList())
        }
    }

    /**
     * Stores one asset's status keyed by the form's ticket and site ids and the asset id.
     */
    private fun notifyAssetSaved(
        context: Context,
        form: TicketForm,
        assetResponse: SelectedAssetIdResponse,
        statusCode: Int
    ) {
        FormStore.instance.saveAssetStatus(
            context,
            form.ticketId.data,
            form.siteId.data,
            assetResponse.asset.assetId,
            statusCode
        )
    }

    private fun isNullList(list: List<AssetWithDetail>?): Boolean {
        return list == null
    }

    /**
     * Reads the first emission of the selected-asset query for this ticket, form, sites and
     * related activity, keeping only the Asset of each detail.
     */
    private suspend fun getSelectedAssetListFromRealm(
        viewModel: ResourceManagementAssetDetailViewModel,
        form: TicketForm,
        it: AssetActivitySimpleValue
    ): List<Asset> {
        return viewModel.assetDataSource.getSelectedAssetByActivity(
            form.ticketId.data,
            it.formId,
            it.donorSiteId,
            it.acceptorSiteId,
            it.relatedAssetActivityId
        ).first().map { detail -> detail.asset }
    }

}
