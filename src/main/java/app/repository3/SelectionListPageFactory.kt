package app.repository3

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.common.logMessage
import app.ticket2.Item
import app.ticket2.PagedItems

class SelectionListPageFactory<S : Item>(private val selectionListSource: suspend (page: Int) -> PagedItems<S>) : PagingSource<Int, Item>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Item> {
        // Pages are 1-based, and the first load arrives without a key.
        val pageNumber = params.key ?: 1
        return try {
            val response = selectionListSource(pageNumber)
            // Another page is offered only while pageNumber times this page's size is below
            // totalCount and this page was non-empty. For example, 30 items on page 1 with
            // totalCount 100 gives nextKey pageNumber + 1.
            val nextPage = if (pageNumber * response.data.size < response.totalCount && response.data.isNotEmpty()) pageNumber + 1 else null
            LoadResult.Page(
                data = response.data,
                prevKey = if (pageNumber == 1) null else pageNumber - 1,
                nextKey = nextPage
            )
        } catch (exception: Throwable) {
            // Any failure is logged and returned as LoadResult.Error instead of being thrown.
            logMessage("RequestError ❤️", exception.toString())
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Item>): Int? {
        // With no anchor the key is null, so the reload starts at page 1.
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            closestPage?.prevKey?.plus(1) ?: closestPage?.nextKey?.minus(1)
        }
    }
}
