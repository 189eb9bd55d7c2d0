/*
 * Form field that stores one value, announces each change to its listeners, and links to other
 * fields of its own class found under root. Fields bound by id or tag in chainedViewIds and
 * chainedViewNames copy every value it takes through a ViewValueSetter. One chain target, set with
 * setChainedView, is cleared on each change and enabled only while this field holds a valid value.
 * Lookups need the view attached, so onAttachedToWindow rebuilds both kinds of link.
 */
package id.mit.ineom.android.ui.common.flowui.form

import android.content.Context
import android.util.AttributeSet
import android.view.View

abstract class ChainedFormView<F: TextFormValue<out V>, V, T>(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlowFormView(context, attrs, defStyleAttr) {

    /**
     * The field this one drives through a ChainedViewListener; null when no target is set or it
     * could not be found.
     */
    var chainTarget: FlowFormView? = null
        private set
    var chainExecutor: FlowFormView? = null
        private set
    private var chainedViewName: String? = null
    private var chainedViewId = -1

    private val chainedViewIds = mutableSetOf<Int>()
    private val chainedViewNames = mutableSetOf<String>()

    /**
     * Holds caller listeners together with the internal ViewValueSetter and ChainedViewListener
     * entries, which rebindChainedViews and attachChainListener pick out by type.
     */
    private val valueChangeListeners = mutableSetOf<ValueChangeListener<*, *>>()

    /**
     * A missing view throws NullPointerException; a view of another class throws
     * IllegalStateException from validateChainedView.
     */
    private fun requireChainedViewById(chainedFieldId: Int): ChainedFormView<F, V, T> {
        return root.findViewById<View>(chainedFieldId)
            ?.validateChainedView(chainedFieldId.toString())
            ?: throw NullPointerException("Cannot find view with id: $chainedFieldId")
    }

    private fun requireChainedViewByName(tag: String): ChainedFormView<F, V, T> {
        return root.findViewWithTag<View>(tag)
            ?.validateChainedView(tag)
            ?: throw NullPointerException("Cannot find view with id: $tag")
    }

    private fun attachChainListener() : ChainedViewListener? {
        //detach current field's value from field chain executor if any
        valueChangeListeners.firstOrNull { it is ChainedViewListener }
            ?.apply {
                // Dropping the old chain listener first means repeated calls replace it rather
                // than stack a second one.
                valueChangeListeners.remove(this)
            }
        // The id wins over the name when both are set; while detached, chainTarget becomes null
        // and onAttachedToWindow tries again.
        val chainedView = if (isAttachedToWindow && this.chainedViewId > 0) {
            root.findViewById<FlowFormView>(this.chainedViewId)
        } else if (isAttachedToWindow && this.chainedViewName != null) {
            root.findViewWithTag<FlowFormView>(this.chainedViewName)
        } else {
            null
        }
        this.chainTarget = chainedView
        return if (chainedView != null) {
            // The target must be this field's own class or a subclass, e.g. one
            // SingleSelectionFormView chaining to another; it then gets this field as its
            // chainExecutor.
            if (this::class.java.isAssignableFrom(chainedView::class.java)) {
                (chainedView as ChainedFormView<*, *, *>).chainExecutor = this
                ChainedViewListener(this, chainedView).also {
                    valueChangeListeners.add(it)
                }
            } else {
                throw IllegalStateException(
                    "View with ${chainedView.id} must be a MutableFlowFormView " +
                            "to conform field chaining"
                )
            }
        } else {
            null
        }
    }

    private fun notifyChainedListener(listener: ChainedViewListener) {
        listener.onValueChanged(getValue())
    }

    @Suppress("UNCHECKED_CAST")
    private fun View.validateChainedView(
        chainedFieldName: String
    ): ChainedFormView<F, V, T> {
        return if (this@ChainedFormView::class.java.isAssignableFrom(this::class.java)) {
            return this as ChainedFormView<F, V, T>
        } else {
            throw IllegalStateException(
                "View with $chainedFieldName must be a MutableFlowFormView " +
                        "to conform field chaining"
            )
        }
    }

    fun setChainedView(viewId: Int) {
        setChainedViewId(viewId)
    }

    /**
     * Setting an id clears the name, and setting a name clears the id; the recursion stops because
     * -1 and null skip the branch, e.g. setChainedView("city") stores the name, attaches, then
     * setChainedViewId(-1) only stores -1.
     */
    private fun setChainedViewId(value: Int) {
        chainedViewId = value
        if(value != -1) {
            attachChainListener()?.apply {
                notifyChainedListener(this)
            }
            setChainedViewName(null)
        }
    }

    private fun setChainedViewName(value: String?) {
        chainedViewName = value
        if (value != null) {
            attachChainListener()?.apply {
                notifyChainedListener(this)
            }
            setChainedViewId(-1)
        }
    }

    fun setChainedView(name: String) {
        setChainedViewName(name)
    }

    fun addChainedViewName(name: String) {
        // Duplicate names are ignored; while detached the name is only stored, and
        // rebindChainedViews binds it on attach.
        val added = chainedViewNames.add(name)
        if (isAttachedToWindow && added) {
            bindChainedViewName(name)
        }
    }

    fun addValueChangeListener(onValueChangeListener: ValueChangeListener<F, V>) {
        valueChangeListeners.add(onValueChangeListener)
    }

    fun removeValueChangeListener(onValueChangeListener: ValueChangeListener<F, V>) {
        valueChangeListeners.remove(onValueChangeListener)
    }

    protected fun notifyValueChanged() {
        valueChangeListeners.forEach {
            (it as ValueChangeListener<F, V>).onValueChanged(getValue())
        }
    }

    protected fun rebindChainedViews() {
        // Only ViewValueSetter entries are removed, so caller listeners and the chain listener
        // survive; one setter per stored id and name is then added back, so reattaching does not
        // duplicate them.
        valueChangeListeners.filter { it is ViewValueSetter<*, *> }.apply {
            valueChangeListeners.removeAll(this)
        }
        chainedFieldValueViewIds.forEach {
            bindChainedViewId(it)
        }
        chainedFieldValueViewNames.forEach {
            bindChainedViewName(it)
        }
    }

    protected fun bindChainedViewId(chainedViewId: Int) {
        addValueChangeListener(ViewValueSetter(requireChainedViewById(chainedViewId)))
    }

    protected fun bindChainedViewName(name: String) {
        addValueChangeListener(ViewValueSetter(requireChainedViewByName(name)))
    }

    protected abstract val valueFactory: ValueFactory<F, T>

    val chainedFieldValueViewIds: Set<Int>
        get() = chainedViewIds

    val chainedFieldValueViewNames: Set<String>
        get() = chainedViewNames

    protected val mutableChainedFieldValueViewIds: Set<Int>
        get() = chainedViewIds

    protected val mutableChainedFieldValueViewNames: Set<String>
        get() = chainedViewNames

    /**
     * Bindings are rebuilt after super so lookups see the attached tree, and the chain target is
     * notified at once so its active state matches this field's current value.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        rebindChainedViews()
        attachChainListener()
            ?.apply { notifyChainedListener(this) }
    }

    private var currentValue: F? = null

    override fun getValue(): F? = currentValue

    open fun setFormValue(value: F?) = setValue(value)

    protected open fun setValue(value: F?) {
        currentValue = value
        notifyValueChanged()
        validate()
    }

    /**
     * Copies values into a bound field via its setValue, which notifies that field's own listeners
     * in turn, so a copy passes along a series of bound fields.
     */
    class ViewValueSetter<F: TextFormValue<out V>, V>(
        private val formView: ChainedFormView<F, V, *>
    ) : ValueChangeListener<F, V> {
        override fun onValueChanged(value: F?) {
            formView.setValue(value)
        }
    }

    class ChainedViewListener(
        private val chainOrigin: FlowFormView,
        private val formView: ChainedFormView<*, *, *>
    ) : ValueChangeListener<TextFormValue<*>, Any?> {
        /**
         * Whatever this field changes to, the target loses its value and is enabled only if this
         * field has a non-null value whose validationState is Success.
         */
        override fun onValueChanged(value: TextFormValue<*>?) {
            formView.setValue(null)
            formView.setActive(chainOrigin.getValue() != null
                    && chainOrigin.validationState is ValidationState.Success)
        }
    }

    fun interface ValueChangeListener<F: TextFormValue<out V>, V> {

        fun onValueChanged(value: F?)

    }

}
