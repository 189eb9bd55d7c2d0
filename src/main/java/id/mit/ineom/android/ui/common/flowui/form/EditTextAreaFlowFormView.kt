/*
 * Turns the inherited text field into a multi-line text area: the input type allows line breaks,
 * and the editor is sized to exactly three lines without growing further.
 */
package id.mit.ineom.android.ui.common.flowui.form

import android.content.Context
import android.text.InputType
import android.util.AttributeSet

class EditTextAreaFlowFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EdittextFlowFormView(context, attrs, defStyleAttr) {

    init {
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE

        editText.isSingleLine = false
        editText.setLines(3)
        editText.maxLines = 3
    }
}
