package app.repository2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.ListItem

class UpdateCenterSelectionItemPagingSource(
    private val dataSource: FormFieldDataSource,
    private val formFieldId: Int,
    private val formFieldCode: String,
    private val column: String,
    private val referenceId: Int?,
) : PagingSource<Int, ListItem>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListItem> {
        return try {
            val loadSize = params.loadSize
            // Keys are item offsets, and the first load starts at 0.
            val currentKey = params.key ?: 0
            // For example, with loadSize 10 at key 20, nextKey is 30 and prevKey is 10.
            val nextKey = currentKey + loadSize
            val prevKey = if (currentKey == 0) null else currentKey - loadSize
            // The offset key is sent both as page and as start.
            val itemList = dataSource.getEntityColumnSelection(
                formFieldId,
                formFieldCode,
                column,
                referenceId,
                currentKey,
                currentKey,
                loadSize,
            )
            LoadResult.Page(
                data = itemList,
                prevKey = prevKey,
                nextKey = if (itemList.isEmpty()) null else nextKey,
            )
        } catch (e: Throwable) {
            // Any throwable becomes an error page for the paging UI instead of propagating.
            LoadResult.Error(e)
        }
    }

    /**
     * Returns the start offset of the page closest to [PagingState.anchorPosition], taken as
     * its previous key plus the page size, or 0 when that page has no previous key.
     */
    override fun getRefreshKey(state: PagingState<Int, ListItem>): Int? {
        // With no anchor, nothing has been shown yet, so this returns null and refresh starts at
        // offset 0.
        return state.anchorPosition?.let { anchorPosition ->
            // Search for the closest page to the anchor position.
            state.closestPageToPosition(anchorPosition)?.let {next->
                next.prevKey?.plus(state.config.pageSize) ?: 0}
                ?: state.closestPageToPosition(anchorPosition)?.let {logged ->
                    logged.prevKey?.minus(1)
                }
        }
    }
}
