/*
 * Function object that builds the form value for a field through the view model's createFormValue.
 */
package app.welvolix.base

import app.events.FormField2
import id.mit.ineom.m.android.db.MaintenanceFormValue

class ValueByComponentFunction(
    private val viewModel: ResourceManagementFormPageBaseViewModel
) : (FormField2) -> MaintenanceFormValue {

    override fun invoke(component: FormField2): MaintenanceFormValue {
        return viewModel.createFormValue(component)
    }

}
