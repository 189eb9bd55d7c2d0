/*
 * Hosts an approval review flow and swaps child screens into the activity's main container.
 * newInstance packs group, type, base directory and items into arguments, which onCreate reads
 * back. onViewCreated first shows the list screen, then starts collecting view model flows. Item
 * and loading events are forwarded to the host's ApprovalActionListener with the same screen keys
 * that handleSelection accepts. itemList is shared: arguments seed it, the selected-group flow
 * replaces it, and the list screen is built from it.
 */
package app.cellconfig

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.callbacks3.ApprovalActionListener
import app.ui.binding2.ApprovalReviewItemBinding
import approval.data.AssetReviewViewModel
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.AnimationResources
import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragment
import id.mit.ineom.mobile.android.util.FragmentTransactions.showFragmentWithAnim
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.ArrayList

class ApprovalReviewItemFragment2 : Fragment() {

    private var listener: ApprovalActionListener? = null

    private val viewModel: AssetReviewViewModel by activityViewModels()
    private val binding by viewBindingFragment { ApprovalReviewItemBinding.inflate(layoutInflater) }


    private lateinit var approvalType: String
    private lateinit var group: String
    private lateinit var baseDir: String
    private lateinit var itemList: List<ApprovalAssetList>

    private var currentFragment: Fragment? = null

    companion object {
        @JvmStatic
        fun newInstance(
            group: String,
            approvalType: String,
            approvalItemList: List<ApprovalAssetList>,
            baseDir: String,
            isNeedApprovalAction: Boolean?
        ): ApprovalReviewItemFragment2 {
            val bundle = Bundle()
            val fragment = ApprovalReviewItemFragment2()
            // Wraps the list in an ArrayList because putParcelableArrayList accepts only that
            // type.
            bundle.putParcelableArrayList(
                "bundle.key.approval.item.list", ArrayList(approvalItemList)
            )
            bundle.putBoolean(
                "extra.approval.need.approval.action",
                isNeedApprovalAction ?: false
            )
            bundle.putString("bundle.key.approval.group", group)
            bundle.putString("bundle.key.approval.type", approvalType)
            bundle.putString("bundle.key.approval.base.dir", baseDir)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A non-null animation list is spread as vararg resources. Null uses the overload without
     * animations. Either way currentFragment goes into ViewIds.main_fragment through the parent
     * fragment manager.
     */
    private fun showFragment(animation: List<Int>? = null, addToBackStack: Boolean? = false) {
        if(animation != null)
            showFragmentWithAnim(
                parentFragmentManager,
                currentFragment,
                ViewIds.main_fragment,
                addToBackStack ?: false,
                *animation.toTypedArray()
            )
        else
            showFragmentWithAnim(
                parentFragmentManager,
                currentFragment,
                ViewIds.main_fragment,
                addToBackStack ?: false
            )
    }

    /**
     * Missing type or group become empty strings and missing items an empty list. A missing base
     * directory throws, so the fragment must be created through newInstance.
     */
    private fun readArguments() {
        approvalType = requireArguments().getString("bundle.key.approval.type") ?: ""
        group = requireArguments().getString("bundle.key.approval.group") ?: ""
        baseDir = requireArguments().getString("bundle.key.approval.base.dir") ?: throw IllegalStateException()

        // API 33 and later use the class-typed getter. Older versions fall back to the untyped
        // one.
        itemList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelableArrayList("bundle.key.approval.item.list", ApprovalAssetList::class.java)
                ?: arrayListOf()
        } else {
            requireArguments().getParcelableArrayList<ApprovalAssetList>("bundle.key.approval.item.list")
                ?: arrayListOf()
        }
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while resumed. It is cancelled on pause and restarted on
            // resume. Each inner launch is its own collector, so one flow suspending does not
            // stall the others.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
            launch {
                // Looks items up by the group's string form. If the group has no entry, itemList
                // keeps its previous value. Only list screens built later see the change.
                viewModel.selectedGroup.collectLatest { selectedGroup ->
                    viewModel.groupedItems[selectedGroup.toString()]?.let { items ->
                        itemList = items
                    }
                }
            }

            launch {
                viewModel.itemState.collectLatest { state ->
                    val selectedItem = state.take()

                    // A null result from take sends nothing to the listener.
                    selectedItem?.let {
                        listener?.onApprovalSelected("bundle.fragment.type.ne", viewModel.selectedGroup.value,selectedItem)
                    }
                }
            }

            launch {
                viewModel.loadingState.collectLatest {  state ->
                    val loading = state.take()

                    loading?.let {
                        // A loading event requests the list screen and passes no selected item.
                        listener?.onApprovalSelected("bundle.fragment.type.list", viewModel.selectedGroup.value,null)
                    }

                }
            }
            }
        }
    }

    /**
     * Keys are the same strings the observers send. For example, "bundle.fragment.type.ne" with an
     * item opens its detail screen, and any unrecognised key only shows an error toast.
     */
    fun handleSelection(key: String, neSelected: ApprovalAssetList? = null) {
        when {
            key == "bundle.fragment.type.list" -> {
                currentFragment = ApprovalReviewItemFragment.newInstance(group,approvalType,data = itemList)
                if (currentFragment != null) showFragment()
            }
            key == "bundle.fragment.type.ne" -> {
                // Four resources are passed to the transaction helper: slide-up in and
                // slide-to-bottom out, given twice.
                val animation = listOf(
                    AnimationResources.slide_in_up,
                    AnimationResources.slide_out_bottom,
                    AnimationResources.slide_in_up,
                    AnimationResources.slide_out_bottom
                )
                // The detail screen gets the base directory read from arguments along with the
                // item, type and group. It is added to the back stack so back returns to the
                // previous screen.
                currentFragment = neSelected?.let { NEApprovalItemFragment.newInstance(it,baseDir,approvalType,group) }
                showFragment(animation, true)
            }
            else -> Toast.makeText(requireActivity(), "Error occurred", Toast.LENGTH_SHORT).show()
        }
    }

    private fun loadTypeList() {
        handleSelection("bundle.fragment.type.list")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If the host activity doesn't implement the interface, listener stays null and flow
        // events are dropped.
        if (context is ApprovalActionListener)
            listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are read here so the lateinit fields are set before onViewCreated uses them.
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list screen is shown before collectors start, so it is first built from the argument
        // items.
        loadTypeList()

        observeData()
    }
}
