/*
 * Shows a bottom sheet built from a list of child insights and a dispatch type passed in its
 * arguments, and marks each site's subtype in the view model before any content appears. It
 * renders the view model's dispatch options as tabs in a pager, switching between loading, content
 * and empty states as results arrive. The submit button sends the matched affected sites and child
 * insights to TicketDispatchActivity, launches it according to the host activity, and then
 * dismisses the sheet. Instances should come from newInstance so that the argument keys read here
 * are filled.
 */
package torlelix

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import id.mit.ineom.m.android.ColorResources
import id.mit.ineom.m.android.CommandCenterActivity
import id.mit.ineom.m.android.DetailAlarmListCommandCenterActivity
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.TicketDispatchActivity
import id.mit.ineom.m.android.model.commandcenter.ChildInsightCommandCenterModel
import id.mit.ineom.mobile.android.util.DeviceUtils
import alarm.viewmodel.TorleLixViewModel
import alarm.viewmodel.CheckStatusViewModelFactory
import result.DispatchType
import app.ui.binding2.TabbedBottomSheetBinding
import app.insight.InsightPagerAdapter
import app.result.Result
import app.ui.sheet.BaseFormBottomSheet
import app.common.awaitHeight
import app.ui6.EmptyStateView
import res.ColorIds as ThemeColors
import app.discuss.dpToPx
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class BottomSheetTorleLixFragment :
    BaseFormBottomSheet<TabbedBottomSheetBinding>() {

    /**
     * Scoped to this fragment, and built by a factory that receives the activity's Application.
     */
    private val viewModel: TorleLixViewModel by viewModels {
        createViewModelFactory()
    }

    /**
     * Lazy because bindingNonNull only exists after the view is inflated, so the first access must
     * come after onViewCreated starts.
     */
    private val emptyStateView by lazy {
        EmptyStateView(bindingNonNull.emptyView)
    }

    /**
     * Computed once on first use from the arguments, so later changes to the arguments do not
     * change it.
     */
    private val dispatchTitle by lazy {
        buildDispatchTitle()
    }

    override fun inflateContent(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): TabbedBottomSheetBinding {
        val binding = TabbedBottomSheetBinding.inflate(inflater, container, false)
        // dpToPx turns 200 dp into pixels using the root's context, so the content never measures
        // shorter than that.
        binding.root.minHeight = dpToPx(200, root.context)
        return binding
    }

    override fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        super.setupBottomSheet(bottomSheetDialog)
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        /**
         * Force the container height to the display height without the status bar
         * and the submit button.
         */
        viewLifecycleOwner.lifecycleScope.launch {
            // Worked example: a 2400 px display with an 80 px status bar and a 160 px submit
            // button gives 2400 - 80 - 160 = 2160 px for the container.
            val maxContainerHeight = async {
                val heightWithNoFab =
                    DeviceUtils.getDisplayHeight() -
                            DeviceUtils.getStatusBarHeight(requireActivity())

                val fabHeight = binding.buttonSubmit.awaitHeight()

                heightWithNoFab - fabHeight
            }

            // The layout params are changed only after await returns, so the height is applied
            // once the button height is known.
            binding.mainContainer.updateLayoutParams {
                height = maxContainerHeight.await()
            }
        }

        setSubmitVisible(true)
        setSubmitText(getString(StringResourceIds.text_dispatch))
        binding.buttonSubmit.setBackgroundColor(
            ContextCompat.getColor(requireContext(), ColorResources.colorPrimary)
        )
    }

    /**
     * Returns the same text as buildDispatchTitle, so sheets with the same dispatch type share one
     * id.
     */
    fun getDialogId(): String {
        return dispatchTitle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * Mark site's subtype
         */
        val needCheckIncidents: List<ChildInsightCommandCenterModel> =
            arguments?.getParcelableArrayList(
                KEY_NEED_CHECK_INSIGHT_IDS
            ) ?: emptyList()
        // The as? cast gives null when the key is missing or holds another type, and that null is
        // passed on to setInsights.
        val dispatchType: DispatchType? = arguments?.getSerializable(
            KEY_DISPATCH_TYPE
        ) as? DispatchType

        // For an incident, every affected site gets the incident's ticketSubTypeId; otherwise only
        // the model's own siteInsightId is marked with it.
        for (model in needCheckIncidents) {
            val incidentSubtype = model.ticketSubTypeId

            if (model.isFromIncident) {
                // Mark all affected site's subtype.
                model.affectedSites.forEach {
                    viewModel.markSiteSubtype(it.siteId, incidentSubtype)
                }
            } else {
                viewModel.markSiteSubtype(model.siteInsightId, incidentSubtype)
            }
        }

        val pagerAdapter = InsightPagerAdapter(
            childFragmentManager, lifecycle
        )

        // The mediator stays detached until the first successful load, so tabs are configured only
        // once the adapter holds data.
        val mediator = TabLayoutMediator(
            bindingNonNull.tabLayout, bindingNonNull.pager
        ) { tab, position -> configureTab(pagerAdapter, tab, position) }

        with(bindingNonNull.tabLayout) {
            setSelectedTabIndicatorColor(
                ColorResources.colorPrimary.asColorCompat()
            )
            setTabTextColors(
                ThemeColors.grey_500.asColorCompat(),
                ColorResources.colorPrimary.asColorCompat()
            )
        }

        // filterNotNull skips null emissions, distinctUntilChanged drops a result equal to the
        // previous one, and collectLatest cancels unfinished handling when a newer result arrives.
        lifecycleScope.launch {
            viewModel.dispatchOptionsFlow.filterNotNull()
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .distinctUntilChanged()
                .collectLatest { result ->
                    when (result) {
                        is Result.Loading -> {
                            // Submit stays disabled while options load, so a dispatch cannot start
                            // from a half-filled pager.
                            emptyStateView.showLoadingAt(bindingNonNull.pager)
                            binding.buttonSubmit.isEnabled = false
                        }
                        is Result.Success -> {
                            binding.buttonSubmit.isEnabled = true

                            with(emptyStateView) {
                                showContentAt(bindingNonNull.pager)
                            }

                            pagerAdapter.setInsights(
                                needCheckIncidents, result.data, dispatchType
                            )
                            // The adapter is reassigned on every success, but the mediator is
                            // attached only once, because TabLayoutMediator.attach throws if it is
                            // already attached.
                            bindingNonNull.pager.adapter = pagerAdapter

                            if (!mediator.isAttached) {
                                mediator.attach()
                            }
                        }
                        is Result.Failure -> {
                            // On failure, submit is enabled again, so the user can still open
                            // dispatch while the pager shows the error message.
                            binding.buttonSubmit.isEnabled = true

                            with(emptyStateView) {
                                showEmptyAt(
                                    bindingNonNull.pager, result.throwable?.message
                                )
                            }
                        }
                    }
                }
        }

        binding.buttonSubmit.setOnClickListener {
            val intent = Intent(requireContext(), TicketDispatchActivity::class.java)

            // The view model matches both the affected sites and the child insights against the
            // list from the arguments, and each result is copied into an ArrayList to fit the
            // intent extra.
            val affectedSites = viewModel.matchAffectedSites(needCheckIncidents)
            intent.putExtra("affected_sites", ArrayList(affectedSites))

            val needCheckIncidentsWithMatchedAffectedSites = viewModel.matchChildInsights(
                needCheckIncidents
            )

            intent.putExtra(
                "child_insight",
                ArrayList(needCheckIncidentsWithMatchedAffectedSites)
            )



            // The host decides the type: CommandCenterActivity gets Dispatch through its result
            // launcher, and DetailAlarmListCommandCenterActivity gets Redispatch through a plain
            // start. Any other host starts nothing, yet the sheet is still dismissed.
            when (activity) {
                is CommandCenterActivity -> {
                    intent.putExtra("dispatch_type", DispatchType.Dispatch)
                    (activity as CommandCenterActivity).ackLauncher.launch(intent)
                }
                is DetailAlarmListCommandCenterActivity -> {
                    intent.putExtra("dispatch_type", DispatchType.Redispatch)
                    (activity as DetailAlarmListCommandCenterActivity).startActivity(intent)
                }
            }

            dismiss()
        }
    }

    private fun configureTab(
        pagerAdapter: InsightPagerAdapter,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // Example: an incident group whose affectedSites holds 3 entries gets the label "Group:
        // <siteInsightId> (3 items)", and a group with exactly 1 entry gets "(1 item)".
        when (val state = pagerAdapter.getStateAt(position)) {
            is InsightPagerAdapter.InsightState.Empty -> {
                tab.text = "Alarm"
            }
            is InsightPagerAdapter.InsightState.IncidentState -> {
                val insightModel = state.group

                val groupCount = insightModel.affectedSites.size
                val groupCountText = if (groupCount == 1) {
                    "$groupCount item"
                } else {
                    "$groupCount items"
                }
                tab.text =
                    "Group: ${insightModel.siteInsightId} ($groupCountText)"
            }
        }
    }

    private fun buildDispatchTitle(): String {
        // The literal string here is the same as the value of KEY_DISPATCH_TYPE. ToTelkom gives
        // the Telkom title, and any other value, including a missing one, gives the re-dispatch
        // title.
        return when (arguments?.getSerializable("key_dispatch_type") as? DispatchType) {
            DispatchType.ToTelkom -> "Check Status Dispatch To Telkom"
            else -> "Check Status Re-Dispatch"
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return CheckStatusViewModelFactory(requireActivity().application)
    }

    /**
     * Turns a color resource id into a color int, so it works only while the fragment is attached
     * to a context.
     */
    private fun Int.asColorCompat(): Int {
        return ContextCompat.getColor(requireContext(), this)
    }

    companion object {

        /**
         * The same keys are written by newInstance and read in onViewCreated, so both sides must
         * keep them in sync.
         */
        private const val KEY_NEED_CHECK_INSIGHT_IDS =
            "key_need_check_insight_ids"
        private const val KEY_DISPATCH_TYPE =
            "key_dispatch_type"

        fun newInstance(
            insights: List<ChildInsightCommandCenterModel>,
            dispatchType: DispatchType,
        ): BottomSheetTorleLixFragment =
            BottomSheetTorleLixFragment().apply {
                // The insights are copied into an ArrayList because putParcelableArrayList needs
                // that type.
                arguments = Bundle().apply {
                    putParcelableArrayList(
                        KEY_NEED_CHECK_INSIGHT_IDS, ArrayList(insights)
                    )
                    putSerializable(
                        KEY_DISPATCH_TYPE, dispatchType
                    )
                }
            }
    }
}
