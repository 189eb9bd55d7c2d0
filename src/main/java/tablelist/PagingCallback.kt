/*
 * Declares a callback that reports a data source's paging window, current page and totals.
 */
package tablelist

interface PagingCallback {
    fun onPagingChanged(dataSourceId: Int, start:Int, limit: Int, currentPage: Int, total: Int, totalCurrentItem: Int)
}
