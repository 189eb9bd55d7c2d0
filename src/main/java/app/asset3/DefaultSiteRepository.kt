/*
 * Supplies a paged site list. getSiteListAsPager gives PagerFactory a factory that builds a new
 * DefaultPagingSource, and each page load converts its page key into an API offset, calls
 * getSiteList and maps each site with toReferenceCode.
 */
package app.asset3

import app.paging.DefaultPagingSource
import app.paging.PagerFactory
import asset.mapper.toReferenceCode
import id.mit.ineom.mobile.android.core.network.AssetNetworkDataSource
import androidx.paging.Pager
import androidx.paging.PagingSource
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import ticket.Site2

class DefaultSiteRepository(
    private val networkDataSource: AssetNetworkDataSource,
) : SiteRepository {

    override fun getSiteListAsPager(
        keyword: String,
        start: Int,
        limit: Int,
        siteTypeIdList: List<Int>?
    ): Pager<Int, Site2> = PagerFactory.createDefault {
        // The helper takes limit before start, which is the reverse of the public signature, so
        // keep the argument order in line with the helper.
        createSiteListPager(limit, start, keyword, siteTypeIdList)
    }

    private fun createSiteListPager(
        limit: Int,
        start: Int,
        searchKeyword: String,
        siteTypeIdList: List<Int>?
    ): PagingSource<Int, Site2> = DefaultPagingSource { params ->
        val page = PagerFactory.getKeyOrDefault(params)
        // Pages are numbered from 1; the offset is shifted by the requested start
        val apiOffset = (page - 1) * limit + start
        
        val response = networkDataSource.getSiteList(
            keyword = searchKeyword,
            start = apiOffset,
            limit = limit,
            siteTypeIdList = siteTypeIdList
        )
        // An empty response, or a coroutine that was cancelled during the request, gives an empty
        // page instead of mapped results.
        if (response.isNotEmpty() && coroutineContext.isActive) {
            response.map { it.toReferenceCode() }
        } else {
            emptyList()
        }
    }
}
