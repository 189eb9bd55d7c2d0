/*
 * Declares paged site search, where limit defaults to 25 items per page and siteTypeIdList
 * defaults to null.
 */
package app.asset3

import androidx.paging.Pager
import ticket.Site2

interface SiteRepository {

    fun getSiteListAsPager(
        keyword: String,
        start: Int,
        limit: Int = 25,
        siteTypeIdList: List<Int>? = null
    ): Pager<Int, Site2>
}
