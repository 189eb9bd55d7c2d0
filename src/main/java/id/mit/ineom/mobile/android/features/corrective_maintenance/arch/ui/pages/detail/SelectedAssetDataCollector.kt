/*
 * Starts collecting selected assets for the current ticket into the view model through
 * AssetListEmitter, but only once the form, its ticket and site ids and the form state are all
 * present.
 */
package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import app.form3.TicketForm

internal class SelectedAssetDataCollector(
    val viewModel: ResourceManagementAssetDetailViewModel
) {
    suspend operator fun invoke(form: TicketForm?, status: Int) {
        val form = form ?: return

        LinkedHashMap<String, String>().also { map ->
            form.siteCode.map { map.putSiteId(it) }
            form.ticketId.map { map.putTicketId(it) }

            val ticketId = form.ticketId.dataOrNull
            val siteId = form.siteId.dataOrNull
            val data = viewModel.formStateFlow.value

            // A missing ticket id, site id or form state ends the block without collecting.
            if (ticketId == null || siteId == null || data == null) return@also

            // collect suspends while the query flow emits, so this call returns only when that
            // flow completes or the coroutine is cancelled.
            viewModel.assetDataSource.getSelectedAssetByActivity(
                ticketId,
                siteId,
                data.donorSiteId,
                data.acceptorSiteId,
                data.relatedAssetActivityId
            ).collect(AssetListEmitter(viewModel))
        }
    }

    private fun MutableMap<String, String>.putSiteId(it: String) {
        put("site_id", it)
    }

    private fun MutableMap<String, String>.putTicketId(it: Int) {
        put("ticket_id", it.toString())
    }

}
