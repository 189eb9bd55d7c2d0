/*
 * Plain text form field whose values are built through TextValue as the value factory; setAllCaps
 * adds or removes an all-caps input filter on the editor and records the flag in allCaps.
 */
package id.mit.ineom.android.ui.common.flowui.form

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet

open class EdittextFlowFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EditableTextFormField<TextValue, String>(context, attrs, defStyleAttr) {

    private var allCaps: Boolean = false

    override val valueFactory: ValueFactory<TextValue, String>
        get() = TextValue

    fun setAllCaps(value: Boolean) {
        if (value) {
            addInputFilter(InputFilter.AllCaps())
        } else {
            removeInputFilter(InputFilter.AllCaps())
        }
        allCaps = value
    }
}
