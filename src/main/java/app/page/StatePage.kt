/*
 * Fragment counterpart of the activity result page. It maps loading, success and error callbacks
 * to PageState values through setState, which always calls the parent's setState first and then
 * records the value.
 */
package app.page

import androidx.viewbinding.ViewBinding
import app.common.handleResult
import id.mit.cts.data.ApiResult

abstract class StatePage<VB : ViewBinding, T>: StateBindingFragment<VB>(), RequestStateView<T> {

    private var state3: PageState = PageState.LOADING

    override fun onLoading(){
        setState(PageState.LOADING)
    }

    override fun setState(value: PageState) {
        super.setState(value)
        state3 = value
    }

    /**
     * Only null and empty Lists count as EMPTY. So emptyList<Int>() gives EMPTY, while any
     * non-List value, even an empty one, gives SUCCESS.
     */
    override fun onSuccess(requestState: ApiResult.Success<T>) {
        val value = requestState.value
        val pageState = when (value) {
            null -> PageState.EMPTY
            is List<*> -> {
                if (value.isEmpty()) {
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
        // With no host, the ERROR state is still set but handleResult is skipped. requireContext
        // runs only inside this branch.
        host?.let {
            val context = requireContext()
            error.handleResult(context, it, showEssentialErrorDialogOnly)
        }

    }

    override fun handleState(
        result: ApiResult<T>,
        showEssentialErrorDialogOnly: Boolean
    ) {
        super<RequestStateView>.handleState(result, showEssentialErrorDialogOnly)
    }
}
