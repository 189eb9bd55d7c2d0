/*
 * Merges six upstream flows into one stream of pager items, one per asset. Each combined emission
 * is read by position: form, asset result, activity, validation results, resource mode and status.
 * Until form, asset list and activity are all present it emits loading; otherwise each asset
 * becomes one item with its own form copy, barcode and validation result.
 */
package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import app.component.AssetActDetailFormPagerItemData
import app.component.FormValidationResult
import app.events.AssetActivitySimpleValue
import app.events.Result
import app.events.FormValidationResult.FormValidationResultExtensions.isAllValidOrNull
import app.form3.TicketForm
import app.maintenance.FormStore
import app.maintenance.JsonHelper
import id.mit.ineom.m.android.model.AssetWithDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The flows array must hold at least six flows in the order collect reads them, or the casts fail
 * at runtime.
 */
class CombinedAssetFlow(
    private val flows: Array<Flow<*>>,
    private val barcodeProvider: ((TicketForm) -> String?)?,
    private val viewModel: ResourceManagementAssetDetailViewModel
) : Flow<Result<List<AssetActDetailFormPagerItemData>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<AssetActDetailFormPagerItemData>>>) {
        // combine emits only after every flow has emitted once, then again whenever any of them
        // emits.
        combine(*flows) { values ->
            val form = values[0] as TicketForm?
            val assetList = (values[1] as Result<List<AssetWithDetail>?>).orNull
            val activity = values[2] as AssetActivitySimpleValue?
            val formValidationResult =
                values[3] as List<FormValidationResult>?
            val resourceMode = values[4] as Int
            val status = values[5] as Int
            if (form != null && assetList != null && activity != null) {
                val items =
                    assetList.mapIndexed { index: Int, assetWithDetail: AssetWithDetail ->
                        val asset = assetWithDetail.asset
                        // Each asset gets a separate form copy built from its own data and list
                        // index, so items never share one form.
                        val copiedForm = form.copyQueryData(
                            AssetQueryCopier(
                                viewModel, asset, activity, form, index
                            )
                        )
                        // Falls back to the asset barcode, then to the first filled form field
                        val barcode = barcodeProvider?.invoke(copiedForm)
                            ?: asset.assetBarcode
                            ?: ((copiedForm.collectionId.dataOrNull)
                            ?: (copiedForm.physicalGroup.dataOrNull)
                            ?: copiedForm.fieldId.dataOrNull)?.toString().orEmpty()
                        // Validation results are matched to assets by list position, and an index
                        // beyond that list gives a null check result.
                        val checkResult = formValidationResult?.getOrNull(index)
                            ?.isAllValidOrNull()
                        val isModify = JsonHelper.hasFlag(resourceMode, 2)
                        AssetActDetailFormPagerItemData(
                            copiedForm, barcode,
                            assetWithDetail, activity, checkResult, isModify
                        )
                    }
                // With no assets, Success(empty) is emitted only when FormStore reports a
                // not-started status and status is not 1; otherwise loading continues.
                if (items.isEmpty() && (!FormStore.instance.isNotStartedStatus(status) || status == 1))
                    Result.loading()
                else
                    Result.Success(items)
            } else Result.loading()
        }.collect(collector)
    }
}
