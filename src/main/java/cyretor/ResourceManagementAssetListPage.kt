/*
 * Asset list page that copies the ticket id and selection from its arguments into the view model,
 * then, when a group is clicked, builds that asset's child row from the combined asset list,
 * thumbnail and limitation flows. The row is passed to the adapter's receiver once, and then
 * collection stops.
 */
package cyretor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.maintenance.JsonHelper
import app.ui4.AssetGroupAdapter
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

open class ResourceManagementAssetListPage : AssetListPage() {

    override val viewModel by viewModels<AssetListViewModel> {
        AssetViewModelFactory.defaultFactory
    }

    override fun readArguments(bundle: Bundle) {
        super.readArguments(bundle)
        // A missing ticket id becomes -1, so pageNumber is set to a number even without the extra.
        viewModel.pageNumber = bundle.getInt("extra_ticket_id", -1)
        // The safe cast leaves selection null if the extra is missing or of another type.
        viewModel.selection = bundle.getSerializable("extra_asset_activity_data") as? CyreTorController.CyreTorData
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each job is keyed by the clicked asset id i, so clicks on different groups start
        // separate jobs.
        assetAdapter?.setGroupClickListener { apg, i, receiver ->
            lifecycleScope.getJob("setAssetLoader_${i}") {
               // combine emits only after all three flows have emitted, then again whenever any of
               // them emits.
               combine(
                   viewModel.filteredAssetList, viewModel.thumbnailFlow, viewModel.limitationsFlow
               ) { y, z, w ->
                   with(JsonHelper) {
                       y.handleResult(requireContext()) { list ->
                           val x = list.firstOrNull { it.asset.assetId == i } ?: return@handleResult

                           // w1 is null when there is no limitations map or no entry for this id.
                           val w1 = w?.get(i)
                           val pictures = z[x.asset.assetId]
                           // Each picture slot is LoadedState when that picture exists and
                           // NotLoadedState otherwise; far is handled the same way below.
                           val picState = pictures?.near?.let { AssetGroupAdapter.PicState.LoadedState(it) }
                               ?: AssetGroupAdapter.PicState.NotLoadedState

                           val pic2State = pictures?.far?.let { AssetGroupAdapter.PicState.LoadedState(it) }
                               ?: AssetGroupAdapter.PicState.NotLoadedState

                           val childData = AssetGroupAdapter.ChildData(x, false, w1, picState, pic2State)
                           receiver.onChildDataUpdated(childData)

                           // Only the first matching result is needed, so stop collecting
                           this@getJob.cancel()
                       }
                   }

               }.collect()



            }
        }
    }


    companion object
}
