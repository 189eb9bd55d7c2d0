/*
 * Shows a full-height bottom sheet that lists affected sites in tabs and, once the user confirms,
 * asks an activity-scoped view model to run the dispatch. newInstance stores the sites, the
 * insight type name and the dispatch holder in the arguments under fixed keys. onViewCreated reads
 * them back under the same keys, so the two must change together. The sheet is sized in
 * inflateContent, expanded with a visible submit button in setupBottomSheet, and filled in
 * onViewCreated, where the submit button is wired to a confirmation dialog.
 */
package telkom.dispatch

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import alarm.viewmodel.CheckStatusViewModelFactory
import alarm.viewmodel.DetailAlarmListViewModel
import app.dialog.DimensionUtils
import app.dialog.showConfirmationFragment
import app.insight.AffectedSitesPagerAdapter
import app.ui.binding.BottomSheetWithActionBinding
import app.ui.binding2.TabbedBottomSheetBinding
import app.ui.sheet.BaseFormBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import id.mit.ineom.m.android.ColorResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.commandcenter.AffectedSiteModel
import id.mit.ineom.m.android.model.commandcenter.Telkom
import id.mit.ineom.mobile.android.util.DeviceUtils

class CheckDispatchStatusFragment : BaseFormBottomSheet<TabbedBottomSheetBinding>() {

    /**
     * Scoped to the activity, so fragments of the same activity share one instance; the factory is
     * used only when that instance is first created.
     */
    private val dispatchViewModel by activityViewModels<DetailAlarmListViewModel> { createViewModelFactory() }

    companion object {

        fun newInstance(
            insights: List<AffectedSiteModel>,
            insightTypeName: String,
            telkomDispatch: Telkom.DataHolderDispatch
        ) = CheckDispatchStatusFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(
                    "key_need_check_affected_sites",
                    ArrayList(insights)
                )
                putString("key_insight_type_name", insightTypeName)
                putParcelable("key_telkom_dispatch", telkomDispatch)
            }
        }
    }

    override fun inflateContent(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): TabbedBottomSheetBinding {
        return TabbedBottomSheetBinding.inflate(inflater, container, false).also {
            val layoutParams = root.layoutParams
            // The height is the screen height minus the status bar minus 48 dp in pixels; for
            // example, a 2000 px screen, a 60 px status bar and 144 px for the 48 dp give 1796 px.
            layoutParams.height =
                DeviceUtils.getScreenHeight() - DeviceUtils.getStatusBarHeight(requireActivity()) - DimensionUtils.dpToPx(
                    48,
                    root.context
                )
            root.layoutParams = layoutParams
        }
    }

    override fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        super.setupBottomSheet(bottomSheetDialog)
        // Opens fully expanded instead of at the collapsed peek height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        setSubmitVisible(true)
        setSubmitText(getString(StringResourceIds.text_dispatch))
        (binding.buttonSubmit).setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                ColorResources.colorPrimary
            )
        )
    }

    override val title: String
        get() {
            return "Check Status Dispatch"
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing sites fall back to an empty list and a missing type name falls back to "-", but
        // a missing dispatch holder throws because the submit action needs it.
        val affectedSites =
            arguments?.getParcelableArrayList<AffectedSiteModel>("key_need_check_affected_sites")
                ?: emptyList()
        val insightTypeName =
            arguments?.getString("key_insight_type_name") ?: "-"
        val telkomDispatch = arguments?.getParcelable<Telkom.DataHolderDispatch>(
            "key_telkom_dispatch"
        )
            ?: throw IllegalStateException("telkomDispatchHolder is required")

        val pagerAdapter = AffectedSitesPagerAdapter(childFragmentManager, lifecycle)
        pagerAdapter.setSitesAndType(affectedSites, insightTypeName)
        bindingNonNull.pager.adapter = pagerAdapter
        // attach links each tab to its pager page, and each tab's text comes from bindTabTitle.
        TabLayoutMediator(bindingNonNull.tabLayout, bindingNonNull.pager) { tab, position ->
            bindTabTitle(affectedSites, tab, position)
        }.attach()

        binding.buttonSubmit.setOnClickListener {
            onConfirmDispatch(telkomDispatch, it)
        }

    }

    private fun onConfirmDispatch(
        telkomDispatch: Telkom.DataHolderDispatch,
        view: View
    ) {
        // The first block only sets the dialog's title and message; the dispatch and the dismissal
        // of this sheet are in the second block, so the click does not run them directly.
        showConfirmationFragment({
            title = getString(StringResourceIds.alert_title_confirmation)
            message = "Are you sure you want dispatch to telkom?"
        }, {
            this.dispatchViewModel.dispatchToTelkom(telkomDispatch)
            this@CheckDispatchStatusFragment.dismiss()
        })

    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return CheckStatusViewModelFactory(requireActivity().applicationContext as Application)
    }

    /**
     * Every tab gets the same text, built from the first site's parentSiteId and the total count:
     * three sites under "P1" give "Group: P1 (3 items)", and one site gives "(1 item)".
     */
    private fun bindTabTitle(insights: List<AffectedSiteModel>, tab: TabLayout.Tab, position: Int) {
        /**show title by using its parent site id*/
        var totalSites = "${insights.size} items"
        if (insights.size == 1) totalSites = "1 item"
        tab.text = "Group: ${insights[0].parentSiteId} ($totalSites)"
    }

}
