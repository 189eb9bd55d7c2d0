/*
 * Shows a bottom sheet that changes a ticket's status and records a status remark, backed by a
 * TicketUpdateViewModel. When the view is created, it sets the button and title text, the
 * picklist's query filter and the ticket number. It then starts one job that collects edit mode,
 * picklist and remark changes, UI state and edit events. That job is cancelled in onDestroyView.
 * Open hooks let subclasses add form fields, extra bindings, change validation and reactions to a
 * status change.
 */
package ticketmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.res2.StringResources
import app.res2.StyleIds
import app.ticket2.EmptyObject
import app.ticket2.Ticket2 as Ticket
import app.ticket2.toDetails
import app.ui.binding3.ChangeTicketStatusBinding
import id.mit.cts.data.ApiResult
import id.mit.cts.data.Status2 as Status
import id.mit.cts.ui.view.FormFieldView
import id.mit.cts.ui.view.SelectionChipItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ticket.query.SelectionFilter
import ticket.query.SelectionOperator
import ticket.update.TicketUpdateViewModel
import ticket.update.TicketUpdateViewModel.TicketAction
import viewmodels.TicketDetailViewModelFactory

open class ChangeTicketStatusBottomSheetDialogFragment : WfmBottomSheetDialogFragment<ChangeTicketStatusBinding>() {

    override fun getTheme(): Int = StyleIds.CtsBottomSheet_KeyboardFix_Theme

    protected val viewModel: TicketUpdateViewModel by viewModels {
        createViewModelFactory()
    }

    private var bindJob: Job? = null

    private fun createViewModelFactory(): TicketDetailViewModelFactory {
        return TicketDetailViewModelFactory(ticket, this)
    }

    /**
     * A new save flow is built on each read, and it passes only the "status" field name to
     * saveTicket.
     */
    override val resultFlow: Flow<ApiResult<EmptyObject>>
        get() = viewModel.saveTicket(listOf("status"))

    override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ChangeTicketStatusBinding {
        return ChangeTicketStatusBinding.inflate(inflater, container, false)
    }

    override fun computeExpandedHeight(expandedHeight: Int): Int {
        // Shrinks the expanded height by a factor of 1.2, so 1200 becomes 1000.
        return (expandedHeight / 1.2).toInt()
    }

    protected fun ChangeTicketStatusBinding.addFormView(formView: FormFieldView) {
        // Inserts before the current last child, so the last child stays at the bottom; with 3
        // children the new view goes in at index 2.
        val i = rootLayout.childCount - 1
        rootLayout.addView(formView, i)
    }

    private fun buildStatusFilter(): List<SelectionFilter> {
        // The query matches entries whose "current" or "next" field equals the ticket's current
        // status code, read from the view model when the picklist asks for it.
        val filter = SelectionFilter("status", SelectionOperator.OR)
        val currentStatusId = viewModel.ticket.value.status.code
        val current = SelectionFilter("current", SelectionOperator.EQUAL).apply {
            stringValue = currentStatusId
        }
        val next = SelectionFilter("next", SelectionOperator.EQUAL).apply {
            stringValue = currentStatusId
        }
        filter.children = listOf(current, next)
        return listOf(filter)
    }

    private fun ChangeTicketStatusBinding.bindState(
        accept: (TicketUpdateViewModel.TicketAction) -> Unit
    ) {
        // Each launch below is a child of bindJob, so cancelling bindJob stops all of them; the
        // final editEvents collection runs in the parent coroutine itself.
        bindJob = viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.editMode.collectLatest { isEditMode ->
                    setEditMode(isEditMode)
                }
            }
            launch {
                val changeEvent = statusPicklist.changeEvent
                val name = statusPicklist.name
                changeEvent.collectLatest { selection ->
                    accept(TicketAction.EditField(name) {
                        // If the first selection's tag is missing or not a Status, the edit action
                        // is still sent, but it changes nothing and onStatusChanged is not called.
                        val status = selection.firstOrNull()?.tag as? Status
                        if (status != null) {
                            this.status = status
                            // Hooks get the status of the ticket the dialog was opened with, not
                            // the previously selected status.
                            onStatusChanged(this@ChangeTicketStatusBottomSheetDialogFragment.ticket.status, status)
                        }
                    })
                }
            }
            launch {
                val changeEvent = remarkForm.changeEvent
                val name = remarkForm.name
                changeEvent.collectLatest { value ->
                    viewModel.mutableTicket.value.statusRemark = value
                    viewModel.editEventChannel.emit(
                        TicketUpdateViewModel.EditEvent(name, viewModel.mutableTicket.value)
                    )
                }
            }
            launch {
                // Each state update shows the status of the ticket this dialog was opened with
                viewModel.uiState.collectLatest {
                    val status = ticket.status
                    statusPicklist.setVisibleChipSelectionList(listOfNotNull(
                        status?.let {
                            SelectionChipItem(status.itemId, status.code, status.name, true, status)
                        }
                    ))
                }
            }
            viewModel.editEvents.collectLatest { editEvent ->
                val isEnabled = shouldAcceptChange(editEvent.fieldName, editEvent.ticket)
                // The confirm button follows the latest edit event; by default every change
                // enables it.
                setButtonEnabled(isEnabled)
            }
        }
        // Extra bindings get the view lifecycle scope rather than bindJob, so they end with the
        // view lifecycle and not when onDestroyView cancels bindJob.
        bindExtraState(viewLifecycleOwner.lifecycleScope, accept)
        // Edit mode is requested only after the collectors have been launched.
        accept(TicketUpdateViewModel.TicketAction.EditMode(true))
    }

    protected open fun ChangeTicketStatusBinding.bindExtraState(
        coroutineScope: CoroutineScope,
        accept: (TicketAction) -> Unit
    ) {

    }

    protected open fun shouldAcceptChange(fieldName: String, ticket: Ticket): Boolean = true

    open protected fun setEditMode(isEditMode: Boolean) {
        viewBinding.apply {
            statusPicklist.editMode = isEditMode
            remarkForm.editMode = isEditMode
        }
    }

    protected open fun onStatusChanged(statusBefore: Status, statusAfter: Status) {

    }

    protected open fun onFormContainerReady(container: ViewGroup) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the binding coroutines so they no longer touch the destroyed view.
        bindJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonConfirm.buttonText = getString(StringResources.cts_ticketAction_changeTicketStatus)
        contentBinding.title.setText(getString(StringResources.cts_change_status))
        viewBinding.apply {
            // The filter is a lambda, so it is rebuilt with the current status each time the
            // picklist queries.
            statusPicklist.selectionFilter = {
                buildStatusFilter()
            }
            ticketNumberForm.setValue(ticket.number)
            // Subclasses can add fields to the form before state binding starts.
            onFormContainerReady(rootLayout)
            bindState(viewModel.actionHandler)
        }
    }

    companion object {
        fun create(ticket: Ticket): ChangeTicketStatusBottomSheetDialogFragment {
            // The ticket is stored as its details form under "extra_ticket".
            val extra = bundleOf(
                "extra_ticket" to ticket.toDetails()
            )
            return ChangeTicketStatusBottomSheetDialogFragment().apply {
                arguments = extra
            }
        }
    }
}
