/*
 * Implements AssetNetworkDataSource by turning each call into a request on a Retrofit
 * SiteOperatorApi and returning the resultObj of the reply, or a field inside it. Every Retrofit
 * request goes through the supplied Call.Factory, and bodies are converted by an
 * EncryptedConverterFactory built from the resources, json and crypto arguments. Most methods only
 * rename arguments and JSON-encode lists. editAssetHierarchy and createAsset build multipart maps
 * of plain-text fields, plus optional near and far image parts read from a directory. fetchStream
 * skips Retrofit and uses the raw OkHttpClient, and buildLocationStructureUrl only assembles a
 * string; instances come from the companion, since the constructor is private.
 */
package id.mit.ineom.mobile.android.core.network

import android.content.res.Resources
import app.asset2.AssetLocationNode
import app.asset2.AssetProperty
import app.asset2.PartAttribute
import app.network.model.AssetPhysicalGroupResponse
import app.network.model.AssetStatusResponse
import app.network.model.PartResponse
import app.parcel.ItemGroup
import app.parcel.RawResponseData
import api.json.AppState
import network.crypto.Encryptor
import app.extensions3.padStart
import app.extensions3.toEpochMillis
import app.extensions3.toInt
import filtering.toSingleSelectFilter
import java.io.File
import java.io.IOException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.common.log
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
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONArray
import app.network.MoveAssetParameter
import retrofit2.Retrofit
import app.util.CachedFunction5

/**
 * resources and crypto are used only to build the converter factory and okhttpCallFactory only by
 * Retrofit; rawOkHttpClient is kept for fetchStream, and json for encoding lists, maps and props
 * into text fields.
 */
class DefaultNetworkDataSource private constructor(
    resources: Resources,
    okhttpCallFactory: Call.Factory,
    private val rawOkHttpClient: OkHttpClient,
    private val json: Json,
    crypto: Encryptor
) : AssetNetworkDataSource {
    private val service: SiteOperatorApi = Retrofit.Builder()
        .baseUrl("https://" + "localhost" + "/")
        .callFactory(okhttpCallFactory)
        .addConverterFactory(EncryptedConverterFactory(resources, json, crypto))
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .build()
        .create(SiteOperatorApi::class.java)

    private fun createImagePart(key: String, file: File): MultipartBody.Part {
        val mediaType = "image/*".toMediaType()
        val imageBody = file.asRequestBody(mediaType)
        return MultipartBody.Part.createFormData(key, file.name, imageBody)
    }

    // Reads the body into a string; an empty string if that fails.
    private fun requestBodyToString(requestBody: RequestBody): String {
        var result = ""
        try {
            val buffer = Buffer()
            // writeTo serialises the whole body into the in-memory buffer, and readUtf8 then
            // drains it as text; the plain-text parts this class builds come back exactly as they
            // were given.
            requestBody.writeTo(buffer)
            result = buffer.readUtf8()
        } catch (e: Exception) { }
        return result
    }

    override suspend fun getAssetHierarchyStructure(
        assetId: Int
    ): List<HierarchyStructureResponse> {
        val response = service.getAssetStructure(assetId = assetId)
        // Most methods here unwrap the reply the same way, returning resultObj.data; where
        // .orEmpty() is added, a null data becomes an empty list.
        return response.resultObj.data
    }

    /**
     * Builds a multipart request of text fields and up to two images describing the edited asset,
     * then sends it through editAssetHierarchy. Fields whose source value is null are left out of
     * the map, except updated_time and the required ones.
     */
    override suspend fun editAssetHierarchy(
        ticketId: Int,
        directory: String,
        assetHierarchy: AssetLocationNode,
        props: List<AssetProperty>,
        needCopyFlagCategory: Boolean,
        needCopyPhoto: Boolean
    ): WrapperResponseType2 {
        // Each image part stays null unless the matching picture path is set, and a null part is
        // handed to the service as is.
        var imagePart1: MultipartBody.Part? = null
        var imagePart2: MultipartBody.Part? = null
        val requestMap: MutableMap<String, RequestBody> = HashMap()
        val plainTextMediaType = "text/plain".toMediaTypeOrNull()
        requestMap["ticket_id"] =
            ticketId.toString().toRequestBody(plainTextMediaType)
        // When updatedTime is null the safe call yields null, and toString turns that into the
        // text "null", which is what gets sent.
        requestMap["updated_time"] = assetHierarchy.updatedTime
            ?.toEpochMillis().toString().toRequestBody(plainTextMediaType)
        // Of the COPY_*_TO_CHILD flags, only the picture and check-category flags follow the
        // caller's booleans, as "true" or "false"; every other flag is sent as the fixed text
        // "false".
        requestMap["COPY_ASSETOWNERSHIP_FIELD_TO_CHILD"] =
            "false".toRequestBody(plainTextMediaType)
        requestMap["COPY_ASSETPOSITION_FIELD_TO_CHILD"] =
            "false".toRequestBody(plainTextMediaType)
        requestMap["COPY_ASSETSTATUS_FIELD_TO_CHILD"] =
            "false".toRequestBody(plainTextMediaType)
        requestMap["COPY_COMPANY_FIELD_TO_CHILD"] =
            "false".toRequestBody(plainTextMediaType)
        requestMap["COPY_NEID_FIELD_TO_CHILD"] =
            "false".toRequestBody(plainTextMediaType)
        requestMap["COPY_NENAME_FIELD_TO_CHILD"] =
            "false".toRequestBody(plainTextMediaType)
        requestMap["COPY_NOTE_FIELD_TO_CHILD"] =
            "false".toRequestBody(plainTextMediaType)
        requestMap["COPY_PART_FIELD_TO_CHILD"] =
            "false".toRequestBody(plainTextMediaType)
        requestMap["COPY_PICTURE_FIELD_TO_CHILD"] =
            needCopyPhoto.toString().toRequestBody(plainTextMediaType)
        requestMap["COPY_CHECK_CATEGORY_TO_CHILD"] =
            needCopyFlagCategory.toString().toRequestBody(plainTextMediaType)
        requestMap["COPY_PONUMBER_FIELD_TO_CHILD"] =
            "false".toRequestBody(plainTextMediaType)
        requestMap["COPY_SN_FIELD_TO_CHILD"] =
            "false".toRequestBody(plainTextMediaType)
        requestMap["asset_id"] =
            assetHierarchy.id.toString().toRequestBody(plainTextMediaType)
        requestMap["asset_source"] =
            assetHierarchy.source.toRequestBody(plainTextMediaType)
        requestMap["part_id"] =
            assetHierarchy.part.id.toString().toRequestBody(plainTextMediaType)
        // The barcode is sent even when it is empty, whereas createAsset leaves it out in that
        // case.
        requestMap["barcode_number"] =
            assetHierarchy.barcodeNumber.toRequestBody(plainTextMediaType)
        // requireNotNull throws IllegalArgumentException when neId is null, so the call fails
        // before any request is made; the two lookups below repeat that check.
        requestMap["asset_neid"] =
            requireNotNull(assetHierarchy.neId).neId.toRequestBody(plainTextMediaType)
        // The NE sequence and catalog group are optional parts of neId and are only added when
        // present.
        requireNotNull(assetHierarchy.neId).neIdCode?.let {
            requestMap["asset_nesequence"] = it.toRequestBody(plainTextMediaType)
        }
        requireNotNull(assetHierarchy.neId).neCatalogGroup?.let {
            requestMap["asset_necataloggroup"] = it.toRequestBody(plainTextMediaType)
        }
        requestMap["asset_nename"] =
            assetHierarchy.neName.toRequestBody(plainTextMediaType)
        requestMap["asset_status"] =
            assetHierarchy.status.id.toString().toRequestBody(plainTextMediaType)
        assetHierarchy.poNumber?.let {
            requestMap["po_number"] = it.toRequestBody(plainTextMediaType)
        }
        assetHierarchy.serialNumber?.let {
            requestMap["serial_number"] = it.toRequestBody(plainTextMediaType)
        }
        // Only the last "/" segment of the stored path is kept and looked up in directory. For
        // example, "a/b/x.jpg" with directory "/d" sends picture_name "x.jpg" and reads the file
        // "/d/x.jpg".
        assetHierarchy.activityPicture.near?.let { picturePath ->
            val fileName = picturePath.split("/").last()
            val imageFile = File("$directory/${fileName}")
            requestMap["picture_name"] =
                fileName.toRequestBody(plainTextMediaType)
            imagePart1 = createImagePart("picture_data", imageFile)
        }
        // The far picture follows the same rule as the near one, under its own name field and part
        // key.
        assetHierarchy.activityPicture.far?.let { picturePath ->
            val fileName = picturePath.split("/").last()
            val imageFile = File("$directory/${fileName}")
            requestMap["picturefar_name"] =
                fileName.toRequestBody(plainTextMediaType)
            imagePart2 = createImagePart("picturefar_data", imageFile)
        }
        // Company, ownership and position are sent by their numeric id, not by name or code.
        assetHierarchy.company?.let {
            requestMap["asset_owner"] = it.id.toString().toRequestBody(plainTextMediaType)
        }
        assetHierarchy.ownership?.let {
            requestMap["asset_ownership"] = it.id.toString().toRequestBody(plainTextMediaType)
        }
        assetHierarchy.position?.let {
            requestMap["asset_position"] = it.id.toString().toRequestBody(plainTextMediaType)
        }
        assetHierarchy.note?.let {
            requestMap["note"] = it.toRequestBody(plainTextMediaType)
        }
        assetHierarchy.flagCategory?.let {
            requestMap["assetcategory_code"] = it.toRequestBody(plainTextMediaType)
        }
        // tab_group and description are sent only when editing; createAsset does not send them.
        assetHierarchy.tabGroup?.let {
            requestMap["tab_group"] = it.toRequestBody(plainTextMediaType)
        }
        assetHierarchy.description?.let {
            requestMap["description"] = it.toRequestBody(plainTextMediaType)
        }
        // Each property becomes a key n<key>value. When a unit is set, only the text before the
        // first space is kept. For example, key 12, value "40 kg" and unit "kg" give "n12value" to
        // "40". A null value stays null, and with duplicate keys associate keeps the last one.
        val updatedProps = props.associate { prop ->
            val key = "n${prop.key}value"
            val value =
                if (prop.unit != null) prop.value?.split(" ")?.get(0) else prop.value
            key to value
        }
        // All properties travel as a single text field holding one JSON object, rather than as
        // separate parts.
        requestMap["props"] = json.encodeToString(
            updatedProps
        ).toRequestBody(plainTextMediaType)
        val response = service.editAssetHierarchy(
            nearImage = imagePart1,
            farImage = imagePart2,
            data = requestMap
        )
        return response.resultObj
    }

    override suspend fun getAssetHierarchyLocationBySiteId(
        ticketId: Int?,
        siteId: Int,
        parentLocationId: Int?,
        includeChild: Boolean,
        takeOutTemporary: Boolean,
        query: String?,
        page: Int,
        start: Int,
        limit: Int
    ): List<HierarchicalAssetLocationResponse> {
        // Pass-through listing of a site's locations; the paging values start, limit and page are
        // forwarded unchanged.
        val response = service.listSiteLocations(
            siteId = siteId,
            ticketId = ticketId,
            includeChild = includeChild,
            takeOutTemporary = takeOutTemporary,
            parentLocationId = parentLocationId,
            query = query,
            page = page,
            start = start,
            limit = limit
        )
        return response.resultObj.data
    }

    override suspend fun getBrand(
        keyword: String?,
        assetPhysicalGroupId: String
    ): List<ListItemResponse> {
        val response = service.getBrand(keyword = keyword, assetPhysicalGroupId = assetPhysicalGroupId)
        return response.resultObj.data
    }

    override suspend fun getAssetOwnershipStatus(
        partId: Int?
    ): List<AssetOwnershipStatusResponse> {
        val response = service.listAssetOwnershipStatus(partId = partId)
        return response.resultObj.data
    }

    override suspend fun getAssetHierarchyLocationByLocationId(
        ticketId: Int?,
        locationIdList: List<Int>,
        parentLocationId: Int?,
        includeChild: Boolean,
        query: String?,
        page: Int,
        start: Int,
        limit: Int
    ): List<HierarchicalAssetLocationResponse> {
        // The location ids are sent as one JSON array string, so 3 and 5 become "[3,5]".
        val strLocationIdList = json.encodeToString(locationIdList)
        val response = service.searchSiteLocations(
            locationIdList = strLocationIdList,
            ticketId = ticketId,
            includeChild = includeChild,
            parentLocationId = parentLocationId,
            query = query,
            page = page,
            start = start,
            limit = limit
        )
        return response.resultObj.data
    }

    override suspend fun getLocationHierarchyStructure(
        siteId: Int,
        locationId: Int?
    ): List<HierarchyStructureResponse> {
        // A null locationId is forwarded as null rather than replaced with a default.
        val response = service.getDetailLocation(siteId = siteId, locationId = locationId)
        return response.resultObj.data
    }

    override suspend fun getHierarchicalAsset(
        siteId: Int,
        locationId: Int?,
        parentAssetId: Int?,
        scopedAssetIdList: List<Int>?,
        query: String?,
        page: Int,
        start: Int,
        limit: Int,
        filter: List<ItemGroup>?,
        dralaRioGroupCode: String?
    ): List<HierarchicalAssetResponse> {
        // A null scope is sent as the empty JSON array "[]", so asset_id always carries a
        // list. A scope of 4 and 9 is sent as "[4,9]".
        val strParentIdList = scopedAssetIdList?.let { json.encodeToString(it) } ?: "[]"
        // The filter groups are reduced by toSingleSelectFilter; a null filter stays null and is
        // passed on as null.
        val singleSelectFilter = filter?.toSingleSelectFilter()
        val response = service.getAssetHierarchy(
            locationId = locationId,
            siteId = siteId,
            parentAssetId = parentAssetId,
            assetIdList = strParentIdList,
            query = query,
            start = start,
            limit = limit,
            filter = singleSelectFilter,
            dralaRioGroup = dralaRioGroupCode
        )
        // This endpoint's list sits in resultObj.result rather than resultObj.data.
        return response.resultObj.result
    }

    override suspend fun getPropsByPart(
        assetId: Int,
        partId: Int,
        source: String?
    ): List<AssetPropertiesResponse> {
        val response = service.getAssetPhysicalGroupForm(
            assetId = assetId,
            source = source,
            partId = partId
        )
        return response.resultObj
    }

    override suspend fun getSiteOperatorPhotoList(
        locationId: Int
    ): List<SiteOperatorPhotoResponse> {
        val response = service.listSiteOperatorPhotos(locationId = locationId)
        return response.resultObj.data
    }

    override suspend fun getVendor(): List<VendorListResponse> {
        val response = service.getVendor()
        return response.resultObj.data
    }

    override suspend fun getTicketHierarchicalAsset(
        ticketId: Int,
        siteId: Int?,
        locationId: Int?,
        includeChildInfo: Boolean,
        parentAssetId: Int?,
        scopedAssetIdList: List<Int>?,
        tabGroup: String?,
        query: String?,
        page: Int,
        start: Int,
        limit: Int,
        filter: List<ItemGroup>?,
        dralaRioGroupCode: String?
    ): List<HierarchicalAssetResponse> {
        // The boolean is converted to a number through toInt before it is sent as with_child_data.
        val takeParentInt = includeChildInfo.toInt()
        // The scope is encoded the same way as in getHierarchicalAsset: a null scope becomes "[]".
        val strParentIdList = scopedAssetIdList?.let { json.encodeToString(it) } ?: "[]"
        val singleSelectFilter = filter?.toSingleSelectFilter()
        // The list is sent as scopedAssetIdList, and the numeric flag from toInt goes out as
        // includeChildInfo.
        val response = service.getAssetHierarchyList(
            ticketId = ticketId,
            siteId = siteId,
            locationId = locationId,
            parentAssetId = parentAssetId,
            scopedAssetIdList = strParentIdList,
            includeChildInfo = takeParentInt,
            tabGroup = tabGroup,
            query = query,
            page = page,
            start = start,
            limit = limit,
            filter = singleSelectFilter,
            dralaRioGroup = dralaRioGroupCode
        )
        return response.resultObj.result
    }

    override suspend fun getAssetInstallationPosition(
        keyword: String?
    ): List<AssetInstallationStatusResponse> {
        val response = service.getAssetPositionList(keyword = keyword)
        return response.resultObj.data
    }

    override suspend fun getAssetFlagCategory(
        ticketId: Int,
        assetId: Int,
        assetSource: String?
    ): List<ListItemResponse> {
        val response = service.listAssetCheckCategories(
            ticketId = ticketId,
            assetId = assetId,
            assetSource = assetSource
        )
        // Check categories may come back with null data, which becomes an empty list here.
        return response.resultObj.data.orEmpty()
    }

    override suspend fun getSitePhotoMarker(
        photoId: Int
    ): List<SiteOperatorPhotoRefResponse> {
        val response = service.listSiteOperatorPhotoRefs(siteOperatorPhotoId = photoId)
        return response.resultObj.data
    }

    override suspend fun getAssetSummary(
        ticketId: Int
    ): List<AssetSummaryResponse> {
        val response = service.listAssetSummaries(ticketId = ticketId)
        return response.resultObj.data.orEmpty()
    }

    override suspend fun getTicketConfig(
        ticketId: Int
    ): CymelioTicketPropertiesResponse {
        // The ticket's configuration comes from the prepareAssetData endpoint, and its resultObj
        // is returned unchanged.
        val response = service.prepareAssetData(ticketId = ticketId)
        return response.resultObj
    }

    override suspend fun getLocationType(): List<LocationTypeResponse> {
        val response = service.getLocationType()
        return response.resultObj
    }

    override suspend fun getConfigLocation(
        locationType: String
    ): ConfigLocationResponse {
        val response = service.getLocationTypeConfig(locationType = locationType)
        return response.resultObj
    }

    override suspend fun getLocationStructure(
        locationId: Int,
        siteId: Int?,
        xValue: Int?,
        yValue: Int?,
        zValue: Int?
    ): WrapperResponseType1<List<LiteLocationResponse>> {
        // Each coordinate that is present goes through padStart(2) before it is sent; absent
        // coordinates stay null.
        val x = xValue?.padStart(2)
        val y = yValue?.padStart(2)
        val z = zValue?.padStart(2)
        val response = service.getDetailLocationByCoordinates(
            locationId = locationId,
            siteId = siteId,
            xValue = x,
            yValue = y,
            zValue = z
        )
        return response.resultObj
    }

    override suspend fun getDralaRioGroup(
        ticketId: Int?
    ): List<DralaRioGroupResponse> {
        val response = service.getDralaRioGroup(ticketId = ticketId)
        return response.resultObj.data.orEmpty()
    }

    override suspend fun submitTicket(ticketId: Int, note: String): WrapperResponseType2 {
        // Submitting a ticket is done through the updateUpdateAmStatus endpoint, with the note
        // sent alongside the ticket id.
        val response = service.updateUpdateAmStatus(
            ticketId = ticketId,
            note = note,
        )
        return response.resultObj
    }

    override suspend fun addLocation(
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
        refTable: String?
    ): WrapperResponseType2 {
        // idLocation is sent as the new location's parent.
        val response = service.addSiteLocation(
            ticketId = ticketId,
            idParentLocation = idLocation,
            idType = idType,
            partLocationName = partLocationName,
            locationTypeCode = locationTypeCode,
            description = description,
            alias = alias,
            xStart = xStart,
            yStart = yStart,
            zStart = zStart,
            xEnd = xEnd,
            yEnd = yEnd,
            zEnd = zEnd,
            partLocationId = partLocationId,
            refTable = refTable,
        )
        return response.resultObj
    }

    override suspend fun addAssetById(
        id: Int,
        ticketId: Int,
        source: String?
    ): List<CreateAssetResponse> {
        // Assets added this way are always sent with is_assethierarchy set to true.
        val response = service.addAssetById(
            id = id,
            source = source,
            ticketId = ticketId,
            assetHierarchy = true
        )
        return response.resultObj.data
    }

    override suspend fun getImage(
        fileName: String,
        lowResolution: Boolean
    ): ResponseBody? {
        // The Retrofit response is not unwrapped through resultObj; its body is returned directly,
        // so a response without a body reaches the caller as null.
        return service.getImage(fileName = fileName, isResize = lowResolution).body()
    }

    override suspend fun getPart(
        ticketId: Int?,
        keyword: String?,
        assetPhysicalGroupId: String?,
        brandId: String?
    ): List<PartResponse> {
        // Every filter is optional, and null values are forwarded unchanged.
        val response = service.searchParts(
            ticketId = ticketId,
            assetPhysicalGroupId = assetPhysicalGroupId,
            brandId = brandId,
            keyword = keyword,
        )
        return response.resultObj.data
    }

    override suspend fun getAssetStatus(
        keyword: String?
    ): List<AssetStatusResponse> {
        val response = service.getAssetStatus(keyword = keyword)
        return response.resultObj.data
    }

    override suspend fun getPartLocation(partLookup: String?, query: String?): List<PartLocationResponse> {
        val response = service.getPartLocation(lookup = partLookup, query = query)
        return response.resultObj
    }

    override suspend fun markAssetAsDone(
        ticketId: Int,
        assetId: Int,
        assetSource: String?,
        dralaRioGroup: String?,
        forceChild: String?,
        value: Int
    ): WrapperResponseType2 {
        // The caller's dralaRioGroup is sent as tabGroup, and forceChild and value are forwarded
        // as given.
        val response = service.checkAssetHierarchy(
            ticketId = ticketId,
            assetId = assetId,
            tabGroup = dralaRioGroup,
            source = assetSource,
            forceChild = forceChild,
            value = value
        )
        return response.resultObj
    }

    override suspend fun editLocation(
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
    ): WrapperResponseType2 {
        // The same fields as addLocation, except that idLocation is the edited location itself
        // and a note is also sent.
        val response = service.editSiteLocation(
            ticketId = ticketId,
            idCurrentLocation = idLocation,
            idType = idType,
            partLocationName = partLocationName,
            locationTypeCode = locationTypeCode,
            description = description,
            alias = alias,
            xStart = xStart,
            yStart = yStart,
            zStart = zStart,
            xEnd = xEnd,
            yEnd = yEnd,
            zEnd = zEnd,
            partLocationId = partLocationId,
            refTable = refTable,
            note = note,
        )
        return response.resultObj
    }

    override suspend fun searchAssetHierarchy(
        ticketId: Int?,
        siteId: Int,
        type: PartAttribute,
        value: String,
        restrictSiteOperator: Boolean
    ): List<HierarchicalAssetSearchResponse> {
        // The attribute is sent by its name, and restrictSiteOperator is forwarded unchanged.
        val response = service.searchAssetHierarchy(
            ticketId = ticketId,
            siteId = siteId,
            type = type.name,
            value = value,
            restrictSiteOperator = restrictSiteOperator
        )
        return response.resultObj
    }

    override suspend fun getAssetHierarchyLocationSummary(
        siteId: Int,
        ticketId: Int,
        locationIdList: List<Int>?
    ): Map<String, HierarchicalAssetLocationSummaryResponse> {
        // Unlike the other id lists, this one is sent through List.toString, so 1 and 2 give "[1,
        // 2]" with a space. A null list gives the text "null".
        val response = service.getLocationSummary(
            ticketId = ticketId,
            siteId = siteId,
            locationIdList = locationIdList.toString()
        )
        return response.resultObj.data
    }

    override suspend fun getSiteList(
        keyword: String?,
        start: Int,
        limit: Int,
        siteTypeIdList: List<Int>?
    ): List<SiteResponse> {
        // The site type ids are copied into an org.json JSONArray. A null list stays null, and an
        // empty list gives an empty array.
        val jsonSiteTypeId = siteTypeIdList?.let {
            val jsonArray = JSONArray()
            for (i in siteTypeIdList) {
                jsonArray.put(i)
            }
            jsonArray
        }
        val response = service.listSiteOperators(
            query = keyword,
            start = start,
            limit = limit,
            siteTypeId = jsonSiteTypeId
        )
        return response.resultObj.data
    }

    override suspend fun getAssetPhysicalGroup(
        keyword: String?,
        ticketId: Int?
    ): List<AssetPhysicalGroupResponse> {
        val response = service.searchAssetPhysicalGroups(ticketId = ticketId, keyword = keyword)
        return response.resultObj.data
    }

    override suspend fun fetchStream(url: String, queryParams: Map<String, String?>?): RawResponseData {
        // toHttpUrl throws IllegalArgumentException for a malformed URL. Each entry is appended as
        // an encoded query parameter, and a null value adds the name without a value.
        val httpUrl = url.toHttpUrl().newBuilder().apply {
            if (!queryParams.isNullOrEmpty()) queryParams.forEach { (key, value) ->
                addQueryParameter(key, value)
            }
        }.build()

        // execute runs the call synchronously on the calling thread, and the HTTP status is not
        // inspected: any response that has a body is returned, and a null body raises IOException.
        val responseBody = Request.Builder().url(httpUrl)
            .build()
            .let { rawOkHttpClient.newCall(it).execute() }
            .body ?: throw IOException("Can't request http on $httpUrl")

        // The body is not closed here; the returned stream owns the connection until the caller
        // closes it.
        val stream = responseBody.byteStream()
        // Only type/subtype is kept, so "text/html; charset=utf-8" becomes "text/html"; a body
        // with no content type gives null.
        val contentType = responseBody.contentType()?.let { "${it.type}/${it.subtype}" }

        return RawResponseData(stream, contentType)
    }

    override suspend fun moveAsset(
        ticketId: Int,
        assetDataList: List<MoveAssetParameter>,
        destinationLocationId: Int?,
        destinationParentAssetId: Int?,
        destinationParentAssetSource: String?,
        moveWithChildren: Boolean?,
        note: String?
    ): WrapperResponseType1<List<MoveAssetResponse>> {
        // The move entries are sent as one JSON array string built by kotlinx.serialization.
        val strAssetDataList = json.encodeToString(assetDataList)
        val response = service.moveAssetHierarchy(
            ticketId = ticketId,
            assetDataList = strAssetDataList,
            destinationLocationId = destinationLocationId,
            destinationParentAssetId = destinationParentAssetId,
            destinationParentAssetSource = destinationParentAssetSource,
            moveWithChildren = moveWithChildren,
            note = note
        )
        return response.resultObj
    }

    override suspend fun getNeIdList(siteId: Int, neCatalogId: Int): List<AssetNeResponse> {
        val response = service.getValidNeId(
            siteId = siteId,
            neCatalogId = neCatalogId,
        )
        // A null list of valid NE ids becomes an empty list.
        return response.resultObj.data.orEmpty()
    }

    override suspend fun getHierarchyGroup(): List<HierarchyGroupResponse> {
        val response = service.getHierarchyGroup()
        return response.resultObj.data
    }

    override suspend fun getNeCatalogGroup(keyword: String?): List<NECatalogGroupResponse> {
        val response = service.getNeCatalog(
            keyword = keyword
        )
        // A null catalog-group list becomes an empty list.
        return response.resultObj.data.orEmpty()
    }

    override suspend fun buildLocationStructureUrl(
        siteId: Int,
        locationId: Int,
        isWebView: Boolean
    ): String {
        return buildString {
            append("https://")
            append(
                AppState.appVersion!!.let {
                    if (it.endsWith("/")) it else "$it/"
                }
            )
            append("assetcenter/get_2d_location_structure.json")
            append("?")
            append("siteoperator_id=$siteId")
            append("&")
            append("location_id=$locationId")
            append("&")
            // The webview flag is sent as 1 or 0 rather than as true or false.
            append("is_abd_webview=${if (isWebView) 1 else 0}")
        }
    }

    /**
     * Builds a multipart request like editAssetHierarchy's, but with creation fields: amount,
     * location, optional parent and owned_by_operator. It leaves out the copy-to-child flags,
     * tab_group and description, and returns the created assets, or an empty list when data is
     * null.
     */
    override suspend fun createAsset(
        ticketId: Int,
        assetHierarchy: AssetLocationNode,
        props: List<AssetProperty>,
        directory: String,
        locationId: Int,
        parentAssetId: Int?,
        parentAssetSource: String?,
        amount: Int
    ): List<CreateAssetResponse> {
        var imagePart1: MultipartBody.Part? = null
        var imagePart2: MultipartBody.Part? = null
        val requestMap: MutableMap<String, RequestBody> = HashMap()
        val plainTextMediaType = "text/plain".toMediaTypeOrNull()
        requestMap["ticket_id"] =
            ticketId.toString().toRequestBody(plainTextMediaType)
        requestMap["updated_time"] = assetHierarchy.updatedTime
            ?.toEpochMillis().toString().toRequestBody(plainTextMediaType)
        // amount is sent as part_amount, the number of assets to create from this one description.
        requestMap["part_amount"] =
            amount.toString().toRequestBody(plainTextMediaType)
        // owned_by_operator is "1" only when the company code equals "TSEL" exactly; any other
        // code, or a null company, gives "0".
        requestMap["owned_by_operator"] =
            (if (assetHierarchy.company?.code == "TSEL") "1" else "0")
                .toRequestBody(plainTextMediaType)

        // The parent id and parent source are added only when given; location_id is always sent.
        parentAssetId?.let {
            requestMap["parent_id"] = it.toString().toRequestBody(plainTextMediaType)
        }
        requestMap["location_id"] =
            locationId.toString().toRequestBody(plainTextMediaType)
        parentAssetSource?.let {
            requestMap["parent_source"] = it.toRequestBody(plainTextMediaType)
        }
        requestMap["part_id"] =
            assetHierarchy.part.id.toString().toRequestBody(plainTextMediaType)
        // An empty barcode is left out of the request entirely, instead of being sent as an empty
        // field.
        if (assetHierarchy.barcodeNumber.isNotEmpty()) {
            requestMap["barcode_number"] =
                assetHierarchy.barcodeNumber.toRequestBody(plainTextMediaType)
        }
        // A null neId throws IllegalArgumentException here, before any request is built.
        requestMap["asset_neid"] =
            requireNotNull(assetHierarchy.neId).neId.toRequestBody(plainTextMediaType)
        requireNotNull(assetHierarchy.neId).neIdCode?.let {
            requestMap["asset_nesequence"] = it.toRequestBody(plainTextMediaType)
        }
        requireNotNull(assetHierarchy.neId).neCatalogGroup?.let {
            requestMap["asset_necataloggroup"] = it.toRequestBody(plainTextMediaType)
        }
        requestMap["asset_nename"] =
            assetHierarchy.neName.toRequestBody(plainTextMediaType)
        requestMap["asset_status"] =
            assetHierarchy.status.id.toString().toRequestBody(plainTextMediaType)
        assetHierarchy.poNumber?.let {
            requestMap["po_number"] = it.toRequestBody(plainTextMediaType)
        }
        assetHierarchy.serialNumber?.let {
            requestMap["serial_number"] = it.toRequestBody(plainTextMediaType)
        }
        // Picture handling matches editAssetHierarchy: the last path segment is resolved inside
        // directory, and its name is sent alongside the file part.
        assetHierarchy.activityPicture.near?.let { picturePath ->
            val fileName = picturePath.split("/").last()
            val imageFile = File("$directory/$fileName")
            requestMap["picture_name"] =
                fileName.toRequestBody(plainTextMediaType)
            imagePart1 = createImagePart("picture_data", imageFile)
        }
        assetHierarchy.activityPicture.far?.let { picturePath ->
            val fileName = picturePath.split("/").last()
            val imageFile = File("$directory/$fileName")
            requestMap["picturefar_name"] =
                fileName.toRequestBody(plainTextMediaType)
            imagePart2 = createImagePart("picturefar_data", imageFile)
        }
        assetHierarchy.company?.let {
            requestMap["asset_owner"] = it.id.toString().toRequestBody(plainTextMediaType)
        }
        assetHierarchy.ownership?.let {
            requestMap["asset_ownership"] = it.id.toString().toRequestBody(plainTextMediaType)
        }
        assetHierarchy.position?.let {
            requestMap["asset_position"] = it.id.toString().toRequestBody(plainTextMediaType)
        }
        assetHierarchy.note?.let {
            requestMap["note"] = it.toRequestBody(plainTextMediaType)
        }
        assetHierarchy.flagCategory?.let {
            requestMap["assetcategory_code"] = it.toRequestBody(plainTextMediaType)
        }
        // Properties are flattened and encoded exactly as in editAssetHierarchy, into a single
        // JSON text field named props.
        val updatedProps = props.associate { prop ->
            val key = "n${prop.key}value"
            val value =
                if (prop.unit != null) prop.value?.split(" ")?.get(0) else prop.value
            key to value
        }
        requestMap["props"] = json.encodeToString(
            updatedProps
        ).toRequestBody(plainTextMediaType)
        // Builds a key=value& text of every text field for the log, reading each body back through
        // requestBodyToString. The order follows HashMap iteration, and the image parts are not
        // included.
        var postData = ""
        for ((key, value) in requestMap.entries) {
            postData += "$key${"="}${requestBodyToString(value)}${"&"}"
        }
        log("DEBUG_ADAPTER", postData)
        log("DEBUG_ADAPTER", postData)
        // The same map and image parts are then sent through addAssetHierarchy.
        val response = service.addAssetHierarchy(
            nearImage = imagePart1,
            farImage = imagePart2,
            data = requestMap
        )
        return response.resultObj.data.orEmpty()
    }

    /**
     * The companion is a CachedFunction5 over the five constructor arguments. Its lambda is the
     * only place the private constructor is called, so callers obtain an instance through the
     * companion.
     */
    companion object : CachedFunction5<Resources,
            Call.Factory,
            OkHttpClient,
            Json,
            Encryptor,
            AssetNetworkDataSource>({
        res,
        okhttpCallFactory,
        rawOkhttpClient,
        jsonParser,
        crypto ->
        DefaultNetworkDataSource(
            res,
            okhttpCallFactory,
            rawOkhttpClient,
            jsonParser,
            crypto
        )
    })

}
