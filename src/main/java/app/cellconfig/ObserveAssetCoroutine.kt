/*
 * Reacts to approval review events for the currently selected group. A success event whose
 * callback reports failure shows the callback's message in a confirmation dialog. Confirming that
 * dialog re-sends the approval with isConfirmed set. A success event whose callback succeeds
 * writes the action code onto the matching equipment item, reapplies the group's equipment list
 * and records history for that item. All other results are ignored.
 */
package app.cellconfig

import app.result.Result
import id.mit.ineom.m.android.StringRes
import approval.data.AssetReviewViewModel
import kotlinx.coroutines.flow.collectLatest
import app.dialog.showConfirmationFragmentDefaults

/**
 * Memantau perubahan status state asset sudah approve atau reject
 */
private suspend fun NEApprovalItemFragment.observeAsset() {

    // collectLatest cancels the handling of an earlier event if a newer one arrives first, and it
    // keeps collecting until the calling coroutine is cancelled.
    approvalViewModel.reviewState.collectLatest { event ->
        if (group == approvalViewModel.selectedGroup.value) {
            // A null from take skips the event entirely.
            event.take()?.let { q ->

                //result of callback api thru reviewState from AssetReviewViewModel
                when (q) {
                    is Result.Success -> {
                        // The dialog's confirm action re-sends the same assets and action code
                        // with isConfirmed true, and dismissing does nothing.
                        if (!q.data.third.success) { //q.data.third == result of callback api
                            showConfirmationFragmentDefaults({
                                title = requireContext().getString(StringRes.dialog_confirmation_title)
                                message = q.data.third.message
                            }, {
                                approvalViewModel.actions(
                                    AssetReviewViewModel.Action.ProceedApproval(
                                        assetList = q.data.first,
                                        approvalActionCode = q.data.second,
                                        isConfirmed = true,
                                    )
                                )
                            }, {
                                //no-op
                            })
                        } else {
                            //if success //q.data.third == result of callback api
                            approvalViewModel.let {
                                // The lookup chain goes from the selected group's items, to the
                                // item with the same mainInfo as the NE selection, to the
                                // equipment with the event's barcode; a null at any step leaves
                                // index null and changes nothing.
                                val items = it.groupedItems[it.selectedGroup.value]
                                val selectedItem = neViewModel.selectedGroup
                                val selectedGroup = items?.find { a -> a.mainInfo == selectedItem?.mainInfo }
                                val equipmentList = selectedGroup?.equipmentList
                                val equipmentIndex = equipmentList?.find { a -> a.barcodeNumber == q.data.first.barcodeNumber }

                                // For example, if the barcode matches the third equipment entry,
                                // index is 2; an unmatched barcode gives -1 and the block is
                                // skipped.
                                val index = equipmentList?.indexOf(equipmentIndex)
                                if (index != null && index != -1) {
                                    try {
                                        // The item is changed in place, so the list reapplied
                                        // below already carries the new code.
                                        equipmentList?.get(index)?.approvalActionCode = q.data.second.toString()
                                        selectedGroup?.equipmentList?.let { its ->
                                            applyApprovalItems(
                                                itemss = its,
                                                isNe = true,
                                            )
                                        }

                                        // History is written only when the callback returned data,
                                        // and it uses the same index.
                                        q.data.third.data?.let {
                                            recordHistory(
                                                index = index,
                                                updates = it,
                                            )
                                        }
                                    } catch (ex: Exception) {
                                        // Any exception is printed and swallowed, so the collector
                                        // keeps handling later events.
                                        ex.printStackTrace()
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                        //no-op
                    }
                }
            }
        }
    }
}
