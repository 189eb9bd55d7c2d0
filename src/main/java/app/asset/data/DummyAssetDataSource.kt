package app.asset.data

import app.db.AssetEntity
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.PhysicalGroup
import id.mit.ineom.m.android.model.AssetWithDetail
import app.maintenance.MaintenanceReportMapper
import app.maintenance2.MaintenanceFormSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object DummyAssetDataSource : AssetRepository {

    override fun getRelatedActivities(
        ticketId: Int,
        formId: Int,
        originSiteId: String,
        destinationSiteId: String?,
        relatedAssetActId: Int,
    ): Flow<List<AssetEntity>> {
        TODO("Not yet implemented")
    }

    override fun addAsset(
        ticketId: Int,
        formId: Int,
        originSiteId: String,
        destinationSiteId: String?,
        asset: Asset,
    ) {
        TODO("Not yet implemented")
    }

    override fun getSelectedAssetByActivity(
        ticketId: Int,
        formId: Int,
        originSiteId: String,
        destinationSiteId: String?,
        relatedAssetActId: Int,
    ): Flow<MutableList<AssetWithDetail>> {
        return MaintenanceFormSource.producerFlow {
            TODO("Not yet implemented")
        }
    }

    override fun getAssetsByTicket(
        ticketId: Int,
        formId: Int,
        originSiteId: String,
        destinationSiteId: String?,
        relatedAssetActId: Int,
    ): Flow<MutableList<AssetWithDetail>> {
        TODO("Not yet implemented")
    }

    override fun setAssetSelected(
        asset: Asset,
        ticketId: Int,
        formId: Int,
        originSiteId: String,
        destinationSiteId: String?,
        isSelected: Boolean,
    ) {
        val pendingItems = MaintenanceFormSource.FormRegistry.pendingItems

        if (isSelected) {
            // An asset id already pending is not added again, so selecting the same asset twice
            // leaves one entry.
            if (pendingItems.none { it.getAssetId() == asset.assetId }) {
                // Takes the first taxonomy key whose asset list contains this asset id, or null
                // when no list has it.
                val taxoId = MaintenanceFormSource.FormRegistry.assetsByTaxonomy.firstNotNullOfOrNull {
                    it.key.takeIf { _ -> it.value.any { a -> a.assetId == asset.assetId } }
                }
                // Finds the index whose taxonomy list holds an entry with that key as its id,
                // defaulting to -1 when none matches.
                val taxoIdx = MaintenanceFormSource.FormRegistry.taxonomiesByIndex.firstNotNullOfOrNull {
                    it.key.takeIf { _ -> it.value.any { a -> a.id == taxoId } }
                } ?: -1
                // The taxonomy index is stored in ticketId and the taxonomy key in
                // physicalGroupId, the same index that getPhysicalGroups reads by ticketId.
                pendingItems.add(
                    AssetEntity(
                        assetId = asset.assetId,
                        localAssetId = asset.id,
                        ticketId = taxoIdx,
                        physicalGroupId = taxoId,
                        isSelected = true,
                    ),
                )
            }
        } else {
            // Removes only the first matching entry; deselecting an asset that is not pending
            // leaves the list unchanged.
            val idx = pendingItems.indexOfFirst { it.getAssetId() == asset.assetId }
            if (idx >= 0) pendingItems.removeAt(idx)
        }

        // Listeners are notified on every call, even when the list did not change.
        MaintenanceFormSource.FormRegistry.notifyListeners()
    }

    /**
     * The registry is read when the flow is collected, not when this is called; an unknown index
     * emits an empty list.
     */
    override fun getPhysicalGroups(ticketId: Int): Flow<List<PhysicalGroup>> = flow {
        emit(
            MaintenanceFormSource.FormRegistry.taxonomiesByIndex[ticketId]?.map { MaintenanceReportMapper.toPhysicalGroup(it) } ?: emptyList(),
        )
    }

    override fun getAssetsByForm(
        ticketId: Int,
        formId: Int,
        originSiteId: String,
        destinationSiteId: String?,
        relatedAssetActId: Int,
    ): Flow<MutableList<AssetWithDetail>> {
        TODO("Not yet implemented")
    }

}
