/*
 * Launches a coroutine in the given scope that watches one property selection view and writes each
 * chosen option's item id into the view model's property at this launcher's index.
 */
package id.mit.ineom.android.cymelio

import app.asset2.SelectionAssetProperties
import app.result.FInvOption
import id.mit.ineom.android.ui.common.flowui.form.ChoiceValues
import id.mit.ineom.android.ui.common.flowui.form.SingleSelectionFormView
import id.mit.ineom.android.ui.common.flowui.form.valueChangesFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PropsSelectionLauncher(private val view: SingleSelectionFormView, private val selection: SelectionAssetProperties, private val fragment: AssetFormFragment, private val index: Int) {
    fun launchIn(scope: CoroutineScope){
        // The Job from launch is not kept, so this collection ends only when the scope is
        // cancelled or the flow completes.
        scope.launch {
            view.valueChangesFlow().collectLatest { options: ChoiceValues<FInvOption>? ->
                val dataProperty: FInvOption? = options?.value
                // Only a non-null option on a view whose tag equals the selection label updates
                // the property; any other change is ignored.
                if (view.tag == selection.label && dataProperty != null) {
                    fragment.assetViewModel.updateProperty(
                        index,
                        dataProperty.itemId
                    )
                }
            }
        }
    }
}
