/*
 * Adapts a BaseFormField to the FormField2 component model. It exposes the field's tag, texts and
 * String value through getters and writes values straight back to the field. The view is created
 * on first access and cached, and inflateView can be called with a parent to re-create it.
 * setCallback sets a FormBuilder.FormListener on the field that translates field events into
 * ItemListener calls tagged with this wrapper. attachChildren moves child component views into a
 * BlockField's container, recursing into nested parents.
 */
package app.component

import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.events.FormField2
import app.form6.BaseFormField
import app.form6.BlockField
import app.listener.ItemListener
import app.resources3.FormBuilder

/**
 * Component that wraps a [BaseFormField] as its origin, with value of type String
 */
data class EngganoComponent(
    val origin: BaseFormField,
    private val componentId: String = origin.tag
        ?: throw IllegalStateException("Required value was null."),
    private val parentId: FormField2.Id? = null,
    override var children: List<FormField2>? = null,
    private val verticalCollectionId: Int? = null
) : CallbackComponent, ParentComponent {
    /**
     * Throws when the field's tag is null, the same way the constructor default for componentId
     * does.
     */
    val originId get() = origin.tag ?: throw IllegalStateException("Required value was null.")

    private var inflatedView: View? = null
    private var extraLabel: String? = null
    override val tooltip: String? get() = null
    /**
     * The vertical collection index given at construction, or null when none was passed.
     */
    override val position: Int? get() = verticalCollectionId

    private var componentKey =
        FormField2.Id(componentId = componentId, fieldId = originId)
    override val id: FormField2.Id
        get() {
            // componentId stays fixed while fieldId follows the current tag, so Id(a, a) becomes
            // Id(a, b) on the first read after the tag changes to "b".
            if (componentKey.fieldId != originId) {
                componentKey = componentKey.copy(
                    fieldId = originId
                )
            }
            return componentKey
        }

    /**
     * Fixed at construction; unlike the id, it does not follow changes on the field.
     */
    override val key: FormField2.Id? get() = parentId

    /**
     * The first access inflates without a parent and caches the result; later reads reuse it.
     */
    override val view: View get() = inflatedView ?: inflateView(null)
    override val name: String get() = origin.subtitle ?: ""
    override val label: String get() = origin.defaultValue ?: ""
    override val order: String? get() = null
    override val value: String? get() = origin.value
    override fun setValue(value: String?) {
        origin.value = value
    }

    override fun setCallback(givenCallback: ItemListener?) {
        val callback = wrapCallback(givenCallback)
        // Assigned directly, so a null listener leaves the field with a null listener.
        origin.listener = callback

        // Notifies with onItemSelected at once, and also with onItemRemoved when the field already
        // has a value.
        givenCallback?.onItemSelected(this)
        if (value != null) givenCallback?.onItemRemoved(this)
    }

    /**
     * Listeners that also implement FormBuilder.FormListener get the delegating wrapper, which
     * keeps their own field-level calls; others receive only the ItemListener translations.
     */
    private fun wrapCallback(givenCallback: ItemListener?): FormBuilder.FormListener? =
        if (givenCallback == null) null
        else when (givenCallback) {
            is FormBuilder.FormListener ->
                EngganoComponentDelegatingCallback(
                    listener = givenCallback,
                    owner = this
                )
            else -> EngganoComponentCallback(
                listener = givenCallback,
                owner = this
            )
        }

    /**
     * Forwards each field event to the listener's own FormListener method. For events, added
     * fields and focused fields it then makes the same ItemListener call as
     * EngganoComponentCallback, while onFieldChanged has no such counterpart and is only
     * forwarded.
     */
    class EngganoComponentDelegatingCallback(
        private val listener: ItemListener,
        private val owner: EngganoComponent
    ) : FormBuilder.FormListener {
        override fun onFieldChanged(
            formId: String?,
            oldId: String?,
            newId: String?,
            originView: BaseFormField?
        ) {
            (listener as FormBuilder.FormListener).onFieldChanged(formId, oldId, newId, originView)
        }

        override fun onEvent(key: Byte, value: Any?) {
            (listener as FormBuilder.FormListener).onEvent(key, value)
            listener.onItemKeyed(key.toInt(), owner)
        }

        override fun onFieldAdded(field: BaseFormField?) {
            (listener as FormBuilder.FormListener).onFieldAdded(field)
            listener.onItemSelected(owner)
        }

        override fun onFieldFocused(field: BaseFormField?) {
            (listener as FormBuilder.FormListener).onFieldFocused(field)
            listener.onItemRemoved(owner)
        }
    }

    /**
     * Maps field events to ItemListener calls with the owner: onEvent goes to onItemKeyed with the
     * key widened to Int, onFieldAdded to onItemSelected and onFieldFocused to onItemRemoved.
     */
    class EngganoComponentCallback(
        private val listener: ItemListener,
        private val owner: EngganoComponent
    ) : FormBuilder.FormListener {
        override fun onFieldChanged(
            formId: String?,
            oldId: String?,
            newId: String?,
            originView: BaseFormField?
        ) {
            // A field change has no ItemListener equivalent here, so it is only logged.
            Log.w(
                "CommonComponent",
                "No callback method available for `onUnitChanged`"
            )
        }

        override fun onEvent(key: Byte, value: Any?) {
            listener.onItemKeyed(key.toInt(), owner)
        }

        override fun onFieldAdded(field: BaseFormField?) {
            listener.onItemSelected(owner)
        }

        override fun onFieldFocused(field: BaseFormField?) {
            listener.onItemRemoved(owner)
        }
    }

    override fun attachChildren() {
        // Only BlockField origins take children; any other origin warns when children exist.
        when (origin) {
            is BlockField -> addChildViews(this, origin.container)
            else -> {
                if (!children.isNullOrEmpty())
                    Log.w(
                        "CommonComponent",
                        "This common component has children but its the origin of type '$origin' can't have child component. Thus skip child component attachment."
                    )
            }
        }
    }

    /**
     * Replaces the cached view on every call, so the view getter returns the latest one; the !!
     * throws NullPointerException if the field creates no view.
     */
    fun inflateView(vg: ViewGroup?): View =
        origin.createView(vg).also {
            inflatedView = it
        }!!

    fun setOriginHidden(isHidden: Boolean) {
        origin.isReadOnly = !isHidden
    }

    /**
     * Same effect as setValue.
     */
    fun setOriginText(fill: String?) {
        origin.value = fill
    }

    // Components are compared by identity, not by their data
    override fun equals(other: Any?): Boolean = other === this

    /**
     * Identity hash, consistent with the identity-based equals.
     */
    override fun hashCode(): Int = super.hashCode()

    companion object {
        private fun addChildViews(
            owner: EngganoComponent,
            group: ViewGroup
        ) {
            owner.children?.forEach { child ->
                val childParent = (child.view.parent as? ViewGroup)
                // The view is detached from any previous parent before being added, since a View
                // can have only one parent.
                childParent?.removeView(child.view)
                group.addView(child.view)

                if (child is ParentComponent) child.attachChildren()
            }
        }
    }
}
