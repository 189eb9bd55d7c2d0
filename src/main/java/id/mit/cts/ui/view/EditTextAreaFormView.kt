/*
 * Multi-line variant of the edit-text form field that forces at least three visible lines once the
 * parent has applied its styled attributes.
 */
package id.mit.cts.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View

class EditTextAreaFormView : EditTextFormView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr)

    @JvmOverloads
    constructor(context: Context, name: String, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, name, attrs, defStyleAttr)

    override fun applyAttributes(root: View, sat: TypedArray) {
        super.applyAttributes(root, sat)
        // Runs after the parent has set minLines from the minLines attribute, so 3 overrides any
        // value given there.
        editText.minLines = 3
    }
}
