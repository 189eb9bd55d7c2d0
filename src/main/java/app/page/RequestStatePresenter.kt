/*
 * Drives a page's content, loading, empty and retry views from request callbacks and hands error
 * dialogs to an ErrorHandler. handleState, inherited from RequestStateView, routes each ApiResult
 * to onLoading, onSuccess or onError. Each of those calls setState, which makes one of the four
 * views visible and hides the other three. Any view the provider returns as null is skipped.
 */
package app.page

import android.content.Context
import app.common.handleResult
import ticket.update.ErrorHandler
import id.mit.cts.data.ApiResult
import app.discuss.setGone as makeGone
import app.discuss.setVisible as makeVisible

class RequestStatePresenter<T> (
    private val context: Context,
    private val stateViewProvider: PageViews,
    private val eventHandler: ErrorHandler?
) : RequestStateView<T> {
    /**
     * Starts as LOADING and is overwritten after each visibility change.
     */
    private var state: PageState = PageState.LOADING
    private fun getEmptyView() = stateViewProvider.getEmptyView()
    private fun getErrorView() = stateViewProvider.getRetryView()
    private fun getLoadingView() = stateViewProvider.getLoadingView()
    private fun getContentView() = stateViewProvider.contentView
    /**
     * IDLE and any other unlisted value fall to the else branch, which shows content just as
     * SUCCESS does.
     */
    fun setState(value: PageState) {
        when (value) {
            PageState.SUCCESS -> {
                getContentView()?.makeVisible()
                getErrorView()?.makeGone()
                getLoadingView()?.makeGone()
                getEmptyView()?.makeGone()
            }

            PageState.ERROR -> {
                getContentView()?.makeGone()
                getErrorView()?.makeVisible()
                getLoadingView()?.makeGone()
                getEmptyView()?.makeGone()
            }

            PageState.LOADING -> {
                getContentView()?.makeGone()
                getErrorView()?.makeGone()
                getLoadingView()?.makeVisible()
                getEmptyView()?.makeGone()
            }

            PageState.EMPTY -> {
                getContentView()?.makeGone()
                getErrorView()?.makeGone()
                getLoadingView()?.makeGone()
                getEmptyView()?.makeVisible()
            }

            else -> {
                // IDLE state
                getContentView()?.makeVisible() // Default behavior — show content
                getErrorView()?.makeGone()
                getLoadingView()?.makeGone()
                getEmptyView()?.makeGone()
            }
        }
        state = value
    }

    override fun onLoading() {
        setState(PageState.LOADING)
    }

    override fun onSuccess(requestState: ApiResult.Success<T>) {
        val data = requestState.value
        // A null value or an empty List shows the empty view; anything else counts as SUCCESS,
        // including an empty Map or a list such as listOf(1).
        val state = when {
            data == null -> PageState.EMPTY

            data is List<*> && data.isEmpty() ->
                PageState.EMPTY

            else -> PageState.SUCCESS
        }
        setState(state)
    }

    /**
     * The retry view is shown first, and only then is the ErrorHandler asked for a dialog.
     */
    override fun onError(
        error: ApiResult<T>,
        showEssentialErrorDialogOnly: Boolean
    ) {
        setState(PageState.ERROR)
        // With no ErrorHandler the retry view still appears, but no dialog is raised.
        eventHandler?.let { error.handleResult(context, it, showEssentialErrorDialogOnly) }
    }
}
