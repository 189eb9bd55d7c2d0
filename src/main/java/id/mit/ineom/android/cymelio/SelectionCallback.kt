/*
 * Adapts a form field's value-change events into an optional choice callback.
 */
package id.mit.ineom.android.cymelio

import id.mit.ineom.android.ui.common.flowui.form.ChainedFormView
import id.mit.ineom.android.ui.common.flowui.form.ChoiceValues
import id.mit.ineom.android.ui.common.flowui.form.TextFormValue
import app.result.ListItem

internal class SelectionCallback<F : TextFormValue<out V>, V>(
    private val onSelected: ((ChoiceValues) -> Unit)?,
) : ChainedFormView.ValueChangeListener<F, V> {
    override fun onValueChanged(value: F?) {
        notifySelection((value as ChoiceValues?)?.item)
    }

    fun notifySelection(item: ListItem?) {
        // A null value or a null callback produces no call, so clearing the field never notifies
        // the listener.
        item?.also { onSelected?.invoke(ChoiceValues(it)) }
    }
}
