package app.asset3

import j2.p0_2
import ticket.Site2

interface SiteRepository {

    /**
     * limit is the page size, default 25. start shifts every page's offset.
     */
    fun getSiteListAsPager(
        keyword: String,
        start: Int,
        limit: Int = 25,
        siteTypeIdList: List<Int>? = null
    ): p0_2<Int, Site2>
}
