/*
 * Shows a group of assets and reacts to events and photo downloads from a view model it shares
 * with the hosting activity. Both jobs launch coroutines in the view lifecycle scope, so they stop
 * when the view is destroyed. Mapping events write to Realm and then refresh the list, selection,
 * sync icon and offline data in a fixed order. Dialog events show or dismiss fragment dialogs only
 * when their added state allows it.
 */
package app.asset.ui2

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.cyretor.CyreTorViewModel
import app.cyretor.CyreTorViewModel.CyreTorEvent
import app.result.Result
import app.ui4.AssetListAdapter
import com.google.gson.reflect.TypeToken
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.AssetActivityType
import id.mit.ineom.m.android.db.AssetOfflineData
import java.lang.reflect.Type
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CyreTorGroupFragment : Fragment() {

    private lateinit var mAdapter: AssetListAdapter
    private lateinit var assetOfflineData: AssetOfflineData

    /* Shared with the hosting activity */
    private val cyreTorViewModel: CyreTorViewModel by activityViewModels()

    /**
     * Captures the full generic type List<AssetActivityType> so Gson can deserialize a typed list,
     * which a plain class literal cannot express because of type erasure.
     */
    private val assetActivityTypeListType: Type = object : TypeToken<List<AssetActivityType>>() {}.type

    private fun onPhotoDownload(
        isGroupPhoto: Boolean?,
        fileName: String,
        isImage: Boolean,
        url: String,
        asset: Asset
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an earlier result when a newer one arrives, so
            // a Loading message never runs after Success has been handled.
            cyreTorViewModel.downloadPhoto(url).collectLatest { result ->
                when (result) {
                    is Result.Error -> showMessage(result.error.toString())
                    Result.Loading -> showMessage(requireContext().getString(R.string.text_loading))
                    is Result.Success -> {
                        // A null isGroupPhoto counts as false, so the photo goes to the adapter
                        // row for the given asset.
                        if (isGroupPhoto == true) {
                            updateGroupPhoto(fileName, isImage, url)
                        } else {
                            mAdapter.updatePhoto(fileName, asset, isImage, url)
                        }
                    }
                }
            }
        }
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collect handles every event in order, so one event finishes before the next starts.
            cyreTorViewModel.events.collect { event ->
                when (event) {
                    is CyreTorEvent.Message -> showEventMessage(event.message)
                    is CyreTorEvent.MappingUpdated -> {
                        // Only a representative asset spreads its mapping to the whole group; any
                        // other asset changes only itself.
                        if (event.asset.isRepresentObject) {
                            /* Copy the new mapping onto every asset of the group */
                            realmHelper.realm.executeTransaction {
                                for (asset in getAssetQuery(false).findAll()) {
                                    asset.mappingTo = event.asset.mappingTo
                                    updateAsset(asset, true)
                                }
                            }
                        }
                        // The UI refresh runs after the transaction, so the list, selection and
                        // sync icon read the committed mapping.
                        mAdapter.notifyDataSetChanged()
                        refreshAssetList()
                        updateSelectionState()
                        updateSyncIcon()
                        // Publishes the current selection to the offline data holder after the
                        // list has been refreshed.
                        assetOfflineData.assetList.value = selectedAssets()
                    }
                    is CyreTorEvent.Loading -> progressDialog.showProgress("Loading . . .")
                    is CyreTorEvent.Success -> {
                        progressDialog.hideProgress()
                        // Type 0 shows the submit success notice, type 1 the sync success notice,
                        // and any other value shows nothing once the progress dialog is hidden.
                        when (event.type) {
                            0 -> statusNotifier.showSubmitSuccess()
                            1 -> statusNotifier.showSyncSuccess()
                        }
                    }
                    is CyreTorEvent.Failed -> {
                        progressDialog.hideProgress()
                        statusNotifier.showFailure()
                    }
                    is CyreTorEvent.ShowGroupDialog -> {
                        // Showing a DialogFragment that is already added throws, so repeated
                        // events leave the open dialog as it is.
                        if (!groupDialog.isAdded) {
                            groupDialog.show(childFragmentManager, null)
                        }
                    }
                    is CyreTorEvent.ShowInfoDialog -> {
                        if (!infoDialog.isAdded) {
                            infoDialog.show(childFragmentManager, null)
                        }
                    }
                    is CyreTorEvent.ShowConfirmDialog -> {
                        if (!confirmDialog.isAdded) {
                            confirmDialog.show(childFragmentManager, null)
                        }
                    }
                    is CyreTorEvent.DialogsClosed -> {
                        // Dismiss is called only on added dialogs; the info dialog is not closed
                        // by this event.
                        if (groupDialog.isAdded) {
                            groupDialog.dismiss()
                        }
                        if (confirmDialog.isAdded) {
                            confirmDialog.dismiss()
                        }
                        mAdapter.notifyDataSetChanged()
                        updateSyncIcon()
                    }
                    is CyreTorEvent.NoAction, is CyreTorEvent.Cancelled -> Unit
                }
            }
        }
    }
}
