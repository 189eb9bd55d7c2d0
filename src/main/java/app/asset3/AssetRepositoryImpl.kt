/*
 * Serves asset data by forwarding each request to the network data source and turning its replies
 * into domain types with the mapper extensions. Most single-shot operations are wrapped in cold
 * flows that emit one value and are then handed to the result helpers, so no request starts until
 * a collector subscribes. Paged lists are SelectionCachedPager instances whose DefaultPagingSource
 * lambdas call the network on Dispatchers.IO with the page key. Image loading is the only path
 * that uses the file store: it reuses a non-empty local file or downloads and saves one before
 * emitting its Uri.
 */
package app.asset3

import android.net.Uri
import app.asset2.AssetLocationNode
import app.asset2.AssetNE
import app.asset2.AssetProperty
import app.asset2.PartAttribute
import app.asset2.SearchedHierarchicalAsset
import app.data.cache.ItemCache
import app.extensions3.asResult
import app.extensions3.mapToResult
import app.network.MoveAssetParameter
import app.network.error.GeneralException
import app.paging.DefaultPagingSource
import app.paging.SelectionCachedPager
import app.paging.PagerFactory
import app.parcel.ItemGroup
import app.result.Result
import app.result.resultFlowToReceiver
import asset.mapper.toAsset
import asset.mapper.toAssetProperties
import asset.mapper.toHierarchicalAssetSummary
import asset.mapper.toSiteRelation
import asset.mapper.toTreeNode
import asset.storage.AssetFileStore
import exception.AppException
import id.mit.ineom.m.android.core.model.asset.HierarchicalAssetSummary
import id.mit.ineom.mobile.android.core.network.AssetNetworkDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Both collaborators come in through the constructor and are never reassigned; networkDataSource
 * backs every method, while directoryManager is read only by getAssetImage.
 */
class AssetRepositoryImpl(
    private val networkDataSource: AssetNetworkDataSource,
    private val directoryManager: AssetFileStore
) : AssetRepository {

    /**
     * Each summary maps one to one, so an empty reply gives an empty list and the order follows
     * the reply.
     */
    override suspend fun getHierarchicalAssetsByTicketId(ticketId: Int): List<HierarchicalAssetSummary> =
        networkDataSource.getAssetSummary(ticketId).map { it.toHierarchicalAssetSummary() }


    /**
     * Builds the local path from the directory and the last slash-separated segment of fileName.
     * For example, fileName "a/b/pic.jpg" with directory "/d" gives "/d/low_res/pic.jpg" when
     * lowResolution is true and "/d/pic.jpg" when it is false. A fileName with no slash is used
     * whole.
     */
    override fun getAssetImage(
        fileName: String,
        directory: String,
        lowResolution: Boolean
    ): Flow<Result<Uri>> {
        // Low-resolution images are kept in a "low_res" subfolder of the directory
        val assetPhotoPath = directory +
                (if (lowResolution) "/low_res" else "") + "/" +
                fileName.split("/").last()
        // Because the flow is cold, the file check and any download run each time it is collected,
        // not when getAssetImage is called.
        val photoFlow = flow {
            // This handle points at the path even when nothing exists there yet. It becomes null
            // only when a download yields no bytes.
            var file: File? = File(assetPhotoPath)
            // The network is reached when nothing exists at the path or the file there has zero
            // length. A non-empty file already there is used as is.
            if (!directoryManager.fileExists(assetPhotoPath) || file?.length() == 0L) {
                val image = networkDataSource.getImage(fileName, lowResolution)
                // The image reply may be null, and the null stream is still passed to
                // readAllBytes. A null result from readAllBytes leaves file null, so the flow
                // emits null.
                val fileBytes = directoryManager.readAllBytes(image?.byteStream())
                file = if (fileBytes == null) {
                    null
                } else {
                    // savePhoto returns a pair. Only its second part, the saved file, is kept.
                    val (_, savedFile) = directoryManager.savePhoto(assetPhotoPath, fileBytes)
                    savedFile
                }
            }

            // A file that is still zero-length after the download step gives a null Uri, never a
            // Uri to an empty file.
            val photoUri: Uri? =
                if (file != null && file.length() > 0) Uri.fromFile(file)
                else null

            emit(photoUri)
        }
        // A null Uri becomes a Failure carrying an AppException that names the requested fileName.
        // Any non-null Uri becomes Success.
        return photoFlow.mapToResult { if (it != null) Result.Success(it) else Result.Failure(AppException("Image file with file name of '$fileName' is empty")) }
    }

    override fun saveAssetPhotos(
        ticketId: Int,
        assetHierarchy: AssetLocationNode,
        props: List<AssetProperty>,
        directory: String,
        locationId: Int,
        parentAssetId: Int?,
        parentAssetSource: String?,
        amount: Int
    ): Flow<Result<String>> {

        val saveLiveDataFlow = flow {
            // A null reply from createAsset makes requireNotNull throw IllegalArgumentException
            // inside the flow. Only the id of the first returned asset is emitted, and first()
            // throws NoSuchElementException on an empty list.
            val assets = requireNotNull(
                networkDataSource.createAsset(
                    ticketId, assetHierarchy, props, directory, locationId, parentAssetId,
                    parentAssetSource, amount
                )
            )

            emit(assets.first().id)
        }

        return saveLiveDataFlow.asResult()
    }

    override fun getAssetParts(
        ticketId: Int,
        partId: Int,
        source: String
    ): Flow<Result<List<AssetProperty>>> {

        val assetPartsFlow: Flow<List<AssetProperty>> = flow {
            val response = networkDataSource.getPropsByPart(ticketId, partId, source)
            // When the reply is null, nothing is emitted and the flow completes without a list,
            // which differs from emitting an empty one.
            if (response != null) {
                emit(response.map { it.toAssetProperties() })
            }
        }

        return assetPartsFlow.asResult()
    }

    override fun copyAssetHierarchy(
        ticketId: Int,
        assetHierarchy: AssetLocationNode,
        props: List<AssetProperty>,
        directory: String,
        overwriteExisting: Boolean,
        forceCopy: Boolean
    ): Flow<Result<Boolean>> {
        val copyFlow = flow {
            // Only the first component of the edit reply is read, and it is emitted as the copy
            // outcome.
            val (success) = networkDataSource.editAssetHierarchy(ticketId, directory, assetHierarchy,
                props, overwriteExisting, forceCopy)
            emit(success)
        }

        return copyFlow.asResult()
    }

    override fun moveAssets(
        ticketId: Int,
        assetIdList: List<Int>,
        assetSourceLit: List<String>,
        dralaRioGroupList: List<String?>,
        destinationLocationId: Int?,
        destinationParentAssetId: Int?,
        parentAssetSource: String?,
        moveWithChildren: Boolean,
        note: String
    ): Flow<Result<Unit>> {
        return resultFlowToReceiver {
            // Kotlin's assert is checked only when JVM assertions are enabled. dralaRioGroupList
            // is also read by index below, so it must be at least as long as assetIdList, or an
            // IndexOutOfBoundsException is thrown.
            assert(assetIdList.size == assetSourceLit.size)

            // Pairs each asset id with the source and group at the same index. For ids [7, 9],
            // sources ["a", "b"] and groups [null, "g"], this yields (7, "a", null) and (9, "b",
            // "g").
            val assetsToMove = assetIdList.mapIndexed { index, assetId ->
                MoveAssetParameter(assetId, assetSourceLit[index], dralaRioGroupList[index])
            }

            // The reply is reduced to its success flag and its data list. On failure, the message
            // of the first data entry is passed to GeneralException, which receives null when the
            // list is null or empty.
            val (success, message) = networkDataSource.moveAsset(
                ticketId, assetsToMove, destinationLocationId,
                destinationParentAssetId, parentAssetSource, moveWithChildren,
                note
            ).let { it.success to it.data }
            if (success) {
                emitSuccess(Unit)
            } else {
                emitFailure(GeneralException(message?.firstOrNull()?.message))
            }
        }
    }

    /**
     * The lambda captures every argument, so a different query, filter or location needs a new
     * pager.
     */
    override fun getTicketHierarchicalAssetPager(
        ticketId: Int, siteId: Int?, locationId: Int?, includeChildInfo: Boolean,
        parentAssetId: Int?, tabGroup: String?, query: String?, cacheCoroutineScope: CoroutineScope,
        itemSelectionManager: ItemCache<Any>, filter: List<ItemGroup>,
        dralaRioGroupCode: String?
    ): SelectionCachedPager =
        SelectionCachedPager(cacheCoroutineScope, itemSelectionManager) {
            DefaultPagingSource(Dispatchers.IO) { params ->
                val page = PagerFactory.getKeyOrDefault(params)

                // The sixth argument is where getAssetHierarchy and the scoped pager pass asset
                // ids. Here it is null, so results are bounded by location and parent asset.
                networkDataSource.getTicketHierarchicalAsset(
                    ticketId, siteId, locationId, includeChildInfo, parentAssetId,
                    null, tabGroup, query, page, filter = filter, dralaRioGroupCode = dralaRioGroupCode
                ).map { it.toAsset() }
            }
        }

    override fun updateAssetValue(
        ticketId: Int, assetId: Int, assetSource: String,
        tabGroup: String?, forceChild: String, siteId: Int
    ): Flow<Result<Pair<Boolean, String?>>> {
        val assetValueFlow = flow {
            // The reply is destructured into a flag and an optional message, then re-emitted
            // unchanged as a Pair.
            val (result, message) = networkDataSource.markAssetAsDone(
                ticketId, assetId, assetSource,
                tabGroup, forceChild, siteId
            )
            emit(Pair(result, message))
        }

        return assetValueFlow.asResult()
    }


    /**
     * The first asset of the addAssetById reply supplies the label. A null reply throws
     * IllegalArgumentException, and an empty list throws NoSuchElementException from first().
     */
    override suspend fun getAssetLabel(siteId: Int, ticketId: Int, source: String): String =
        requireNotNull(networkDataSource.addAssetById(siteId, ticketId, source)?.first()).id

    override fun getScopedHierarchicalAssetPager(
        siteId: Int,
        assetIdList: List<Int>,
        query: String?,
        cacheCoroutineScope: CoroutineScope,
        itemSelectionManager: ItemCache<Any>, filter: List<ItemGroup>,
        dralaRioGroupCode: String?
    ): SelectionCachedPager =
        SelectionCachedPager(cacheCoroutineScope, itemSelectionManager) {
            DefaultPagingSource(Dispatchers.IO) { params ->
                val page = PagerFactory.getKeyOrDefault(params)

                // Location and parent asset are null, so paging within the site is limited to
                // assetIdList and query.
                networkDataSource.getHierarchicalAsset(
                    siteId, null, null, assetIdList, query,
                    page, filter = filter, dralaRioGroupCode = dralaRioGroupCode
                ).map { it.toAsset() }
            }
        }

    /**
     * Fetches one asset by sending its id as a one-element list and reading page 1 only. With a
     * ticketId, the ticket-scoped call is used and tabGroup is sent; without one, the site-wide
     * call is used and tabGroup is dropped. An empty page returns null, and any results after the
     * first are discarded.
     */
    override suspend fun getAssetHierarchy(
        ticketId: Int?,
        siteId: Int,
        assetId: Int,
        tabGroup: String?
    ): AssetLocationNode? {
        val assetList = listOf(assetId)
        val response =
            if (ticketId != null)
                networkDataSource.getTicketHierarchicalAsset(
                    ticketId, siteId,
                    null, false, null,
                    assetList, tabGroup, null,
                    1, filter = null, dralaRioGroupCode = null
                )
            else
                networkDataSource.getHierarchicalAsset(
                    siteId, null, null, assetList, null,
                    1, filter = null, dralaRioGroupCode = null
                )

        return response.map { it.toAsset() }.firstOrNull()
    }

    override fun getScopedTicketHierarchicalAssetPager(
        ticketId: Int, siteId: Int?, includeChildInfo: Boolean,
        assetIdList: List<Int>, tabGroup: String?, query: String?,
        cacheCoroutineScope: CoroutineScope, itemSelectionManager: ItemCache<Any>,
        filter: List<ItemGroup>, dralaRioGroupCode: String?
    ): SelectionCachedPager =
        SelectionCachedPager(cacheCoroutineScope, itemSelectionManager) {
            DefaultPagingSource(Dispatchers.IO) { params ->
                val page = PagerFactory.getKeyOrDefault(params)

                // This differs from the ticket pager by leaving location and parent asset null and
                // sending assetIdList instead.
                networkDataSource.getTicketHierarchicalAsset(
                    ticketId, siteId, null, includeChildInfo,
                    null, assetIdList, tabGroup, query, page, filter = filter, dralaRioGroupCode = dralaRioGroupCode
                ).map { it.toAsset() }
            }
        }


    /**
     * The site id is passed before the catalog id. A null reply yields an empty list rather than
     * null.
     */
    override suspend fun getNeCatalogAssets(neCatalogId: Int, siteId: Int): List<AssetNE> =
        networkDataSource.getNeIdList(siteId, neCatalogId)?.map { it.toTreeNode() } ?: emptyList()


    override fun getHierarchicalAssetPager(
        siteId: Int, locationId: Int?, parentAssetId: Int?, query: String?,
        cacheCoroutineScope: CoroutineScope, itemSelectionManager: ItemCache<Any>,
        filter: List<ItemGroup>, dralaRioGroupCode: String?
    ): SelectionCachedPager =
        SelectionCachedPager(cacheCoroutineScope, itemSelectionManager) {
            DefaultPagingSource(Dispatchers.IO) { params ->
                val page = PagerFactory.getKeyOrDefault(params)

                // Unlike the scoped pager, this sends location and parent asset and leaves the
                // asset id list null.
                networkDataSource.getHierarchicalAsset(
                    siteId, locationId, parentAssetId, null, query,
                    page, filter = filter, dralaRioGroupCode = dralaRioGroupCode
                ).map { it.toAsset() }
            }
        }

    override suspend fun searchAssets(
        ticketId: Int?,
        siteId: Int,
        type: PartAttribute,
        value: String,
        restrictSiteOperator: Boolean
    ): List<SearchedHierarchicalAsset> {
        // The search call runs in the caller's context. Only each toSiteRelation mapping switches
        // to Dispatchers.IO, once per element, and the results keep their order.
        val assets = networkDataSource.searchAssetHierarchy(ticketId, siteId, type, value, restrictSiteOperator)
        return assets.map { withContext(Dispatchers.IO){it.toSiteRelation()} }
    }

    // The activity id is read as the site id of the NE id list, with no catalog (a guess: no caller names the keys).
    override fun getValidNeIds(activityId: String): Flow<Result<List<AssetNE>?>> =
        flow { emit(networkDataSource.getNeIdList(activityId.toInt(), 0)?.map { it.toTreeNode() }) }.asResult()

    // The property's key is read as the part id of the activity's part properties.
    override fun getAssetProps(activityId: String, asset: AssetProperty): Flow<Result<List<AssetProperty>>> =
        getAssetParts(activityId.toInt(), asset.key, "-")
}
