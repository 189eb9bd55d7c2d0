/*
 * Declares the Retrofit HTTP contract for a ticketing backend and builds its implementation. Each
 * method maps to one endpoint. Callers pass a ticketUrlPath segment that selects which ticket
 * resource a shared route addresses. List endpoints take a page, limit and start trio, plus an
 * optional text query and filter. createApi assembles one Moshi instance holding the JSON adapters
 * the contract needs and hands it to the converter factories, so request bodies, encoded query
 * values and response bodies pass through it. Results come back from suspend functions or as Flow
 * values wrapping ApiResult, which call adapter factories produce.
 */
package cts.api

import app.interceptor.SecureRequest
import app.ticket2.EmptyObject
import app.ticket2.EmptyObjectAdapter
import app.ticket2.NeCatalog
import app.ticket2.Organization
import app.ticket2.PagedItems
import app.ticket2.SiteOperatorArea
import app.ticket2.Ticket2 as Ticket
import app.ticket2.User2 as User
import adapter.MoshiStringConverterFactory
import api.adapters.ResultCallAdapterFactory2 as ApiCallAdapterFactory
import api.adapters.ByteStringAdapter
import api.adapters.DateAdapter2 as DateTimeStampAdapter
import api.adapters.FormLayout
import api.adapters.ListJsonAdapter
import api.adapters.NullSafeStringAdapter
import api.adapters.PageWrapperAdapterFactory
import api.adapters.PagedList
import api.adapters.PagedResponseConverterFactory
import api.adapters.RawStringAdapterFactory
import api.adapters.ResultCallAdapterFactory
import api.adapters.StringOrListAdapter
import api.adapters.TicketDeltaAdapter
import api.adapters.WrapperAdapterFactory
import okio.ByteString as e_2
import com.squareup.moshi.Moshi
import id.mit.cts.data.ApiResult
import id.mit.cts.data.AlarmCategory
import id.mit.cts.data.AuthResponse
import id.mit.cts.data.InvestigationDriver
import id.mit.cts.data.MenuPage
import id.mit.cts.data.NeCatalogJsonAdapter
import id.mit.cts.data.NetworkCategory
import id.mit.cts.data.OrganizationAndUserPage
import id.mit.cts.data.OrganizationJsonAdapter
import id.mit.cts.data.ProblemCategory
import id.mit.cts.data.ResolutionCategory
import id.mit.cts.data.Role
import id.mit.cts.data.RootCauseCategory
import id.mit.cts.data.ServiceCategory
import id.mit.cts.data.SexJsonAdapter
import id.mit.cts.data.SiteArea
import id.mit.cts.data.SiteOperatorAreaJsonAdapter
import id.mit.cts.data.StatusChangeReason
import id.mit.cts.data.TicketCountPage
import id.mit.cts.data.TicketFilterGroup
import id.mit.cts.data.TicketFilterJsonAdapter
import id.mit.cts.data.TicketImpact
import id.mit.cts.data.TicketSelection
import id.mit.cts.data.TicketSeverity
import id.mit.cts.data.Status2 as TicketStatusItem
import id.mit.cts.data.TicketStatusJsonAdapter
import id.mit.cts.data.TicketSubtype
import id.mit.cts.data.TicketType
import id.mit.cts.data.UserJsonAdapter
import id.mit.cts.data.WorkInfoJsonAdapter
import id.mit.cts.data.WorkInfoPage
import id.mit.cts.data.adapter.DateAsStringAdapter
import id.mit.cts.data.adapter.DateTimeStamp
import id.mit.cts.data.adapter.EmptyString
import id.mit.cts.data.adapter.RawJson
import id.mit.cts.data.adapter.TicketJsonAdapter
import id.mit.cts.data.param.RedispatchTicketParam
import id.mit.cts.data.param.ReopenTicketParam
import id.mit.cts.data.param.SelectedTicketRelationParam
import id.mit.cts.data.param.TakeOverTicketParam
import id.mit.cts.data.param.TicketResolutionParam
import java.util.Date
import kotlinx.coroutines.flow.Flow as f_2
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import ticket.query.SelectionFilterAdapter
import ticket.query.SelectionFilterList
import ticket.query.TicketUpdateParam
import ticket.query.WorkInfoParam
import ticket.query.WorkInfoParamAdapter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface TicketApi {

  @GET("cts/api/v1/{ticketUrlPath}")
  @PagedList
  suspend fun listTicketsByFilter(
    @Path("ticketUrlPath") ticketUrlPath: String,
    @Query("query") query: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int,
    @QueryMap queryParamFilter: Map<String, String>,
    @Query("filter") filter: SelectionFilterList?
  ): List<Ticket>

  /**
   * Works like listTicketsByFilter, but without the QueryMap and on the /ticket sub-path of the
   * chosen resource.
   */
  @GET("cts/api/v1/{ticketUrlPath}/ticket")
  @PagedList
  suspend fun listTicketsAsList(
    @Path("ticketUrlPath") ticketUrlPath: String,
    @Query("query") query: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int,
    @Query("filter") filter: SelectionFilterList?
  ): List<Ticket>

  @GET("cts/api/v1/{ticketUrlPath}/ticket")
  suspend fun listTicketSelections(
    @Path("ticketUrlPath") ticketUrlPath: String,
    @Query("query") query: String? = null,
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int,
    @Query("filter") filter: SelectionFilterList? = null
  ): PagedItems<TicketSelection>

  @GET("cts/api/v1/{ticketUrlPath}/relations/{ticketNumber}")
  @PagedList
  suspend fun listTicketRelations(
    @Path("ticketUrlPath") ticketUrlPath: String,
    @Path("ticketNumber") ticketNumber: String,
    @Query("query") query: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int
  ): List<Ticket>

  /**
   * Sends the whole list as one JSON array body. The response is typed EmptyObject, so callers
   * learn the outcome through the ApiResult wrapper rather than from response data.
   */
  @POST("cts/api/v1/{ticketUrlPath}/relations/{ticketNumber}")
  fun addTicketRelations(
    @Path("ticketUrlPath") ticketUrlPath: String,
    @Path("ticketNumber") ticketNumber: String,
    @Body param: List<SelectedTicketRelationParam>
  ): f_2<ApiResult<EmptyObject>>

  @DELETE(
    "cts/api/v1/{ticketUrlPath}/relations/{ticketNumber}/{ticketChildNumber}"
  )
  fun deleteTicketRelation(
    @Path("ticketUrlPath") ticketUrlPath: String,
    @Path("ticketNumber") ticketNumber: String,
    @Path("ticketChildNumber") ticketChildNumber: String
  ): f_2<ApiResult<EmptyObject>>

  /**
   * updateTicket, patchTicket, takeOverTicket, redispatchTicket and resolveTicket all PATCH this
   * same URL and differ only in body type. Moshi picks the body encoder by that type.
   * TicketUpdateParam goes through TicketDeltaAdapter and WorkInfoParam through
   * WorkInfoParamAdapter, as registered in createApi. The other three use whatever adapter Moshi
   * resolves for their classes.
   */
  @PATCH("cts/api/v1/{ticketUrlPath}/{ticketNumber}")
  fun updateTicket(
    @Path("ticketUrlPath") ticketUrlPath: String,
    @Path("ticketNumber") ticketNumber: String,
    @Body param: TicketUpdateParam
  ): f_2<ApiResult<EmptyObject>>

  /**
   * The converter is built with withNullSerialization, so any null that WorkInfoParamAdapter
   * writes reaches the server as JSON null.
   */
  @PATCH("cts/api/v1/{ticketUrlPath}/{ticketNumber}")
  fun patchTicket(
    @Path("ticketUrlPath") ticketUrlPath: String,
    @Path("ticketNumber") ticketNumber: String,
    @Body param: WorkInfoParam
  ): f_2<ApiResult<EmptyObject>>

  @PATCH("cts/api/v1/{ticketUrlPath}/{ticketNumber}")
  fun takeOverTicket(
    @Path("ticketUrlPath") ticketUrlPath: String,
    @Path("ticketNumber") ticketNumber: String,
    @Body param: TakeOverTicketParam
  ): f_2<ApiResult<EmptyObject>>

  @PATCH("cts/api/v1/{ticketUrlPath}/{ticketNumber}")
  fun redispatchTicket(
    @Path("ticketUrlPath") ticketUrlPath: String,
    @Path("ticketNumber") ticketNumber: String,
    @Body param: RedispatchTicketParam
  ): f_2<ApiResult<EmptyObject>>

  @PATCH("cts/api/v1/{ticketUrlPath}/{ticketNumber}")
  fun resolveTicket(
    @Path("ticketUrlPath") ticketUrlPath: String,
    @Path("ticketNumber") ticketNumber: String,
    @Body param: TicketResolutionParam
  ): f_2<ApiResult<EmptyObject>>

  /**
   * Reopening is a POST to a fixed reOpenTicket action rather than a PATCH on the ticket URL, so
   * the path carries no ticket number and only ReopenTicketParam goes with the request.
   */
  @POST("cts/api/v1/{ticketUrlPath}/reOpenTicket")
  fun reopenTicket(
    @Path("ticketUrlPath") ticketUrlPath: String,
    @Body param: ReopenTicketParam
  ): f_2<ApiResult<EmptyObject>>

  @GET("cts/api/v1/{ticketUrlPath}/workinfo/{ticketNumber}")
  fun getWorkInfo(
    @Path("ticketUrlPath") ticketUrlPath: String,
    @Path("ticketNumber") ticketNumber: String
  ): f_2<ApiResult<WorkInfoPage>>

  /**
   * Reads from a different route than getWorkInfo but decodes into the same WorkInfoPage type.
   */
  @GET("cts/api/v1/{ticketUrlPath}/getNossaWorkinfo/{ticketNumber}")
  fun getNossaWorkInfo(
    @Path("ticketUrlPath") ticketUrlPath: String,
    @Path("ticketNumber") ticketNumber: String
  ): f_2<ApiResult<WorkInfoPage>>

  /**
   * Shares its URL with the PATCH methods above; only the HTTP verb separates reading a ticket
   * from changing it.
   */
  @GET("cts/api/v1/{ticketUrlPath}/{ticketNumber}")
  fun getTicket(
    @Path("ticketUrlPath") ticketUrlPath: String,
    @Path("ticketNumber") ticketNumber: String
  ): f_2<ApiResult<Ticket>>

  @GET("cts/api/v1/{ticketUrlPath}/getTotalTicket")
  fun getTotalTicketCount(
    @Path("ticketUrlPath") ticketUrlPath: String
  ): f_2<ApiResult<TicketCountPage>>

  @GET("cts/api/v1/picklist/getFilterList/{filterUrlPath}")
  @PagedList
  fun getTicketFilterGroupList(
    @Path("filterUrlPath") filterUrlPath: String,
    @Query("type") type: String = "subtypemodule",
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int
  ): f_2<ApiResult<List<TicketFilterGroup>>>

  @GET("cts/api/v1/{ticketUrlPath}/status")
  suspend fun getTicketStatuses(
    @Path("ticketUrlPath") ticketUrlPath: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int,
    @Query("filter") filter: SelectionFilterList?
  ): PagedItems<TicketStatusItem>

  /**
   * The category Int is joined straight onto the path with no separator, so category 2 requests
   * cts/api/v1/resolutioncategory2. The category lookups that follow use the same number-suffix
   * scheme with their own prefixes.
   */
  @GET("cts/api/v1/resolutioncategory{category}")
  suspend fun listResolutionCategories(
    @Path("category") category: Int,
    @Query("query") query: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int,
    @Query("filter") filter: SelectionFilterList?
  ): PagedItems<ResolutionCategory>

  @GET("cts/api/v1/servicecategory{category}")
  suspend fun listServiceCategories(
    @Path("category") category: Int,
    @Query("query") query: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int,
    @Query("filter") filter: SelectionFilterList?
  ): PagedItems<ServiceCategory>

  @GET("cts/api/v1/problemcategory{category}")
  suspend fun listProblemCategories(
    @Path("category") category: Int,
    @Query("query") query: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int,
    @Query("filter") filter: SelectionFilterList?
  ): PagedItems<ProblemCategory>

  @GET("cts/api/v1/alarmcategory{category}")
  suspend fun listAlarmCategories(
    @Path("category") category: Int,
    @Query("query") query: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int,
    @Query("filter") filter: SelectionFilterList?
  ): PagedItems<AlarmCategory>

  @GET("cts/api/v1/networkcategory{category}")
  suspend fun listNetworkCategories(
    @Path("category") category: Int,
    @Query("query") query: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int,
    @Query("filter") filter: SelectionFilterList?
  ): PagedItems<NetworkCategory>

  /**
   * Lives under picklist/ and spells Rootcausecategory with a capital R; Retrofit sends the path
   * casing exactly as written.
   */
  @GET("cts/api/v1/picklist/Rootcausecategory{category}")
  suspend fun listRootCauseCategories(
    @Path("category") category: Int,
    @Query("query") query: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int,
    @Query("filter") filter: SelectionFilterList?
  ): PagedItems<RootCauseCategory>

  /**
   * Returns OrganizationAndUserPage rather than PagedItems, so departments and users arrive in one
   * combined page type.
   */
  @GET("cts/api/v1/picklist/getDepartmentAndUser")
  suspend fun listDepartmentsAndUsers(
    @Query("query") query: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int,
    @Query("filter") filter: SelectionFilterList?
  ): OrganizationAndUserPage

  @GET("cts/api/v1/picklist/probleminvestigationdriver")
  suspend fun listInvestigationDrivers(
    @Query("query") query: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int
  ): PagedItems<InvestigationDriver>

  /**
   * The picklist name is supplied by the caller as a path segment, so this one method serves
   * whichever reason list that segment names.
   */
  @GET("cts/api/v1/picklist/{statusReasonUrlPath}")
  suspend fun listStatusChangeReasons(
    @Path("statusReasonUrlPath") statusReasonUrlPath: String,
    @Query("query") query: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int,
    @Query("filter") filter: SelectionFilterList?
  ): PagedItems<StatusChangeReason>

  @GET("cts/api/v1/picklist/{ticketTypeUrlPath}")
  suspend fun listTicketTypes(
    @Path("ticketTypeUrlPath") ticketTypeUrlPath: String,
    @Query("query") query: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int
  ): PagedItems<TicketType>

  /**
   * Severities and impacts take only the paging trio, with no query text or filter.
   */
  @GET("cts/api/v1/ticketseverity")
  suspend fun listTicketSeverities(
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int
  ): PagedItems<TicketSeverity>

  @GET("cts/api/v1/ticketsubtype")
  suspend fun listTicketSubtypes(
    @Query("query") query: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int
  ): PagedItems<TicketSubtype>

  @GET("cts/api/v1/ticketimpact")
  suspend fun listTicketImpacts(
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int
  ): PagedItems<TicketImpact>

  @GET("cts/api/v1/necatalog")
  suspend fun listNeCatalogs(
    @Query("query") query: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int,
    @Query("filter") filter: SelectionFilterList?
  ): PagedItems<NeCatalog>

  @GET("cts/api/v1/siteoperator")
  suspend fun listSiteOperators(
    @Query("query") query: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int
  ): PagedItems<SiteOperatorArea>

  @GET("cts/api/v1/picklist/getUserAssignee")
  suspend fun listUserAssignees(
    @Query("query") query: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int,
    @Query("filter") filter: SelectionFilterList?
  ): PagedItems<User>

  @GET("cts/api/v1/{ticketUrlPath}/user")
  suspend fun listTicketUsers(
    @Path("ticketUrlPath") ticketUrlPath: String,
    @Query("query") query: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int,
    @Query("filter") filter: SelectionFilterList?
  ): PagedItems<User>

  @GET("cts/api/v1/picklist/getAssigneeGroupOrganization")
  suspend fun listAssigneeGroupOrganizations(
    @Query("query") query: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int,
    @Query("filter") filter: SelectionFilterList?
  ): PagedItems<Organization>

  @GET("cts/api/v1/{ticketUrlPath}/role")
  suspend fun listRoles(
    @Path("ticketUrlPath") ticketUrlPath: String,
    @Query("query") query: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int,
    @Query("filter") filter: SelectionFilterList?
  ): PagedItems<Role>

  @GET("cts/api/v1/sitearea/region")
  suspend fun listSiteAreasByRegion(
    @Query("query") query: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int,
    @Query("start") start: Int
  ): PagedItems<SiteArea>

  @GET("cts/config/mobileMenu")
  fun getMobileMenu(
  ): f_2<ApiResult<MenuPage>>

  @Multipart
  @PATCH
  suspend fun uploadFile(
    @Url url: String,
    @Part file: MultipartBody.Part
  ): ApiResult<EmptyObject>

  @Streaming
  @GET
  suspend fun downloadFile(@Url url: String): Response<ResponseBody>

  @POST("cts/sso/authorize")
  @SecureRequest(decrypt = false, prematureCredentialUsage = true)
  suspend fun authorizeSso(
    @Header("Authorization") session: String
  ): ApiResult<AuthResponse>

  @POST("cts/sso/config")
  @SecureRequest(decrypt = true, prematureCredentialUsage = true)
  suspend fun fetchSsoConfig(
    @Header("Authorization") session: String,
    @Header("x-passport-key") passportKey: String,
    @Header("x-api-key") apiKey: String
  ): ApiResult<EmptyObject>

  companion object {
    // Builds a fresh Moshi and Retrofit on every call. All requests go through the given client,
    // so interceptors and timeouts come from it.
    fun createApi(client: OkHttpClient): TicketApi {
      // Moshi consults added adapters in order, before its built-in ones, and the first match
      // wins, so reordering these lines can change how a type is read. The three-argument add
      // calls bind an adapter to a type plus a qualifier annotation. A Date marked @DateTimeStamp
      // uses DateTimeStampAdapter, while an unmarked Date uses DateAsStringAdapter. @EmptyString
      // String and @RawJson ByteString get their own adapters the same way. nullSafe lets JSON
      // null pass through as null.
      val moshi = Moshi.Builder()
        .add(TicketJsonAdapter())
        .add(WorkInfoJsonAdapter())
        .add(SiteOperatorAreaJsonAdapter())
        .add(NeCatalogJsonAdapter())
        .add(UserJsonAdapter())
        .add(OrganizationJsonAdapter())
        .add(TicketType.jsonAdapter)
        .add(SexJsonAdapter())
        .add(TicketFilterJsonAdapter())
        .add(TicketStatusJsonAdapter())
        .add(SelectionFilterList::class.java, SelectionFilterAdapter())
        .add(ListJsonAdapter.FACTORY)
        .add(FormLayout::class.java, StringOrListAdapter().nullSafe())
        .add(EmptyObject::class.java, EmptyObjectAdapter())
        .add(WorkInfoParam::class.java, WorkInfoParamAdapter())
        .add(TicketUpdateParam::class.java, TicketDeltaAdapter())
        .add(e_2::class.java, RawJson::class.java, ByteStringAdapter())
        .add(RawStringAdapterFactory())
        .add(String::class.java, EmptyString::class.java, NullSafeStringAdapter())
        .add(Date::class.java, DateTimeStamp::class.java, DateTimeStampAdapter().nullSafe())
        .add(WrapperAdapterFactory())
        .add(PageWrapperAdapterFactory())
        .add(Date::class.java, DateAsStringAdapter().nullSafe())
        .build()
      // Retrofit tries call adapter and converter factories in registration order, so
      // PagedResponseConverterFactory is offered each body type before Moshi.
      // withNullSerialization makes Moshi write null properties as JSON null instead of dropping
      // them. Retrofit's Moshi converter factory supplies no string converter, so non-String
      // @Query values such as SelectionFilterList need one from another factory here.
      // MoshiStringConverterFactory gets the same moshi instance for this.
      return Retrofit.Builder()
        .baseUrl("https://localhost/")
        .client(client)
        .addCallAdapterFactory(ApiCallAdapterFactory())
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .addConverterFactory(PagedResponseConverterFactory())
        .addConverterFactory(MoshiConverterFactory.create(moshi).withNullSerialization())
        .addConverterFactory(MoshiStringConverterFactory(moshi))
        .build()
        .create(TicketApi::class.java)
    }
  }
}
