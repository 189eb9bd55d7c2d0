/*
 * Receives paging requests for a named attached page, with start, page limit and current page, and
 * optionally a filter parameter string.
 */
package app.dashboard.callbacks

interface AttachedPageListener {
    fun onAttachedPage(attachedPage: String, start: Int, pageLimit: Int, currentPage: Int)
    fun onAttachedPageFilter(attachedPage: String, start: Int, pageLimit: Int, currentPage: Int, filterParams: String)
}
