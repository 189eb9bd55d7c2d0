/*
 * Merges a paged list with a separately observed cache, so that each paged item is rebuilt into a
 * result type. Subclasses supply the paging source, the cache flow and the per-item mapping. The
 * paged flow is built once, on first request, and cached in the given scope. Each emission from
 * either flow re-maps the latest page data against the latest cache value.
 */
package app.paging

import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

abstract class CachedPager<O : Any, C, R : Any>(
    private val cacheCoroutineScope: CoroutineScope,
) {

    private val pagingFlowLazy: Lazy<Flow<PagingData<R>>> = lazy(::buildPagingFlow)

    private var pagingSource: PagingSource<Int, O>? = null

    fun getPagingFlow(): Flow<PagingData<R>> = pagingFlowLazy.value

    private fun buildPagingFlow(): Flow<PagingData<R>> {
        val sourceFlow = PagerFactory.createDefault(
                pagingSourceFactory = ::
                        initPagingSource,
        )
                .flow
                .cachedIn(cacheCoroutineScope)
        val cachedFlow = createCacheFlow()

        // combine emits nothing until the cache flow has emitted at least once, so even an empty
        // cache must emit one value.
        return sourceFlow.combine(cachedFlow) { pagingResource, cachedData ->
            pagingResource.map {
                buildResult(
                        pagingResourceItem = it,
                        cachedItem = cachedData,
                )
            }
        }
    }

    private fun initPagingSource(): PagingSource<Int, O> {
        val pagingSource = createPagingSource()
        this@CachedPager.pagingSource = pagingSource
        return pagingSource
    }

    protected abstract fun createCacheFlow(): Flow<C>

    protected abstract fun createPagingSource(): PagingSource<Int, O>

    protected abstract fun buildResult(
        pagingResourceItem: O,
        cachedItem: C,
    ): R
}
