/*
 * Sends each approvalResults emission to approvalAssetRefresher and suspends while the flow is
 * collected.
 */
package app.cellconfig

import kotlinx.coroutines.flow.collectLatest

suspend fun NEApprovalItemFragment.assetRefreshLoader() {
    neViewModel.approvalResults.collectLatest { result -> approvalAssetRefresher(result) }
}
