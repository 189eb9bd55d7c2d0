/*
 * Stores the picked name in the view model, together with its id converted with toInt as the
 * reference id.
 */
package id.mit.ineom.android.cymelio

import id.mit.ineom.android.ui.common.flowui.form.ChoiceValues
import app.result.ListItem

internal class NameSelectedListener(
    private val fragment: AssetHierarchyEditLocationFragment
) : Function1<ChoiceValues, Unit> {

    override fun invoke(choice: ChoiceValues) {
        onNameSelected(choice.item)
    }

    fun onNameSelected(selectedValue: ListItem) {
        fragment.viewModel.setNameAndRefId(selectedValue.itemName, selectedValue.itemId.toInt())
    }
}
