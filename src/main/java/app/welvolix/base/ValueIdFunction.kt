/*
 * Function object that maps a form value to its collection id string through the view model.
 */
package app.welvolix.base

import id.mit.ineom.m.android.db.MaintenanceFormValue

class ValueIdFunction(
    private val viewModel: ResourceManagementFormPageBaseViewModel
) : (MaintenanceFormValue) -> String {

    override fun invoke(value: MaintenanceFormValue): String {
        return viewModel.getCollectionIdString(value)
    }

}
