/*
 * Exposes a page's optional content, loading, empty and retry views.
 */
package app.page

import android.view.View

interface PageViews {

    val contentView: View?
    fun getLoadingView(): View?
    fun getEmptyView(): View?
    fun getRetryView(): View?

}
