/*
 * Activity base that turns ApiResult callbacks into page states. Loading sets LOADING, success
 * picks EMPTY or SUCCESS from the payload, and errors set ERROR before the shared handleResult
 * runs. Every state change passes through setState, which calls the parent's setState before
 * recording the value.
 */
package app.page

import androidx.viewbinding.ViewBinding
import app.common.handleResult
import id.mit.cts.data.ApiResult

abstract class ResultPage<VB : ViewBinding, T> : StateBindingActivity<VB>(), RequestStateView<T> {

    private var state2: PageState = PageState.LOADING

    override fun onLoading(){
        setState(PageState.LOADING)
    }

    override fun setState(value: PageState) {
        super.setState(value)
        state2 = value
    }

    /**
     * A null value or an empty List gives EMPTY, and anything else gives SUCCESS, including an
     * empty String. For example, emptyList<Int>() gives EMPTY and listOf(1) gives SUCCESS.
     */
    override fun onSuccess(requestState: ApiResult.Success<T>) {
        val content: T? = requestState.value
        val pageState = when (content) {
            null -> PageState.EMPTY
            is List<*> -> {
                if (content.isEmpty()) {
                    PageState.EMPTY
                } else {
                    PageState.SUCCESS
                }
            }

            else -> PageState.SUCCESS
        }
        setState(pageState)
    }

    override fun onError(error: ApiResult<T>, showEssentialErrorDialogOnly: Boolean) {
        setState(PageState.ERROR)
        // The activity itself is passed as both the context and the host argument.
        error.handleResult(this, this, showEssentialErrorDialogOnly)
    }

    override fun handleState(
        result: ApiResult<T>,
        showEssentialErrorDialogOnly: Boolean
    ) {
        super<RequestStateView>.handleState(result, showEssentialErrorDialogOnly)
    }
}
