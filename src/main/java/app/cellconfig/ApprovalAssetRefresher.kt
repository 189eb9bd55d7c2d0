/*
 * Handles a refresh result by binding approval details with false, then updating the item using
 * its action code as text.
 */
package app.cellconfig

import app.result.SingleUseValue
import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList

fun NEApprovalItemFragment.approvalAssetRefresher(result: SingleUseValue<ApprovalAssetList?>) {
    result.take()?.let { liveData ->
        bindApprovalDetails(false)
        updateApprovalItem(liveData, liveData.approvalActionCode.toString())
    }
}
