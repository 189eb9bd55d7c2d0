/*
 * Pages item references and marks each one selected when its id appears in the selection cache's
 * observed map. Without a selection manager, the empty cache flow is used and every item comes out
 * unselected. A new paging source is taken from the given fetcher whenever the pager asks for one.
 */
package app.paging

import androidx.paging.PagingSource
import app.asset2.ItemRef
import app.asset2.SelectableAssetHierarchyItem
import app.data.cache.ItemCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SelectionCachedPager(
    cacheCoroutineScope: CoroutineScope,
    private val itemSelectionManager: ItemCache<Any>?,
    private val pagingSourceFetcher: () -> PagingSource<Int, ItemRef>,
) : CachedPager<ItemRef, Map<Int, Any?>, SelectableAssetHierarchyItem>(cacheCoroutineScope) {

    override fun createCacheFlow(): Flow<Map<Int, Any?>> {
        return itemSelectionManager?.let(ItemCache<Any>::observeItems) ?: CacheFlowFactory
            .getEmptyFlow()
    }

    override fun createPagingSource(): PagingSource<Int, ItemRef> {
        return pagingSourceFetcher()
    }

    override fun buildResult(
        pagingResourceItem: ItemRef,
        cachedItem: Map<Int, Any?>,
    ): SelectableAssetHierarchyItem {
        // Only the key matters, so an entry such as 7 to null still selects the item with id 7.
        return if (cachedItem.containsKey(pagingResourceItem.id)) {
            SelectableAssetHierarchyItem(hierarchyItem = pagingResourceItem, selected = true)
        } else {
            SelectableAssetHierarchyItem(hierarchyItem = pagingResourceItem, selected = false)
        }
    }
}
