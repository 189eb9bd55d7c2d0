/*
 * Declares the suspend calls that fetch and change assets, locations, sites, photos and tickets on
 * the server. Most return parsed response models. A few return WrapperResponseType1 or
 * WrapperResponseType2 wrappers, a raw ResponseBody, RawResponseData or a plain String. Paged
 * lookups take a one-based page, and their start offset defaults to calculateOffset(page), so page
 * 1 starts at item 0 and page 2 at item 25. The limit defaults to 25, which matches
 * calculateOffset's default page size. Callers that keep both defaults therefore get pages that
 * line up without gaps or overlap.
 */
package id.mit.ineom.mobile.android.core.network

import app.asset2.AssetLocationNode
import app.asset2.AssetProperty
import app.asset2.PartAttribute
import app.network.MoveAssetParameter
import app.network.model.AssetPhysicalGroupResponse
import app.network.model.AssetStatusResponse
import app.network.model.PartResponse
import app.parcel.ItemGroup
import app.parcel.RawResponseData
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
import network.response.PartLocationResponse
import network.response.SiteOperatorPhotoRefResponse
import network.response.SiteOperatorPhotoResponse
import network.response.SiteResponse
import network.response.CymelioTicketPropertiesResponse
import network.response.VendorListResponse
import network.response.WrapperResponseType1
import network.response.WrapperResponseType2
import okhttp3.ResponseBody

interface AssetNetworkDataSource {

    /**
     * Takes the same location fields as addLocation, but idLocation is non-null and there is an
     * extra note. The x, y and z start and end values are all nullable.
     */
    suspend fun editLocation(
        ticketId: Int,
        idLocation: Int,
        idType: Int,
        partLocationName: String?,
        locationTypeCode: String?,
        description: String?,
        alias: String?,
        xStart: Int?,
        yStart: Int?,
        zStart: Int?,
        xEnd: Int?,
        yEnd: Int?,
        zEnd: Int?,
        partLocationId: Int,
        refTable: String?,
        note: String?,
    ): WrapperResponseType2

    /**
     * start is derived with 25 items per page no matter what limit is passed. A caller that
     * changes limit should also pass start for pages to line up; for example, limit 10 on page 3
     * needs start 20.
     */
    suspend fun getHierarchicalAsset(
        siteId: Int,
        locationId: Int?,
        parentAssetId: Int?,
        scopedAssetIdList: List<Int>?,
        query: String?,
        page: Int,
        start: Int = calculateOffset(page),
        limit: Int = 25,
        filter: List<ItemGroup>?,
        dralaRioGroupCode: String?,
    ): List<HierarchicalAssetResponse>

    /**
     * Uses the same paging defaults as getHierarchicalAsset and is scoped by a required siteId.
     * The next method takes a non-null list of location ids instead of a site.
     */
    suspend fun getAssetHierarchyLocationBySiteId(
        ticketId: Int?,
        siteId: Int,
        parentLocationId: Int?,
        includeChild: Boolean,
        takeOutTemporary: Boolean,
        query: String?,
        page: Int,
        start: Int = calculateOffset(page),
        limit: Int = 25,
    ): List<HierarchicalAssetLocationResponse>

    /**
     * An empty locationIdList is still a valid argument, because only null is ruled out by the
     * type.
     */
    suspend fun getAssetHierarchyLocationByLocationId(
        ticketId: Int?,
        locationIdList: List<Int>,
        parentLocationId: Int?,
        includeChild: Boolean,
        query: String?,
        page: Int,
        start: Int = calculateOffset(page),
        limit: Int = 25,
    ): List<HierarchicalAssetLocationResponse>

    suspend fun submitTicket(
        ticketId: Int,
        note: String,
    ): WrapperResponseType2

    /**
     * source is nullable, while assetId and partId are both required.
     */
    suspend fun getPropsByPart(
        assetId: Int,
        partId: Int,
        source: String?,
    ): List<AssetPropertiesResponse>

    suspend fun getVendor(): List<VendorListResponse>

    suspend fun getBrand(
        keyword: String?,
        assetPhysicalGroupId: String,
    ): List<ListItemResponse>

    /**
     * Both the lookup and the query may be null.
     */
    suspend fun getPartLocation(partLookup: String?, query: String?): List<PartLocationResponse>

    suspend fun getLocationHierarchyStructure(
        siteId: Int,
        locationId: Int?,
    ): List<HierarchyStructureResponse>

    suspend fun getAssetHierarchyStructure(
        assetId: Int,
    ): List<HierarchyStructureResponse>

    suspend fun getHierarchyGroup(): List<HierarchyGroupResponse>

    /**
     * The search is keyed by a PartAttribute with a non-null value string. It returns
     * HierarchicalAssetSearchResponse items rather than the paged HierarchicalAssetResponse lists.
     */
    suspend fun searchAssetHierarchy(
        ticketId: Int?,
        siteId: Int,
        type: PartAttribute,
        value: String,
        restrictSiteOperator: Boolean,
    ): List<HierarchicalAssetSearchResponse>

    /**
     * Returns a map keyed by String rather than a list, and locationIdList may be null.
     */
    suspend fun getAssetHierarchyLocationSummary(
        siteId: Int,
        ticketId: Int,
        locationIdList: List<Int>?,
    ): Map<String, HierarchicalAssetLocationSummaryResponse>

    suspend fun getAssetOwnershipStatus(partId: Int?): List<AssetOwnershipStatusResponse>

    suspend fun getConfigLocation(locationType: String): ConfigLocationResponse

    /**
     * Unlike editLocation, idLocation may be null here and no note is sent.
     */
    suspend fun addLocation(
        ticketId: Int,
        idLocation: Int?,
        idType: Int,
        partLocationName: String?,
        locationTypeCode: String?,
        description: String?,
        alias: String?,
        xStart: Int?,
        yStart: Int?,
        zStart: Int?,
        xEnd: Int?,
        yEnd: Int?,
        zEnd: Int?,
        partLocationId: Int,
        refTable: String?,
    ): WrapperResponseType2

    /**
     * Sends an AssetLocationNode with its AssetProperty list, the directory string and two Boolean
     * flags. createAsset takes the same node and property types.
     */
    suspend fun editAssetHierarchy(
        ticketId: Int,
        directory: String,
        assetHierarchy: AssetLocationNode,
        props: List<AssetProperty>,
        needCopyFlagCategory: Boolean,
        needCopyPhoto: Boolean,
    ): WrapperResponseType2

    /**
     * Takes a ticketId, a nullable siteId, tabGroup and includeChildInfo on top of the arguments
     * of getHierarchicalAsset. It keeps the same start and limit defaults.
     */
    suspend fun getTicketHierarchicalAsset(
        ticketId: Int,
        siteId: Int?,
        locationId: Int?,
        includeChildInfo: Boolean,
        parentAssetId: Int?,
        scopedAssetIdList: List<Int>?,
        tabGroup: String?,
        query: String?,
        page: Int,
        start: Int = calculateOffset(page),
        limit: Int = 25,
        filter: List<ItemGroup>?,
        dralaRioGroupCode: String?,
    ): List<HierarchicalAssetResponse>

    suspend fun getNeIdList(
        siteId: Int,
        neCatalogId: Int,
    ): List<AssetNeResponse>

    suspend fun getAssetInstallationPosition(
        keyword: String?,
    ): List<AssetInstallationStatusResponse>

    suspend fun getNeCatalogGroup(keyword: String?): List<NECatalogGroupResponse>

    /**
     * Has no page parameter and no defaults, so callers pass start and limit themselves, for
     * example calculateOffset(3) = 50 with limit 25.
     */
    suspend fun getSiteList(
        keyword: String?,
        start: Int,
        limit: Int,
        siteTypeIdList: List<Int>?,
    ): List<SiteResponse>

    /**
     * Returns a list of CreateAssetResponse, like addAssetById, and takes an amount besides the
     * node, properties and location.
     */
    suspend fun createAsset(
        ticketId: Int,
        assetHierarchy: AssetLocationNode,
        props: List<AssetProperty>,
        directory: String,
        locationId: Int,
        parentAssetId: Int?,
        parentAssetSource: String?,
        amount: Int,
    ): List<CreateAssetResponse>

    suspend fun getAssetPhysicalGroup(
        keyword: String?,
        ticketId: Int?,
    ): List<AssetPhysicalGroupResponse>

    /**
     * Moves a list of MoveAssetParameter to one destination. The result is a list of
     * MoveAssetResponse inside WrapperResponseType1, and moveWithChildren and note may be null.
     */
    suspend fun moveAsset(
        ticketId: Int,
        assetDataList: List<MoveAssetParameter>,
        destinationLocationId: Int?,
        destinationParentAssetId: Int?,
        destinationParentAssetSource: String?,
        moveWithChildren: Boolean?,
        note: String?,
    ): WrapperResponseType1<List<MoveAssetResponse>>

    suspend fun addAssetById(
        id: Int,
        ticketId: Int,
        source: String?,
    ): List<CreateAssetResponse>

    suspend fun getAssetStatus(keyword: String?): List<AssetStatusResponse>

    suspend fun getSitePhotoMarker(
        photoId: Int,
    ): List<SiteOperatorPhotoRefResponse>

    /**
     * Returns the raw ResponseBody or null. A non-null body must be read and closed by the caller
     * so the connection is released.
     */
    suspend fun getImage(
        fileName: String,
        lowResolution: Boolean,
    ): ResponseBody?

    suspend fun getPart(
        ticketId: Int?,
        keyword: String?,
        assetPhysicalGroupId: String?,
        brandId: String?,
    ): List<PartResponse>

    /**
     * Is declared suspend but returns a String rather than a response model.
     */
    suspend fun buildLocationStructureUrl(siteId: Int, locationId: Int, isWebView: Boolean): String

    suspend fun getTicketConfig(ticketId: Int): CymelioTicketPropertiesResponse

    /**
     * The x, y and z values are nullable. The result is a LiteLocationResponse list wrapped in
     * WrapperResponseType1.
     */
    suspend fun getLocationStructure(
        locationId: Int,
        siteId: Int?,
        xValue: Int?,
        yValue: Int?,
        zValue: Int?,
    ): WrapperResponseType1<List<LiteLocationResponse>>

    suspend fun getLocationType(): List<LocationTypeResponse>

    suspend fun getSiteOperatorPhotoList(
        locationId: Int,
    ): List<SiteOperatorPhotoResponse>

    suspend fun getAssetFlagCategory(
        ticketId: Int,
        assetId: Int,
        assetSource: String?,
    ): List<ListItemResponse>

    suspend fun getDralaRioGroup(
        ticketId: Int?,
    ): List<DralaRioGroupResponse>

    /**
     * forceChild is a nullable String, not a Boolean, and value is a required Int.
     */
    suspend fun markAssetAsDone(
        ticketId: Int,
        assetId: Int,
        assetSource: String?,
        dralaRioGroup: String?,
        forceChild: String?,
        value: Int,
    ): WrapperResponseType2

    suspend fun getAssetSummary(ticketId: Int): List<AssetSummaryResponse>

    /**
     * Takes a full url and a query map whose values may be null. It returns RawResponseData
     * instead of a parsed model.
     */
    suspend fun fetchStream(url: String, queryParams: Map<String, String?>?): RawResponseData

}
