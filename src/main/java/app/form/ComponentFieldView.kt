package app.form

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.callbacks3.OnDataChangeListener
import app.form6.BaseFormField
import id.mit.ineom.mobile.android.util.RequiredTitleFormatter

/**
 * Base implementation of form component
 */
abstract class ComponentFieldView(
    context: Context,
    private var callback: OnDataChangeListener?
) : BaseFieldView(context), CallbackAware {

    /**
     * Sets the key (field id) of this component.
     *
     * @param name The key.
     */
    override fun setKey(name: String?) {
        getComponent().setTag(name)
    }

    /**
     * Gets the key (field id) of this component.
     *
     * @return The key.
     */
    override fun getKey(): String {
        return getComponent().tag
    }

    /**
     * Sets the description (field name) of this component.
     *
     * @param text The description.
     */
    override fun setDescription(text: String?) {
        getComponent().setSubtitle(text)
    }

    /**
     * Gets the description (field name) of this component.
     *
     * @return The description.
     */
    override fun getDescription(): String {
        return getComponent().subtitle
    }

    /**
     * Sets the title of this component.
     *
     * @param text The title.
     */
    override fun setTitle(text: String?) {
        // Title and description share one slot, the field name.
        setDescription(text)
    }

    /**
     * Sets the caption of this component.
     *
     * @param text The caption.
     */
    override fun setCaption(text: String?) {
        // The caption is decorated for the required state before storing, so the stored caption
        // and the field label both carry it.
        val fixedText = text?.let { RequiredTitleFormatter.formatRequiredTitle(it, isRequired) }?.toString()
        super.setCaption(fixedText)
        getComponent().setDefaultValue(fixedText)
    }

    /**
     * Sets the guide (field label) of this component.
     *
     * @param text The guide.
     */
    override fun setGuide(text: String?) {
        // Unlike setCaption, this writes only the field label and leaves the stored caption alone.
        val fixedText = text?.let { RequiredTitleFormatter.formatRequiredTitle(it, isRequired) }
        getComponent().setDefaultValue(fixedText?.toString())
    }

    /**
     * Gets the guide (field label) of this component.
     *
     * @return The guide.
     */
    override fun getGuide(): String {
        return getComponent().defaultValue
    }

    /**
     * Sets whether this component is required.
     *
     * @param required Whether the component is required.
     */
    override fun setRequired2(required: Boolean) {
        super.setRequired2(required)
        getComponent().setValidated(required)
        // Reassigning caption reruns setCaption, so the label is reformatted with the new required
        // flag.
        caption = caption
    }

    /**
     * Gets the unit of this component.
     *
     * @return The unit.
     */
    override fun getUnit(): String {
        // Unit and help text are one value, kept as the component's field type.
        return helpText
    }

    /**
     * Sets the unit of this component.
     *
     * @param value The unit.
     */
    override fun setUnit(value: String?) {
        setHelpText(value)
    }

    /**
     * Gets the help text (field type) of this component.
     *
     * @return The help text.
     */
    override fun getHelpText(): String {
        return getComponent().placeholder
    }

    /**
     * Sets the help text (field type) of this component.
     *
     * @param value The help text.
     */
    override fun setHelpText(value: String?) {
        getComponent().setPlaceholder(value)
    }

    /**
     * Sets the value of this component.
     *
     * @param value The value.
     */
    override fun setRawValue(value: Any?) {
        // Any non-null value is stored as its toString(); null passes through as null.
        val text: String? = value?.toString()
        getComponent().setValue(text)
    }

    /**
     * Gets the value of this component.
     *
     * @return The value.
     */
    override fun getRawValue(): String? {
        return getComponent().getValue()
    }

    /**
     * Sets the callback of this component.
     *
     * @param callback The callback.
     */
    override fun setCallback(callback: OnDataChangeListener?) {
        this.callback = callback
    }

    /**
     * Creates the main view of this component.
     *
     * @param context The context.
     * @param parent The parent view group.
     * @param attachToParent Whether to attach to the parent.
     * @return The main view.
     */
    override fun createMainView(context: Context, parent: ViewGroup, attachToParent: Boolean): View {
        // This calls createComponent, not getComponent. It runs during inflation, before _binding
        // is set, so getComponent would re-enter ensureInflated and recurse.
        return createComponent().createView(parent)
    }

    /**
     * Gets the component of this field.
     *
     * @return The component.
     */
    open fun getComponent(): BaseFormField {
        // createComponent must return the same instance on every call. Otherwise these setters
        // would act on an object other than the one whose view was inflated.
        ensureInflated()
        return createComponent()
    }

    /**
     * Gets the callback of this component.
     *
     * @return The callback.
     */
    protected fun getCallback(): OnDataChangeListener? {
        return callback
    }

    /**
     * Creates the component of this field view.
     *
     * @return The created component.
     */
    protected abstract fun createComponent(): BaseFormField
}
