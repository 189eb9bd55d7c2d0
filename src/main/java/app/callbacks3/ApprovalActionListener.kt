/*
 * Reports an approval choice with its type, an optional selected code and optional asset list, or
 * reports that the choice was cancelled.
 */
package app.callbacks3

import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList

interface ApprovalActionListener {
    fun onApprovalSelected(type: String, selectedCode: String?, approvalAssetList: ApprovalAssetList?)
    fun onApprovalCancel()
}
