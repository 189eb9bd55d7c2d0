/*
 * Stores an edited value on the equipment whose surveyId matches, inside the group whose mainInfo
 * equals the selected asset's. Each step reads the group map again under clearGroupValues().value
 * and finds that group again. It then passes the group's equipment list to applyApprovalItems with
 * true.
 */
package app.cellconfig

import id.mit.ineom.m.android.model.assetreview.ApprovalItemEditedValue

fun NEApprovalItemFragment.editedValueCollector(editedValue: ApprovalItemEditedValue) {
    viewModel.readGroupValues()[viewModel.clearGroupValues().value]?.let { ns ->
        ns.firstOrNull { its ->
            its.mainInfo == neViewModel.selectedAsset?.mainInfo
        }
    }.let {
        it?.equipmentList?.firstOrNull { its ->
            its.surveyId == editedValue.surveyId
        }
    }.also { liveData ->
        viewModel.readGroupValues()[viewModel.clearGroupValues().value]?.let { its ->
            its.firstOrNull { it.mainInfo == neViewModel.selectedAsset?.mainInfo }?.equipmentList?.indexOf(liveData)
        }?.also { idx ->
            when {
                // -1 means no equipment matched the surveyId, so nothing changes.
                idx == -1 -> {
                }
                else -> {
                    viewModel.readGroupValues()[viewModel.clearGroupValues().value]?.let { its ->
                        its.firstOrNull { it.mainInfo == neViewModel.selectedAsset?.mainInfo }?.equipmentList?.get(idx)
                    }?.also {
                        // The value is set on the list element itself, so applyApprovalItems sees
                        // it through the group map.
                        it.assetEditedValue = editedValue

                        viewModel.readGroupValues()[viewModel.clearGroupValues().value]?.let { its ->
                            its.firstOrNull { its1 -> its1.mainInfo == (neViewModel.selectedAsset?.mainInfo) }?.equipmentList?.also { e -> applyApprovalItems(e, true) }
                        }
                    }
                }
            }
        }
    }
}
