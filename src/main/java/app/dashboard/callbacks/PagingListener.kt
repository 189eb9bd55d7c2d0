/*
 * Reports a loaded page with its source page name, start, limit, total and current page number.
 */
package app.dashboard.callbacks

interface PagingListener {
    fun onPageLoaded(fromPage: String, start: Int, limit: Int, total: Int, currentPage: Int)
}
