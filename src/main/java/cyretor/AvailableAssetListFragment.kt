/*
 * Shows assets passed in through fragment arguments instead of loading them. newInstance bundles
 * the ticket id, CyreTorData and found list, and readArguments hands the list to
 * FoundAssetListViewModel. After the view is created, a job waits for the first list state that is
 * not loading and then runs the action given to runAfterLoad. That action must be stored before
 * the state leaves loading.
 */
package cyretor

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import cyretor.CyreTorController.CyreTorData
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.model.FoundBeldeTraAsset
import kotlinx.coroutines.flow.first

class AvailableAssetListFragment : ResourceManagementAssetListPage() {

    override fun readArguments(bundle: Bundle) {
        super.readArguments(bundle)
        // A missing key yields a null list, which leaves the view model's list state at loading.
        viewModel.setFoundAssets(bundle.getParcelableArrayList("extra_asset_list"))
    }

    override fun getTitle(assetListSize: Int?): String {
        val title = requireContext().getString(R.string.text_found_asset_list)
        // A size of 3 gives "<title> (3)"; a null size gives the title with no suffix.
        val suffix = assetListSize?.let { " (${it})" } ?: ""
        return "$title$suffix"
    }

    override val viewModel: FoundAssetListViewModel by viewModels(
        factoryProducer = { AssetViewModelFactory.defaultFactory }
    )

    private var afterLoad: (() -> Unit)? = null

    /** Runs [action] once, when the found list has loaded (written from CyreTorController's call). */
    fun runAfterLoad(action: () -> Unit) {
        afterLoad = action
    }

    fun setOnOtherActionClickListener(listener: (() -> Unit)?) {
        // The other-action click is routed through the base page's deselect-all listener.
        setDeselectAllListener(listener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.getJob("runAfterLoad") {
            viewModel.filteredAssetList.first { !it.isLoading }
            afterLoad?.invoke()
            // Clearing the action means it fires once; an action stored after this point runs only
            // if the view is created again.
            afterLoad = null
        }

        binding?.apply {
            searchBarContainer.visibility = View.GONE
            textOtherAction.visibility = View.VISIBLE
        }
    }

    companion object {
        fun newInstance(
            ticketId: Int,
            data: CyreTorData,
            foundAssets: List<FoundBeldeTraAsset>?
        ) = AvailableAssetListFragment().apply {
            arguments = bundleOf(
                "extra_ticket_id" to ticketId,
                "extra_asset_activity_data" to data,
                "extra_asset_list" to foundAssets,
            )
        }
    }
}
