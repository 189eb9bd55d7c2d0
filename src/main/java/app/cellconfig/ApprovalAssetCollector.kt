/*
 * Handles an approval asset result by showing the asset list with refresh on, then processing each
 * equipment item. For each item it updates that item, copies its action code onto the same-barcode
 * equipment in the selected asset's group, and passes that group's list to applyApprovalItems with
 * false.
 */
package app.cellconfig

import app.result.SingleUseValue
import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList

fun NEApprovalItemFragment.approvalAssetCollector(result: SingleUseValue<ApprovalAssetList?>) {
    // A null from take(), or a null payload, skips all of this.
    result.take()?.let { liveData ->
        showApprovalAsset(liveData, refresh = true)

        // With no equipment list, only the asset display is refreshed.
        liveData.equipmentList?.let { its ->
            its.forEach { item ->
                updateApprovalItem(item, item.approvalActionCode.toString())

                // Copy the action code onto the matching equipment of the selected asset's group.
                viewModel.readGroupValues()[viewModel.clearGroupValues().value]?.firstOrNull { group ->
                    group.mainInfo == neViewModel.selectedAsset?.mainInfo
                }?.equipmentList?.firstOrNull { a -> a.barcodeNumber == item.barcodeNumber }.also { at ->
                    viewModel.readGroupValues()[viewModel.clearGroupValues().value]?.firstOrNull { group ->
                        group.mainInfo == neViewModel.selectedAsset?.mainInfo
                    }?.equipmentList?.indexOf(at).also { idx ->
                        idx?.let { it0 ->
                            when {
                                // -1 means no equipment in the group has this barcode, so the item
                                // is skipped.
                                it0 == -1 -> {
                                }
                                else -> {
                                    try {
                                        // Every lookup reads the group map again under the current
                                        // clearGroupValues().value key and finds the group again
                                        // by mainInfo, so it0 is applied to that newly read list.
                                        viewModel.readGroupValues()[viewModel.clearGroupValues().value]?.firstOrNull { group ->
                                            group.mainInfo == neViewModel.selectedAsset?.mainInfo
                                        }?.equipmentList?.let { a -> a[it0] }.apply {
                                            this?.approvalActionCode = item.approvalActionCode
                                        }
                                        // The whole updated group list goes to applyApprovalItems
                                        // with false.
                                        viewModel.readGroupValues()[viewModel.clearGroupValues().value]?.let { s -> s.firstOrNull { group -> group.mainInfo == neViewModel.selectedAsset?.mainInfo } }
                                            .also { s -> s?.equipmentList?.let { e -> applyApprovalItems(e, false) } }
                                    } catch (e: Exception) {
                                        // Any exception, such as an out-of-range index, is only
                                        // printed, and the loop moves on to the next item.
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
