/*
 * Requests a page of search results after or before an index.
 */
package app.capture

interface SearchPageListener {
    fun loadNext(searchKey: String, startIndex: Int, requestedTotal: Int)
    fun loadPrevious(searchKey: String, startIndex: Int, requestedTotal: Int)
}
