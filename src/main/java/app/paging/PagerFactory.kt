/*
 * Builds Paging pagers from a page size, a placeholder flag and a source factory. The defaults are
 * 25 items per page with no placeholders.
 */
package app.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams

internal object PagerFactory {

    fun <V : Any> createPager(
        pageSize: Int,
        enablePlaceholders: Boolean,
        pagingSourceFactory: () -> PagingSource<Int, V>,
    ) = Pager(
            config = PagingConfig(
                    pageSize = pageSize,
                    enablePlaceholders = enablePlaceholders,
            ),
            pagingSourceFactory = pagingSourceFactory,
    )

    fun <V : Any> createDefault(
        pageSize: Int = 25,
        enablePlaceholders: Boolean = false,
        pagingSourceFactory: () -> PagingSource<Int, V>,
    ) = createPager(
            pageSize = pageSize,
            enablePlaceholders = enablePlaceholders,
            pagingSourceFactory = pagingSourceFactory,
    )

    /**
     * The first load has no key, so paging starts at page 1 and keys count up from there.
     */
    fun getKeyOrDefault(params: LoadParams<Int>): Int = params.key ?: 1
}
