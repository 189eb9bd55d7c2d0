/*
 * Declares location lookups and edits: suspend calls return types, structures and ticket locations
 * directly, Flow-returning calls wrap results in Result, and the site hierarchy pager is built
 * from a caller-supplied CoroutineScope and ItemCache.
 */
package app.asset3

import app.asset2.AssetLocationKind
import app.asset2.GeneralWrapper
import app.asset2.HierarchicalAssetLocation
import app.asset2.HierarchicalStructure
import app.asset2.LocationConfig
import app.asset2.LocationType
import app.data.cache.ItemCache
import app.paging.SelectionCachedPager
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface LocationRepository {
    suspend fun getLocationTypes(): List<LocationType>
    /**
     * Only locationId is required; siteId and the three coordinate values default to null.
     */
    suspend fun getLocationStructure(locationId: Int, siteId: Int? = null, xValue: Int? = null, yValue: Int? = null, zValue: Int? = null): List<HierarchicalStructure>
    fun getLocationsByType(locationType: String): Flow<Result<LocationConfig>>
    /**
     * Despite the name, this returns a Flow of a whole list rather than a SelectionCachedPager.
     */
    fun getPartLocationsPager(partLookup: String, query: String?): Flow<Result<List<AssetLocationKind>>>
    fun getLocationWebViewUrl(siteId: Int, locationId: Int, isAbdWebView: Boolean): Flow<Result<String>>
    suspend fun getTicketLocation(locationId: Int, ticketId: Int?): HierarchicalAssetLocation
    fun savePartLocation(ticketId: Int, idLocation: Int?, idType: Int, partLocationName: String?, locationTypeCode: String?, description: String?, alias: String?,
                         xStart: Int?, yStart: Int?, zStart: Int?, xEnd: Int?, yEnd: Int?, zEnd: Int?, partLocationId: Int, refTable: String): Flow<Result<GeneralWrapper>>
    /**
     * Same fields as savePartLocation plus note, but idLocation is a non-null Int here.
     */
    fun savePartLocationWithNote(ticketId: Int, idLocation: Int, idType: Int, partLocationName: String?, locationTypeCode: String?, description: String?,
                                 alias: String?, xStart: Int?, yStart: Int?, zStart: Int?,
                                 xEnd: Int?, yEnd: Int?, zEnd: Int?, partLocationId: Int,
                                 refTable: String, note: String?): Flow<Result<GeneralWrapper>>
    /**
     * Unlike the asset pager factories this one is a suspend function; includeChild and
     * takeOutTemporary default to false.
     */
    suspend fun getAssetHierarchyLocationBySiteIdPager(siteId: Int, ticketId: Int?, parentLocationId: Int?, includeChild: Boolean = false, query: String? = null,
                                                       takeOutTemporary: Boolean = false, cacheCoroutineScope: CoroutineScope,
                                                       itemSelectionManager: ItemCache<Any>
    ): SelectionCachedPager
}
