/*
 * Turns each emitted ticket form into an activity-type request. The form id, subtype and ticket id
 * become string parameters, and the resulting flow is collected into the view model through
 * LiveDataUpdater. Upstream errors are stored in actTypesState as a failure.
 */
package app.cydelin

import app.events.Result
import app.form3.TicketForm
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class TicketFormCollector(
    private val viewModel: ResourceManagementFormPageViewModel
) : FlowCollector<TicketForm?> {

    override suspend fun emit(form: TicketForm?) {
        // A null form, or any of the three fields lacking data, ends this emission without making
        // a request.
        if (form == null) return
        val formId = form.formId?.dataOrNull ?: return
        val subtype = form.ticketSubtype.dataOrNull ?: return
        val ticketId = form.ticketId.dataOrNull ?: return
        
        val params = mapOf(
            "form_id" to formId.toString(),
            "subtype" to subtype,
            "ticket_id" to ticketId.toString()
        )
        
        viewModel.resourceManagementDataSource
            .getActivityType(params)
            .catch { viewModel.actTypesState.value = Result.failure(throwable = it) }
            .collect(LiveDataUpdater(viewModel))
    }
}
