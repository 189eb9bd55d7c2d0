/*
 * Declares the suspend lookups that page through reference lists: ticket types, statuses, users,
 * roles, severities, categories, areas and organizations. Every method that takes a page number
 * defaults limit to 30 and derives start from page and limit, so callers usually pass only the
 * 1-based page. Optional SelectionFilterList arguments default to null, except in
 * getNeCatalogPage, where the filter must be supplied. In Kotlin an overriding function inherits
 * default values and cannot declare its own, so every implementation receives these defaults from
 * the interface.
 */
package app.repository3

import id.mit.cts.data.AlarmCategory
import id.mit.cts.data.InvestigationDriver
import id.mit.cts.data.NetworkCategory
import id.mit.cts.data.OrganizationAndUserPage
import id.mit.cts.data.ProblemCategory
import id.mit.cts.data.ResolutionCategory
import id.mit.cts.data.Role
import id.mit.cts.data.RootCauseCategory
import id.mit.cts.data.ServiceCategory
import id.mit.cts.data.SiteArea
import id.mit.cts.data.StatusChangeReason
import id.mit.cts.data.Status2
import id.mit.cts.data.TicketImpact
import id.mit.cts.data.TicketSelection
import id.mit.cts.data.TicketSeverity
import id.mit.cts.data.TicketSubtype
import id.mit.cts.data.TicketType
import ticket.query.SelectionFilterList
import app.ticket2.NeCatalog
import app.ticket2.Organization
import app.ticket2.PagedItems
import app.ticket2.RelationType
import app.ticket2.SiteOperatorArea
import app.ticket2.User2

interface LookupApi {
    /**
     * start is computed from the page and limit actually passed: page 1 with limit 30 gives start
     * 0, page 3 gives 60, and page 2 with limit 10 gives 10. Page 0 yields a start of -30, so
     * pages count from 1. Passing start explicitly bypasses this derivation and can make it
     * disagree with page.
     */
    suspend fun getTicketTypePage(
        ticketTypeUrlPath: String,
        query: String,
        page: Int,
        limit: Int = 30,
        start: Int = (page - 1) * limit
    ): PagedItems<TicketType>

    suspend fun getTicketSubtype(
        query: String,
        page: Int,
        limit: Int = 30,
        start: Int = (page - 1) * limit
    ): PagedItems<TicketSubtype>

    /**
     * Unlike most lookups here, statuses take no query string, so results are narrowed only
     * through the ticket URL path and the optional filter.
     */
    suspend fun getTicketStatusPage(
        ticketUrlPath: String,
        page: Int,
        limit: Int = 30,
        start: Int = (page - 1) * limit,
        filter: SelectionFilterList? = null
    ): PagedItems<Status2>

    suspend fun getUserPage(
        ticketUrlPath: String,
        query: String,
        page: Int,
        limit: Int = 30,
        start: Int = (page - 1) * limit,
        filter: SelectionFilterList? = null,
    ): PagedItems<User2>

    suspend fun getSeverity(
        page: Int,
        limit: Int = 30,
        start: Int = (page - 1) * limit
    ): PagedItems<TicketSeverity>

    suspend fun getImpact(page: Int, limit: Int = 30, start: Int = (page - 1) * limit): PagedItems<TicketImpact>

    suspend fun getRole(
        ticketUrlPath: String,
        query: String,
        page: Int,
        limit: Int = 30,
        start: Int = (page - 1) * limit,
        filter: SelectionFilterList? = null,
    ): PagedItems<Role>

    suspend fun getTicketSelectionPage(
        ticketUrlPath: String,
        query: String,
        page: Int,
        limit: Int = 30,
        start: Int = (page - 1) * limit
    ): PagedItems<TicketSelection>

    /**
     * This method has the same shape as the network, service, resolution, alarm and root-cause
     * category lookups: an Int category, a query, paging and an optional filter.
     */
    suspend fun getProblemCategoryPage(
        category: Int,
        query: String,
        page: Int,
        limit: Int = 30,
        start: Int = (page - 1) * limit,
        filter: SelectionFilterList? = null,
    ): PagedItems<ProblemCategory>

    suspend fun getNetworkCategoryPage(
        category: Int,
        query: String,
        page: Int,
        limit: Int = 30,
        start: Int = (page - 1) * limit,
        filter: SelectionFilterList? = null,
    ): PagedItems<NetworkCategory>

    suspend fun getServiceCategoryPage(
        category: Int,
        query: String,
        page: Int,
        limit: Int = 30,
        start: Int = (page - 1) * limit,
        filter: SelectionFilterList? = null,
    ): PagedItems<ServiceCategory>

    suspend fun getResolutionCategoryPage(
        category: Int,
        query: String,
        page: Int,
        limit: Int = 30,
        start: Int = (page - 1) * limit,
        filter: SelectionFilterList? = null,
    ): PagedItems<ResolutionCategory>

    suspend fun getSiteArea(
        query: String,
        page: Int,
        limit: Int = 30,
        start: Int = (page - 1) * limit
    ): PagedItems<SiteArea>

    suspend fun getInvestigationDriverPage(
        query: String,
        page: Int,
        limit: Int = 30,
        start: Int = (page - 1) * limit
    ): PagedItems<InvestigationDriver>

    /**
     * This is the only lookup with no query, paging or filter arguments, so callers cannot request
     * a later page or narrow the result.
     */
    suspend fun getOptionPage(): PagedItems<RelationType>

    suspend fun getSiteOperatorAreaPage(
        query: String,
        page: Int,
        limit: Int = 30,
        start: Int = (page - 1) * limit
    ): PagedItems<SiteOperatorArea>

    suspend fun getAlarmCategoryPage(
        category: Int,
        query: String,
        page: Int,
        limit: Int = 30,
        start: Int = (page - 1) * limit,
        filter: SelectionFilterList? = null,
    ): PagedItems<AlarmCategory>

    suspend fun getRootCauseCategoryPage(
        category: Int,
        query: String,
        page: Int,
        limit: Int = 30,
        start: Int = (page - 1) * limit,
        filter: SelectionFilterList? = null,
    ): PagedItems<RootCauseCategory>

    /**
     * Returns OrganizationAndUserPage rather than PagedItems, so callers handle its result
     * differently from every other lookup here.
     */
    suspend fun getOrganizationAndUser(
        query: String,
        page: Int,
        limit: Int = 30,
        start: Int = (page - 1) * limit,
        filter: SelectionFilterList? = null,
    ): OrganizationAndUserPage

    suspend fun getUserAssignee(
        query: String,
        page: Int,
        limit: Int = 30,
        start: Int = (page - 1) * limit,
        filter: SelectionFilterList? = null,
    ): PagedItems<User2>

    suspend fun getGlobalScaleOrganization(
        query: String,
        page: Int,
        limit: Int = 30,
        start: Int = (page - 1) * limit,
        filter: SelectionFilterList? = null,
    ): PagedItems<Organization>

    suspend fun getStatusReason(
        urlPath: String,
        query: String,
        page: Int,
        limit: Int = 30,
        start: Int = (page - 1) * limit,
        filter: SelectionFilterList? = null,
    ): PagedItems<StatusChangeReason>

    /**
     * filter has no default and is non-nullable here, so every call must supply a
     * SelectionFilterList even though it is the last parameter.
     */
    suspend fun getNeCatalogPage(
        query: String,
        page: Int,
        limit: Int = 30,
        start: Int = (page - 1) * limit,
        filter: SelectionFilterList,
    ): PagedItems<NeCatalog>
}
