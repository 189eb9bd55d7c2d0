/*
 * Combines a component result and a field-data result into the main form's validation result and
 * stores it in the view model's formStatusState.
 */
package app.cydelin

import app.maintenance.WelvoLixUtil
import app.events.Result
import app.events.SimpleFormValidationResult
import app.form3.TicketForm
import app.component.CallbackComponent
import app.component.MaintenanceFieldData

internal class MainFormValidationCollector(val viewModel: ResourceManagementFormPageViewModel) {
    internal suspend fun combineMainFormValidation(
        form: TicketForm?,
        result1: Result<List<CallbackComponent>>,
        result2: Result<List<MaintenanceFieldData>>,
    ) {
        if (form == null) {
            return
        }

        when {
            // Both results must succeed. A missing form or any non-success result leaves
            // formStatusState unchanged. These returns also let result1.data and result2.data be
            // read below.
            result1 !is Result.Success -> return
            result2 !is Result.Success -> return
        }

        val t = WelvoLixUtil.buildFieldValueList(result1.data, result2.data)
        val frmId = form.maintenanceFormId.dataOrNull
        val tId = form.ticketId.dataOrNull
        // formId is filled from the form's maintenanceFormId, not from its formId.
        val n1 = SimpleFormValidationResult(
            formId = frmId as Int,
            ticketId = tId as Int,
            valueValidationResults = t,
        )
        viewModel.formStatusState.value = n1
    }
}
