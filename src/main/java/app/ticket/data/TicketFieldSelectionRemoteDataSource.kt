/*
 * Answers the lookup lists used to pick ticket field values, such as roles, categories, users,
 * organizations and statuses, by forwarding each LookupApi request to the injected TicketApi.
 * Every method except getOptionPage is a suspend pass-through that hands its arguments to one
 * service call in the same order and returns that call's result unchanged. getOptionPage alone
 * makes no request and answers from the fixed RelationTypeList. The methods differ only in which
 * of the URL path, category, query and filter arguments they carry.
 */
package app.ticket.data

import app.repository3.LookupApi
import app.ticket2.NeCatalog
import app.ticket2.Organization
import app.ticket2.PagedItems
import app.ticket2.RelationType
import app.ticket2.SiteOperatorArea
import app.ticket2.User2
import cts.api.TicketApi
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

class TicketFieldSelectionRemoteDataSource (
    private val service: TicketApi
) : LookupApi {

    /**
     * A fixed, local page of the four relation choices, returned by getOptionPage without any
     * network request.
     */
    class RelationTypeList : PagedItems<RelationType> {
        /**
         * Each entry has a numeric first argument from 1 to 4, and its two string arguments hold
         * the same text.
         */
        private val relationTypes = listOf(
            RelationType(1, "Related to", "Related to"),
            RelationType(2, "Initiates", "Initiates"),
            RelationType(3, "Caused", "Caused"),
            RelationType(4, "Caused by", "Caused by")
        )
        /**
         * Hard-coded to 4 rather than read from relationTypes, so it must be changed by hand
         * whenever an entry is added or removed.
         */
        override val totalCount: Int get() = 4

        override val data: List<RelationType> get() = relationTypes
    }

    /**
     * Roles are looked up under a ticket URL path, and a null filter is passed through as null.
     */
    override suspend fun getRole(
        ticketUrlPath: String,
        query: String,
        page: Int,
        limit: Int,
        start: Int,
        filter: SelectionFilterList?
    ): PagedItems<Role> =
        service.listRoles(ticketUrlPath, query, page, limit, start, filter)

    /**
     * The int category is forwarded as the first argument to listAlarmCategories; the resolution,
     * network, service, problem and root cause lookups use the same argument shape.
     */
    override suspend fun getAlarmCategoryPage(category: Int, query: String, page: Int, limit: Int, start: Int, filter: SelectionFilterList?): PagedItems<AlarmCategory> =
        service.listAlarmCategories(category, query, page, limit, start, filter)

    /**
     * Takes no filter, unlike most lookups here; only the query and paging values reach
     * listInvestigationDrivers.
     */
    override suspend fun getInvestigationDriverPage(query: String, page: Int, limit: Int, start: Int): PagedItems<InvestigationDriver> =
        service.listInvestigationDrivers(query, page, limit, start)

    override suspend fun getSiteOperatorAreaPage(
        query: String,
        page: Int,
        limit: Int,
        start: Int
    ): PagedItems<SiteOperatorArea> =
        service.listSiteOperators(query, page, limit, start)

    /**
     * Forwards to listSiteAreasByRegion; the query is the only narrowing value sent.
     */
    override suspend fun getSiteArea(query: String, page: Int, limit: Int, start: Int): PagedItems<SiteArea> =
        service.listSiteAreasByRegion(query, page, limit, start)

    override suspend fun getTicketTypePage(ticketTypeUrlPath: String, query: String, page: Int, limit: Int, start: Int): PagedItems<TicketType> =
        service.listTicketTypes(ticketTypeUrlPath, query, page, limit, start)

    /**
     * Impacts and severities take no query or filter, only page, limit and start.
     */
    override suspend fun getImpact(page: Int, limit: Int, start: Int): PagedItems<TicketImpact> = service.listTicketImpacts(page, limit, start)

    override suspend fun getResolutionCategoryPage(category: Int, query: String, page: Int, limit: Int, start: Int, filter: SelectionFilterList?): PagedItems<ResolutionCategory> =
        service.listResolutionCategories(category, query, page, limit, start, filter)

    override suspend fun getNetworkCategoryPage(category: Int, query: String, page: Int, limit: Int, start: Int, filter: SelectionFilterList?): PagedItems<NetworkCategory> =
        service.listNetworkCategories(category, query, page, limit, start, filter)

    override suspend fun getServiceCategoryPage(category: Int, query: String, page: Int, limit: Int, start: Int, filter: SelectionFilterList?): PagedItems<ServiceCategory> =
        service.listServiceCategories(category, query, page, limit, start, filter)

    override suspend fun getTicketSelectionPage(ticketUrlPath: String, query: String, page: Int, limit: Int, start: Int): PagedItems<TicketSelection> =
        service.listTicketSelections(ticketUrlPath, query, page, limit, start)

    override suspend fun getProblemCategoryPage(category: Int, query: String, page: Int, limit: Int, start: Int, filter: SelectionFilterList?): PagedItems<ProblemCategory> =
        service.listProblemCategories(category, query, page, limit, start, filter)

    override suspend fun getTicketSubtype(query: String, page: Int, limit: Int, start: Int): PagedItems<TicketSubtype> =
        service.listTicketSubtypes(query, page, limit, start)

    override suspend fun getUserAssignee(query: String, page: Int, limit: Int, start: Int, filter: SelectionFilterList?): PagedItems<User2> =
        service.listUserAssignees(query, page, limit, start, filter)

    override suspend fun getRootCauseCategoryPage(category: Int, query: String, page: Int, limit: Int, start: Int, filter: SelectionFilterList?): PagedItems<RootCauseCategory> =
        service.listRootCauseCategories(category, query, page, limit, start, filter)

    /**
     * Unlike the other lookups, this returns OrganizationAndUserPage rather than PagedItems, as
     * given by listDepartmentsAndUsers.
     */
    override suspend fun getOrganizationAndUser(query: String, page: Int, limit: Int, start: Int, filter: SelectionFilterList?): OrganizationAndUserPage =
        service.listDepartmentsAndUsers(query, page, limit, start, filter)

    /**
     * Status change reasons are listed under the caller's urlPath, which is forwarded as the first
     * argument.
     */
    override suspend fun getStatusReason(urlPath: String, query: String, page: Int, limit: Int, start: Int, filter: SelectionFilterList?): PagedItems<StatusChangeReason> =
        service.listStatusChangeReasons(urlPath, query, page, limit, start, filter)

    override suspend fun getSeverity(page: Int, limit: Int, start: Int): PagedItems<TicketSeverity> = service.listTicketSeverities(page, limit, start)

    override suspend fun getGlobalScaleOrganization(query: String, page: Int, limit: Int, start: Int, filter: SelectionFilterList?): PagedItems<Organization> =
        service.listAssigneeGroupOrganizations(query, page, limit, start, filter)

    /**
     * Builds a new RelationTypeList on each call; nothing is fetched, so no query, paging or
     * filter applies.
     */
    override suspend fun getOptionPage(): PagedItems<RelationType> = RelationTypeList()

    /**
     * Statuses take a ticket URL path and a filter but no search query.
     */
    override suspend fun getTicketStatusPage(ticketUrlPath: String, page: Int, limit: Int, start: Int, filter: SelectionFilterList?): PagedItems<Status2> = service.getTicketStatuses(ticketUrlPath, page, limit, start, filter)

    /**
     * Users listed under a ticket URL path go through listTicketUsers, separate from the assignee
     * lookup in getUserAssignee.
     */
    override suspend fun getUserPage(ticketUrlPath: String, query: String, page: Int, limit: Int, start: Int, filter: SelectionFilterList?): PagedItems<User2> =
        service.listTicketUsers(ticketUrlPath, query, page, limit, start, filter)

    /**
     * The filter here is non-null, unlike the nullable filter of the other lookups, so callers
     * must always supply a SelectionFilterList.
     */
    override suspend fun getNeCatalogPage(query: String, page: Int, limit: Int, start: Int, filter: SelectionFilterList): PagedItems<NeCatalog> =
        service.listNeCatalogs(query, page, limit, start, filter)
}
