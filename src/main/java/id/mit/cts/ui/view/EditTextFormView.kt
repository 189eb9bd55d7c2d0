/*
 * Form field view built from an inflated title, EditText and warning row, configured from styled
 * attributes and carrying a validation state. Each text change emits the new text on changeEvent,
 * runs the validator list into formState, then redraws the warning from that state. The edit mode,
 * read-only and required flags all feed updateWarning, which decides both the warning visibility
 * and the error background. Subclasses adjust the views through applyAttributes, which the
 * constructor calls while the attribute array is still open.
 */
package id.mit.cts.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import app.res2.DrawableIds
import app.res2.LayoutIds
import app.res2.ResourceIds
import app.res2.StringResources
import app.res2.StyleableIds

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

import app.common.FormHandlerFactory
import app.common.UiMessage

open class EditTextFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FormFieldView(context, attrs, defStyleAttr) {

    /**
     * The parent's flag is updated before refresh runs, so both the parent and refresh see the new
     * value.
     */
    override var editMode: Boolean = false
        set(value) {
            super.editMode = value
            field = value
            refresh()
        }
    private var readOnly: Boolean = false
    private var required: Boolean = false

    // Emits the current text, or null when the field is empty.
    private val _changeEvent: MutableSharedFlow<String?> = MutableSharedFlow(replay = 0, extraBufferCapacity = 1)
    val changeEvent: SharedFlow<String?>
        get() = _changeEvent

    private var validators: MutableList<FormHandlerFactory> = mutableListOf()

    /**
     * Casts the field to EditTextFormView, so it only works on instances of this class; empty text
     * gives Error with the localized required message, and any text gives Dismissed.
     */
    private val requiredValidator = object : FormHandlerFactory {
        override fun create(formView: FormFieldView): UiMessage {
            val value = (formView as EditTextFormView).getValue()
            return if (value.isNotEmpty()) {
                UiMessage.Dismissed
            } else {
                UiMessage.Error(resources.getString(StringResources.cts_this_field_is_required))
            }
        }
    }

    private val formState: MutableStateFlow<UiMessage> = MutableStateFlow(UiMessage.Dismissed)

    /**
     * Set from the name attribute or by the secondary constructor; reading name before either has
     * run throws.
     */
    private lateinit var fieldName: String

    private val titleView: TextView
    protected val editText: EditText
    private val warningText: TextView
    private val warningGroup: Group

    init {
        val view = View.inflate(context, LayoutIds.layout_form_field_edittext, this)
        titleView = view.findViewById(ResourceIds.text_title)
        editText = view.findViewById(ResourceIds.edittext)
        warningText = view.findViewById(ResourceIds.text_warning)
        warningGroup = view.findViewById(ResourceIds.group_warning)

        val sat: TypedArray = context.obtainStyledAttributes(attrs, StyleableIds.EditTextFormView)
        val title = sat.getString(StyleableIds.EditTextFormView_title)
        val name = sat.getString(StyleableIds.EditTextFormView_name)
        // Without a name attribute, fieldName stays unset here and must come from the secondary
        // constructor.
        if (name != null) {
            fieldName = name
        }
        setReadOnly(sat.getBoolean(StyleableIds.EditTextFormView_readOnly, false))
        setRequired(sat.getBoolean(StyleableIds.EditTextFormView_required, false))
        // The text watcher is not yet attached, so initial content emits no change event; the
        // validation at the end of init covers it instead.
        setValue(sat.getString(StyleableIds.EditTextFormView_contentText))
        setMinLines(sat.getInt(StyleableIds.EditTextFormView_minLines, 1))
        dependentViewId = sat.getResourceId(StyleableIds.EditTextFormView_dependsOn, -1)
        // Falls back from the title attribute to the name attribute, then to an empty string.
        this.title = title ?: name ?: ""

        // Called before recycle so overrides can still read the array; they must not keep a
        // reference to it.
        applyAttributes(view, sat)
        sat.recycle()

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text maps to null, so deleting the last character emits null rather than
                // an empty string.
                _changeEvent.tryEmit(s?.toString()?.let { if (it != "") it else null })
                runValidators()
                updateWarning()
            }
        })

        runValidators()
        updateWarning()
    }

    @JvmOverloads
    constructor(context: Context, fieldName: String, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        this(context, attrs, defStyleAttr) {
        this.fieldName = fieldName
        // The field name becomes the title only when neither attribute supplied one.
        if (title.isEmpty()) {
            title = name
        }
    }

    private fun updateWarning() {
        val state = formState.value

        warningText.text = if (state is UiMessage.Error) {
            state.message
        } else {
            null
        }
        // The warning row shows only for a required field that is not read-only, is in edit mode
        // and whose state is Error.
        warningGroup.visibility = if (!isReadOnly() && editMode && isRequired() && state is UiMessage.Error) {
            VISIBLE
        } else {
            GONE
        }

        editText.background = ContextCompat.getDrawable(
            context,
            if (!isReadOnly() && editMode && isRequired() && state !is UiMessage.Dismissed) {
                DrawableIds.bg_edittext_cts_with_error
            } else {
                DrawableIds.bg_edittext_cts
            }
        )
    }
    private fun runValidators() {
        // Each result overwrites formState, so the last validator in the list decides: a required
        // Error followed by a validator returning Dismissed leaves Dismissed. With no validators,
        // formState keeps its previous value.
        validators.forEach {
            when (val state = it.create(this)) {
                is UiMessage.Dismissed -> formState.value = UiMessage.Dismissed
                else -> formState.value = state
            }
        }
    }

    override fun isActive(): Boolean {
        return editMode
    }

    override fun isReadOnly(): Boolean {
        return readOnly
    }

    override fun isRequired(): Boolean {
        return required
    }

    final override val name: String
        get() = fieldName

    final override val textTitle: TextView
        get() = titleView

    fun getValue(): String {
        return editText.text.toString()
    }

    fun getMinLines(): Int {
        return editText.minLines
    }

    fun setMinLines(value: Int) {
        editText.minLines = value
    }

    open fun refresh() {
        editText.isEnabled = isEditable()
        updateWarning()
    }

    override fun setActive(value: Boolean) {
        editMode = value
    }

    override fun setReadOnly(value: Boolean) {
        readOnly = value
        refresh()
    }

    /**
     * Adding or removing the shared requiredValidator is what makes empty input an error; the
     * state is recomputed only on the next text change or at the end of init.
     */
    override fun setRequired(value: Boolean) {
        if (value) {
            validators.add(requiredValidator)
        } else {
            validators.remove(requiredValidator)
        }
        required = value
    }

    fun setEditTextBackground(drawable: Drawable?) {
        editText.background = drawable
    }

    fun setTextColor(@ColorInt color: Int) {
        editText.setTextColor(color)
    }

    fun setValue(value: String?) {
        editText.setText(value)
    }

    // Clears the input; the text watcher then re-runs the validators.
    final override fun validate() {
        setValue(null)
    }

    fun getFormState(): StateFlow<UiMessage> {
        return formState
    }

    /**
     * The base hook reapplies the current minimum lines; subclasses call super first and then
     * change the views.
     */
    protected open fun applyAttributes(root: View, sat: TypedArray) {
        editText.minLines = getMinLines()
    }
}
