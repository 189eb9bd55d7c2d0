/*
 * Shows a site's available assets as a list page with a title carrying the list size and an action
 * text under the list. onViewCreated sets the first title and text, then asks the view model to
 * collect data. collectData observes the view model's filtered list while the view is resumed and
 * rewrites the action text on each emission. An optional retry callback, set from outside, runs
 * when an emitted list is empty.
 */
package cyretor

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.maintenance.JsonHelper.handleResult
import id.mit.ineom.m.android.SharedStringResources
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AvailableAssetListPage : ResourceManagementAssetListPage() {
    override val viewModel by viewModels<AvailableAssetListViewModel> {
        AssetViewModelFactory.defaultFactory
    }

    private var retryAction : (()->Unit)? = null

    /**
     * A null size leaves out the count, so 12 gives the title followed by " (12)" and null gives
     * the title alone.
     */
    override fun getTitle(assetListSize : Int?) : String{
        return requireContext().getString(SharedStringResources.text_asset_list_in_site) +  if (assetListSize!=null) " ($assetListSize)" else ""
    }

    fun setRetryAction(action: (() -> Unit)?) {
        this.retryAction = action
    }

    override fun collectData(context: Context) {
        super.collectData(context)

        lifecycleScope.launchJob("collectData_AvailableAssetListPage", null) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest cancels handling of an older emission when a newer one arrives;
                // the early return skips emissions that come once the binding is gone.
                launch { viewModel.filteredAssetList.collectLatest {
                    val binding = binding ?: return@collectLatest
                    // The action text is hidden while loading and shown otherwise.
                    binding.textOtherAction.visibility = if (!it.isLoading) View.VISIBLE else View.GONE
                    it.handleResult(requireContext()) {
                        binding.textOtherAction.text = if (it.isNotEmpty())
                            getString(SharedStringResources.text_asset_still_not_found_with_question_mark) else
                                getString(SharedStringResources.text_request_new_addition)
                        // Each empty emission calls the retry callback again; with none set,
                        // nothing happens.
                        if (it.isEmpty())
                        retryAction?.invoke()
                    }

                } }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run{
            title.text = getTitle()
            textOtherAction.visibility = View.VISIBLE
            textOtherAction.text = getString(SharedStringResources.text_asset_still_not_found_with_question_mark)
        }

        val context = requireContext()
        viewModel.collectData(context)
    }

    companion object {
        /**
         * Whatever reads this page's arguments must use these same key strings.
         */
        fun newInstance(ticketId: Int, data: CyreTorController.CyreTorData) =
            AvailableAssetListPage().apply {
                arguments =  bundleOf(
                    "extra_ticket_id" to ticketId,
                    "extra_asset_activity_data" to data,
                  )
            }
    }
}
