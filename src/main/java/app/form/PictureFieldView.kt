package app.form

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks3.OnDataChangeListener
import app.form6.BaseFormField
import app.form6.PictureField2 as FieldPicture3
import app.resources3.FormBuilder.FormListener
import app.ui.binding2.ComponentAnyWithHelperBinding
import app.ui.binding2.ComponentOverlayPictureBinding
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.mobile.android.util.RequiredTitleFormatter
import model.ScreenState

/**
 * Picture field view
 */
open class PictureFieldView(delegate: FieldPicture3?, context: Context, callback: OnDataChangeListener?) :
    ComponentFieldView(context, callback) {

    /**
     * Lazy, so the component is first built when inflation asks createMainView for its view.
     */
    private val fieldComponent: FieldPicture3 by lazy { createFieldComponent(delegate, context) }
    /**
     * Created on first access of overlayPictureBinding. Reaching photoContainer inflates the base
     * binding first, and the overlay is added there once.
     */
    private val pictureBinding: ComponentOverlayPictureBinding by lazy { createPictureBinding(context) }

    private var eventId = EVENT_ID_PHOTO_CLICK
    /**
     * Listener for the picture field.
     */
    private class PictureListener(private val owner: PictureFieldView) : FormListener {
        /**
         * Called when an event occurs.
         *
         * @param event The event.
         * @param data The data associated with the event.
         */
        override fun onEvent(event: Byte, data: Any?) {
            // Delegate events reach the callback unchanged. A focus change reports this view
            // through onDataReceived.
            owner.getCallback()?.onDataEvent(event, data)
        }

        /**
         * Called when a field is added.
         *
         * @param field The field that was added.
         */
        override fun onFieldAdded(field: BaseFormField) {}

        /**
         * Called when a field's value changes.
         *
         * @param tag The tag of the field.
         * @param oldValue The old value of the field.
         * @param newValue The new value of the field.
         * @param field The field that changed.
         */
        override fun onFieldChanged(tag: String, oldValue: String, newValue: String, field: BaseFormField) {}

        /**
         * Called when a field receives focus.
         *
         * @param field The field that received focus.
         */
        override fun onFieldFocused(field: BaseFormField) {
            owner.getCallback()?.onDataReceived(owner)
        }
    }

    private fun createFieldComponent(delegate: FieldPicture3?, context: Context): FieldPicture3 {
        if (delegate != null) {
            // Only a supplied delegate gets the listener and is made editable; a newly built
            // FieldPicture3 gets neither.
            delegate.setListener(PictureListener(this))
            delegate.setReadOnly(false)
            return delegate
        }
        // The caption is read once, when the lazy component is first built.
        return FieldPicture3(context, super.getCaption())
    }

    /**
     * Creates a picture binding.
     *
     * @param context The context.
     * @return The picture binding.
     */
    private fun createPictureBinding(context: Context): ComponentOverlayPictureBinding {
        val binding = ComponentOverlayPictureBinding.inflate(LayoutInflater.from(context))
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        photoContainer.addView(binding.root)
        // The overlay takes clicks only while the field is disabled. When enabled, only the
        // top-right button reports clicks.
        setOverlayClickable(!isEnabled, binding)
        binding.btnTopRight.setOnClickListener(::onPhotoClick)
        return binding
    }

    /**
     * Gets the photo container.
     *
     * @return The photo container.
     */
    private val photoContainer: FrameLayout
        get() = getBinding().container.findViewById(ViewIds.photo_component)

    /**
     * Gets the picture binding.
     *
     * @return The picture binding.
     */
    private val overlayPictureBinding: ComponentOverlayPictureBinding
        get() = pictureBinding

    /**
     * Handles the click event of the top right button.
     *
     * @param v The view that was clicked.
     */
    private fun onPhotoClick(v: View) {
        // The event id is narrowed to a Byte, so ids above 127 wrap; for example, 200 becomes -56.
        getCallback()?.onDataEvent(eventId.toByte(), this@PictureFieldView)
    }

    /**
     * Sets whether the overlay is clickable.
     *
     * @param clickable Whether the overlay is clickable.
     * @param binding The picture binding.
     */
    private fun setOverlayClickable(clickable: Boolean, binding: ComponentOverlayPictureBinding) {
        val view = binding.root
        view.setOnClickListener(if (clickable) View.OnClickListener { onTopRightClick(it) } else null)
        view.isClickable = clickable
    }

    /**
     * Handles the click event of the overlay.
     */
    private fun onTopRightClick(v: View?) {
        // Overlay taps always report event 4, whatever setEventId was given.
        getCallback()?.onDataEvent(4, this@PictureFieldView)
    }

    /**
     * Sets the visibility of the top right.
     *
     * @param visible The visibility of the top right.
     */
    fun setTopRightVisible(visible: Boolean) {
        overlayPictureBinding.btnTopRight.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sets the enabled state of the picture.
     *
     * @param enabled The enabled state.
     */
    override fun setEnabled2(enabled: Boolean) {
        super.setEnabled2(enabled)
        // Reading overlayPictureBinding creates and attaches the overlay if it does not exist yet.
        setOverlayClickable(!enabled, overlayPictureBinding)
    }

    /**
     * Sets the event ID for the top right button (default: EVENT_ID_PHOTO_CLICK).
     * When the button is clicked, the callback's onDataEvent will be called with this event ID.
     *
     * Note: onDataEvent is also called for other events of this component, so the
     * event ID has to be checked when handling it.
     *
     * @param id The event ID.
     */
    fun setEventId(id: Int) {
        eventId = id
    }

    /**
     * Sets the caption.
     *
     * @param text The caption.
     */
    override fun setCaption(text: String?) {
        super.setCaption(text)
        // The component title takes the caption as stored by ComponentFieldView, already formatted
        // for the required state.
        getComponent().setTitle(super.getCaption())
    }

    /**
     * Sets the required state.
     *
     * @param required The required state.
     */
    override fun setRequired2(required: Boolean) {
        super.setRequired2(required)
        getComponent().setValidated(required)
        // A null formatter result becomes an empty guide.
        val guide: CharSequence = RequiredTitleFormatter.formatRequiredTitle(getGuide(), required) ?: ""
        setGuide(guide.toString())
    }

    /**
     * Called when the binding is created.
     *
     * @param binding The binding.
     */
    override fun onBindingCreated(binding: ComponentAnyWithHelperBinding) {
        super.onBindingCreated(binding)
        // Replaces the inflated params: full width, height wrapping the content.
        binding.container.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Creates the component.
     *
     * @return The component.
     */
    override fun createComponent(): FieldPicture3 = fieldComponent

    /**
     * Gets the field data.
     *
     * @return The field data.
     */
    val fieldData: ScreenState?
        get() = getComponent().state

    /**
     * Gets the field component.
     *
     * @return The field component.
     */
    override fun getComponent(): FieldPicture3 {
        // The cast holds because createComponent here always returns fieldComponent.
        return super.getComponent() as FieldPicture3
    }

    companion object {
        /**
         * Default id sent for top-right button clicks until setEventId changes it.
         */
        private const val EVENT_ID_PHOTO_CLICK = 23
    }
}
