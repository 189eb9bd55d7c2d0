/*
 * Shows a list of approval assets passed in through its arguments and switches to a detail screen
 * when an item is tapped. The factory packs the list, base directory and approval type into a
 * bundle, onCreate reads them back, and onViewCreated builds the recycler adapter from them and
 * starts observing the view model. The recycler and the child container main_fragment take turns
 * on screen: opening a detail hides the list and shows the container, and any loading-state
 * emission does the reverse. The view model is scoped to the activity, so every fragment of that
 * activity asking for AssetReviewViewModel gets the same instance.
 */
package app.cellconfig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import approval.data.AssetReviewViewModel
import app.ui.binding2.FragmentApprovalSummaryItemBinding
import app.ui4.ApprovalAssetAdapter
import id.mit.ineom.m.android.AnimationResources
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragment
import id.mit.ineom.mobile.android.util.FragmentTransactions
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ApprovalSummaryItemFragment: Fragment() {
    private val bindingDelegate by viewBindingFragment(FragmentApprovalSummaryItemBinding::inflate)
    private val viewModelDelegate by activityViewModels<AssetReviewViewModel>()



    /**
     * Shows the fragment through the child fragment manager inside main_fragment, with the
     * animation list spread as vararg resource ids; a null animation list means nothing is shown
     * at all, and a null addToBackStack counts as false.
     */
    private fun openFragment(
        fragment: Fragment,
        animation: MutableList<Int>?,
        addToBackStack: Boolean?
    ) {
        animation?.let {
            FragmentTransactions.showFragmentWithAnim(
                childFragmentManager,
                fragment,
                ViewIds.main_fragment,
                addToBackStack ?: false,
                *animation.toTypedArray()
            )
        }
    }

    private fun getViewModel() = viewModelDelegate
    private fun getBinding() = bindingDelegate

    /**
     * Set only from the arguments in readArguments, and stays null when the bundle holds no list
     * under its key.
     */
    private var approvalItems: List<ApprovalAssetList>? = null
    private var approvalType: String? = null

    private var adapter: ApprovalAssetAdapter? = null

    private var baseDir: String? = null

    private fun readArguments() {
        arguments?.apply {
            // These keys must match the ones written in Factory.create.
            approvalItems = getParcelableArrayList("extra.approval.summary.item")
            baseDir = getString("extra.base.dir")
            approvalType = getString("extra.approval.type")

        }
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
           launch {
               // Every emission, whatever its value, hides the detail container and shows the list
               // again; collection ends with the view lifecycle scope.
               getViewModel().loadingState.collectLatest {
                   getBinding().apply {
                       mainFragment.visibility = View.GONE
                       approvalItemRecycler.isVisible = true
                   }
               }
           }
        }
    }

    private fun openDetail(neSelected: ApprovalAssetList) {
        getBinding().apply {
            approvalItemRecycler.isGone = true
            mainFragment.visibility = View.VISIBLE
        }
        // Four resources, slide in then slide out, given twice and handed on unchanged to
        // showFragmentWithAnim.
        val anim =  mutableListOf(
            AnimationResources.slide_in_up,
            AnimationResources.slide_out_bottom,
            AnimationResources.slide_in_up,
            AnimationResources.slide_out_bottom
        )

        // The detail is added to the back stack; through the string templates a null baseDir or
        // approvalType reaches it as the text "null".
        openFragment(NEApprovalItemFragment.newInstance(neSelected, "$baseDir", "$approvalType",""),anim,true)
    }

    private fun setupList() {
        getBinding().apply {
            // With a list, an empty one shows the message container and hides the recycler, and a
            // non-empty one does the opposite; with no list only the message is made visible.
            approvalItems?.let {
                mainFragment.isGone = true
                approvalItemRecycler.isVisible = it.isNotEmpty()
                containerMessage.root.isGone = it.isNotEmpty()
            } ?: run {
                containerMessage.root.isVisible = true
            }
            val recycler = approvalItemRecycler
            val layoutManager = LinearLayoutManager(requireActivity())
            // No list means no adapter, so the recycler is left empty.
            adapter = approvalItems?.let { ApprovalAssetAdapter(it, baseDir, false,
                ::onItemClicked,
                ::onSelectionChanged,
                ::onItemToggled,
                ::onItemBound
            ) }
            recycler.adapter = adapter
            recycler.layoutManager = layoutManager
        }

    }

    /**
     * Only item clicks lead anywhere; the three other callbacks handed to the adapter have empty
     * bodies.
     */
    private fun onItemClicked(item: ApprovalAssetList){
        openDetail(item)
    }

    private fun onItemToggled(item: ApprovalAssetList, position: Int, selected: Boolean){

    }

    private fun onSelectionChanged(list: ApprovalAssetList, selectedCount: Int){

    }

    private fun onItemBound(view: View, position: ApprovalAssetList){

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so the fields are set before setupList runs in onViewCreated.
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
      return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        observeData()
        // The message container is shown without its refresh button, so an empty list offers no
        // retry.
        getBinding().containerMessage.btnRefresh.isGone = true
    }

    companion object Factory {
        /**
         * Builds the fragment with the arguments that readArguments expects.
         */
        fun create(data: ArrayList<ApprovalAssetList>, baseDir: String, approvalType: String): ApprovalSummaryItemFragment {
            val bundle = Bundle().apply {
                putParcelableArrayList("extra.approval.summary.item", data)
                putString("extra.base.dir", baseDir)
                putString("extra.approval.type", approvalType)
            }
            return ApprovalSummaryItemFragment().apply {
                arguments = bundle
            }
        }
    }


}
