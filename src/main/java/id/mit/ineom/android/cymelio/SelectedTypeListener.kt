/*
 * Handles a pick in the type field. It stores the type id, resolves that type's lookup as the
 * reference table and clears the name field. It then passes the type code to the view model.
 */
package id.mit.ineom.android.cymelio

import app.asset2.LocationType
import id.mit.ineom.android.ui.common.flowui.form.ChoiceValues
import app.result.ListItem
import app.result.Result

internal class SelectedTypeListener(
    private val fragment: AssetHierarchyEditLocationFragment,
    private val result: Result<List<LocationType>>
) : Function1<ChoiceValues, Unit> {
    override fun invoke(choice: ChoiceValues) {
        onTypeSelected(choice.item)
    }

    fun onTypeSelected(selectedValue: ListItem) {
        fragment.viewModel.setTypeId(selectedValue.itemId)
        // The cast holds because this listener is only built in TypeOptionsCoroutine's Success
        // branch. If no type matches the id, the reference table becomes null.
        fragment.viewModel.setRefTable((result as Result.Success).data.find { it.getType().id == selectedValue.itemId.toInt() }?.getLookup())
        fragment.binding.name.setFormValue(null)
        fragment.viewModel.selectTypeCode(selectedValue.itemCode)
    }
}
