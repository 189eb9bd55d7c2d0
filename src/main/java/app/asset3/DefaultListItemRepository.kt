/*
 * Turns AssetNetworkDataSource lookups into cold flows of Result for SearchRepository callers.
 * Most methods make one data-source call, convert each response with an asset.mapper function, use
 * an empty list when the call returns null, and pass the flow through asResult.
 * getDefaultFilterItemListInGroup reuses three of these lookups, picks one by group id and
 * reshapes its items into a single FilterGroup. getDefaultFilterGroupList returns a fixed set of
 * groups with no items. The data source is the only state the methods share.
 */
package app.asset3

import app.asset2.AssetFlagCategory
import app.asset2.AssetHierarchyGroup
import app.asset2.AssetOwner
import app.asset2.AssetPhysicalGroup2
import app.asset2.AssetPosition
import app.asset2.AssetStatus
import app.asset2.Brand
import app.asset2.DefaultFilter
import app.asset2.FilterGroup
import app.asset2.NeCatalogGroup
import app.asset2.Part
import app.extensions3.asResult
import app.network.model.AssetPhysicalGroupResponse
import app.network.model.AssetStatusResponse
import app.network.model.PartResponse
import network.response.AssetInstallationStatusResponse
import network.response.AssetOwnershipStatusResponse
import network.response.DralaRioGroupResponse
import network.response.HierarchyGroupResponse
import network.response.ListItemResponse
import network.response.NECatalogGroupResponse
import network.response.VendorListResponse
import app.result.DefaultListItem
import app.result.ListItem
import app.result.Result
import asset.mapper.toAssetChild
import asset.mapper.toAssetLocation
import asset.mapper.toAssetRecord
import asset.mapper.toHierarchyReference
import asset.mapper.toIdReference
import asset.mapper.toLocationChild
import asset.mapper.toNamedValue
import asset.mapper.toQuantity
import asset.mapper.toRange
import asset.mapper.toSimpleDto
import id.mit.ineom.mobile.android.core.network.AssetNetworkDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Keeps no cache, so every collection of a returned flow reaches the network again.
 */
class DefaultListItemRepository(
    networkDataSource: AssetNetworkDataSource
) : SearchRepository {
    /**
     * Holds the constructor argument so that every method below uses the same data source.
     */
    private val dataSource = networkDataSource

    override fun searchAssetsByGroup(
        assetPhysicalGroupId: String,
        keyword: String?
    ): Flow<Result<List<Brand>>> {
        // The request runs only when the flow is collected, and it runs once per collection. A
        // null response becomes an empty Brand list rather than a failure.
        return flow {
            emit(
                (dataSource.getBrand(
                    keyword = keyword,
                    assetPhysicalGroupId = assetPhysicalGroupId
                )?.map(ListItemResponse::toRange)) ?: listOf()
            )
        }.asResult()
    }

    override fun searchKeywords(keyword: String?): Flow<Result<List<AssetStatus>>> {
        return flow {
            emit(
                dataSource.getAssetStatus(keyword = keyword)?.map { item: AssetStatusResponse ->
                    item.toQuantity()
                } ?: listOf()
            )
        }.asResult()
    }

    /**
     * Arguments are passed by position, so their order here must match getPart's parameters: asset
     * id, part code, physical group, brand.
     */
    override fun getParts(
        assetId: Int?,
        assetPhysicalGroupId: String?,
        assetBrandId: String?,
        partCode: String?
    ): Flow<Result<List<Part>>> {
        return flow {
            emit(
                dataSource.getPart(
                    assetId,
                    partCode,
                    assetPhysicalGroupId,
                    assetBrandId
                )?.map(PartResponse::toAssetRecord) ?: listOf()
            )
        }.asResult()
    }

    override fun getAssetFlagCategories(
        assetId: Int,
        siteId: Int,
        assetSource: String
    ): Flow<Result<List<AssetFlagCategory>>> {
        // This call has no null fallback, unlike the other lookups, so it relies on
        // getAssetFlagCategory returning a list.
        return flow {
            emit(
                dataSource.getAssetFlagCategory(
                    assetId,
                    siteId,
                    assetSource
                ).map {
                    it.toSimpleDto()
                }
            )
        }.asResult()
    }

    override fun getAssetHierarchyGroups(): Flow<Result<List<AssetHierarchyGroup>>> {
        return flow {
            emit(
                dataSource.getHierarchyGroup()?.map(HierarchyGroupResponse::toAssetChild)
                    ?: listOf()
            )
        }.asResult()
    }

    override fun getAssetOwnerList(): Flow<Result<List<AssetOwner>>> {
        return flow {
            emit(
                dataSource.getVendor()?.map(VendorListResponse::toHierarchyReference)
                    ?: listOf()
            )
        }.asResult()
    }

    override fun getAssetOwnershipStatus(ownershipId: Int?): Flow<Result<List<AssetOwner>>> {
        return flow {
            emit(
                dataSource.getAssetOwnershipStatus(ownershipId)
                    ?.map(AssetOwnershipStatusResponse::toIdReference) ?: listOf()
            )
        }.asResult()
    }

    override fun getAssetPhysicalGroups(
        keyword: String?,
        ticketId: Int?
    ): Flow<Result<List<AssetPhysicalGroup2>>> {
        return flow {
            emit(
                dataSource.getAssetPhysicalGroup(keyword = keyword, ticketId = ticketId)
                    ?.map(AssetPhysicalGroupResponse::toAssetLocation) ?: listOf()
            )
        }.asResult()
    }

    /**
     * The catalogue id is sent as the data source's keyword argument.
     */
    override fun getNeCatalog(neCatalogId: String?): Flow<Result<List<NeCatalogGroup>>> {
        return flow {
            emit(
                dataSource.getNeCatalogGroup(keyword = neCatalogId)
                    ?.map(NECatalogGroupResponse::toNamedValue)
                    ?: listOf()
            )
        }.asResult()
    }

    /**
     * The result flow is built here rather than passed through asResult. It forwards the Loading,
     * Success and Failure values of the chosen lookup with their types changed.
     */
    override fun getDefaultFilterItemListInGroup(
        groupId: Int,
        keyword: String?,
        otherArgs: Map<String, Any>?
    ): Flow<Result<FilterGroup>> {
        return flow {
            // Pick the group label and the source of its items by group id
            val (
                key,
                source
            ) = when (groupId) {
                1 -> {
                    // The cast gives null when ticketId is absent or not an Int, and the lookup
                    // then runs with a null ticketId.
                    val ticketId = otherArgs?.get("ticketId") as? Int
                    "ASSET PHYSICAL GROUP" to getAssetPhysicalGroups(
                        keyword = keyword,
                        ticketId = ticketId
                    )
                }

                3 -> {
                    // A missing apgId makes requireNotNull throw, and a non-String value makes the
                    // cast below throw. Both errors are raised inside the flow, so the collector
                    // receives an exception rather than a Result.Failure.
                    val apgId = requireNotNull(otherArgs?.get("apgId"))
                    "BRAND NAME" to searchAssetsByGroup(apgId as String, keyword)
                }

                2 -> "STATUS" to searchKeywords(keyword = keyword)
                else -> {
                    // An unhandled id, for example 7, produces exactly one Failure. The return
                    // then ends the flow before any source is collected.
                    emit(Result.Failure(IllegalArgumentException("Unknown `groupId` of '$groupId'")))
                    return@flow
                }
            }
            // Brand, AssetStatus and AssetPhysicalGroup2 lists are read here as ListItem lists.
            // The first map turns each item into a DefaultFilter, so an itemId of "12" named
            // "Active" becomes DefaultFilter(12, "Active"). A non-numeric itemId makes toInt
            // throw. The second map wraps the filters in a FilterGroup with the requested id and
            // the label picked above. collect(::emit) re-emits each reshaped value from this flow.
            source
                .map { result: Result<List<ListItem>> ->
                    when (result) {
                        is Result.Success -> Result.Success(
                            result.data.map { item: ListItem ->
                                DefaultFilter(item.itemId.toInt(), item.itemName)
                            }
                        )

                        is Result.Loading -> Result.Loading

                        is Result.Failure -> Result.Failure(result.throwable)
                    }
                }
                .map { result: Result<List<DefaultFilter>> ->
                    when (result) {
                        is Result.Success -> Result.Success(
                            FilterGroup(
                                id = groupId,
                                name = key,
                                items = result.data
                            )
                        )

                        is Result.Loading -> Result.Loading

                        is Result.Failure -> Result.Failure(result.throwable)
                    }
                }
                .collect(::emit)
        }
    }

    /**
     * The group code fills both of the first two DefaultListItem arguments, and the group name
     * fills the third.
     */
    override fun getDralaRioGroups(assetId: Int): Flow<Result<List<ListItem>>> {
        return flow {
            emit(
                dataSource.getDralaRioGroup(assetId)
                    ?.map { i: DralaRioGroupResponse ->
                        DefaultListItem(i.code, i.code, i.name)
                    } ?: listOf()
            )
        }.asResult()
    }

    /**
     * The list is built locally with no network call. Its order is 4, 1, 3, and every group starts
     * with an empty items list.
     */
    override fun getDefaultFilterGroupList(ticketId: Int?): Flow<Result<List<FilterGroup>>> {
        return flow {
            emit(
                listOf(
                    4 to "ASSET CATEGORY",
                    1 to "ASSET PHYSICAL GROUP",
                    3 to "BRAND NAME"
                ).map { (key, name) ->
                    FilterGroup(key, name, items = emptyList())
                }
            )
        }.asResult()
    }

    /**
     * A null response becomes an empty position list, so callers cannot tell it apart from a
     * lookup that found nothing.
     */
    override fun getAssetInstallationStatuses(assetId: String?): Flow<Result<List<AssetPosition>>> {
        return flow {
            emit(
                dataSource.getAssetInstallationPosition(assetId)
                    ?.map(AssetInstallationStatusResponse::toLocationChild) ?: listOf()
            )
        }.asResult()
    }
}
