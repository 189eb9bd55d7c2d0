/*
 * Base screen for a ticket's details that subclasses finish by supplying their tab titles and tab
 * fragments. onCreate reads the ticket, page title and optional parent ticket number from the
 * intent extras. It then builds the header, click listeners and tabbed pager, and starts
 * collectors on the shared view model that run while the screen is STARTED. Ticket results reach
 * onSuccess through collectResultLatest, which binds the number and assignee. Button visibility is
 * recomputed from the reopen flag and edit mode on every page change, ticketFields emission and
 * editMode emission.
 */
package ticketdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.isProgressActive
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.common.createReopenSheet
import app.discuss.shareText
import app.ui.binding3.TicketDetailBinding
import helper.WorkManagerHelper
import id.mit.cts.data.ApiResult
import id.mit.cts.data.TicketTypeContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ticket.update.ConfirmActionListener
import app.ticket2.Ticket2 as Ticket
import app.page.PageState
import app.page.ResultPage
import app.page.collectResultLatest
import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction
import viewmodels.TicketDetailViewModelFactory

/**
 * Subclasses must provide tabs and may override updateActionButtons. Overrides receive the pager
 * position, which the base version ignores.
 */
abstract class AbstractTicketDetailActivity : ResultPage<TicketDetailBinding, Ticket>(), ConfirmActionListener {
    /**
     * Set only in readIntentExtras. Because it is lateinit, reading it earlier throws.
     */
    private lateinit var pageTitle: String

    /**
     * Both the view model factory and ticketTypeContext read this ticket. Neither may be touched
     * before readIntentExtras has assigned it.
     */
    internal lateinit var referenceTicket: Ticket

    /**
     * Null marks a top-level ticket. A value switches the header to the relation layout and is
     * shown as the parent number.
     */
    private var parentTicketNumber: String? = null

    /**
     * Resolved on the first getTicketData call from the reference ticket's subtype, then cached.
     */
    private val ticketTypeContext by lazy { resolveTicketType() }

    /**
     * The factory runs on the first access to viewModel, which happens in setupUI after the ticket
     * has been read.
     */
    protected val viewModel by viewModels<SharedTicketDetailViewModel> {
        createViewModelFactory()
    }

    /**
     * Re-evaluates the buttons with the latest reopen flag each time the user lands on a tab.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateActionButtons(
                position,
                viewModel.ticketFields.value.reopen
            )
        }
    }

    /**
     * Reached through collectResultLatest in collectRequestState when a ticket request succeeds.
     */
    override fun onSuccess(requestState: ApiResult.Success<Ticket>) {
        setState(PageState.SUCCESS)
        bindTicket(requestState.value)
    }

    /**
     * Final, so every subclass reports the type taken from the reference ticket.
     */
    final override fun getTicketData(): TicketTypeContext = ticketTypeContext

    /**
     * When reopen is true, only the reopen button is shown and every other action is hidden. When
     * it is false, the reverse, except that the edit button stays hidden while in edit mode.
     */
    protected open fun updateActionButtons(position: Int, reopen: Boolean) {
        binding.buttonAddRelation.visibility =
            if (reopen) View.GONE else View.VISIBLE
        // Edit mode is read back from the container's visibility, which collectEditModeEvent sets.
        // The result therefore depends on which collector ran last.
        binding.buttonEdit.visibility =
            if (reopen || binding.containerActionUpdateButton.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.buttonAddWorkInfo.visibility =
            if (reopen) View.GONE else View.VISIBLE
        binding.buttonShareSummary.visibility =
            if (reopen) View.GONE else View.VISIBLE

        binding.buttonReopen.visibility =
            if (reopen) View.VISIBLE else View.GONE
    }

    override fun createBinding() = TicketDetailBinding.inflate(layoutInflater)

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val returnIntent = Intent()
        returnIntent.putExtra("some_key", "String data")
        setResult(Activity.RESULT_OK, returnIntent)
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: extras must be read before setupUI, because setupUI reads pageTitle
        // and referenceTicket and triggers the view model factory.
        initNavigation()
        readIntentExtras()
        setupUI()
    }

    private fun initNavigation() {
        WorkManagerHelper.from(this).setup()
    }

    private fun readIntentExtras() {
        // A missing bundle or ticket throws IllegalStateException and ends the screen during
        // creation.
        val extras = intent.extras ?: error("Expecting ticket arguments")

        extras.getParcelable<Ticket>("extra_ticket")?.let {
            referenceTicket = it
        } ?: error("Expecting ticket arguments")

        pageTitle = extras.getString("extra_page_title") ?: error("Expecting page title argument")

        // Optional. When it is absent the relation header stays hidden.
        parentTicketNumber = extras.getString("extra_parent_ticket_number")
    }

    private fun setupUI(): Unit = binding.run {
        setupTheme()

        toolbar.textTitle.text = pageTitle

        // The two headers are mutually exclusive, and the choice depends only on the parent ticket
        // number.
        defaultHeaderContainer.visibility =
            if (parentTicketNumber == null) View.VISIBLE else View.GONE

        relationHeaderContainer.visibility =
            if (parentTicketNumber != null) View.VISIBLE else View.GONE
        relationParentTicketNumberText.text = parentTicketNumber

        relationTicketNumberText.text = referenceTicket.number
        relationTypeText.text = referenceTicket.ticketReferences?.relationType

        toolbar.imageBack.setOnClickListener(::onHeaderBackClick)
        relationParentTicketNumberText.setOnClickListener(::onToolbarBackClick)
        // The error view's retry reloads the ticket with a null argument.
        this.errorView.retryButton.setOnClickListener(::onAddRelationClick)

        buttonReopen.setOnClickListener(::onConfirmClick)

        buttonAddRelation.setOnClickListener(::onAddInfoClick)
        buttonAddWorkInfo.setOnClickListener(::onAddWorkInfoClick)
        buttonEdit.setOnClickListener(::onEditClick)
        cancelEditButton.setOnClickListener(::onCancelEditClick)
        // Passes the binding along so the handler can check the update button's progress state.
        buttonUpdate.setOnClickListener { view -> onUpdateClick(this, view) }
        buttonShareSummary.setOnClickListener(::onShareSummaryClick)

        // Registers the update button for progress display. onUpdateClick later checks
        // isProgressActive on it to ignore repeated taps.
        this@AbstractTicketDetailActivity.bindProgressButton(buttonUpdate)
        buttonUpdate.attachTextChangeAnimator()

        // tabs.first is a string-array resource id. Its entries supply both the page titles and
        // the adapter's page list.
        val tabs = resources.getStringArray(this@AbstractTicketDetailActivity.tabs.first)
        val adapter = PageFragmentAdapter(
            activity = this@AbstractTicketDetailActivity,
            pageArray = tabs,
            fragmentProvider = this@AbstractTicketDetailActivity.tabs.second
        )
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(pageChangeListener)
        // Titles are looked up by position, so the array needs an entry for every page the adapter
        // creates.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            bindTabTitle(tabs, tab, position)
        }.attach()

        // The block restarts each time the screen reaches STARTED, and its four child collectors
        // are cancelled when it drops below STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectRequestState() }
                launch { collectEditModeEvent(binding) }
                launch {
                    // Child ticket updates go to an UpdateEventCollector, which gets the binding,
                    // this activity and the view model's action handler.
                    viewModel.childTickets.collectLatest(UpdateEventCollector(binding, this@AbstractTicketDetailActivity, viewModel.actionHandler)::collect)
                }
                launch {
                    // Uses the pager's current item so the buttons match the visible tab when the
                    // ticket fields change.
                    viewModel.ticketFields.collectLatest {
                        updateActionButtons(
                            binding.viewPager.currentItem,
                            it.reopen
                        )
                    }
                }
            }
        }
    }

    private suspend fun collectEditModeEvent(binding: TicketDetailBinding) {
        // Edit mode shows the update/cancel container and hides the edit button. Leaving it does
        // the reverse, unless the ticket needs reopening.
        viewModel.editMode.collectLatest { editMode ->
            binding.containerActionUpdateButton.visibility =
                if (editMode) View.VISIBLE else View.GONE

            // Leaving edit mode brings the edit button back only if the ticket does not need
            // reopening.
            binding.buttonEdit.visibility =
                if (editMode || viewModel.ticketFields.value.reopen) View.GONE else View.VISIBLE
        }
    }

    private suspend fun collectRequestState() {
        // Dispatches each ticket result to this page's result callbacks, such as onSuccess.
        viewModel.ticketEvents.collectResultLatest(this@AbstractTicketDetailActivity)
    }

    private fun bindTicket(ticket: Ticket) {
        binding.ticketNumberText.text = ticket.number
        // Shows "-" when the ticket has no assignee.
        binding.assigneeText.text = ticket.assignee?.itemName ?: "-"
    }

    /** Tab titles string-array resource and the factory that creates the fragment for each tab position. */
    protected abstract val tabs: Pair<Int, (Int) -> Fragment>

    private fun resolveTicketType(): TicketTypeContext {
        return referenceTicket.subtype.typeInfo
    }

    private fun createViewModelFactory() = TicketDetailViewModelFactory(
        ticket = referenceTicket,
        savedStateRegistryOwner = this@AbstractTicketDetailActivity
    )

    private fun onAddWorkInfoClick(view: View) {
        viewModel.actionHandler(TicketDetailAction.Dismiss)
    }

    private fun onEditClick(view: View) {
        viewModel.actionHandler(TicketDetailAction.EditMode(true))
    }

    private fun onCancelEditClick(view: View) {
        viewModel.actionHandler(TicketDetailAction.EditMode(false))
    }

    private fun onUpdateClick(
        binding: TicketDetailBinding,
        view: View,
    ) {
        // Ignore repeated taps while an update is still in progress
        if (!binding.buttonUpdate.isProgressActive()) {
            viewModel.actionHandler(TicketDetailAction.Retry)
        }
    }

    private fun onShareSummaryClick(view: View) {
        // When the summary is null, nothing is shared.
        viewModel.ticketFields.value.summary?.let { shareText(text = it) }
    }

    private fun bindTabTitle(tabs: Array<String>, tab: TabLayout.Tab, position: Int) {
        tab.text = tabs[position]
    }

    private fun onHeaderBackClick(view: View) = onBackPressed()

    private fun onToolbarBackClick(view: View) = onBackPressed()

    private fun onAddRelationClick(view: View) {
        viewModel.actionHandler(TicketDetailAction.ReloadTicket(null))
    }

    private fun onConfirmClick(
        view: View,
    ) {
        // Opens the reopen sheet for the current ticket fields. The ticket is reloaded only when
        // the sheet reports a true response.
        createReopenSheet(
            ticket = viewModel.ticketFields.value,
            onSuccess = { response ->
                if (response) {
                    viewModel.actionHandler(TicketDetailAction.ReloadTicket(null))
                }
            }
        ).show()
    }

    private fun onAddInfoClick(view: View) {
        // The add-relation button sends Retry, the same action as the update button.
        viewModel.actionHandler(TicketDetailAction.Retry)
    }

    companion object
}
