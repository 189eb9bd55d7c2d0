/*
 * Shows dispatch results in a bottom sheet with one tab for each non-empty result list.
 * newInstance stores the success and failure lists in the arguments, and the lazy properties read
 * them back. onViewCreated hands the non-empty lists to a DispatchPagerAdapter2, whose tabs are
 * titled from each list's first item. setupBottomSheet expands the sheet, caps the pager
 * container's height from the screen size, and wires the button to close. Closing posts an empty
 * "close_dispatch" fragment result before dismissing.
 */
package app.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.insight.DispatchPagerAdapter2
import app.ui.binding2.TabbedBottomSheetBinding
import app.ui.sheet.BaseFormBottomSheet
import app.common.awaitHeight
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.commandcenter.DispatchResponse
import id.mit.ineom.mobile.android.util.DeviceUtils
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class BottomSheetReviewDispatchFragment : BaseFormBottomSheet<TabbedBottomSheetBinding>() {

    companion object Factory {
        fun newInstance(
            listDispatchSuccess: List<DispatchResponse>,
            listDispatchFailed: List<DispatchResponse>
        ): BottomSheetReviewDispatchFragment {
            // Both lists are copied into ArrayLists because the Bundle call takes an ArrayList,
            // and the keys must match those read by loadSuccessResponses and loadFailedResponses.
            val bundle = Bundle().apply {
                putParcelableArrayList(
                    "KEY_REVIEW_DISPATCH_SUCCESS", ArrayList(listDispatchSuccess)
                )
                putParcelableArrayList(
                    "KEY_REVIEW_DISPATCH_FAILED", ArrayList(listDispatchFailed)
                )
            }

            return BottomSheetReviewDispatchFragment().also {
                it.arguments = bundle
            }
        }
    }

    /**
     * Read from the arguments on first access and then cached, and a missing key gives an empty
     * list.
     */
    val successResponses: List<DispatchResponse> by lazy {
        loadSuccessResponses()
    }

    val failedResponses: List<DispatchResponse> by lazy {
        loadFailedResponses()
    }

    override fun inflateContent(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): TabbedBottomSheetBinding {
        return TabbedBottomSheetBinding.inflate(inflater, container, false)
    }

    override fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        super.setupBottomSheet(bottomSheetDialog)

        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Runs in the view lifecycle scope, so the sizing work is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            // The available height is computed in async and awaited only after the divider has
            // been chosen.
            val maxContainerHeight = async {
                val topOffset = DeviceUtils.getPortraitImmersiveModeTopInset(requireContext())
                val screenHeight = DeviceUtils.getScreenHeightPixels()
                val buttonSubmit = binding.buttonSubmit
                val buttonSubmitHeight = buttonSubmit.awaitHeight()

                screenHeight - topOffset - buttonSubmitHeight
            }

            val mainContainer = binding.mainContainer

            val layoutParams = mainContainer.layoutParams
            // Divider applied to the available height
            val divider =
                when {
                    // The height is halved only when both lists are empty.
                    successResponses.isEmpty() && failedResponses.isEmpty() -> 2.0
                    else -> 1.5
                }
            val maxHeight = maxContainerHeight.await()

            // For example, a 2000 px screen with a 100 px inset and a 150 px button leaves 1750.
            // With both lists empty the divider is 2, giving 875. Otherwise the divider is 1.5, so
            // the container gets 1166.
            layoutParams.height = (maxHeight / divider).toInt()
            // Assigning layoutParams back is what makes the view apply the new height.
            mainContainer.layoutParams = layoutParams
        }


        // Locale.ROOT keeps the uppercase label independent of the device language.
        binding.buttonSubmit.text =
            getString(StringResourceIds.close_label).uppercase(Locale.ROOT)

        binding.buttonSubmit.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        // The empty bundle only signals the close to any listener registered for "close_dispatch".
        setFragmentResult("close_dispatch", bundleOf())
        dismiss()
    }

    private fun bindTabTitle(
        adapter: DispatchPagerAdapter2, tab: TabLayout.Tab, position: Int
    ) {
        // The title depends on the type of the page's first item, and an empty list gives null and
        // falls through to "Ticket Dispatch".
        val firstItem = adapter.dispatchResponses[position].firstOrNull()
        tab.text = when (firstItem) {
            is DispatchResponse.Success -> "Success Dispatch"
            is DispatchResponse.Failed -> "Failed Dispatch"
            else -> "Ticket Dispatch"
        }
    }

    private fun loadSuccessResponses(): List<DispatchResponse> =
        arguments?.getParcelableArrayList<DispatchResponse>("KEY_REVIEW_DISPATCH_SUCCESS")
            .orEmpty()

    private fun loadFailedResponses(): List<DispatchResponse> =
        arguments?.getParcelableArrayList<DispatchResponse>("KEY_REVIEW_DISPATCH_FAILED")
            .orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Empty lists are dropped, so page positions shift: with no successes and three failures
        // there is one page, and position 0 holds the failures.
        val dispatchResponses = listOf(successResponses, failedResponses)
            .filterNot {
                it.isEmpty()
            }
        val dispatchPagerAdapter = DispatchPagerAdapter2(childFragmentManager, lifecycle)
        dispatchPagerAdapter.dispatchResponses = dispatchResponses


        bindingNonNull.pager.adapter = dispatchPagerAdapter
        // attach links the tabs to the pager and calls bindTabTitle for each page position.
        TabLayoutMediator(bindingNonNull.tabLayout, bindingNonNull.pager) { tab, position ->
            bindTabTitle(dispatchPagerAdapter, tab, position)
        }.attach()

    }


}
