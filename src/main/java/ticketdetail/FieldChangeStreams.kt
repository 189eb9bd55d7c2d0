package ticketdetail

import app.ticket2.MutableTicket
import id.mit.cts.ui.view.EditTextFormView
import id.mit.cts.ui.view.SelectionChipItem
import id.mit.cts.ui.view.SelectionFormView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ticketdetail.SharedTicketDetailViewModel.TicketDetailAction

/**
 * Forwards each change of a picklist field to the detail view model as an edit of the field
 * (named by the view), which edit applies to the editable ticket. A newer change cancels the
 * handling of an older one.
 */
fun CoroutineScope.streamSingleSelectionFieldChange(
    view: SelectionFormView,
    actionHandler: (TicketDetailAction) -> Unit,
    edit: MutableTicket.(List<SelectionChipItem>) -> Unit,
) {
    launch {
        view.changeEvent.collectLatest { selected ->
            actionHandler(TicketDetailAction.EditField(view.name) { edit(selected) })
        }
    }
}

/** The text field form of streamSingleSelectionFieldChange; cleared text arrives as null. */
fun CoroutineScope.streamFieldChange(
    view: EditTextFormView,
    actionHandler: (TicketDetailAction) -> Unit,
    edit: MutableTicket.(String?) -> Unit,
) {
    launch {
        view.changeEvent.collectLatest { value ->
            actionHandler(TicketDetailAction.EditField(view.name) { edit(value) })
        }
    }
}
