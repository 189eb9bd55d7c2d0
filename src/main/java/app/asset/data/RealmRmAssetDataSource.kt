/*
 * Stores and reads the assets of a ticket in Realm, keyed by ticket id, form id, origin site
 * (siteId1) and destination site (siteId2). A TicketEntity holds the asset list of one such key,
 * and AssetEntity rows record which assets are selected and in what order. The read methods each
 * emit a single list. getSelectedAssetByActivity and getAssetsByTicket both start from what
 * getAssetsByForm emits and then narrow it. setAssetSelected and addAsset write inside their own
 * transactions on the held Realm, so all calls must run on the thread that owns that Realm.
 */
package app.asset.data

import app.db.AssetEntity
import app.db.TicketEntity
import app.extensions2.copyFromRealmIfManaged
import app.extensions2.copyListFromDefaultRealm
import app.extensions2.copyListFromRealm
import app.maintenance.FormStore
import app.extensions2.removeFirstOrNull
import app.maintenance.MaintenanceReportMapper
import app.maintenance.WelvoLixUtil
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.PhysicalGroup
import id.mit.ineom.m.android.model.AssetWithDetail
import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Every query and write goes through the one Realm passed in. withRealm builds a separate instance
 * rather than swapping this field.
 */
class RealmRmAssetDataSource(
    private var realm: Realm
) : AssetRepository {

    /**
     * Emits the detail list for the asset list of the matching TicketEntity. If no such entity or
     * list exists, details are built from an empty list.
     */
    override fun getAssetsByForm(
        ticketId: Int,
        formId: Int,
        originSiteId: String,
        destinationSiteId: String?,
        relatedAssetActId: Int
    ): Flow<MutableList<AssetWithDetail>> = flow {

        val assetsInForm =
            getAssetListOf(ticketId, formId, originSiteId, destinationSiteId)
                ?.copyListFromDefaultRealm()
                ?: emptyList()

        // Each asset's part is set before buildAssetDetails runs, so the details it builds carry
        // the part.
        assetsInForm.forEach {
            it.part = WelvoLixUtil.getAssetPart(it)
        }

        val assetDetails = MaintenanceReportMapper.buildAssetDetails(
            assetList = assetsInForm,
            realm = realm,
            ticketId = ticketId,
            formId = formId,
            relatedAssetActId = relatedAssetActId
        )

        emit(assetDetails.toMutableList())
    }

    private fun getAssetListOf(
        ticketId: Int,
        formId: Int,
        originSiteId: String,
        destinationSiteId: String?,
    ): RealmList<Asset>? {
        // Passing a null destinationSiteId to equalTo matches only rows whose siteId2 is null, so
        // a one-site form and a two-site form stay apart.
        return realm
            .where(TicketEntity::class.java)
            .equalTo("ticketId", ticketId)
            .equalTo("formId", formId)
            .equalTo("siteId1", originSiteId)
            .equalTo("siteId2", destinationSiteId)
            .findFirst()
            ?.getAssetList()
    }

    /**
     * Emits the selected assets of one form and site pair, in the order they were selected, each
     * as its full detail from getAssetsByForm.
     */
    override fun getSelectedAssetByActivity(
        ticketId: Int,
        formId: Int,
        originSiteId: String,
        destinationSiteId: String?,
        relatedAssetActId: Int
    ): Flow<MutableList<AssetWithDetail>> = flow {

        // The rows are sorted by order ascending so the output keeps selection order. The results
        // are then copied out of the Realm.
        val selectedAssets = realm.where(AssetEntity::class.java)
            .equalTo("ticketId", ticketId)
            .equalTo("formId", formId)
            .equalTo("siteId1", originSiteId)
            .equalTo("isSelected", true)
            .equalTo("siteId2", destinationSiteId)
            .findAll()
            .sort("order", Sort.ASCENDING)
            .copyListFromRealm(realm)

        // With nothing selected, an empty list is emitted at once and the form details are never
        // loaded.
        if (selectedAssets.isEmpty()) {
            emit(mutableListOf())
            return@flow
        }

        val assetIds = mutableListOf<String?>()
        val assetIdInts = mutableListOf<Int>()
        selectedAssets.forEach {
            assetIds.add(it.getLocalAssetId())
            assetIdInts.add(it.getAssetId())
        }

        // first() takes the single list that getAssetsByForm emits.
        val assetDetailsList = getAssetsByForm(ticketId, formId, originSiteId, destinationSiteId, relatedAssetActId).first()

        // Keep the selection order; selections without a matching detail are skipped
        val allAssets = selectedAssets.mapNotNull { selected ->
            assetDetailsList.firstOrNull { selected.getAssetId() == it.asset.assetId }
        }

        emit(allAssets.toMutableList())
    }

    /**
     * Selected rows of the same ticket from every other form and site pair. A row is left out only
     * when form, origin and destination all match, so the same form at another site is kept.
     */
    override fun getRelatedActivities(
        ticketId: Int,
        formId: Int,
        originSiteId: String,
        destinationSiteId: String?,
        relatedAssetActId: Int,
    ): Flow<List<AssetEntity>> = flow {
        emit(
            realm.where(AssetEntity::class.java)
                .equalTo("ticketId", ticketId)
                .equalTo("isSelected", true)
                .findAll()
                .filter { !(it.getFormId() == formId && it.getSiteId1() == originSiteId && it.getSiteId2() == destinationSiteId) }
        )
    }

    /**
     * Starts from the form's asset details and removes assets already selected in another
     * activity, then assets that FormStore reports as unavailable.
     */
    override fun getAssetsByTicket(
        ticketId: Int,
        formId: Int,
        originSiteId: String,
        destinationSiteId: String?,
        relatedAssetActId: Int,
    ): Flow<MutableList<AssetWithDetail>> = flow {
        val otherFormSelectedAsset = getRelatedActivities(ticketId, formId, originSiteId, destinationSiteId, relatedAssetActId).first()

        val assetDetailsOfInputtedForm = getAssetsByForm(ticketId, formId, originSiteId, destinationSiteId, relatedAssetActId).first()
        val assetsWithoutOtherForm = otherFormSelectedAsset.toMutableList()
        // removeFirstOrNull consumes one entry per match. For example, if asset 5 is selected once
        // elsewhere and appears twice in this form, only its first occurrence is dropped.
        val output = assetDetailsOfInputtedForm.mapNotNull { assetDetail ->
            val otherAssetWithDetail = assetsWithoutOtherForm.removeFirstOrNull { it.getAssetId() == assetDetail.asset.assetId }
            if (otherAssetWithDetail == null) {
                assetDetail
            } else null
        }.toMutableList()
        // A null or empty result from getUnavailableAssetIds means no unavailable filter is
        // applied.
        val unavailableAssetIds = FormStore.getUnavailableAssetIds(realm, ticketId, formId)?.toMutableList()
        // no filter on unavailable
        if (unavailableAssetIds.isNullOrEmpty()) {
            output.forEach {
                it.asset.part = WelvoLixUtil.getAssetPart(it.asset)
            }
            emit(output)
            return@flow
        }
        // Each unavailable id is also consumed once, so it removes at most one detail.
        output.removeAll { assetDetail ->
            unavailableAssetIds.removeFirstOrNull { assetDetail.asset.assetId == it } != null
        }
        output.forEach {
            it.asset.part = WelvoLixUtil.getAssetPart(it.asset)
        }
        emit(output)
    }

    /**
     * Updates the selection rows of one asset for a form and site pair. If no row exists yet, a
     * new one is inserted, but only when selecting. Deselecting an asset that has no row does
     * nothing.
     */
    override fun setAssetSelected(
        asset: Asset,
        ticketId: Int,
        formId: Int,
        originSiteId: String,
        destinationSiteId: String?,
        isSelected: Boolean,
    ) {
        val cyreTor = realm
            .where(AssetEntity::class.java)
            .equalTo("ticketId", ticketId)
            .equalTo("formId", formId)
            .equalTo("assetId", asset.assetId)
            .equalTo("siteId1", originSiteId)
            .equalTo("siteId2", destinationSiteId)
            .findAll()

        if (cyreTor.isNotEmpty()) {
            // Starting at -1 means the first increment gives 0 when nothing is selected yet.
            var order: Int = -1
            if (isSelected) {
                // The maximum order is taken over rows that are already selected. If the target
                // row is already selected, it counts too: re-selecting the row at order 4 when 4
                // is the maximum moves it to 5.
                order = realm
                    .where(AssetEntity::class.java)
                    .equalTo("ticketId", ticketId)
                    .equalTo("formId", formId)
                    .equalTo("siteId1", originSiteId)
                    .equalTo("siteId2", destinationSiteId)
                    .equalTo("isSelected", true)
                    .findAll()
                    ?.maxOfOrNull { it.getOrder() } ?: -1
            }
            realm.executeTransaction {
                cyreTor.forEach {
                    it.setSelected(isSelected)
                    // Each matching row gets the next order in turn. For example, if the maximum
                    // is 2 and two rows match, they get 3 and 4. Deselected rows drop to order 0.
                    it.setOrder(if (isSelected) {
                        order += 1
                        order
                    } else {
                        0
                    })
                }
            }
        } else {
            if (isSelected) {
                // With selected orders 0, 1 and 2, the new row gets order 3. With none selected,
                // maxOfOrNull gives null, so the order falls back to -1 and the new row gets 0.
                val order = realm
                    .where(AssetEntity::class.java)
                    .equalTo("ticketId", ticketId)
                    .equalTo("formId", formId)
                    .equalTo("siteId1", originSiteId)
                    .equalTo("siteId2", destinationSiteId)
                    .equalTo("isSelected", true)
                    .findAll()
                    ?.maxOfOrNull { it.getOrder() } ?: -1

                val cyreTor = AssetEntity(
                    assetId = asset.assetId,
                    localAssetId = asset.id,
                    partId = asset.partId,
                    ticketId = ticketId,
                    formId = formId,
                    physicalGroupId = asset.neCatalogGroup,
                    siteId1 = originSiteId,
                    siteId2 = destinationSiteId,
                    order = order + 1,
                    isSelected = isSelected
                )
                realm.executeTransaction {
                    it.insert(cyreTor)
                }
            }
        }
    }

    /**
     * Appends an asset to the list of the matching TicketEntity, first creating an empty entity
     * when none exists.
     */
    override fun addAsset(
        ticketId: Int,
        formId: Int,
        originSiteId: String,
        destinationSiteId: String?,
        asset: Asset,
    ) {
        var assetList = findRmAssetList(ticketId, formId, originSiteId, destinationSiteId)
        if (assetList == null) {
            assetList = TicketEntity(
                ticketId,
                formId,
                originSiteId,
                destinationSiteId,
                RealmList()
            )
            realm.executeTransaction {
                insertRmAssetList(assetList!!, it)
            }
            // insert does not return the stored object, so the entity is queried again to get the
            // managed copy that the next transaction must modify.
            assetList = findRmAssetList(ticketId, formId, originSiteId, destinationSiteId)
                ?: throw IllegalStateException(
                    "Can't insert new RmAssetList into realm (ticketId=$ticketId, formId=$formId, originSiteId=$originSiteId, destinationSiteId=$destinationSiteId)"
                )
        }
        // Adding the asset is a second transaction, after the entity is known to exist.
        realm.executeTransaction { db ->
            addAssetToList(assetList, asset, db)
        }
    }

    /**
     * Emits the PhysicalGroup rows whose ids appear in the list returned by FormStore for this
     * ticket.
     */
    override fun getPhysicalGroups(ticketId: Int): Flow<List<PhysicalGroup>> = flow {

        val listOfApg = FormStore.instance.getApgList(ticketId, 0, realm)

        // Returning early on a null or empty list means the `in` query is never run with no ids.
        if (listOfApg.isNullOrEmpty()) {
            emit(emptyList())
            return@flow
        }

        val apgIds = listOfApg.map { it.id }

        val results = realm
            .where(PhysicalGroup::class.java)
            .`in`("id", apgIds.toTypedArray())
            .findAll()

        // The emitted results are Realm-managed, so they are read on the Realm's thread.
        emit(results)
    }

    /**
     * Runs operation against a new data source bound to the given Realm and returns whatever
     * operation returns. This instance's own Realm is not used.
     */
    fun <R> withRealm(realm: Realm, operation: (RealmRmAssetDataSource) -> R): R {
        return operation(RealmRmAssetDataSource(realm))
    }

    /* ----------------- HELPER & PERSISTENCE ------------------- */

    private fun findRmAssetList(
        ticketId: Int,
        formId: Int,
        originSiteId: String,
        destinationSiteId: String?,
    ): TicketEntity? {
        // Same lookup as getAssetListOf, but it returns the entity itself so that its list can be
        // replaced.
        return realm
            .where(TicketEntity::class.java)
            .equalTo("ticketId", ticketId)
            .equalTo("formId", formId)
            .equalTo("siteId1", originSiteId)
            .equalTo("siteId2", destinationSiteId)
            .findFirst()
    }

    /**
     * Must run inside a transaction on the given Realm. An entity with no list gets a new
     * RealmList, which is set back on the entity.
     */
    private fun addAssetToList(list: TicketEntity, asset: Asset, realm: Realm) {
        val l = list.getAssetList() ?: RealmList()
        // Asset already in the list: leave the list and its part untouched
        if (l.indexOfFirst { it.assetId == asset.assetId } >= 0) return
        // The asset is passed through copyFromRealmIfManaged before it goes into the list.
        l.add(asset.copyFromRealmIfManaged(realm))
        list.setAssetList(l)
        val p = asset.part
        // The part is written with insertOrUpdate only when it is non-null, and only for an asset
        // not already in the list.
        if (p != null) {
            realm.insertOrUpdate(p)
        }
    }

    /**
     * Caller must already be inside a transaction, as addAsset is.
     */
    private fun insertRmAssetList(list: TicketEntity, realm: Realm) {
        realm.insert(list)
    }

}
