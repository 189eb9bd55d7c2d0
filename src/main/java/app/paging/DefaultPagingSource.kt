/*
 * Loads 1-based, integer-keyed pages by calling a suspend fetcher in the given coroutine context.
 * Neighbour keys are derived from the page number and from whether the fetch returned anything.
 * Failures are logged and returned as error results instead of being thrown.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingState
import timber.log.Timber
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class DefaultPagingSource<T : Any>(
    private val coroutineContext: CoroutineContext = EmptyCoroutineContext,
    private val dataFetcher: suspend (LoadParams<Int>) -> List<T>,
) : PagingSource<Int, T>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return withContext(
                context = coroutineContext,
        ) {
            try {
                val page = PagerFactory.getKeyOrDefault(params)
                val fetchedData = dataFetcher(params)

                // Page 1 has no previous key, and an empty fetch ends forward paging; for example,
                // page 3 returning items gives prev 2 and next 4.
                LoadResult.Page(
                        data = fetchedData,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = if (fetchedData.isEmpty()) null else page + 1,
                )
            } catch (exception: Throwable) {
                Timber.tag("HttpRequest").e(exception)
                LoadResult.Error(exception)
            }
        }
    }

    /**
     * A closest page with prevKey 2 gives 3, while page 1 has no prevKey and falls back to nextKey
     * 2 minus 1, giving 1.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        // Key of the page closest to the anchor position
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                    ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
