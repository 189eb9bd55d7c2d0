/*
 * Hosts a ticket selection screen that reads a required page title and an optional parent ticket
 * from the launching intent, gives the parent to the view model and forwards toolbar clicks to it
 * as actions. Two collectors run only while the activity is at least STARTED. Selection events
 * swap the regular toolbar for a selection toolbar showing the selected count. Activity-state
 * strings toggle the filter button or show a success sheet, whose confirmation finishes the
 * activity with an OK result.
 */
package id.mit.cts.ticketlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.createNotificationSheet
import app.common.logMessage
import app.res3.DrawableIds
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.page.ThemedBindingActivity
import app.res2.StringResources
import app.sheet.AlertOption
import app.ticket2.Ticket2 as Ticket
import ixsavel.TicketSelectionListViewModel
import ixsavel.TicketSelectionListViewModel.Action
import app.ui.binding3.TicketSelectionBinding
import viewmodels.SavedStateViewModelFactory

class TicketSelectionListActivity : ThemedBindingActivity<TicketSelectionBinding>() {

    /**
     * Scoped to this activity through viewModels, so it outlives configuration changes, while
     * readArguments sets its currentTicket again on each onCreate.
     */
    private val viewModel by viewModels<TicketSelectionListViewModel> { SavedStateViewModelFactory(this) }

    private var pageTitle: String? = null
    private var parentTicket: Ticket? = null

    override fun createBinding(): TicketSelectionBinding {
        return TicketSelectionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the title is set below, because pageTitle stays null until then; it
        // throws when the extras or the title are missing.
        readArguments()
        setupTheme("appbar_status_bar")

        binding.toolbar.imageBack.setOnClickListener { onBackPressed() }
        binding.toolbar.textTitle.setText(pageTitle)
        binding.toolbar.buttonText.setText("Filter")
        binding.toolbar.buttonFilterToolbar.visibility = View.VISIBLE
        binding.toolbar.buttonFilterToolbar.setOnClickListener { viewModel.actionHandler(Action.Submit) }
        // Leaving selection mode clears the selection and restores the regular toolbar at once,
        // without waiting for a selection event.
        binding.selectionToolbar.imageBack.setOnClickListener {
            viewModel.actionHandler(Action.ClearSelection)
            binding.toolbar.root.visibility = View.VISIBLE
            binding.selectionToolbar.root.visibility = View.GONE
        }
        binding.selectionToolbar.saveButton.setOnClickListener { viewModel.actionHandler(Action.Dismiss) }

        // Starting in the empty state hides the filter button until the view model reports
        // activity.show-list.
        viewModel.actionHandler(Action.ChangeActivityState("activity.empty"))

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The event value is ignored and the current selectedTickets is read instead; for
                // example, with 3 tickets selected the regular toolbar is hidden, the selection
                // toolbar is shown and its title reads 3.
                viewModel.selectionEvents.collectLatest {
                    // The regular toolbar is shown only while nothing is selected
                    binding.toolbar.root.visibility = if (viewModel.selectedTickets.value.isNullOrEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    binding.selectionToolbar.root.visibility = if (viewModel.selectedTickets.value.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    binding.selectionToolbar.textTitle.text = viewModel.selectedTickets.value.size.toString()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.activityState.collectLatest {
                    logMessage("ACTIVITY_STATE", it)

                    // States not listed here, like activity.failed, leave the screen unchanged.
                    when (it) {
                        "activity.failed" -> {}
                        "activity.show-list" -> binding.toolbar.buttonFilterToolbar.visibility = View.VISIBLE
                        "activity.success" -> {
                            val sheet = createNotificationSheet(
                                fragmentManager = supportFragmentManager,
                                lifecycleOwner = this@TicketSelectionListActivity,
                                option = AlertOption(
                                    title = getString(StringResources.cts_success),
                                    dismissOnTouchOutside = true,
                                    illustrationImage = DrawableIds.flowui_ic_illustration_successful,
                                ).apply {
                                    // The number is null when no parent ticket extra was passed.
                                    setMessage(getString(StringResources.cts_create_relation_success, parentTicket?.number))
                                },
                                onConfirm = { setResultAndFinish() }
                            )
                            sheet.show()
                        }
                        "activity.empty" -> binding.toolbar.buttonFilterToolbar.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Reports success to the caller through RESULT_OK and a true extra.process-result flag before
     * closing.
     */
    private fun setResultAndFinish() {
        val resultIntent = Intent()
        resultIntent.putExtra("extra.process-result", true)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun readArguments() {
        intent.extras?.apply {
            pageTitle = getString("page_title")
                ?: throw IllegalStateException("Expecting page title argument")
            // The parent ticket is optional; getParcelable yields null when the key is absent.
            parentTicket = getParcelable("parent_ticket_number")
            viewModel.currentTicket = parentTicket
        } ?: throw IllegalStateException("Expecting page title argument")
    }

    companion object
}
