/*
 * Shows a bottom sheet where the user writes one approval or rejection note per asset, with one
 * tab and one pager page for each asset. onViewCreated reads the arguments that create put in,
 * resets the shared activity view model's group state for those assets and starts watching submit
 * results, which toggle the submit button. setupBottomSheet sets the header and button text by
 * page type, sizes the sheet and builds the pager. On confirm, a rejection page sends ResetEdits
 * to the view model, while any other page hands the assets and group values back through a
 * fragment result; both then dismiss.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.approvalnote.ApprovalNoteItemFragment
import app.ui.binding.BottomSheetWithActionBinding
import app.ui.binding2.GroupApprovalRejectionNoteBinding
import app.ui.sheet.BaseFormBottomSheet
import app.ui.sheet.awaitLayoutHeight
import approval.data.EditAssetApprovalViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class GroupApprovalNoteDialog :
        BaseFormBottomSheet<GroupApprovalRejectionNoteBinding>() {
    /**
     * Shared at activity scope rather than owned by this sheet, so the group values it holds
     * outlive the sheet.
     */
    private val viewModel: EditAssetApprovalViewModel by activityViewModels()

    /**
     * Set only by readArguments; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rejectedItems: List<ApprovalAssetList>
    /**
     * These defaults match the fallbacks in readArguments and the parameter defaults of create.
     */
    private var type = "multiple_choice"
    private var pageType = "page.type.rejection.note"
    private var payloadType = "payload.type.default"

    /**
     * Builds one ApprovalNoteItemFragment page per asset, each given the same type, page type and
     * payload type; pages live in the given fragment's child fragment manager.
     */
    class ApprovalPagerAdapter(
        private val items: List<ApprovalAssetList>,
        private val type: String,
        private val pageType: String,
        private val payloadType: String,
        fragment: Fragment,
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount() = items.size
        override fun createFragment(position: Int): Fragment {
            return ApprovalNoteItemFragment.newInstance(
                    items[position],
                    type,
                    pageType,
                    payloadType
            )
        }
    }
    /**
     * A missing list becomes empty, so the pager then has no pages and no tabs.
     */
    private fun readArguments() {
        rejectedItems =
                requireArguments().getParcelableArrayList<ApprovalAssetList>("bundle.key.proceed.item")
                        ?: emptyList<ApprovalAssetList>()
        type = requireArguments().getString("extra.type") ?: "multiple_choice"
        pageType = requireArguments().getString("extra.page.type") ?: "page.type.rejection.note"
        payloadType = requireArguments().getString("extra.payload.type") ?: "payload.type.default"
    }
    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // Only non-null values from take() reach the button, and collection stops when the
                // view lifecycle is destroyed.
                viewModel.submitResult.collect() { event ->
                    event.take()?.let { setProgressVisible(it) }
                }
            }
        }
    }
    private fun setProgressVisible(isVisible: Boolean) {
        // The flag is passed straight through as the submit button's enabled state.
        setSubmitEnabled(isVisible)
    }

    private fun onConfirmClick(view: View) {
        // Both branches fall through to dismiss, so the sheet closes whether the edits were reset
        // or the result was sent.
        if (pageType == "page.type.rejection.note")
            viewModel.getActionHandler().invoke(
                    EditAssetApprovalViewModel.Action.ResetEdits
            )
        else {
            // A listener under this request key on the same fragment manager gets the items list
            // and the view model's group value map together in one bundle.
            parentFragmentManager
                    .setFragmentResult(
                            "approval.group.result.key",
                            bundleOf(
                                    "approval.group.list.item.result.key" to rejectedItems,
                                    "approval.group.map.note.result.key" to viewModel.getGroupValues()
                            )
                    )
        }
        dismiss()
    }

    private fun setupPager() {
        val binding = bindingNonNull
        binding.viewPager.adapter =
                ApprovalPagerAdapter(rejectedItems, type, pageType, payloadType, this)
        // More than three tabs scroll instead of sharing the width: four assets give
        // MODE_SCROLLABLE, three give MODE_FIXED.
        binding.tabLayout.setTabMode(
                if (rejectedItems.size > 3) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
        )
        // attach creates one tab per adapter page and keeps the selected tab and the current page
        // in step.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                    bindTabTitle(rejectedItems, tab, position)
                }
                .attach()
    }

    /**
     * Binds a single [tab] for the item at [position] in [list].
     */
    private fun bindTabTitle(
        list: List<ApprovalAssetList>,
        tab: TabLayout.Tab,
        position: Int,
    ) {
        tab.text = list[position].barcodeNumber
    }

    override fun inflateContent(
            root: ViewGroup,
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): GroupApprovalRejectionNoteBinding {
        // Inflated without a parent, so root and container are not used here.
        return GroupApprovalRejectionNoteBinding.inflate(inflater)
    }

    override fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        super.setupBottomSheet(bottomSheetDialog)
        binding.let {
            // Throws ClassCastException if the base binding is not a BottomSheetWithActionBinding.
            val bind = (it as BottomSheetWithActionBinding)
            bind.header.headerTitle = (
                    if (pageType == "page.type.rejection.note")
                            getString(StringResourceIds.text_rejection_note)
                    else getString(StringResourceIds.text_approval_note)
            )
            setSubmitText(
                    if (pageType == "page.type.rejection.note")
                            getString(StringResourceIds.text_reject)
                    else getString(StringResourceIds.text_approve)
            )
        }
        // Waits for the content to be laid out before reading its height; if the sheet frame is
        // missing the peek height stays unchanged. Example: content height 600 and headerOffset 56
        // give a peek height of 856.
        viewLifecycleOwner.lifecycleScope.launch {
            val bottomSheet =
                    bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                            ?: return@launch
            val height = awaitLayoutHeight(bindingNonNull.root)
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(
                    height + headerOffset + 200
            )
        }

        (binding as BottomSheetWithActionBinding).buttonSubmit.setOnClickListener {
            onConfirmClick(it)
        }
        // Reads rejectedItems, so readArguments must already have run.
        setupPager()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        // Group values and each asset's selection, keyed by its barcode text, are cleared so no
        // state from an earlier sheet carries over.
        viewModel.setTotalData(rejectedItems.size)
        viewModel.clearGroupValues()
        rejectedItems.forEach { item -> viewModel.clearGroupSelection("${item.barcodeNumber}") }
        // Submit starts disabled until submitResult delivers a value.
        setProgressVisible(false)
        observeData()
    }

    companion object {
        fun create(
            list: List<ApprovalAssetList>,
            type: String = "multiple_choice",
            pageType: String = "page.type.rejection.note",
            payLoadType: String = "payload.type.default",
        ): GroupApprovalNoteDialog {
            val args = Bundle()
            // Copied into an ArrayList because putParcelableArrayList only accepts that type.
            args.putParcelableArrayList("bundle.key.proceed.item", ArrayList(list))
            args.putString("extra.type", type)
            args.putString("extra.page.type", pageType)
            args.putString("extra.payload.type", payLoadType)
            return GroupApprovalNoteDialog()
                    .apply { arguments = args }
        }
    }
}
