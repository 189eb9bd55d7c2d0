/*
 * A form field that shows a titled checkbox and publishes its checked state as a Boolean on
 * changeEvent each time it flips. Init reads the title, name, read-only, required, dependency id
 * and initial check from XML attributes. setReadOnly disables the box when the field is read-only
 * or not in edit mode; the required and active flags are only stored and reported back.
 */
package id.mit.cts.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import core.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class CheckBoxFormView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FormFieldView(context, attrs, defStyleAttr) {

    // properties
    private var readOnly = false
    private var required = false
    private var active = true
    /**
     * Stays uninitialized when the XML has no name attribute and the two-argument constructor is
     * used, and reading it then throws UninitializedPropertyAccessException.
     */
    override lateinit var name: String
        private set

    // state nodes
    override val textTitle: TextView
    private val checkBox: CheckBox

    // state flows
    private val changeEventFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val changeEvent: SharedFlow<Boolean>
        get() = changeEventFlow

    init {
        // + inflate layout from xml
        // + assign state nodes
        // + query datas from xml attrs

        val layout = inflate(context, R.layout.layout_form_field_checkbox, this)
        textTitle = layout.findViewById(R.id.text_title)
        checkBox = layout.findViewById(R.id.checkbox)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxFormView)
        val title = typedArray.getString(R.styleable.CheckBoxFormView_title)
        val fieldName = typedArray.getString(R.styleable.CheckBoxFormView_name)
        if (fieldName != null) {
            name = fieldName
        }
        setReadOnly(typedArray.getBoolean(R.styleable.CheckBoxFormView_readOnly, false))
        setRequired(typedArray.getBoolean(R.styleable.CheckBoxFormView_required, false))
        dependentViewId = typedArray.getResourceId(R.styleable.CheckBoxFormView_dependsOn, View.NO_ID)

        this.title = title ?: fieldName ?: ""

        // The listener is attached before the initial check is applied, so changing from the box's
        // unchecked default to the attribute's default of true is emitted as well.
        checkBox.setOnCheckedChangeListener { _, isChecked -> changeEventFlow.tryEmit(isChecked) }
        checkBox.isChecked = typedArray.getBoolean(R.styleable.CheckBoxFormView_isChecked, true)

        typedArray.recycle()
    }

    override fun isRequired(): Boolean = required

    override fun setRequired(value: Boolean) {
        required = value
    }

    override fun isReadOnly(): Boolean = readOnly

    override fun setReadOnly(value: Boolean) {
        checkBox.isEnabled = !value && editMode
        readOnly = value
    }

    override fun isActive(): Boolean = active

    override fun setActive(value: Boolean) {
        active = value
    }

    override fun validate() {
        // Clears the box instead of checking anything; when it was checked, this fires the
        // listener with false.
        checkBox.isChecked = false
    }

    fun setChecked(isChecked: Boolean) {
        checkBox.isChecked = isChecked
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        fieldName: String,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : this(context, attrs, defStyleAttr) {
        // Runs after the primary init, so name is set here even without an XML name, and an empty
        // title (neither title nor name attribute) becomes fieldName.
        name = fieldName
        if (title.isEmpty()) {
            title = name
        }
    }
}
