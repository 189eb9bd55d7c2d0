package app.cellconfig

import kotlinx.coroutines.flow.collectLatest

/**
 * Memantau perubahan status state data
 */
private suspend fun NEApprovalItemFragment.observeDataState() {
    // collectLatest cancels unfinished handling of a state once a newer state arrives.
    neViewModel.dataState.collectLatest(EditedValueCollector(this))
}
