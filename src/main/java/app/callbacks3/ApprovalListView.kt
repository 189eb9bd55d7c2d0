/*
 * View contract that shows a list of approval asset items and switches multi-selection on or off.
 */
package app.callbacks3

import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList

interface ApprovalListView {
    fun showApprovalItems(approvalItem: List<ApprovalAssetList>)
    fun setMultiSelect(isMultiSelect: Boolean)
}
