/*
 * Declares asset data access in three styles: pager factories that build a SelectionCachedPager
 * from a caller-supplied CoroutineScope and ItemCache, operations that return a Flow of Result so
 * failures arrive as values, and suspend lookups that return lists, strings or a nullable node
 * directly. Each pager factory defaults query to null.
 */
package app.asset3

import android.net.Uri
import app.asset2.AssetNE
import app.asset2.AssetProperty
import app.asset2.AssetLocationNode
import app.asset2.PartAttribute
import app.asset2.SearchedHierarchicalAsset
import app.data.cache.ItemCache
import app.paging.SelectionCachedPager
import app.parcel.ItemGroup
import app.result.Result
import id.mit.ineom.m.android.core.model.asset.HierarchicalAssetSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface AssetRepository{
    /**
     * Pages a site's assets, optionally narrowed to a location and parent asset; filter and
     * dralaRioGroupCode have no defaults, so callers pass an empty list or null explicitly.
     */
    fun getHierarchicalAssetPager(siteId: Int, locationId: Int?, parentAssetId: Int?, query: String? = null, cacheCoroutineScope: CoroutineScope, itemSelectionManager: ItemCache<Any>, filter: List<ItemGroup>, dralaRioGroupCode: String?): SelectionCachedPager
    /**
     * Same as above, but a fixed assetIdList replaces the location and parent narrowing.
     */
    fun getScopedHierarchicalAssetPager(siteId: Int, assetIdList: List<Int>, query: String? = null, cacheCoroutineScope: CoroutineScope, itemSelectionManager: ItemCache<Any>, filter: List<ItemGroup>, dralaRioGroupCode: String?): SelectionCachedPager
    /**
     * Ticket variant: siteId turns nullable, tabGroup is added, and includeChildInfo defaults to
     * true, so callers that omit it get the true case.
     */
    fun getTicketHierarchicalAssetPager(ticketId: Int, siteId: Int?, locationId: Int?, includeChildInfo: Boolean = true,
                                        parentAssetId: Int?, tabGroup: String?, query: String? = null, cacheCoroutineScope: CoroutineScope,
                                        itemSelectionManager: ItemCache<Any>,
                                        filter: List<ItemGroup>,
                                        dralaRioGroupCode: String?): SelectionCachedPager
    /**
     * Ticket and scoped forms combined: assetIdList replaces locationId and parentAssetId.
     */
    fun getScopedTicketHierarchicalAssetPager(ticketId: Int, siteId: Int?, includeChildInfo: Boolean = true,
                                              assetIdList: List<Int>, tabGroup: String?,
                                              query: String? = null, cacheCoroutineScope: CoroutineScope,
                                              itemSelectionManager: ItemCache<Any>,
                                              filter: List<ItemGroup>,
                                              dralaRioGroupCode: String?): SelectionCachedPager
    fun updateAssetValue(ticketId: Int, assetId: Int, assetSource: String, dralaRioGroup: String?, forceChild: String, value: Int): Flow<Result<Pair<Boolean, String?>>>
    /**
     * Asset ids, sources and group codes arrive as three separate lists; both destinations and
     * parentAssetSource are nullable.
     */
    fun moveAssets(ticketId: Int, assetIdList: List<Int>, assetSourceLit: List<String>, dralaRioGroupList: List<String?>, destinationLocationId: Int?, destinationParentAssetId: Int?, parentAssetSource: String?, moveWithChildren: Boolean, note: String): Flow<Result<Unit>>
    /**
     * Matches observeFileDownload in DefaultImageRepository in parameters and Uri result;
     * lowResolution defaults to false.
     */
    fun getAssetImage(fileName: String, directory: String, lowResolution: Boolean = false): Flow<Result<Uri>>
    fun copyAssetHierarchy(ticketId: Int, assetHierarchy: AssetLocationNode, props: List<AssetProperty>, directory: String, needCopyFlagCategory: Boolean, needCopyPhoto: Boolean) : Flow<Result<Boolean>>
    fun saveAssetPhotos(ticketId: Int, assetHierarchy: AssetLocationNode, props: List<AssetProperty>, directory: String, locationId: Int, parentAssetId: Int?, parentAssetSource: String?, amount: Int): Flow<Result<String>>
    suspend fun searchAssets(ticketId: Int?, siteId: Int, type: PartAttribute, value: String, restrictSiteOperator: Boolean): List<SearchedHierarchicalAsset>
    suspend fun getHierarchicalAssetsByTicketId(ticketId: Int): List<HierarchicalAssetSummary>

    suspend fun getNeCatalogAssets(neCatalogId: Int, siteId: Int): List<AssetNE>
    suspend fun getAssetLabel(id: Int, ticketId: Int, source: String): String
    fun getAssetParts(assetId: Int, partId: Int, source: String): Flow<Result<List<AssetProperty>>>
    /**
     * The result is nullable, so callers must handle a missing hierarchy; ticketId is optional
     * here, unlike in getAssetLabel.
     */
    suspend fun getAssetHierarchy(ticketId: Int?, siteId: Int, assetId: Int, tabGroup: String?): AssetLocationNode?
    fun getValidNeIds(activityId: String): Flow<Result<List<AssetNE>?>>
    fun getAssetProps(activityId: String, asset: AssetProperty): Flow<Result<List<AssetProperty>>>
}
