/*
 * Holds one decoded page: its items and the total count read from the response.
 */
package api.adapters

import app.ticket2.PagedResult

data class PageWrapperImpl<T : Any>(private val total: Int, override val data: List<T>): PagedResult<T> {
    override val totalCount: Int get() = total
}
