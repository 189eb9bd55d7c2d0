/*
 * Declares the Retrofit endpoints for site operator data: site locations, asset hierarchies,
 * parts, photos, lookup lists and ticket updates. Every method is a suspend POST call, most of
 * them form-encoded and two multipart, and all but getImage return a NetworkResponse2 wrapper that
 * Retrofit's converter builds from the reply. Retrofit writes each @Field value as text, drops a
 * field whose value is null, and sends booleans as true or false. Kotlin default arguments fill in
 * fields that callers leave out, so those fields are still sent with their default values.
 */
package id.mit.ineom.mobile.android.core.network

import network.response.AssetInstallationStatusResponse
import network.response.AssetNeResponse
import network.response.AssetOwnershipStatusResponse
import network.response.AssetPropertiesResponse
import network.response.AssetSummaryResponse
import network.response.DralaRioGroupResponse
import network.response.ConfigLocationResponse
import network.response.CreateAssetResponse
import network.response.HierarchicalAssetLocationResponse
import network.response.HierarchicalAssetLocationSummaryResponse
import network.response.HierarchicalAssetResponse
import network.response.HierarchicalAssetSearchResponse
import network.response.HierarchyGroupResponse
import network.response.HierarchyStructureResponse
import network.response.ListItemResponse
import network.response.LiteLocationResponse
import network.response.LocationTypeResponse
import network.response.MoveAssetResponse
import network.response.NECatalogGroupResponse
import network.response.NetworkResponse2
import network.response.PagingListResponse
import network.response.PagingResponse
import network.response.PartLocationResponse
import network.response.SiteOperatorPhotoRefResponse
import network.response.SiteOperatorPhotoResponse
import network.response.SiteResponse
import network.response.CymelioTicketPropertiesResponse
import network.response.VendorListResponse
import network.response.WrapperResponseType1
import network.response.WrapperResponseType2
import app.network.model.AssetPhysicalGroupResponse
import app.network.model.AssetStatusResponse
import app.network.model.PartResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

internal interface SiteOperatorApi {

    /**
     * ticketId defaults to null, so a caller that omits it sends no ticket_id field; a null
     * keyword likewise leaves out search.
     */
    @FormUrlEncoded
    @POST("search_brand_taxo.json")
    suspend fun getBrand(
        @Field("ticket_id") ticketId : Int? = null,
        @Field("assetphysicalgroup_id") assetPhysicalGroupId : String,
        @Field("search") keyword : String?
    ): NetworkResponse2<WrapperResponseType1<List<ListItemResponse>>>

    /**
     * All four filters are nullable, and each null one is dropped from the form rather than sent
     * empty, so the request carries only the filters given.
     */
    @FormUrlEncoded
    @POST("search_part_taxo.json")
    suspend fun searchParts(
        @Field("ticket_id") ticketId : Int?,
        @Field("assetphysicalgroup_id") assetPhysicalGroupId : String?,
        @Field("brand_id") brandId : String?,
        @Field("search") keyword : String?
    ): NetworkResponse2<WrapperResponseType1<List<PartResponse>>>

    /**
     * Shares its endpoint with listSiteLocations, but scopes the request by the location_ids text
     * instead of siteoperator_id and sends no takeout_temporary. page, start and limit are
     * required, so all three go out on every call.
     */
    @FormUrlEncoded
    @POST("get_siteoperatorlocations_by_sid.json")
    suspend fun searchSiteLocations(
        @Field("location_ids") locationIdList : String,
        @Field("ticket_id") ticketId : Int?,
        @Field("structure_tree") includeChild : Boolean,
        @Field("location_parent") parentLocationId : Int?,
        @Field("query") query : String?,
        @Field("page") page : Int,
        @Field("start") start : Int,
        @Field("limit") limit : Int
    ): NetworkResponse2<PagingListResponse<HierarchicalAssetLocationResponse>>

    /**
     * new_structure is always sent, as true unless the caller overrides the default, together with
     * the site id and the catalog group id.
     */
    @FormUrlEncoded
    @POST("ne_validator.json")
    suspend fun getValidNeId(
        @Field("siteoperator_id") siteId : Int,
        @Field("new_structure") newStructure : Boolean = true,
        @Field("necataloggroup_id") neCatalogId : Int
    ): NetworkResponse2<WrapperResponseType1<List<AssetNeResponse>>>

    /**
     * Both fields are nullable; with both null the form body holds no fields at all.
     */
    @FormUrlEncoded
    @POST("search_assetphysicalgroup_taxo.json")
    suspend fun searchAssetPhysicalGroups(
        @Field("ticket_id") ticketId : Int?,
        @Field("search") keyword : String?
    ): NetworkResponse2<WrapperResponseType1<List<AssetPhysicalGroupResponse>>>

    @Multipart
    @POST("add_new_asset_hierarchy.json")
    suspend fun addAssetHierarchy(
        @Part nearImage: MultipartBody.Part?,
        @Part farImage: MultipartBody.Part?,
        @PartMap data: Map<String, @JvmSuppressWildcards RequestBody>,
    ): NetworkResponse2<WrapperResponseType1<List<CreateAssetResponse>? >>

    /**
     * Uses the same part layout as addAssetHierarchy, but the reply is a WrapperResponseType2
     * instead of a list of created assets.
     */
    @Multipart
    @POST("edit_asset_hierarchy.json")
    suspend fun editAssetHierarchy(
        @Part nearImage: MultipartBody.Part?,
        @Part farImage: MultipartBody.Part?,
        @PartMap data: Map<String, @JvmSuppressWildcards RequestBody>,
    ): NetworkResponse2<WrapperResponseType2>

    /**
     * asset_datas carries all the moved assets packed into one string that the caller formats.
     * ticketId is always sent; the destination fields, moveWithChildren and note are dropped
     * whenever they are null.
     */
    @FormUrlEncoded
    @POST("move_asset_hierarchy.json")
    suspend fun moveAssetHierarchy(
        @Field("ticket_id") ticketId : Int,
        @Field("asset_datas") assetDataList : String,
        @Field("location_id") destinationLocationId : Int?,
        @Field("parent_id") destinationParentAssetId : Int?,
        @Field("parent_source") destinationParentAssetSource : String?,
        @Field("location_with_child") moveWithChildren : Boolean?,
        @Field("note") note : String?
    ): NetworkResponse2<WrapperResponseType1<List<MoveAssetResponse>>>

    /**
     * The reply is a bare list inside NetworkResponse2, not wrapped in WrapperResponseType1 like
     * most lookups here.
     */
    @FormUrlEncoded
    @POST("assetphysicalgroup_update_form.json")
    suspend fun getAssetPhysicalGroupForm(
        @Field("asset_id") assetId : Int,
        @Field("asset_source") source : String?,
        @Field("part_id") partId : Int,
    ): NetworkResponse2<List<AssetPropertiesResponse>>

    /**
     * Keyed by a single location id, which is required.
     */
    @FormUrlEncoded
    @POST("get_siteoperatorphotos.json")
    suspend fun listSiteOperatorPhotos(
        @Field("siteoperatorlocations_id") locationId : Int
    ): NetworkResponse2<WrapperResponseType1<List<SiteOperatorPhotoResponse>>>

    /**
     * Keyed by a photo id rather than a location id, unlike listSiteOperatorPhotos.
     */
    @FormUrlEncoded
    @POST("get_siteoperatorphotos_refs.json")
    suspend fun listSiteOperatorPhotoRefs(
        @Field("siteoperatorphotos_id") siteOperatorPhotoId : Int
    ): NetworkResponse2<WrapperResponseType1<List<SiteOperatorPhotoRefResponse>>>

    /**
     * Paged by start and limit only, with no page field. siteTypeId is a JSONArray sent as its
     * JSON text, or left out when null.
     */
    @FormUrlEncoded
    @POST("list_siteoperators.json")
    suspend fun listSiteOperators(
        @Field("query") query : String?,
        @Field("start") start : Int,
        @Field("limit") limit : Int,
        @Field("sitetype_id") siteTypeId : JSONArray?
    ): NetworkResponse2<PagingListResponse<SiteResponse>>

    /**
     * Like searchSiteLocations but scoped by siteoperator_id, and it also sends takeout_temporary
     * as true or false on every call.
     */
    @FormUrlEncoded
    @POST("get_siteoperatorlocations_by_sid.json")
    suspend fun listSiteLocations(
        @Field("siteoperator_id") siteId : Int,
        @Field("ticket_id") ticketId : Int?,
        @Field("structure_tree") includeChild : Boolean,
        @Field("takeout_temporary") takeOutTemporary : Boolean,
        @Field("location_parent") parentLocationId : Int?,
        @Field("query") query : String?,
        @Field("page") page : Int,
        @Field("start") start : Int,
        @Field("limit") limit : Int
    ): NetworkResponse2<PagingListResponse<HierarchicalAssetLocationResponse>>

    /**
     * All three fields are nullable, so any of them can be left out of the form.
     */
    @FormUrlEncoded
    @POST("get_asset_check_category.json")
    suspend fun listAssetCheckCategories(
        @Field("ticket_id") ticketId : Int?,
        @Field("asset_id") assetId : Int?,
        @Field("asset_source") assetSource : String?,
    ): NetworkResponse2<WrapperResponseType1<List<ListItemResponse>>>

    /**
     * ticketId, assetId and value are required numbers; tab_group, asset_source and force_child
     * are dropped whenever they are null.
     */
    @FormUrlEncoded
    @POST("check_uncheck_asset_hierarchy.json")
    suspend fun checkAssetHierarchy(
        @Field("ticket_id") ticketId : Int,
        @Field("asset_id") assetId : Int,
        @Field("tab_group") tabGroup : String?,
        @Field("asset_source") source : String?,
        @Field("force_child") forceChild : String?,
        @Field("value") value : Int
    ): NetworkResponse2<WrapperResponseType2>

    /**
     * Sends only the ticket id and gets back a single properties object rather than a list.
     */
    @FormUrlEncoded
    @POST("asset_data_preparation.json")
    suspend fun prepareAssetData(
        @Field("ticket_id") ticketId : Int
    ): NetworkResponse2<CymelioTicketPropertiesResponse>

    /**
     * Sends only the ticket id; the summaries come back as a list inside WrapperResponseType1.
     */
    @FormUrlEncoded
    @POST("summary_asset_list_by_ticket.json")
    suspend fun listAssetSummaries(
        @Field("ticket_id") ticketId : Int
    ): NetworkResponse2<WrapperResponseType1<List<AssetSummaryResponse>>>

    /**
     * assetIdList is a non-null string, so an empty one still sends an empty asset_id field.
     * restrict_siteoperator defaults to true, and tab_group is sent once here, from dralaRioGroup.
     * structure_filter goes out as JSON text or is dropped when null.
     */
    @FormUrlEncoded
    @POST("get_hierarchy_asset_data.json")
    suspend fun getAssetHierarchy(
        @Field("siteoperator_id") siteId : Int,
        @Field("location_id") locationId : Int?,
        @Field("parent_id") parentAssetId : Int?,
        @Field("asset_id") assetIdList : String,
        @Field("restrict_siteoperator") restrictSiteOperator : Boolean = true,
        @Field("query") query : String?,
        @Field("start") start : Int,
        @Field("limit") limit : Int,
        @Field("structure_filter") filter : JSONObject?,
        @Field("tab_group") dralaRioGroup : String?,
    ): NetworkResponse2<PagingResponse<HierarchicalAssetResponse>>

    /**
     * tab_group is sent twice, first from tabGroup and then from dralaRioGroup, as two separate
     * form entries. structure_filter goes out as JSON text.
     */
    @FormUrlEncoded
    @POST("get_hierarchy_asset_list.json")
    suspend fun getAssetHierarchyList(
        @Field("ticket_id") ticketId : Int,
        @Field("siteoperator_id") siteId : Int?,
        @Field("location_id") locationId : Int?,
        @Field("parent_id") parentAssetId : Int?,
        @Field("asset_id") scopedAssetIdList : String,
        @Field("with_child_data") includeChildInfo : Int,
        @Field("tab_group") tabGroup : String?,
        @Field("query") query : String?,
        @Field("page") page: Int,
        @Field("start") start: Int,
        @Field("limit") limit: Int,
        @Field("structure_filter") filter : JSONObject?,
        @Field("tab_group") dralaRioGroup : String?,
    ): NetworkResponse2<PagingResponse<HierarchicalAssetResponse>>

    /**
     * Takes one asset id and returns its structure entries as a list.
     */
    @FormUrlEncoded
    @POST("get_siteoperatorasset_structure.json")
    suspend fun getAssetStructure(
        @Field("asset_id") assetId : Int
    ): NetworkResponse2<WrapperResponseType1<List<HierarchyStructureResponse>>>


    /**
     * Returns the raw Response with an unconverted ResponseBody, so the caller checks the status
     * and reads the bytes itself. The path has no .json suffix, unlike every other endpoint here.
     */
    @FormUrlEncoded
    @POST("get_image")
    suspend fun getImage(
        @Field("id") fileName : String,
        @Field("resizeable") isResize: Boolean
    ): Response<ResponseBody>

    /**
     * Both fields are nullable, and the reply is a bare list without WrapperResponseType1.
     */
    @FormUrlEncoded
    @POST("get_partlocation.json")
    suspend fun getPartLocation(
        @Field("table") lookup : String?,
        @Field("query") query : String?
    ): NetworkResponse2<List<PartLocationResponse>>

    /**
     * keyword defaults to null, so a call with no argument sends an empty form.
     */
    @FormUrlEncoded
    @POST("get_hierarchy_group.json")
    suspend fun getHierarchyGroup(
        @Field("keyword") keyword : String? = null
    ): NetworkResponse2<WrapperResponseType1<List<HierarchyGroupResponse>>>

    /**
     * location_code is required and carries the location type string; the reply is a single config
     * object.
     */
    @FormUrlEncoded
    @POST("get_siteoperatorlocationtype_config.json")
    suspend fun getLocationTypeConfig(
        @Field("location_code") locationType : String
    ): NetworkResponse2<ConfigLocationResponse>

    /**
     * partId is nullable; when it is null the form is sent empty.
     */
    @FormUrlEncoded
    @POST("asset_ownershipstatus_list.json")
    suspend fun listAssetOwnershipStatus(
        @Field("part_id") partId : Int?
    ): NetworkResponse2<WrapperResponseType1<List<AssetOwnershipStatusResponse>>>

    /**
     * The reply is a map keyed by string rather than a list. The location ids go out packed into
     * one string.
     */
    @FormUrlEncoded
    @POST("get_summary_by_siteoperatorlocations.json")
    suspend fun getLocationSummary(
        @Field("siteoperator_id") siteId : Int,
        @Field("ticket_id") ticketId : Int?,
        @Field("siteoperatorlocations_ids") locationIdList : String
    ): NetworkResponse2<WrapperResponseType1<Map<String, HierarchicalAssetLocationSummaryResponse>>>

    /**
     * is_assethierarchy is sent as true or false; source is dropped when null, while id and
     * ticketId are always sent.
     */
    @FormUrlEncoded
    @POST("add_asset_by_id.json")
    suspend fun addAssetById(
        @Field("id") id: Int,
        @Field("source") source: String?,
        @Field("ticket_id") ticketId: Int,
        @Field("is_assethierarchy") assetHierarchy: Boolean
    ): NetworkResponse2<WrapperResponseType1<List<CreateAssetResponse>>>

    /**
     * keyword may be null, in which case the form is sent empty.
     */
    @FormUrlEncoded
    @POST("get_assetstatus.json")
    suspend fun getAssetStatus(
        @Field("keyword") keyword : String?
    ): NetworkResponse2<WrapperResponseType1<List<AssetStatusResponse>>>

    /**
     * Shares its endpoint with getDetailLocationByCoordinates. Here the site id is required and
     * location_id is optional, the reverse of that method, and no coordinates are sent.
     */
    @FormUrlEncoded
    @POST("get_detail_loc_from_2d_loc.json")
    suspend fun getDetailLocation(
        @Field("siteoperator_id") siteId : Int,
        @Field("location_id") locationId : Int?,
    ): NetworkResponse2<WrapperResponseType1<List<HierarchyStructureResponse>>>

    /**
     * Coordinates are strings and each is dropped when null, so any subset of x, y and z can be
     * sent. The reply holds LiteLocationResponse items rather than HierarchyStructureResponse.
     */
    @FormUrlEncoded
    @POST("get_detail_loc_from_2d_loc.json")
    suspend fun getDetailLocationByCoordinates(
        @Field("location_id") locationId : Int,
        @Field("siteoperator_id") siteId : Int?,
        @Field("x_value") xValue : String?,
        @Field("y_value") yValue : String?,
        @Field("z_value") zValue : String?
    ): NetworkResponse2<WrapperResponseType1<List<LiteLocationResponse>>>

    /**
     * Sends the full location record. Each nullable text or coordinate field is left out of the
     * request when null rather than sent empty; the ticket, location, type and reffid ids are
     * always sent.
     */
    @FormUrlEncoded
    @POST("edit_siteoperatorlocation.json")
    suspend fun editSiteLocation(
        @Field("ticket_id") ticketId : Int,
        @Field("siteoperatorlocations_id") idCurrentLocation : Int,
        @Field("siteoperatorlocationtype_id") idType : Int,
        @Field("siteoperatorlocations_name") partLocationName : String?,
        @Field("siteoperatorlocations_code") locationTypeCode : String?,
        @Field("siteoperatorlocations_description") description : String?,
        @Field("siteoperatorlocations_refname") alias : String?,
        @Field("siteoperatorlocation_startx") xStart : Int?,
        @Field("siteoperatorlocation_starty") yStart : Int?,
        @Field("siteoperatorlocation_startz") zStart : Int?,
        @Field("siteoperatorlocation_endx") xEnd : Int?,
        @Field("siteoperatorlocation_endy") yEnd : Int?,
        @Field("siteoperatorlocation_endz") zEnd : Int?,
        @Field("siteoperatorlocations_reffid") partLocationId : Int,
        @Field("siteoperatorlocations_refftable") refTable : String?,
        @Field("siteoperatorlocations_note") note : String?
    ): NetworkResponse2<WrapperResponseType2>

    /**
     * Takes the same fields as editSiteLocation, except that it names a parent instead of the
     * current location and has no note. A null parent leaves siteoperatorlocations_parent out.
     */
    @FormUrlEncoded
    @POST("add_new_siteoperatorlocation.json")
    suspend fun addSiteLocation(
        @Field("ticket_id") ticketId : Int,
        @Field("siteoperatorlocations_parent") idParentLocation : Int?,
        @Field("siteoperatorlocationtype_id") idType : Int,
        @Field("siteoperatorlocations_name") partLocationName : String?,
        @Field("siteoperatorlocations_code") locationTypeCode : String?,
        @Field("siteoperatorlocations_description") description : String?,
        @Field("siteoperatorlocations_refname") alias : String?,
        @Field("siteoperatorlocation_startx") xStart : Int?,
        @Field("siteoperatorlocation_starty") yStart : Int?,
        @Field("siteoperatorlocation_startz") zStart : Int?,
        @Field("siteoperatorlocation_endx") xEnd : Int?,
        @Field("siteoperatorlocation_endy") yEnd : Int?,
        @Field("siteoperatorlocation_endz") zEnd : Int?,
        @Field("siteoperatorlocations_reffid") partLocationId : Int,
        @Field("siteoperatorlocations_refftable") refTable : String?
    ): NetworkResponse2<WrapperResponseType2>

    /**
     * keyword defaults to null, and the reply is a bare list without WrapperResponseType1.
     */
    @FormUrlEncoded
    @POST("get_siteoperatorlocationtype.json")
    suspend fun getLocationType(
        @Field("keyword") keyword : String? = null
    ): NetworkResponse2<List<LocationTypeResponse>>

    /**
     * type and value are required strings. restrict_siteoperator has no default here, unlike
     * getAssetHierarchy, so every caller must choose it.
     */
    @FormUrlEncoded
    @POST("search_asset_hierarchy_data.json")
    suspend fun searchAssetHierarchy(
        @Field("ticket_id") ticketId : Int?,
        @Field("siteoperator_id") siteId : Int,
        @Field("type") type : String,
        @Field("value") value : String,
        @Field("restrict_siteoperator") restrictSiteOperator : Boolean
    ): NetworkResponse2<List<HierarchicalAssetSearchResponse>>

    /**
     * ticketId is nullable, and the list inside the wrapper is declared nullable too, so callers
     * handle both a missing list and an empty one.
     */
    @FormUrlEncoded
    @POST("get_asset_tab_group.json")
    suspend fun getDralaRioGroup(
        @Field("ticket_id") ticketId: Int?
    ): NetworkResponse2<WrapperResponseType1<List<DralaRioGroupResponse>?>>

    /**
     * keyword may be null, in which case no field is sent.
     */
    @FormUrlEncoded
    @POST("asset_position_list.json")
    suspend fun getAssetPositionList(
        @Field("keyword") keyword: String?
    ): NetworkResponse2<WrapperResponseType1<List<AssetInstallationStatusResponse>>>

    /**
     * keyword defaults to null, so a call with no argument sends an empty form.
     */
    @FormUrlEncoded
    @POST("vendor_list.json")
    suspend fun getVendor(
        @Field("search") keyword : String? = null
    ): NetworkResponse2<WrapperResponseType1<List<VendorListResponse>>>

    /**
     * new_structure defaults to true and type to 3; both go out on every call unless the caller
     * overrides them. The reply's inner list is declared nullable.
     */
    @FormUrlEncoded
    @POST("search_ne_catalog.json")
    suspend fun getNeCatalog(
        @Field("search") keyword: String?,
        @Field("new_structure") newStructure: Boolean = true,
        @Field("type") type: Int = 3
    ): NetworkResponse2<WrapperResponseType1<List<NECatalogGroupResponse>?>>

    /**
     * note is non-null, so an empty string is sent as an empty note field rather than being
     * dropped.
     */
    @FormUrlEncoded
    @POST("update_ticket_am_status.json")
    suspend fun updateUpdateAmStatus(
        @Field("ticket_id") ticketId: Int,
        @Field("note") note: String,
    ): NetworkResponse2<WrapperResponseType2>
}
