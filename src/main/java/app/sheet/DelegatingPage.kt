/*
 * Bottom sheet page that forwards every RequestStateView callback to a RequestStatePresenter. The
 * presenter is built on first use with the fragment's context, itself and its host, so callbacks
 * need an attached fragment.
 */
package app.sheet

import androidx.viewbinding.ViewBinding
import app.page.PageState
import app.page.PageViews
import app.page.RequestStatePresenter
import app.page.RequestStateView
import id.mit.cts.data.ApiResult

abstract class DelegatingPage<VB : ViewBinding, T> : HeaderFooterBottomSheetDialogFragment<VB>(),
    PageViews, RequestStateView<T> {

    private fun createPresenter() = RequestStatePresenter<T>(
        requireContext(), this, host
    )

    private fun getPresenter(): RequestStatePresenter<T> {
        return lazyPresenter.value
    }
    /**
     * Lazy creation defers requireContext until a callback first runs. The host value captured at
     * that moment is kept for the presenter's lifetime.
     */
    private val lazyPresenter = lazy { createPresenter() }

    override fun onLoading() {
        getPresenter().onLoading()
    }

    override fun setLoadingState(value: PageState) {
        getPresenter().setState(value)
    }

    override fun onSuccess(requestState: ApiResult.Success<T>) {
        getPresenter().onSuccess(requestState)
    }

    override fun onError(error: ApiResult<T>, showEssentialErrorDialogOnly: Boolean) {
        getPresenter().onError(error, showEssentialErrorDialogOnly)
    }

    override fun handleState(
        result: ApiResult<T>,
        showEssentialErrorDialogOnly: Boolean
    ) {
        // Explicitly selects the RequestStateView interface implementation of handleState.
        super<RequestStateView>.handleState(result, showEssentialErrorDialogOnly)
    }
}
