/*
 * Implements LocationRepository on top of AssetNetworkDataSource, turning each network response
 * into a domain model through the asset mappers. Most reads and writes are either plain suspend
 * calls or cold flows that emit one mapped value and pass it through asResult. The hierarchy
 * browser is paged. getAssetHierarchyLocationBySiteIdPager wraps createHierarchyPager in a
 * SelectionCachedPager. Each page load fetches one page of locations for a site and, when a ticket
 * id is given, calls getLocationCounts for that page's ids to attach asset totals. The class keeps
 * no state of its own besides the data source.
 */
package app.asset3

import app.asset2.AssetHierarchyLocation
import app.asset2.AssetLocationKind
import app.asset2.GeneralWrapper
import app.asset2.HierarchicalAssetLocation
import app.asset2.HierarchicalStructure
import app.asset2.ItemRef
import app.asset2.LocationConfig
import app.asset2.LocationType
import app.data.cache.ItemCache
import app.extensions3.asResult
import app.paging.DefaultPagingSource
import app.paging.PagerFactory
import app.paging.SelectionCachedPager
import app.result.Result
import asset.mapper.toAssetTypeInfo
import asset.mapper.toBooleanFlags
import asset.mapper.toLocation
import asset.mapper.toLocationTypeDetails
import asset.mapper.toLocationTypeInfo
import asset.mapper.toValuePair
import id.mit.ineom.mobile.android.core.network.AssetNetworkDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import network.response.HierarchicalAssetLocationSummaryResponse
import kotlin.coroutines.coroutineContext

/**
 * Holds only the network data source, and each method reaches the network through it.
 */
class DefaultAssetLocationRepository(
    private val networkDataSource: AssetNetworkDataSource
): LocationRepository {
    override fun getLocationsByType(locationType: String): Flow<Result<LocationConfig>> {
        // The flow is cold, so the request runs only when the flow is collected, and again on
        // every new collection; asResult turns the emitted value into the Result stream.
        return flow {
            emit(
                networkDataSource.getConfigLocation(locationType).toBooleanFlags()
            )
        }.asResult()
    }

    override suspend fun getTicketLocation(locationId: Int, ticketId: Int?): HierarchicalAssetLocation {
        // Asks for exactly one location id on page 1 with no children and no query. first() throws
        // if the response list is empty, so an unknown id surfaces as an exception rather than
        // null.
        return networkDataSource.getAssetHierarchyLocationByLocationId(
            ticketId,
            locationIdList = listOf(locationId),
            parentLocationId = null,
            includeChild = false,
            query = null,
            page = 1
        ).first().toLocation()
    }

    override suspend fun getLocationTypes(): List<LocationType> {
        // Each location type from the network is mapped one to one, so the order and count of the
        // response are kept.
        return networkDataSource.getLocationType().map { it.toLocationTypeDetails() }
    }

    override fun getPartLocationsPager(
        partLookup: String,
        partValue: String?
    ): Flow<Result<List<AssetLocationKind>>> {
        // Same single-emission pattern as getLocationsByType. The part lookup and value go to the
        // network unchanged, and each returned entry is mapped with toAssetTypeInfo.
        return flow {
            emit(
                networkDataSource.getPartLocation(partLookup, partValue).map { it.toAssetTypeInfo() }
            )
        }.asResult()
    }

    override suspend fun getLocationStructure(
        locationId: Int,
        siteId: Int?,
        xValue: Int?,
        yValue: Int?,
        zValue: Int?
    ): List<HierarchicalStructure> {

        // A response whose data field is null yields an empty list instead of an error, so callers
        // cannot tell "no structure" apart from "no data".
        return networkDataSource.getLocationStructure(
            locationId = locationId,
            siteId = siteId,
            xValue = xValue,
            yValue = yValue,
            zValue = zValue
        ).data?.map { it.toValuePair() } ?: emptyList()
    }

    override fun savePartLocation(
        locationId: Int,
        parentId: Int?,
        typeId: Int,
        name: String?,
        code: String?,
        description: String?,
        alias: String?,
        x: Int?,
        y: Int?,
        z: Int?,
        startX: Int?,
        startY: Int?,
        startZ: Int?,
        sortOrder: Int,
        refTable: String
    ): Flow<Result<GeneralWrapper>> {
        // Arguments go to addLocation by position, not by name, so their order here must match
        // addLocation's parameter order exactly or values land in the wrong fields.
        return flow {
            emit(
                networkDataSource.addLocation(
                    locationId,
                    parentId,
                    typeId,
                    name,
                    code,
                    description,
                    alias,
                    x,
                    y,
                    z,
                    startX,
                    startY,
                    startZ,
                    sortOrder,
                    refTable
                ).toLocationTypeInfo()
            )
        }.asResult()
    }

    override suspend fun getAssetHierarchyLocationBySiteIdPager(
        siteId: Int,
        ticketId: Int?,
        parentLocationId: Int?,
        includeChild: Boolean,
        query: String?,
        takeOutTemporary: Boolean,
        cacheCoroutineScope: CoroutineScope,
        itemSelectionManager: ItemCache<Any>
    ): SelectionCachedPager {

        // Passes a factory lambda rather than a ready source, so each time it runs it builds a new
        // DefaultPagingSource with the same filters captured from this call.
        return SelectionCachedPager(
            cacheCoroutineScope = cacheCoroutineScope,
            itemSelectionManager = itemSelectionManager
        ) {
            createHierarchyPager(
                ticketId,
                siteId,
                parentLocationId,
                includeChild,
                takeOutTemporary,
                query
            )
        }

    }

    override fun getLocationWebViewUrl(siteId: Int, locationId: Int, isAbdWebView: Boolean): Flow<Result<String>> {

        return flow {
            // The URL comes from the data source and is emitted once, wrapped in a Result like the
            // other flows.
            emit(networkDataSource.buildLocationStructureUrl(siteId, locationId, isAbdWebView))
        }.asResult()
    }

    override fun savePartLocationWithNote(
        id: Int,
        locationId: Int,
        typeId: Int,
        name: String?,
        code: String?,
        description: String?,
        alias: String?,
        x: Int?,
        y: Int?,
        z: Int?,
        startX: Int?,
        startY: Int?,
        startZ: Int?,
        sortOrder: Int,
        refTable: String,
        refId: String?
    ): Flow<Result<GeneralWrapper>> {
        // Mirrors savePartLocation but calls editLocation, adding the record id first and refId
        // last. It is also positional, so the argument order must match.
        return flow {
            emit(
                networkDataSource.editLocation(
                    id,
                    locationId,
                    typeId,
                    name,
                    code,
                    description,
                    alias,
                    x,
                    y,
                    z,
                    startX,
                    startY,
                    startZ,
                    sortOrder,
                    refTable,
                    refId
                ).toLocationTypeInfo()
            )
        }.asResult()
    }

    /**
     * Returns the data source's summary map as is, keyed by location id as a string, or null.
     * createHierarchyPager looks entries up with locationId.toString() to match these keys.
     */
    suspend fun getLocationCounts(
        siteId: Int,
        ticketId: Int,
        locationIdList: List<Int>
    ): Map<String, HierarchicalAssetLocationSummaryResponse>? {
        return networkDataSource.getAssetHierarchyLocationSummary(
            siteId = siteId,
            ticketId = ticketId,
            locationIdList = locationIdList
        )
    }

    private fun createHierarchyPager(
        ticketId: Int?,
        siteId: Int,
        parentLocationId: Int?,
        includeChild: Boolean,
        takeOutTemporary: Boolean,
        query: String?,
    ): DefaultPagingSource<ItemRef> {
        // The fetcher reads the page key from the paging params, or a default when there is none,
        // then loads that page of locations for the site.
        return DefaultPagingSource(
            dataFetcher = { params ->
                val pageNum = PagerFactory.getKeyOrDefault(params)
                networkDataSource.getAssetHierarchyLocationBySiteId(
                    ticketId = ticketId,
                    siteId = siteId,
                    parentLocationId = parentLocationId,
                    includeChild = includeChild,
                    takeOutTemporary = takeOutTemporary,
                    query = query,
                    page = pageNum,
                ).map { it.toLocation() }.let { locations ->
                    if (locations.isEmpty() || !coroutineContext.isActive) return@let emptyList()
                    // Asset counts are only looked up when a ticket is given
                    if (ticketId == null) return@let locations.map { AssetHierarchyLocation(it, null) }

                    // Reached only with a non-empty page, an active coroutine and a non-null
                    // ticket id. Empty pages or a cancelled load return an empty list before this
                    // second request is made.
                    val countMap = getLocationCounts(
                        siteId = siteId,
                        ticketId = ticketId,
                        locationIdList = locations.map { it.locationId }
                    )
                    // A missing map or missing entry gives a total of 0. For example, page ids 5
                    // and 7 with a map holding only "5" with assetTotal 3 produce totals 3 and 0.
                    locations.map { location ->
                        val total = countMap?.get(location.locationId.toString())?.assetTotal ?: 0
                        AssetHierarchyLocation(location, total)
                    }
                }
            }
        )
    }
}
