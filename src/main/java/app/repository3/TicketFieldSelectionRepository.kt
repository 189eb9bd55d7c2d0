/*
 * Serves the paged option lists behind ticket field pickers. Each request is forwarded to a
 * LookupApi, and its PagedItems page is returned unchanged, or an OrganizationAndUserPage for the
 * combined organization and user lookup. No method keeps state. Each one only chooses which
 * LookupApi call to make, which leading number to pass and whether to forward a filter. The
 * category lookups come in variants that differ only in that leading number: 1 for the plain list,
 * 2 for ByFilter, 3 for ByFilterAlt, and 4 for pageRootCauseCategoriesByFilter.
 */
package app.repository3

import app.ticket2.NeCatalog
import app.ticket2.Organization
import app.ticket2.PagedItems
import app.ticket2.RelationType
import app.ticket2.SiteOperatorArea
import app.ticket2.User2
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
import id.mit.cts.data.Status2
import id.mit.cts.data.StatusChangeReason
import id.mit.cts.data.TicketImpact
import id.mit.cts.data.TicketSelection
import id.mit.cts.data.TicketSeverity
import id.mit.cts.data.TicketSubtype
import id.mit.cts.data.TicketType
import ticket.query.SelectionFilterList

/**
 * dataSource is the only dependency. Every method is a direct suspend call into it with no try or
 * catch, so any exception it throws reaches the caller unchanged.
 */
class TicketFieldSelectionRepository(
    private val dataSource: LookupApi
) : SelectionListPager() {

    /**
     * The plain variant passes 1 and omits filter, so getRootCauseCategoryPage falls back to its
     * own default for that parameter.
     */
    suspend fun listRootCauseCategories(
        query: String, page: Int
    ): PagedItems<RootCauseCategory> =
        dataSource.getRootCauseCategoryPage(1, query, page)

    suspend fun listServiceCategories(
        query: String, page: Int
    ): PagedItems<ServiceCategory> =
        dataSource.getServiceCategoryPage(1, query, page)

    /**
     * Same lookup as listServiceCategories, but it passes 2 instead of 1 and forwards filter by
     * name.
     */
    suspend fun listServiceCategoriesByFilter(
        query: String, page: Int, filter: SelectionFilterList
    ): PagedItems<ServiceCategory> =
        dataSource.getServiceCategoryPage(2, query, page, filter = filter)

    /**
     * Forwards only page, so whatever getSeverity takes besides that is left at its defaults;
     * there is no search text.
     */
    suspend fun loadTicketSeverities(
        page: Int
    ): PagedItems<TicketSeverity> =
        dataSource.getSeverity(page = page)

    suspend fun loadSiteAreas(
        query: String, page: Int
    ): PagedItems<SiteArea> =
        dataSource.getSiteArea(query = query, page = page)

    suspend fun loadSearchResults(
        query: String, page: Int
    ): PagedItems<SiteOperatorArea> =
        dataSource.getSiteOperatorAreaPage(query = query, page = page)

    /**
     * Status reasons are scoped by ticketUrlPath, so the same query and page can give different
     * lists for different ticket paths.
     */
    suspend fun loadStatusChangeReasons(
        ticketUrlPath: String, query: String, page: Int, filter: SelectionFilterList
    ): PagedItems<StatusChangeReason> =
        dataSource.getStatusReason(
            urlPath = ticketUrlPath,
            query = query,
            page = page,
            filter = filter
        )

    suspend fun loadTicketSubtypes(
        query: String, page: Int
    ): PagedItems<TicketSubtype> =
        dataSource.getTicketSubtype(query = query, page = page)

    suspend fun loadTicketSelections(
        ticketUrlPath: String, query: String, page: Int
    ): PagedItems<TicketSelection> =
        dataSource.getTicketSelectionPage(
            ticketUrlPath = ticketUrlPath, query = query, page = page
        )


    /**
     * Despite its name, this returns Status2 pages from getTicketStatusPage and takes no search
     * text, only the path, page and filter.
     */
    suspend fun loadTicketItems(
        ticketUrlPath: String, page: Int, filter: SelectionFilterList
    ): PagedItems<Status2> =
        dataSource.getTicketStatusPage(ticketUrlPath = ticketUrlPath, page = page, filter = filter)

    suspend fun loadTicketTypes(
        ticketTypeUrlPath: String, query: String, page: Int
    ): PagedItems<TicketType> =
        dataSource.getTicketTypePage(
            ticketTypeUrlPath = ticketTypeUrlPath, query = query, page = page
        )

    /**
     * Queries getUserAssignee with no ticket path, whereas loadTicketAssigneeUsers below calls
     * getUserPage scoped by ticketUrlPath.
     */
    suspend fun loadAssigneeUsers(
        query: String, page: Int, filter: SelectionFilterList
    ): PagedItems<User2> =
        dataSource.getUserAssignee(query, page, filter = filter)

    suspend fun loadTicketAssigneeUsers(
        ticketUrlPath: String, query: String, page: Int, filter: SelectionFilterList
    ): PagedItems<User2> =
        dataSource.getUserPage(ticketUrlPath, query, page, filter = filter)

    suspend fun listAlarmCategories(
        query: String, page: Int
    ): PagedItems<AlarmCategory> =
        dataSource.getAlarmCategoryPage(1, query, page)

    /**
     * Passes 2 with the filter, mirroring the other ByFilter category methods.
     */
    suspend fun listAlarmCategoriesByFilter(
        query: String, page: Int, filter: SelectionFilterList
    ): PagedItems<AlarmCategory> =
        dataSource.getAlarmCategoryPage(2, query, page, filter = filter)

    /**
     * Returns Organization pages drawn from getGlobalScaleOrganization, filtered by the given
     * SelectionFilterList.
     */
    suspend fun loadGroups(
        query: String, page: Int, filter: SelectionFilterList
    ): PagedItems<Organization> =
        dataSource.getGlobalScaleOrganization(query, page, filter = filter)

    /**
     * Like loadTicketSeverities, this takes only a page number and no search text.
     */
    suspend fun loadTicketImpacts(
        page: Int
    ): PagedItems<TicketImpact> =
        dataSource.getImpact(page = page)

    suspend fun loadInvestigationDrivers(
        query: String, page: Int
    ): PagedItems<InvestigationDriver> =
        dataSource.getInvestigationDriverPage(query = query, page = page)

    /**
     * Returns NeCatalog pages from getNeCatalogPage, whatever the method name suggests.
     */
    suspend fun loadOptionItems(
        query: String, page: Int, filter: SelectionFilterList
    ): PagedItems<NeCatalog> =
        dataSource.getNeCatalogPage(query, page, filter = filter)

    suspend fun listNetworkCategories(
        query: String, page: Int
    ): PagedItems<NetworkCategory> =
        dataSource.getNetworkCategoryPage(1, query, page)

    suspend fun listNetworkCategoriesByFilter(
        query: String, page: Int, filter: SelectionFilterList
    ): PagedItems<NetworkCategory> =
        dataSource.getNetworkCategoryPage(2, query, page, filter = filter)


    /**
     * A pure pass-through to fetchOrganizationAndUserList, so both return the same page for the
     * same arguments, and changing one changes the other.
     */
    suspend fun fetchOrganizationList(
        query: String, page: Int, filter: SelectionFilterList
    ): OrganizationAndUserPage {
        return fetchOrganizationAndUserList(query, page, filter)

    }

    suspend fun fetchOrganizationAndUserList(
        query: String, page: Int, filter: SelectionFilterList
    ): OrganizationAndUserPage {
        return dataSource.getOrganizationAndUser(query, page, filter = filter)
    }


    suspend fun listProblemCategories(
        query: String, page: Int
    ): PagedItems<ProblemCategory> =
        dataSource.getProblemCategoryPage(1, query, page)

    suspend fun listProblemCategoriesByFilter(
        query: String, page: Int, filter: SelectionFilterList
    ): PagedItems<ProblemCategory> =
        dataSource.getProblemCategoryPage(2, query, page, filter = filter)

    /**
     * Takes no query or page, so every call asks getOptionPage for the same RelationType page.
     */
    suspend fun loadSessionInfo(): PagedItems<RelationType> =
        dataSource.getOptionPage()

    suspend fun listResolutionCategories(
        query: String, page: Int
    ): PagedItems<ResolutionCategory> =
        dataSource.getResolutionCategoryPage(1, query, page)

    suspend fun listResolutionCategoriesByFilter(
        query: String, page: Int, filter: SelectionFilterList
    ): PagedItems<ResolutionCategory> =
        dataSource.getResolutionCategoryPage(2, query, page, filter = filter)


    suspend fun loadRoles(
        ticketUrlPath: String, query: String, page: Int, filter: SelectionFilterList
    ): PagedItems<Role> =
        dataSource.getRole(ticketUrlPath = ticketUrlPath, query = query, page = page, filter = filter)

    /**
     * ByFilter variant: passes 2 along with the filter.
     */
    suspend fun listRootCauseCategoriesByFilter(
        query: String, page: Int, filter: SelectionFilterList
    ): PagedItems<RootCauseCategory> =
        dataSource.getRootCauseCategoryPage(2, query, page, filter = filter)

    /**
     * The Alt variants pass 3 and differ from ByFilter only in that number.
     */
    suspend fun listServiceCategoriesByFilterAlt(
        query: String, page: Int, filter: SelectionFilterList
    ): PagedItems<ServiceCategory> =
        dataSource.getServiceCategoryPage(3, query, page, filter = filter)

    suspend fun listAlarmCategoriesByFilterAlt(
        query: String, page: Int, filter: SelectionFilterList
    ): PagedItems<AlarmCategory> =
        dataSource.getAlarmCategoryPage(3, query, page, filter = filter)

    suspend fun listNetworkCategoriesByFilterAlt(
        query: String, page: Int, filter: SelectionFilterList
    ): PagedItems<NetworkCategory> =
        dataSource.getNetworkCategoryPage(3, query, page, filter = filter)

    suspend fun listProblemCategoriesByFilterAlt(
        query: String, page: Int, filter: SelectionFilterList
    ): PagedItems<ProblemCategory> =
        dataSource.getProblemCategoryPage(3, query, page, filter = filter)

    /**
     * The parameter order here is page and then query, unlike its siblings, but they are forwarded
     * as query and page. For example, a positional call (2, "net", f) searches "net" on page 2.
     */
    suspend fun listResolutionCategoriesByFilterAlt(
        page: Int, query: String, filter: SelectionFilterList
    ): PagedItems<ResolutionCategory> =
        dataSource.getResolutionCategoryPage(3, query, page, filter = filter)

    /**
     * The only method that passes 4; otherwise it is identical to the root-cause ByFilter and Alt
     * calls.
     */
    suspend fun pageRootCauseCategoriesByFilter(
        query: String, page: Int, filter: SelectionFilterList
    ): PagedItems<RootCauseCategory> =
        dataSource.getRootCauseCategoryPage(4, query, page, filter = filter)

    /**
     * Passes 3, like the other Alt variants.
     */
    suspend fun listRootCauseCategoriesByFilterAlt(
        query: String, page: Int, filter: SelectionFilterList
    ): PagedItems<RootCauseCategory> =
        dataSource.getRootCauseCategoryPage(3, query, page, filter = filter)

}
