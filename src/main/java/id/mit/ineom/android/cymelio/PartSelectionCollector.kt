/*
 * Watches a single-selection form view, and for each chosen Part updates the view model's part,
 * then saves the asset with that part's item id.
 */
package id.mit.ineom.android.cymelio

import app.asset2.Part
import id.mit.ineom.android.ui.common.flowui.form.ChoiceValues
import id.mit.ineom.android.ui.common.flowui.form.SingleSelectionFormView
import id.mit.ineom.android.ui.common.flowui.form.valueChangesFlow
import kotlinx.coroutines.flow.collectLatest

class PartSelectionCollector(private val view: SingleSelectionFormView, private val fragment: AssetFormFragment) {
    suspend fun collectParts(){
        view.valueChangesFlow().collectLatest { options: ChoiceValues<Part>? ->
            val dataPart = options?.value as? Part ?: return@collectLatest
            // A null choice or null value returns early, so neither the update nor the save runs
            // for it.
            fragment.assetViewModel.updatePart(dataPart)
            fragment. saveAsset(part_id = dataPart.itemId)
        }
    }
}
