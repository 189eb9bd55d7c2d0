/*
 * Shows a screen for reviewing and dispatching tickets for the sites passed in the intent, split
 * into a BPS page and a TS FMS page. The intent extras go through the view model's
 * buildDispatchLists; the view model's defaultValue flow then fills each item's priority, urgency
 * and type fields before the lists reach the pager adapter. The submit button sends the adapter's
 * models to checkEmptyField, whose checkResult either reports problems or starts
 * proceedToDispatch, and proceedResult then drives a progress message and finally a review sheet.
 * The two site-id lists stored on the view model are what the progress counter totals, and the
 * screen closes when a fragment posts "close_dispatch".
 */
package id.mit.ineom.m.android

import android.app.Application
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import app.review.BottomSheetReviewDispatchFragment
import result.DispatchType
import result.Result as ProgressResult
import app.res.ColorRes as BaseColors
import app.base2.BaseActivity
import app.result.Result
import id.mit.ineom.m.android.model.ParcelablePair
import id.mit.ineom.m.android.model.commandcenter.AffectedSiteModel
import id.mit.ineom.m.android.model.commandcenter.Bps
import id.mit.ineom.m.android.model.commandcenter.ChildInsightCommandCenterModel
import id.mit.ineom.m.android.model.commandcenter.DispatchOptionModel
import id.mit.ineom.m.android.model.commandcenter.DispatchResponse
import id.mit.ineom.m.android.model.commandcenter.TsFms
import alarm.viewmodel.CheckStatusViewModelFactory
import alarm.viewmodel.TicketDispatchViewModel
import alarm.viewmodel.TicketDispatchViewModel.DispatchResult
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.ui.binding2.TicketDispatchBinding
import app.insight.DispatchPagerAdapter
import app.dialog.showErrorActivityBuilder
import app.dialog.showErrorActivityMessage
import app.dialog.showErrorActivityTitleMessage
import app.ui6.EmptyStateView
import app.commandcenter.ui2.ErrorCheckFragment

class TicketDispatchActivity : BaseActivity() {

    /**
     * Inflated on first access without synchronization; the first access is setContentView in
     * onCreate on the main thread.
     */
    private val binding: TicketDispatchBinding by lazy(NONE) {
        TicketDispatchBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity through viewModels, so the same instance and its flows outlive
     * configuration changes; the factory receives the application context.
     */
    private val viewModel: TicketDispatchViewModel by viewModels {
        CheckStatusViewModelFactory(context?.applicationContext as Application)
    }

    /**
     * Wraps the included layout and is built only when a defaultValue failure first needs the
     * empty-state view.
     */
    private val includeView by lazy {
        EmptyStateView(binding.includedLayout)
    }

    /**
     * Enabled from creation, so system back ends the screen with finish and sets no result; the
     * toolbar up arrow is routed here too.
     */
    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // A hard cast, so a missing or wrongly typed extra throws here, unlike the safe casts
        // below that fall back to an empty list.
        val dispatchType: DispatchType =
            intent.getSerializableExtra("dispatch_type") as DispatchType
        // The when covers all three DispatchType values; the same dispatchType is later passed to
        // the adapter, checkEmptyField and proceedToDispatch.
        supportActionBar?.title = when (dispatchType) {
            DispatchType.Dispatch -> {
                "Ticket Dispatch"
            }
            DispatchType.Redispatch -> {
                "Ticket Re-Dispatch"
            }
            DispatchType.ToTelkom -> {
                "Ticket Dispatch To Acme Net"
            }
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        onBackPressedDispatcher.addCallback(backCallback)
        binding.submitButton.text = "Dispatch All"
        binding.submitButton.setBackgroundColor(
            ContextCompat.getColor(
                binding.submitButton.context, ColorRes.colorPrimary
            )
        )
        binding.submitButton.setTextColor(
            ContextCompat.getColor(
                binding.submitButton.context, BaseColors.white
            )
        )

        // The generic cast is unchecked, so element types are not verified; a missing extra gives
        // an empty list.
        val listSiteBps: List<ParcelablePair<AffectedSiteModel, DispatchOptionModel>> =
            intent?.getSerializableExtra("affected_sites") as? ArrayList<ParcelablePair<AffectedSiteModel, DispatchOptionModel>>
                ?: emptyList()

        val listSiteChildInsight: List<ParcelablePair<ChildInsightCommandCenterModel, DispatchOptionModel>> =
            intent?.getSerializableExtra("child_insight") as? ArrayList<ParcelablePair<ChildInsightCommandCenterModel, DispatchOptionModel>>
                ?: emptyList()

        // The two returned lists are mutated in place by the defaultValue collector and then
        // handed to the adapter, so the pages show those same objects.
        val (affectedBps, affectedTsfms) = viewModel.buildDispatchLists(
            listSiteBps,
            listSiteChildInsight
        )

        // BPS items are keyed by siteId while TS FMS items use siteInsightId; the two list sizes
        // together make the total in the progress message.
        viewModel.siteIdAndInsightTypeBps =
            affectedBps.map { it.siteId to it.isFromIncident }
        viewModel.siteIdAndInsightTypeTsFms = affectedTsfms.map { it.siteInsightId to it.isFromIncident }

        val incidentTab = binding.tabLayout
        val viewPager = binding.viewPager

        // Tab titles come from ticketTypes by position; the mediator is attached only after a
        // successful defaultValue result.
        val tabMediator = TabLayoutMediator(incidentTab, viewPager) { tab, position ->
            tab.text = viewModel.ticketTypes[position]
        }
        val adapter = DispatchPagerAdapter(supportFragmentManager, lifecycle)

        lifecycleScope.launch {
            // Null values are skipped, and CREATED keeps this collector running until the activity
            // is destroyed, even while stopped.
            viewModel.defaultValue.filterNotNull()
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED).collect {
                    when (it) {
                        is Result.Failure -> {
                            showEmptyState()
                            includeView.showEmptyAt(binding.viewPager, it.throwable?.message)
                        }

                        is Result.Loading -> {
                            showMessage("Getting value, Please Wait...")
                        }

                        is Result.Success -> {
                            showEmptyState()
                            val bpsData = it.data.first.listDataDispatch
                            // Each selected BPS item is matched by siteId in the fetched list; no
                            // match calls error, which throws IllegalStateException and ends this
                            // coroutine.
                            affectedBps.forEach { forData ->
                                val after = bpsData.firstOrNull { it.siteId == forData.siteId }
                                    ?: error("cannot find selected data ticket bps (siteInsightOperatorId : ${forData.siteInsightId}) dispatch from list provided")
                                forData.priorityId = after.selectedPriority.id
                                forData.isAssignedToGroup = after.isAssignedToGroup ?: false
                                // first() throws NoSuchElementException if nearestMbp is empty.
                                forData.selectedMbpId = after.nearestMbp.first().mbpId
                                forData.priorityName = after.selectedPriority.value
                            }
                            val tsfmsData = it.data.second.listDataDispatch
                            // TS FMS items are matched by comparing the fetched siteId with the
                            // item's siteInsightId.
                            affectedTsfms.forEach { forData ->
                                val after = tsfmsData.firstOrNull { it.siteId == forData.siteInsightId }
                                    ?: error("cannot find selected data ticket tsfms (siteInsightOperatorId : ${forData.siteInsightId}) dispatch from list provided")
                                // Urgency is nullable and copied as null when unset, while type is
                                // always read.
                                forData.urgencyId = after.selectedUrgency?.id
                                forData.typeId = after.selectedType.id
                                forData.urgencyName = after.selectedUrgency?.value
                                forData.typeName = after.selectedType.value
                            }
                            // List order fixes page order: index 0 holds BPS and index 1 holds TS
                            // FMS.
                            adapter.setData(listOf(affectedBps, affectedTsfms), dispatchType)
                            viewPager.adapter = adapter
                            // With no BPS items, for example only two TS FMS sites, page 1 is
                            // shown; otherwise page 0 is shown.
                            viewPager.setCurrentItem(if (affectedBps.isEmpty()) 1 else 0, true)
                            tabMediator.attach()
                        }
                    }
                }
        }

        lifecycleScope.launch {
            // Receives the outcome of checkEmptyField triggered by the submit button.
            viewModel.checkResult.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED).collect {
                when (it) {
                    is DispatchResult.Idle -> {
                        showMessage("Checking required result, Please Wait...")
                    }

                    is DispatchResult.Failure -> {
                        showEmptyState()
                        val message = it.message
                        this@TicketDispatchActivity.showErrorActivityBuilder({
                            title = "REQUIRED FIELD EMPTY"
                            this.message = message
                        })
                    }

                    is DispatchResult.Success -> {
                        showEmptyState()
                        // Only a passing check starts the dispatch, whose progress arrives on
                        // proceedResult.
                        viewModel.proceedToDispatch(it.successData, dispatchType)
                    }

                    is DispatchResult.UnfilledData -> {
                        showEmptyState()
                        // Added without a container; commitAllowingStateLoss commits even after
                        // state has been saved.
                        supportFragmentManager.beginTransaction()
                            .add(ErrorCheckFragment.newInstance(it.unFilledData), null)
                            .commitAllowingStateLoss()
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Nulls are dropped after the lifecycle gating, so only real progress states reach the
            // when.
            viewModel.proceedResult.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .filterNotNull()
                .collect {
                    when (it) {
                        is ProgressResult.Empty -> {
                            showMessage("Dispatching ticket...")
                        }

                        is ProgressResult.Update -> {
                            // With 2 BPS sites and 3 TS FMS sites and an updateText of 4, this
                            // reads "Dispatching Ticket 4/5".
                            setProgressMessage(
                                "Dispatching Ticket ${it.updateText}/${(viewModel.siteIdAndInsightTypeBps.size + viewModel.siteIdAndInsightTypeTsFms.size)}, please wait... "
                            )
                        }

                        is ProgressResult.Success -> {
                            showEmptyState()
                            // Responses are split by subtype so the review sheet gets successes
                            // and failures as separate lists.
                            val successData = it.data.filterIsInstance<DispatchResponse.Success>()
                            val failedData = it.data.filterIsInstance<DispatchResponse.Failed>()
                            supportFragmentManager.beginTransaction().add(
                                BottomSheetReviewDispatchFragment.newInstance(
                                    successData,
                                    failedData
                                ), null
                            ).commitAllowingStateLoss()
                        }

                        is ProgressResult.Error -> {
                            showEmptyState()
                            // A null error message is shown as an empty string.
                            this@TicketDispatchActivity.showErrorActivityTitleMessage(
                                "failed", it.message ?: ""
                            )
                        }
                    }
                }
        }

        lifecycleScope.launch {
            // Each emission switches to the page holding the reported field, using
            // setCurrentItem's default scrolling.
            viewModel.getRequiredFieldValidateChannel().flowWithLifecycle(
                lifecycle, Lifecycle.State.CREATED
            ).collect {
                // subtype 15 belongs to the first (BPS) page
                viewPager.setCurrentItem(if (it.subTypeId == 15) 0 else 1)
            }
        }

        binding.submitButton.setOnClickListener {
            // An empty model list stops here with a message instead of running validation.
            val currentFragmentData = adapter.models
            if (currentFragmentData.isEmpty()) {
                this.showErrorActivityMessage("Try To refresh page")
                return@setOnClickListener
            }
            viewModel.checkEmptyField(currentFragmentData, dispatchType)
        }
        // Any fragment posting "close_dispatch" on this manager ends the screen and returns result
        // code 349 to the caller; the listener is tied to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener("close_dispatch", this) { _, _ ->
            setResult(349)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow reuses the back callback, so both paths close the screen the same way.
        if (item.itemId == android.R.id.home) {
            backCallback.handleOnBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
