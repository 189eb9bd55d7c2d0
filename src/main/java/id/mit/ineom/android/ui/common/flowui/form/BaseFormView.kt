package id.mit.ineom.android.ui.common.flowui.form

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.res3.LayoutIds
import app.res3.StyleableAttrs
import app.res3.ViewIds

/**
 * Form row of a title, an input field and a warning icon (layout_flowuix_form_field_edittext).
 * The field is enabled only while the row is editable, and the icon shows while validation fails.
 */
abstract class BaseFormView<F : TextFormValue<out V>, V> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChainedFormView<F, V, String>(context, attrs, defStyleAttr) {

    final override val textTitle: TextView
    val editText: EditText
    val imageWarning: ImageView

    init {
        View.inflate(context, LayoutIds.layout_flowuix_form_field_edittext, this)
        textTitle = findViewById(ViewIds.text_title)
        editText = findViewById(ViewIds.edittext)
        imageWarning = findViewById(ViewIds.image_warning)
        // A title the layout gives the field (app:title) is shown above it.
        val array = context.obtainStyledAttributes(attrs, StyleableAttrs.FlowFormView)
        array.getString(StyleableAttrs.FlowFormView_title)?.let { title = it }
        array.recycle()
    }

    /**
     * The field's text; null clears it.
     */
    var text: String?
        get() = editText.text.toString()
        set(value) {
            editText.setText(value)
        }

    fun addInputFilter(filter: InputFilter) {
        editText.filters = editText.filters + filter
    }

    /**
     * Removes the field's filters of the given filter's class, as filters have no equality of
     * their own.
     */
    fun removeInputFilter(filter: InputFilter) {
        editText.filters = editText.filters.filterNot { it.javaClass == filter.javaClass }.toTypedArray()
    }

    override fun refreshView() {
        editText.isEnabled = isEditable()
        imageWarning.visibility = if (validationState is ValidationState.Error) View.VISIBLE else View.GONE
    }
}

/**
 * The field's end icon, set through setIcon { setDrawable(...); setOnClick { ... } }.
 */
class FormFieldIcon(private val editText: EditText) {
    fun setDrawable(drawable: android.graphics.drawable.Drawable?) {
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    fun setOnClick(onClick: () -> Unit) {
        editText.setOnClickListener { onClick() }
    }
}

fun BaseFormView<*, *>.setIcon(setup: FormFieldIcon.() -> Unit) = FormFieldIcon(editText).setup()
