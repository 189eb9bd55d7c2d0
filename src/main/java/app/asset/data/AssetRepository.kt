/*
 * Declares asset lookups and edits, keyed by ticket, form, origin site and an optional destination
 * site. Reads return Flows that callers collect, while addAsset and setAssetSelected return
 * nothing, so a caller sees their effect only through a later read or registry listener.
 */
package app.asset.data

import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.PhysicalGroup
import id.mit.ineom.m.android.model.AssetWithDetail
import app.db.AssetEntity
import kotlinx.coroutines.flow.Flow

interface AssetRepository {
    fun getRelatedActivities(
        ticketId: Int,
        formId: Int,
        originSiteId: String,
        destinationSiteId: String?,
        relatedAssetActId: Int,
    ): Flow<List<AssetEntity>>

    /**
     * destinationSiteId is nullable across these methods, so every implementation must accept a
     * missing destination.
     */
    fun addAsset(
        ticketId: Int,
        formId: Int,
        originSiteId: String,
        destinationSiteId: String?,
        asset: Asset,
    )

    fun getSelectedAssetByActivity(
        ticketId: Int,
        formId: Int,
        originSiteId: String,
        destinationSiteId: String?,
        relatedAssetActId: Int,
    ): Flow<MutableList<AssetWithDetail>>

    fun getAssetsByTicket(
        ticketId: Int,
        formId: Int,
        originSiteId: String,
        destinationSiteId: String?,
        relatedAssetActId: Int,
    ): Flow<MutableList<AssetWithDetail>>

    fun setAssetSelected(
        asset: Asset,
        ticketId: Int,
        formId: Int,
        originSiteId: String,
        destinationSiteId: String?,
        isSelected: Boolean,
    )

    /**
     * Takes only a ticket id; DummyAssetDataSource uses it as the key into taxonomiesByIndex.
     */
    fun getPhysicalGroups(ticketId: Int): Flow<List<PhysicalGroup>>

    fun getAssetsByForm(
        ticketId: Int,
        formId: Int,
        originSiteId: String,
        destinationSiteId: String?,
        relatedAssetActId: Int,
    ): Flow<MutableList<AssetWithDetail>>

}
