/*
 * Sets the form ready state. A non-null validation flag in the view model takes priority;
 * otherwise a non-null form uses the store's online check on its ids, and a null form leaves the
 * state alone.
 */
package app.welvolix.base

import app.maintenance.FormStore
import app.form3.TicketForm

class TicketOnlineCollector(
    private val viewModel: ResourceManagementFormPageBaseViewModel
) {

    suspend fun invokeSuspend(form: TicketForm?) {
        if (viewModel.validationFlag != null) {
            viewModel.formReadyState.value = viewModel.validationFlag

        } else if (form != null) {
            val fStore = FormStore.isTicketOnline(
                    form.ticketId.data,
                    form.maintenanceFormId.data
                )

            viewModel.formReadyState.value = fStore
        }
    }

}
