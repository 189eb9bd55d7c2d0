package app.ticket.data

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.common.logMessage
import app.ticket2.Ticket2

/**
 * Paging keys are 1-based page numbers. Subclasses only fetch one page; key arithmetic and error
 * mapping stay here, which is why load and getRefreshKey are final.
 */
abstract class AbstractPagingSource : PagingSource<Int, Ticket2>() {
    final override suspend fun load(params: PagingSource.LoadParams<Int>): LoadResult<Int, Ticket2> {
        return try {
            // A null key marks the initial load, so it starts at page 1. Key 3 gives prevKey 2 and
            // nextKey 4.
            val page = params.key ?: 1
            val result = loadPage(params)
            // An empty page ends forward paging (nextKey null), and page 1 never has a previous
            // page.
            return LoadResult.Page(
                result,
                if (page != 1) page -1 else null,
                if (result.isEmpty()) null else page  + 1)

        } catch (e: Throwable) {
            // Every Throwable is logged and returned as LoadResult.Error, so a failed request
            // becomes an error state instead of propagating out of load.
            logMessage("RequestError ❤️", e.toString())
            LoadResult.Error(e)
        }
    }

    /**
     * Load the page for params.key, where null means page 1, with at most params.loadSize items;
     * throw to report failure.
     */
    abstract suspend fun loadPage(params: LoadParams<Int>): List<Ticket2>

    final override fun getRefreshKey(state: PagingState<Int, Ticket2>): Int? {
        // Try to find the page key of the closest page to anchorPosition from
        // either the prevKey or the nextKey, but you need to handle nullability
        // here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the initial page, so
        //    just return null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
                ?: state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
        }
    }
}
