/*
 * Shows a full-screen bottom sheet that splits a ticket's asset summaries into tabs and lets the
 * user confirm submitting the ticket. Navigation args supply the summaries, ticket id and site id.
 * setupTabs keeps only summaries that have assets, feeds that list to a ViewPager2 adapter, and
 * links the pager to the TabLayout with custom tab views that are recolored on selection.
 * onViewCreated runs setupTabs and wires the submit button to a confirmation dialog whose accept
 * callback navigates to the ticket submit screen.
 */
package id.mit.ineom.android.cymelio

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.AssetSummaryBinding
import app.binding.TabLayoutBinding
import app.dialog.showConfirmationMessage
import app.res.ColorRes
import app.resources2.CommonResIds
import app.res3.ColorResources
import app.ui.binding.BottomSheetWithActionBinding
import app.ui.sheet.BaseFormBottomSheet
import cymelio.res.AssetSummaryBottomSheetFragmentArgs
import cymelio.res.StringIds
import cymelio.res.ViewIds
import id.mit.ineom.m.android.core.model.asset.HierarchicalAssetSummary
import id.mit.ineom.m.android.ui.common.BottomSheetHeader

class AssetSummaryBottomSheetFragment : BaseFormBottomSheet<AssetSummaryBinding>() {
    val args by navArgs<AssetSummaryBottomSheetFragmentArgs>()

    override fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        super.setupBottomSheet(bottomSheetDialog)

        // The sheet opens fully expanded and cannot be dragged, so only the pager scrolls inside
        // it.
        setSheetState(BottomSheetBehavior.STATE_EXPANDED)
        setDraggable(false)
    }

    override fun onStart() {
        super.onStart()

        // Runs in onStart, once the dialog window exists, so the sheet fills the screen in both
        // dimensions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun setupTabs() {
        // Summaries with no asset ids are dropped here. The adapter and the tab titles both read
        // this same list, so their positions stay in step; for example, summaries A (3 ids), B (0)
        // and C (1) give two pages, and tab 1 is titled C.
        val summaries = args.summaryItem.toList()
            .filter { it.assetIds.isNotEmpty() }

        bindingNonNull.viewPager.adapter = SummaryPagerAdapter(
            fragmentManager = childFragmentManager,
            lifecycle = lifecycle,
            ticketId = args.ticketId,
            siteId = args.siteId,
            listSummary = summaries
        )

        // The mediator calls this once for each page position, giving every tab a freshly inflated
        // custom view with its icon hidden.
        TabLayoutMediator(bindingNonNull.tabLayout, bindingNonNull.viewPager) { tab, position ->
            val tabLayout = TabLayoutBinding.inflate(layoutInflater)
            tabLayout.tabTitle.text = summaries[position].name
            tabLayout.tabIcon.visibility = View.GONE
            tab.customView = tabLayout.root
        }.attach()

        // Selected tabs turn primary 700 and unselected tabs grey 500. Reselecting a tab applies
        // the selected colors again.
        bindingNonNull.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(ViewIds.tab_title)?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.component_color_primary_700
                    )
                )
                tab?.customView?.findViewById<ImageView>(ViewIds.tab_icon)?.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), ColorRes.component_color_primary_700))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                onTabSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(ViewIds.tab_title)?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorResources.flowui_color_grey_500
                    )
                )
                tab?.customView?.findViewById<ImageView>(ViewIds.tab_icon)?.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), ColorResources.flowui_color_grey_500))
            }
        })

        // This listener is added after attach, so tab 0 may already be selected without having
        // been colored. Selecting it again then goes through onTabReselected and paints it. With
        // no pages, getTabAt returns null and nothing is selected.
        bindingNonNull.tabLayout.getTabAt(0)?.select()
    }

    private fun showSubmitConfirmation() {
        showConfirmationMessage(
            {
                title = getString(CommonResIds.common_confirmation)
                message = getString(StringIds.cymelio_submit_ticket_confirmation)
            },
            {
                // Runs only when the user accepts the dialog. The directions carry the ticket id.
                val summaryDirections = NavigateDestinations.navigateToTicketSubmitFragment(args.ticketId)
                // Navigation is handled by the host three fragment levels up
                parentFragment?.parentFragment?.parentFragment?.findNavController()?.navigate(
                    summaryDirections
                )
            }
        )
    }

    override fun inflateContent(root: ViewGroup, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): AssetSummaryBinding {
        val header = BottomSheetHeader(requireContext()).apply {
            headerTitle = getString(StringIds.cymelio_dialog_summary)
        }
        // The header is set before the content binding is returned.
        setHeaderView(header)

        return AssetSummaryBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTabs()

        (binding as BottomSheetWithActionBinding).buttonSubmit.setOnClickListener {
            showSubmitConfirmation()
        }
    }

    class SummaryPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val ticketId: Int,
        private val siteId: Int,
        private val listSummary: List<HierarchicalAssetSummary>
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * There is one page for each summary in the filtered list.
         */
        override fun getItemCount(): Int = listSummary.size

        override fun createFragment(position: Int): Fragment {
            // Each page shows only the assets of its own summary, with no rails.
            val scoped = ExplorationData.ScopedExploration(
                assetIdList = listSummary[position].assetIds,
                hierarchyRail = emptyList()
            )
            // Every page receives the same ticket and site ids, together with data scoped to its
            // own summary.
            return AssetSummaryListFragment.newInstance(ticketId, siteId, scoped)
        }
    }
}
