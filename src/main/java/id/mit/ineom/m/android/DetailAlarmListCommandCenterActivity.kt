/*
 * Shows the detail screen for one or more command-center alarm insights passed in the launching
 * intent, with one tab per insight and buttons to acknowledge, re-dispatch or dispatch to a
 * provider. onCreate reads the intent extras, binds the first insight into the header, sets button
 * enablement from the whole list, wires click listeners and result collectors, and builds the
 * tabs. Swiping to another tab rebinds the header to that tab's insight. The view model holds the
 * acknowledged flag, and every back path hands it to the caller as the "is_acknowledged" result
 * extra.
 */
package id.mit.ineom.m.android

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.base2.BaseActivity
import app.dialog.showActivityDialog
import app.dialog.showErrorActivityBuilder
import app.dialog.showErrorActivityMessage
import app.dialog.showErrorActivityTitleMessage
import app.dialog.showSuccessActivity
import id.mit.ineom.m.android.R.color as MaterialColors
import result.Result
import app.result.Result as Resource
import app.ui.binding2.AlarmListCommandCenterBinding
import app.insight.InsightFragmentAdapter
import app.ui6.formatDuration
import app.commandcenter.ui2.AffectedSitesFragment
import torlelix.BottomSheetTorleLixFragment
import telkom.dispatch.CheckDispatchStatusFragment
import result.DispatchType
import alarm.viewmodel.CheckStatusViewModelFactory
import alarm.viewmodel.DetailAlarmListViewModel
import id.mit.ineom.m.android.model.commandcenter.AffectedSiteModel
import id.mit.ineom.m.android.model.commandcenter.ChildInsightCommandCenterModel
import id.mit.ineom.m.android.model.commandcenter.DispatchResponse
import id.mit.ineom.m.android.model.commandcenter.Telkom
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class DetailAlarmListCommandCenterActivity : BaseActivity() {

    companion object

    /**
     * Uses NONE thread safety because the binding is only touched on the main thread; the first
     * access is setContentView in onCreate, which inflates the layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { AlarmListCommandCenterBinding.inflate(layoutInflater) }
    /**
     * The factory receives the application context, and viewModels keeps one instance across
     * configuration changes, so the acknowledged flag survives rotation.
     */
    private val viewModel by viewModels<DetailAlarmListViewModel> { createViewModelFactory() }
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return CheckStatusViewModelFactory(
            this.applicationContext as Application,
        )
    }

    /**
     * Always finishes with RESULT_OK, even when nothing was acknowledged, so the caller must read
     * the "is_acknowledged" extra instead of the result code.
     */
    private val backPressedCallback = object : androidx.activity.OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val result = Intent()
            result.putExtra("is_acknowledged", viewModel.acknowledged)
            setResult(RESULT_OK, result)
            finish()
        }
    }

    /**
     * Sends system back through the same callback, so the caller gets the acknowledged result
     * whichever way the user leaves.
     */
    override fun onBackPressed() {
        backPressedCallback.handleOnBackPressed()
    }

    /**
     * The toolbar Up arrow (android.R.id.home) leaves by the same path as back; other menu items
     * go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            backPressedCallback.handleOnBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // first() needs at least one entry in "key_insights"; an empty or missing extra makes it
        // throw NoSuchElementException before any view is bound.
        val insights = intent.getParcelableArrayListExtra<ChildInsightCommandCenterModel>("key_insights").orEmpty()
        val insight = insights.first()
        val ticketNumber = insight.ticketNumBer
        val ticketStatus = insight.ticketStatus
        val currentDispatchTimeValue = insight.currentDispatchTimeValue
        val slaDispatchTimeValue = insight.slaDispatchTimeValue
        val currentSlatTimeValue = insight.currentSlatTimeValue
        val slaValue = insight.slaValue
        val siteCode = intent.getStringExtra("key_site_code")
        // Falls back to the current toolbar title when the site name extra is missing.
        binding.tvSiteName.text = intent.getStringExtra("key_site_name") ?: supportActionBar?.title
        // The site code row is shown only when the extra is present and is removed from layout
        // otherwise.
        siteCode?.let {
            binding.tvSiteCode.text = siteCode
            binding.tvSiteCode.visibility = View.VISIBLE
        } ?: run { binding.tvSiteCode.visibility = View.GONE }
        // This intent flag decides whether the ticket list is usable and how re-dispatch
        // candidates are filtered. Button enablement uses each insight's own isFromIncident field
        // instead.
        val isFromIncident = intent.getBooleanExtra("key_is_from_incident", false)

        bindInsight(insight)
        updateButtonStates(insights)
        initButtonClickListeners(isFromIncident, insights)
        setupTabs(insights)
        // Each page-status event is handled once: consumed events are skipped and take() marks it
        // used. true slides the action container down 255 pixels, out of view; false slides it
        // back to 0.
        viewModel.getPageStatus().observe(
            this
        ) {
            if (it.isConsumed) return@observe
            val data = it.take() ?: return@observe
            val value: Float = if (data) {
                255f
            } else {
                0f
            }
            binding.btnActionContainer.animate().translationY(value).start()
        }
    }

    /**
     * Tab labels read the list by position, but page selection looks up the insight id through the
     * adapter. first then throws if that id is not in the list.
     */
    private fun setupTabs(insights: List<ChildInsightCommandCenterModel>) {
        val adapter = InsightFragmentAdapter(supportFragmentManager, lifecycle).apply {
            setInsights(insights)
        }
        binding.viewpager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.text = insights[position].insightTypeName
            tab.setIcon(DrawableResources.circle_small_indicator)
        }.attach()
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val currentInsightId = adapter.getInsightIdAt(position)
                val currentInsight = insights.first { it.siteInsightId == currentInsightId }
                bindInsight(currentInsight)
            }
        })
    }

    /**
     * Enables buttons from the whole list, not from the shown tab. For example, two non-incident
     * insights with status 2 enable only Acknowledge. If every insight is from an incident with
     * status 6, both Re-Dispatch and Dispatch are enabled. An empty list disables all three,
     * because isFromIncident and allActive are then false.
     */
    private fun updateButtonStates(insights: List<ChildInsightCommandCenterModel>) {
        val isFromIncident = insights.isNotEmpty() && insights.all {
            it.isFromIncident
        }
        val allResolved = insights.all {
            it.insightStatusId == 6 || it.insightStatusId == 5
        }
        val allActive = insights.isNotEmpty() && insights.all {
            it.insightStatusId == 2
        }
        val allValidRedispatch = isFromIncident && insights.all {
            it.insightStatusId == 6
        }
        setButtonState(binding.btnAcknowledge, !isFromIncident && allActive)
        setButtonState(binding.btnRedispatch, allValidRedispatch)
        setButtonState(binding.btnDispatchToProvider, isFromIncident && allResolved)
    }

    /**
     * Disabled buttons are dimmed to half opacity, so users can see they are unavailable.
     */
    private fun setButtonState(button: android.widget.Button, isEnabled: Boolean) {
        button.isEnabled = isEnabled
        button.alpha = if (isEnabled) 1.0f else 0.5f
    }

    private fun initButtonClickListeners(
        isFromIncident: Boolean,
        insights: List<ChildInsightCommandCenterModel>
    ) {
        // Defaults to an empty list, so the ticket dialog can still open without the extra.
        // Dispatch, however, needs a parent site in this list.
        val affectedSites =
            intent.getParcelableArrayListExtra<AffectedSiteModel>("key_affected_site")
                ?: emptyList()

        // Each tap toggles the section and turns the indicator by another 180 degrees, so the
        // arrow flips between its two directions.
        binding.infoContainer.setOnClickListener {
            binding.expandableLayoutInfoContainer.toggle()
            binding.imgExpandableInfoIndicator.rotation += 180
        }

        // Acknowledges every insight passed to the screen, not only the selected tab. The outcome
        // comes back through ackEventChannel.
        binding.btnAcknowledge.setOnClickListener {
            val insightIds = insights.map { it.siteInsightId }
            viewModel.acknowledgeInsight(insightIds)
        }

        // Incident insights qualify when any affected site allows re-dispatch; other insights use
        // their own flag. The bottom sheet opens only if at least one insight qualifies; otherwise
        // an information dialog is shown.
        binding.btnRedispatch.setOnClickListener {
            val listInsight = if (isFromIncident) {
                insights.filter { insight ->
                    insight.affectedSites.any { site ->
                        site.allowToReDispatch
                    }
                }
            } else {
                insights.filter { insight ->
                    insight.allowToReDispatch
                }
            }
            if (listInsight.isNotEmpty()) {
                val fragment =
                    BottomSheetTorleLixFragment.newInstance(insights, DispatchType.Redispatch)
                fragment.show(supportFragmentManager, null)
            } else {
                showActivityDialog({
                    title = getString(StringResourceIds.text_information)
                    message = "No Insight can be Re-Dispatched"
                })
            }
        }

        // Always dispatches the first insight, whichever tab is shown. first { isParent } throws
        // if no affected site is marked as parent.
        binding.btnDispatchToProvider.setOnClickListener {
            val selectedInsight = insights.first()
            val insightType = selectedInsight.insightTypeName
            val siteInsightId = selectedInsight.siteInsightId
            val siteInsight = selectedInsight.insightTypeId
            val insightStatusName = selectedInsight.insightStatusName
            val parentSite = affectedSites.first { site -> site.isParent }

            CheckDispatchStatusFragment
                .newInstance(
                    affectedSites,
                    insightType,
                    Telkom.DataHolderDispatch(
                        parentSite.siteId,
                        parentSite.siteCode,
                        parentSite.siteName,
                        siteInsight,
                        siteInsightId,
                        insightStatusName
                    ),
                ).show(supportFragmentManager, null)
        }

        // The ticket list opens the affected-sites dialog titled "Ticket", built from the first
        // insight's asset group ids. For non-incident screens the row is removed.
        if (isFromIncident) {
            binding.listTicket.setOnClickListener {
                val insightsTicket = insights.first().assetPhysicalGroupIds.orEmpty()
                val insightTypeName = insights.first().insightTypeName
                AffectedSitesFragment
                    .newInstanceWithAlternateTitle(affectedSites, insightsTicket, insightTypeName, "Ticket")
                    .show(supportFragmentManager, null)
            }
        } else {
            binding.listTicket.visibility = View.GONE
        }
        // Two child coroutines let the acknowledge and dispatch streams be collected at the same
        // time. Each collects from CREATED until the activity is destroyed. collectLatest cancels
        // the handling of a value when a newer one arrives.
        lifecycleScope.launch {
            launch {
                viewModel
                    .ackEventChannel
                    .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                    .collectLatest { res ->
                        when (res) {
                            is Resource.Loading -> showMessage("Acknowledging Insight")
                            is Resource.Failure -> {
                                // Each terminal state clears the progress display before it shows
                                // a dialog.
                                showEmptyState()
                                showErrorActivityTitleMessage(
                                    getString(StringResourceIds.alert_title_information),
                                    res.throwable?.message.orEmpty()
                                )
                                // Kept in the view model so the back callback can report it, even
                                // after a configuration change.
                                viewModel.acknowledged = false
                            }

                            is Resource.Success -> {
                                showEmptyState()
                                showSuccessActivity({
                                    title =
                                        getString(StringResourceIds.alert_title_information)
                                    message = res.data
                                })
                                // Set only on success; this is what the caller receives as
                                // "is_acknowledged" when the screen closes.
                                viewModel.acknowledged = true
                            }
                        }
                    }
            }
            launch {
                viewModel.dispatchFlow.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                    .collectLatest { res ->
                        when (res) {
                            // Empty marks the start of a dispatch and shows the generic
                            // please-wait progress.
                            Result.Empty -> {
                                showMessage(getString(StringResourceIds.text_please_wait))
                            }

                            is Result.Error -> {
                                showEmptyState()
                                showErrorActivityMessage(res.message.orEmpty())
                            }

                            is Result.Success -> {
                                showEmptyState()
                                when (val data = res.data) {
                                    is DispatchResponse.Failed -> {
                                        showErrorActivityBuilder({
                                            title = getString(StringResourceIds.text_error)
                                            // Prefers the first per-item failure message and falls
                                            // back to the overall response message when failedList
                                            // is empty.
                                            message = data.response.failedList.firstOrNull()?.message
                                                ?: data.response.message
                                        })
                                    }

                                    is DispatchResponse.Success -> {
                                        showSuccessActivity({
                                            title = getString(StringResourceIds.text_success)
                                            message = data.response.message
                                        })
                                    }
                                }
                            }

                            is Result.Update -> {
                                // Update events replace the progress text while the dispatch is
                                // still running.
                                setProgressMessage(res.updateText)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Called once from onCreate and again on each tab change. Builds two coloured lines in the
     * form "Dispatch:<current>/<SLA>" and "Restoration:<current>/<SLA>". The dispatch values are
     * converted with toLong before formatDuration; the restoration values are passed unchanged.
     */
    fun bindInsight(insight: ChildInsightCommandCenterModel) {
        binding.tvTicketNumber.text = insight.ticketNumBer
        binding.status.text = insight.ticketStatus
        binding.tvDispatchSla.text = SpannableStringBuilder().apply {
            color(ContextCompat.getColor(this@DetailAlarmListCommandCenterActivity, MaterialColors.imf_yellow)) {
                bold { append("Dispatch:") }
            }
            color(ContextCompat.getColor(this@DetailAlarmListCommandCenterActivity, MaterialColors.material_red_800)) {
                append(insight.currentDispatchTimeValue.toLong().formatDuration())
            }
            color(ContextCompat.getColor(this@DetailAlarmListCommandCenterActivity, MaterialColors.material_yellow_amber_600)) {
                bold { append("/${insight.slaDispatchTimeValue.toLong().formatDuration()}") }
            }
        }
        binding.tvRestorationSla.text = SpannableStringBuilder().apply {
            color(ContextCompat.getColor(this@DetailAlarmListCommandCenterActivity, MaterialColors.material_yellow_amber_300)) {
                bold { append("Restoration:") }
            }
            color(ContextCompat.getColor(this@DetailAlarmListCommandCenterActivity, MaterialColors.material_green_a_700)) {
                append(insight.currentSlatTimeValue.formatDuration())
            }
            color(ContextCompat.getColor(this@DetailAlarmListCommandCenterActivity, MaterialColors.material_yellow_amber_300)) {
                bold { append("/${insight.slaValue.formatDuration()}") }
            }
        }
    }
}
