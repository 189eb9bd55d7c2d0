/*
 * Sends each noteCategoryStream emission to equipmentListCollector and suspends while the flow is
 * collected.
 */
package app.cellconfig

import kotlinx.coroutines.flow.collectLatest

suspend fun NEApprovalItemFragment.equipmentListLoader() {
    neViewModel.noteCategoryStream.collectLatest { result -> equipmentListCollector(result) }
}
