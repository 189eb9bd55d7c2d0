/*
 * Fills a mutable ticket form with the collection id and physical group of one asset, and is
 * applied as a function to the form being edited.
 */
package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import app.events.AssetActivitySimpleValue
import app.events.Val
import app.form3.TicketForm
import id.mit.ineom.m.android.db.Asset
import maintenance.ResMgmtUtil

internal class AssetQueryCopier(
    private val viewModel: ResourceManagementAssetDetailViewModel,
    private val asset: Asset,
    private val data: AssetActivitySimpleValue,
    private val form: TicketForm,
    private val defaultValue: Int
) : (TicketForm.MutableTicketForm) -> Unit {
    override fun invoke(
        it: TicketForm.MutableTicketForm
    ) {
        // Looks up the collection id in realm by asset, donor and acceptor sites, form site and
        // ticket; a null lookup falls back to defaultValue.
        it.collectionId = ResMgmtUtil.findCollectionId(
            viewModel.realm,
            asset.assetId,
            data.donorSiteId,
            data.acceptorSiteId,
            form.siteId.data,
            form.ticketId.data
        )?.let {
            Val.of(
                it
            )
        } ?: Val.of(defaultValue)
        it.physicalGroup = Val.of(asset.neCatalogGroup)
    }

}
