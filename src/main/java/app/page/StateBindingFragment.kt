/*
 * Fragment version of page-state switching, built on BindingFragment. setState shows one of the
 * content, loading, empty or error views and hides the rest, skipping nulls. Subclasses supply
 * those views through open getters, and the chosen value is kept in state.
 */
package app.page

import android.view.View
import androidx.viewbinding.ViewBinding
import app.discuss.setGone as makeGone
import app.discuss.setVisible as makeVisible

/**
 * Subclasses implement createBinding from BindingFragment and override the view getters to return
 * views from their layout.
 */
abstract class StateBindingFragment<VB : ViewBinding> : BindingFragment<VB>() {
    // ✅ Core state
    private var state: PageState = PageState.IDLE
    /**
     * If an override reads binding, call setState only while the view exists, because binding
     * throws after onDestroyView.
     */
    protected open fun getLoadingView(): View? = loadingView
    protected open fun getEmptyView(): View? = emptyView
    protected open fun getContentView(): View? = contentView
    protected open fun getErrorView(): View? = errorView

    // ✅ Optional UI containers (can be null)
    private var contentView: View? = null
    private var loadingView: View? = null
    private var emptyView: View? = null
    private var errorView: View? = null

    /**
     * Change the current page state and update UI visibility safely.
     * Fail-safe: If any view is missing, simply skips its visibility change.
     */
    open fun setState(value: PageState) {
        // IDLE and any unlisted value show content as SUCCESS does; ERROR leaves only the error
        // view visible, and EMPTY leaves only the empty view visible.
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
}
