/*
 * Lists the pending part requests for a ticket. newInstance stores the ticket id and a copy of
 * CyreTorData whose formId is replaced by the id derived from the ticket workscope string. Once
 * the view exists, the other-action text is hidden and PendingAdditionViewModel is asked to load
 * all assets using the fragment's context.
 */
package cyretor

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import cyretor.CyreTorController.CyreTorData
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.features.corrective_maintenance.subs.newaddition.ui.ResourcesManagementNewAdditionActivity

class PendingPartRequestFragment : ResourceManagementAssetListPage() {

    override fun getTitle(assetListSize: Int?): String {
        val title = requireContext().getString(R.string.text_pending_part_request)
        // Two items give "<title> (2)"; a null size leaves the title alone.
        val suffix = assetListSize?.let { " (${it})" } ?: ""
        return "$title$suffix"
    }

    override val viewModel: PendingAdditionViewModel by viewModels(
        factoryProducer = { AssetViewModelFactory.defaultFactory }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            textOtherAction.visibility = View.GONE
        }
        // This runs on every view creation, so coming back to the fragment reloads the list.
        viewModel.loadAllAssets(requireContext())
    }

    companion object {
        fun newInstance(
            ticketId: Int,
            ticketWorkscope: String,
            data: CyreTorData
        ) = PendingPartRequestFragment().apply {
            arguments = bundleOf(
                "extra_ticket_id" to ticketId,
                "extra_asset_activity_data" to data.copy(
                    formId =
                        ResourcesManagementNewAdditionActivity.getWorkscopeId(ticketWorkscope)
                ),
            )
        }
    }
}
