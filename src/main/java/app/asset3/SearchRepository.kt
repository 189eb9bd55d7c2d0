/*
 * Declares the lookups that feed search and filter lists. Every member returns a Flow of Result,
 * so callers collect the flow instead of suspending. Each payload is a list, except
 * getDefaultFilterItemListInGroup, which yields a single FilterGroup. Several members take an
 * optional keyword, and some take an optional ticket id.
 */
package app.asset3

import app.asset2.AssetFlagCategory
import app.asset2.AssetHierarchyGroup
import app.asset2.AssetOwner
import app.asset2.AssetPhysicalGroup2
import app.asset2.AssetPosition
import app.asset2.AssetStatus
import app.asset2.Brand
import app.asset2.FilterGroup
import app.asset2.NeCatalogGroup
import app.asset2.Part
import app.result.ListItem
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface SearchRepository {

    fun searchAssetsByGroup(assetPhysicalGroupId: String, keyword: String?): Flow<Result<List<Brand>>>

    fun searchKeywords(keyword: String?): Flow<Result<List<AssetStatus>>>

    /**
     * All four parameters are nullable, so any combination of ticket, group, brand and keyword may
     * be passed.
     */
    fun getParts(ticketId: Int?, assetPhysicalGroupId: String?, assetBrandId: String?, keyword: String?): Flow<Result<List<Part>>>

    fun getAssetFlagCategories(ticketId: Int, assetId: Int, assetSource: String): Flow<Result<List<AssetFlagCategory>>>

    fun getAssetHierarchyGroups(): Flow<Result<List<AssetHierarchyGroup>>>

    fun getAssetOwnerList(): Flow<Result<List<AssetOwner>>>

    /**
     * Returns the same AssetOwner type as getAssetOwnerList, but for a given part id, which may be
     * null.
     */
    fun getAssetOwnershipStatus(partId: Int?): Flow<Result<List<AssetOwner>>>

    fun getAssetPhysicalGroups(keyword: String?, ticketId: Int?): Flow<Result<List<AssetPhysicalGroup2>>>

    fun getNeCatalog(keyword: String?): Flow<Result<List<NeCatalogGroup>>>

    /**
     * otherArgs carries extra arguments as an untyped map and may be null.
     */
    fun getDefaultFilterItemListInGroup(
        groupId: Int,
        keyword: String?,
        otherArgs: Map<String, Any>?
    ): Flow<Result<FilterGroup>>

    fun getDralaRioGroups(ticketId: Int): Flow<Result<List<ListItem>>>

    fun getDefaultFilterGroupList(ticketId: Int?): Flow<Result<List<FilterGroup>>>

    fun getAssetInstallationStatuses(keyword: String?): Flow<Result<List<AssetPosition>>>
}
