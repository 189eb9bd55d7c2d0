/*
 * Collects ApiResult emissions with collectLatest, passing each one to the view's handleState
 * first and only then to the onResult callback.
 */
package app.page

import id.mit.cts.data.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun <T> Flow<ApiResult<T>>.collectResultLatest(
    stateView: RequestStateView<T>,
    showEssentialErrorDialogOnly: Boolean = false,
    onResult: (ApiResult<T>) -> Unit = {}
){

    collectLatest {
        stateView.handleState(it, showEssentialErrorDialogOnly)
        onResult(it)
    }
}
