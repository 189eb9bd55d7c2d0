/*
 * Wraps a suspend page loader in a Paging flow with pages of 30 and placeholders off, creating a
 * new SelectionListPageFactory each time the pager needs a source.
 */
package app.repository3

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.ticket2.Item
import app.ticket2.PagedItems

open class SelectionListPager {

    fun <S : Item> selectionListPager(block: suspend (page: Int) -> PagedItems<S>) =
        Pager(
                config = PagingConfig(pageSize = 30, enablePlaceholders = false),
                pagingSourceFactory = { SelectionListPageFactory(block) }
            ).flow
}
