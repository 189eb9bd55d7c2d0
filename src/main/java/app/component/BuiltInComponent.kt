/*
 * Adapts a FormComponent to the FormField2 component model. Its identity, labels, position and
 * value are read through getters, so changes on the origin show up on the next read. Ids pair the
 * component id fixed at construction with the origin's current key and hint. setCallback turns an
 * ItemListener into an OnDataChangeListener installed on the origin, so origin events reach the
 * listener tagged with this wrapper. attachChildren places child component views inside the origin
 * when it is a block type, recursing into nested parents.
 */
package app.component

import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.callbacks3.OnDataChangeListener
import app.events.FormField2
import app.form.BlockComponent
import app.form.BlockView
import app.form.FormComponent
import app.listener.ItemListener
import app.maintenance.ComponentUtil

/**
 * Component that wraps a [FormComponent] as its origin.
 */
data class BuiltInComponent(
    val origin: FormComponent,
    private val componentId: String = origin.key
        ?: throw IllegalStateException("Required value was null."),
    private val parentComponentId: String? = origin.hint,
    override var children: List<FormField2>? = null
) : CallbackComponent, ParentComponent {
    /**
     * Read fresh on each access and throws when the origin's key is null.
     */
    val originId get() = origin.key ?: throw IllegalStateException("Required value was null.")
    val originParentId get() = origin.hint
    val isOriginEnabled get() = origin.isValidated

    private var extraLabel: String? = null
    override val tooltip: String? get() = origin.category
    /**
     * Null whenever the origin is not validated, so a disabled origin reports no position whatever
     * its count.
     */
    override val position: Int? get() = if (isOriginEnabled) origin.count else null

    /**
     * Cached id: the componentId part is fixed at construction, while fieldId follows the origin's
     * key.
     */
    private var componentKey =
        FormField2.Id(componentId = componentId, fieldId = originId)
    override val id: FormField2.Id
        get() {
            // Re-syncs lazily. Built with key "a", it gives Id(a, a); if the origin's key later
            // becomes "b", the next read returns Id(a, b) and caches it.
            if (componentKey.fieldId != originId) {
                componentKey = componentKey.copy(
                    fieldId = originId
                )
            }
            return componentKey
        }

    /**
     * A parent key exists only when both the origin's hint and parentComponentId are non-null;
     * parentComponentId defaults to that same hint.
     */
    private var parentKey = originParentId?.let { parentId ->
        parentComponentId
            ?.let {
                FormField2.Id(
                    componentId = it,
                    fieldId = parentId
                )
            }
    }
    override val key: FormField2.Id?
        get() {
            // When the hint changes, an existing key is copied with the new field id and its
            // original parent component id; with no earlier key, or with a null hint, it becomes
            // null.
            if (parentKey?.fieldId != originParentId) {
                parentKey = originParentId?.let { parentId ->
                    parentKey?.copy(fieldId = parentId)
                }
            }
            return parentKey
        }

    override val view: View get() = origin.view
    override val name: String get() = origin.description ?: ""
    override val label: String get() = origin.guide ?: ""
    override val order: String? get() = origin.label
    override val value: Any? get() = origin.rawValue
    override fun setValue(value: String?) {
        this.extraLabel = value
    }

    fun setOriginEnabled(isEnabled: Boolean) {
        origin.setEnabled2(isEnabled)
    }

    fun setOriginValue(value: Any?) {
        origin.setRawValue(value)
    }

    override fun setCallback(givenCallback: ItemListener?) {
        val callback = wrapCallback(givenCallback)

        with(ComponentUtil) { origin.setComponentCallback(callback) }

        // The listener hears onItemSelected at once, plus onItemRemoved when the origin already
        // holds a value; both calls run after the callback is installed on the origin.
        givenCallback?.onItemSelected(this)
        if (value != null) givenCallback?.onItemRemoved(this)
    }

    /**
     * Listeners that also implement OnDataChangeListener get the delegating wrapper, which keeps
     * their own origin-level calls; others receive only the ItemListener translations.
     */
    private fun wrapCallback(givenCallback: ItemListener?): OnDataChangeListener? {
        return when {
            givenCallback == null -> null
            givenCallback is OnDataChangeListener ->
                BuiltInComponentDelegatingCallback(
                    listener = givenCallback,
                    owner = this
                )
            else -> BuiltInComponentCallback(
                listener = givenCallback,
                owner = this
            )
        }
    }

    /**
     * Forwards each origin event to the listener's own OnDataChangeListener method first, then
     * makes the same ItemListener call as BuiltInComponentCallback; the casts hold because
     * wrapCallback builds this class only for such listeners.
     */
    class BuiltInComponentDelegatingCallback(
        private val listener: ItemListener,
        private val owner: BuiltInComponent
    ) : OnDataChangeListener {
        override fun onDataLoaded(isLock: Boolean) {
            (listener as OnDataChangeListener).onDataLoaded(isLock)
            listener.onItemLockChanged(owner, isLock)
        }

        override fun onDataReceived(component: FormComponent) {
            (listener as OnDataChangeListener).onDataReceived(component)
            listener.onItemRemoved(owner)
        }

        override fun onDataEvent(key: Byte, value: Any?) {
            (listener as OnDataChangeListener).onDataEvent(key, value)
            listener.onItemKeyed(key.toInt(), owner)
        }
    }

    /**
     * Maps origin events to ItemListener calls with the owner: a load goes to onItemLockChanged,
     * received data to onItemRemoved, and events to onItemKeyed with the byte key widened to Int.
     */
    class BuiltInComponentCallback(
        private val listener: ItemListener,
        private val owner: BuiltInComponent
    ) : OnDataChangeListener {
        override fun onDataLoaded(isLock: Boolean) {
            listener.onItemLockChanged(owner, isLock)
        }

        override fun onDataReceived(component: FormComponent) {
            listener.onItemRemoved(owner)
        }

        override fun onDataEvent(key: Byte, value: Any?) {
            listener.onItemKeyed(key.toInt(), owner)
        }
    }

    override fun attachChildren() {
        // Only the two block origin types take children. BlockComponent children go through
        // addChildViews, which detaches each view first, while BlockView children are handed to
        // addItem as they are.
        when (origin) {
            is BlockComponent -> addChildViews(this, origin.viewContainer)
            is BlockView -> children?.forEach {
                origin.addItem(it.view)
                // Recursion lets nested parent components attach their own children depth-first.
                if (it is ParentComponent) it.attachChildren()
            }
            else -> {
                // Other origin types skip attachment and warn only when there are children to
                // drop; an empty or null list stays silent.
                if (!children.isNullOrEmpty())
                    Log.w(
                        "CommonComponent",
                        "This common component has children but its the origin of type '$origin' can't have child component. Thus skip child component attachment."
                    )
            }
        }
    }

    // Components are compared by identity, not by their data
    override fun equals(other: Any?): Boolean = other === this

    /**
     * Uses Any's identity hash so it agrees with the identity-based equals; the data-class hash
     * over the constructor fields would not.
     */
    override fun hashCode(): Int = super.hashCode()

    companion object {
        private fun addChildViews(
            owner: BuiltInComponent,
            group: ViewGroup
        ) {
            // A null children list adds nothing.
            owner.children?.forEach { child ->
                val childParent = (child.view.parent as? ViewGroup)
                // An Android View may have only one parent, so it is removed from any earlier
                // group before being added; addView would otherwise throw.
                childParent?.removeView(child.view)
                group.addView(child.view)

                if (child is ParentComponent) child.attachChildren()
            }
        }
    }
}
