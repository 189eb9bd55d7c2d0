/*
 * Shows a bottom sheet for editing one approval item. It reads the asset from its arguments,
 * passes it to the activity-scoped view model and shows three edit pages in a tabbed pager titled
 * from a string array resource. While the view is resumed it watches the view model's edited
 * values and tells setConfirmEnabled whether an entry whose key contains "note" has a non-empty
 * value. Confirm packs the survey id, that note and the merged edited values into a submit-edit
 * action, hands it to the view model's handler and dismisses the sheet.
 */
package app.bottomsheet

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.teldemex.AssetDataEditFragment
import app.teldemex.TeldeMexFragment
import app.teldemex.EditAssetPropsFragment
import app.ui.binding2.EditReviewItemBinding
import app.ui.binding2.LayoutDialogHeaderFooterSearchBinding
import app.ui.sheet2.HeaderFooterBottomSheet
import approval.data.EditAssetApprovalViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import id.mit.ineom.m.android.ArrayResources
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList
import id.mit.ineom.m.android.model.assetreview.ApprovalItemEditedValue
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EditApprovalItemDialog : HeaderFooterBottomSheet<EditReviewItemBinding>() {
    companion object Factory {
        fun newInstance(
            position: Int,
            detailAsset: ApprovalAssetList,
        ) : EditApprovalItemDialog {
            // The arguments bundle keeps both values across fragment recreation. getDetailAsset
            // reads the asset back under the same key, so the sheet must be built through this
            // factory.
            return EditApprovalItemDialog().apply {
                this.arguments = Bundle().apply {
                    putInt("bundle.key.edited.item.position", position)
                    putParcelable("bundle.key.detail.asset", detailAsset)
                }
            }
        }
    }

    /**
     * The view model is scoped to the host activity, so it outlives this sheet. Other fragments in
     * that activity that ask for the same type get the same instance.
     */
    private val viewModel by activityViewModels<EditAssetApprovalViewModel>()

    /**
     * Only indexes 0 to 2 map to pages and any other index throws. The pager asks for indexes
     * below the title count, so the title array must not hold more than three entries.
     */
    private fun createPageFragment(position: Int): Fragment {
        return when (position) {
            0 -> AssetDataEditFragment.newInstance(getDetailAsset())
            1 -> EditAssetPropsFragment.newInstance(getDetailAsset())
            2 -> TeldeMexFragment.newInstance(getDetailAsset())
            else -> throw IllegalStateException("Cannot find fragment with position $position")
        }
    }

    private fun createPageProvider(): Pair<Int, (Int) -> Fragment> {
        // Pairing the title array with the page factory keeps the tab count and the pages in one
        // place.
        return ArrayResources.edit_asset_review_page to ::createPageFragment
    }

    private fun setupTabs() {
        val (titleResId, pageProvider) = createPageProvider()
        val titles = resources.getStringArray(titleResId)
        requireHeaderBinding().apply {
            textTitle.text = "Edit Review Item"
            textAction.visibility = View.GONE
            textInfo.visibility = View.GONE
        }
        requireBinding().confirmButton.text = "Edit"
        requireBinding3().apply {
            // Using childFragmentManager and the view lifecycle ties the pages to this sheet's
            // view rather than to the activity.
            viewPager.adapter = EditPagerAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                titles,
                pageProvider
            )
            // The mediator is attached after the adapter is set. It then creates one tab per
            // adapter item and names each tab from the same titles array.
            TabLayoutMediator(
                tabLayout,
                viewPager,
                { tab, position ->
                    configureTab(titles, tab, position)
                }
            ).attach()
        }
        requireBinding().confirmButton
            .setOnClickListener(::onSaveClicked)
    }

    class EditPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val titles: Array<String>,
        private val fragmentProvider: (Int) -> Fragment
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return fragmentProvider(position)
        }

        override fun getItemCount(): Int {
            // The page count follows the title array, so three titles give three pages.
            return titles.size
        }
    }

    private fun configureTab(
        pageTitles: Array<String>,
        tab: TabLayout.Tab,
        position: Int,
    ) {
        tab.text = pageTitles[position]
    }

    private fun onSaveClicked(view: View) {
        val actionHandler = viewModel.getActionHandler()
        val surveyId = viewModel.approvalData.surveyId.toString()
        // The note comes from the first edited entry whose key text contains "note". With no such
        // entry the null value is turned into the text "null" by toString.
        val noteData = viewModel.editedValues.value
            .firstOrNull {
                it.key.toString().contains("note")
            }?.value.toString()

        val newValue = ApprovalItemEditedValue(
            surveyId, noteData, viewModel.getMergedEditedValues()
        )

        // The sheet closes straight after dispatch and does not wait for any result.
        actionHandler(EditAssetApprovalViewModel.Action.SubmitEdit(newValue))
        dismiss()
    }

    fun getDetailAsset(): ApprovalAssetList {
        // The !! throws if the asset argument is missing.
        return requireArguments().getParcelable<ApprovalAssetList>("bundle.key.detail.asset")!!
    }

    override fun createContentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): EditReviewItemBinding = EditReviewItemBinding.inflate(
        layoutInflater, container, false
    ).also {
        if (dialog is BottomSheetDialog) {

        }
    }

    override fun computePeekHeight(screenHeight: Int): Int {
        // A 2000 px screen gives a 1500 px peek height.
        return (screenHeight * 0.75).toInt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is seeded on every view creation, before the tabs and their pages are set
        // up.
        viewModel.initApprovalData(getDetailAsset())
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view leaves RESUMED and restarts when it resumes.
            // collectLatest drops work on an older list once a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.editedValues.collectLatest { values ->
                        Log.d("EDITED_VALUE_STATE", values.toString())
                        // Saving is only allowed once a non-empty note has been entered
                        setConfirmEnabled(
                            values.firstOrNull {
                                it.key.toString().contains("note")
                            }?.value
                                .let {
                                    // A note of "" or no note entry gives false, and a note of
                                    // "ok" gives true.
                                    !it.isNullOrEmpty() && values.isNotEmpty()
                                }
                        )
                    }
                }
            }
        }
        setupTabs()
    }

    override fun createBackground(): Drawable? {
        // The background is a drawable resource loaded through the sheet's context.
        return ContextCompat.getDrawable(
            requireContext(),
            DrawableResources.bg_button_rounded_primary
        )
    }
}
