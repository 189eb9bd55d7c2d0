/*
 * Handles a pick from a searchable company list: the picked company's title goes into the form
 * field, and the fragment's view model then saves that field.
 */
package app.welvolix.base

import app.form.TextInputComponent
import id.mit.ineom.m.android.model.Company
import id.mit.ineom.mobile.android.util.SearchableListDialog

class CompanyCallback(
    private val field: TextInputComponent,
    private val fragment: ResourceManagementFormPageBaseFragment,
) : SearchableListDialog.OnItemSelectedListener<Company> {
    /**
     * Cancelling leaves the field unchanged.
     */
    override fun onCancel() {

    }

    override fun onItemSelected(company: Company?) {
        field.setRawValue(company?.title)
        fragment.viewModel?.saveComponentField(field)
    }

}
