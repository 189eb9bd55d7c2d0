/*
 * Serves as the base layout for one form field: a title with an optional red required marker, a
 * list of validators, edit and read-only flags, and listeners told of each validation result.
 * validate runs the validators, then calls refreshView and notifies listeners; setting isRequired
 * adds or removes the required validator and revalidates. A dependent field is found by id from
 * the root view when this view is attached, and its editMode decides this view's visibility
 * whenever editMode is set here. Subclasses supply textTitle, getValue and refreshView.
 */
package id.mit.ineom.android.ui.common.flowui.form

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.res.ColorRes as PaletteColors
import app.res3.ColorResources

abstract class FlowFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The default combines the class name with a generated id, so it differs per instance; only
     * the setter stores it as the view tag, through super.setTag, which bypasses the throwing
     * override.
     */
    var name: String = this::class.java.simpleName + ":" + View.generateViewId()
        set(value) {
            super.setTag(value)
            field = value
        }
    /**
     * Null or negative ids are ignored when looking up the dependent view.
     */
    protected var dependentViewId: Int? = null
    private var dependentView: FlowFormView? = null
    private val validationChangeListeners by lazy(LazyThreadSafetyMode.NONE) {
        mutableListOf<ValidationChangeListener>()
    }
    private val validatorList by lazy(LazyThreadSafetyMode.NONE) {
        mutableListOf<Validator<FormValue>>()
    }
    /**
     * Created once, so the same instance is added and removed; each true assignment adds another
     * copy and each false removes one.
     */
    private val requiredValidator by lazy {
        DialogUtils(context)
    }
    var isRequired: Boolean = false
        set(value) {
            if (value) {
                validatorList.add(requiredValidator)
            } else {
                validatorList.remove(requiredValidator)
            }
            field = value
            // Re-runs setTitleSpannable on the current title text so the body colour and, when
            // required, the marker are applied.
            title = title
            validate()
        }
    open var editMode: Boolean = true
        set(value) {
            // Visibility follows the dependent view's editMode only at the moment this property is
            // set; later changes on the dependent view do not update it.
            val depView = dependentView
            if (depView != null) {
                visibility = if (depView.editMode) View.VISIBLE else View.GONE
            }
            field = value
            refreshView()
        }

    var isReadOnly: Boolean = false
        set(value) {
            field = value
            refreshView()
        }

    /**
     * rootView is the top of the whole view hierarchy, so lookups through root search beyond this
     * layout's own children.
     */
    protected val root: ViewGroup
        get() = rootView as ViewGroup

    protected abstract val textTitle: TextView

    var title: String
        get() = textTitle.text.toString()
        set(value) {
            setTitleSpannable(value)
        }
    var formTag: Any? = null
    /**
     * Stays NotValidated until validate first runs.
     */
    var validationState: ValidationState =
        ValidationState.NotValidated
        protected set

    private fun updateDependentView() {
        dependentViewId?.takeIf { it >= 0 }?.let {
            dependentView = root.findViewById(it)
        }
    }


    private fun notifyValidationChanged() {
        for (listener in validationChangeListeners) {
            listener.onValidationChanged(validationState)
        }
    }

    abstract fun refreshView()

    /**
     * The whole title gets the body colour; in the appended " *" only the last character, the
     * asterisk, is coloured red.
     */
    private fun setTitleSpannable(text: String) {
        val sb = SpannableStringBuilder(text)
        sb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, ColorResources.textBody)),
            0,
            sb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (isRequired) {
            val required = SpannableString(" *")
            required.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, PaletteColors.primary_red_500)),
                required.length - 1,
                required.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sb.append(required)
        }
        textTitle.text = sb
    }

    fun isEditModeEnabled(): Boolean {
        return editMode
    }

    abstract fun getValue(): FormValue?

    protected fun isEditable(): Boolean {
        // isEditModeEnabled returns editMode, so this equals !isReadOnly && editMode.
        return !isReadOnly && editMode && isEditModeEnabled()
    }
    fun removeValidationChangeListener(validationChangeListener: ValidationChangeListener) {
        validationChangeListeners.remove(validationChangeListener)
    }

    fun addValidationChangeListener(validationChangeListener: ValidationChangeListener) {
        validationChangeListeners.add(validationChangeListener)
    }

    /**
     * Validators run from the last added to the first, and the first Error stops the loop;
     * otherwise the result is that of the first-added validator, which runs last. With [A, B], B
     * runs, and if it does not fail, A's result is kept. With no validators the state is Success
     * with the current value.
     */
    fun validate(): ValidationState {
        var state: ValidationState = ValidationState.Success(getValue())
        for (i in validatorList.indices.reversed()) {
            state = validatorList[i].validate(getValue())
            if (state is ValidationState.Error) break
        }
        validationState = state
        refreshView()
        notifyValidationChanged()
        return state
    }

    /**
     * The dependent view is looked up here, once the view is attached, instead of in the
     * constructor.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateDependentView()
    }

    /**
     * Plain tags are refused; use name, keyed tags or formTag.
     */
    override fun setTag(tag: Any?) {
        throw IllegalAccessError("Default tag is not supported at this moment. Use keyed tag or formTag instead")
    }

    fun setActive(active: Boolean) {
        editMode = active
    }

    fun interface ValidationChangeListener {
        fun onValidationChanged(result: ValidationState)
    }
}
