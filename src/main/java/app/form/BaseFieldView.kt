package app.form

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.ComponentAnyWithHelperBinding

/**
 * Abstract base class for field view. The main view created by [createMainView]
 * is placed inside the container of the helper layout, which is inflated on first use.
 *
 * @property context The context used for inflating.
 */
abstract class BaseFieldView(private val context: Context) : FormComponent() {
    private var enabled2: Boolean = true

    private lateinit var _binding: ComponentAnyWithHelperBinding

    /**
     * The main view of the form component.
     */
    protected lateinit var mainView: View

    /**
     * Ensures that the component is inflated. If it hasn't been inflated, it will be.
     */
    protected fun ensureInflated() {
        // Inflation happens once; later calls do nothing. onBindingCreated runs after _binding is
        // set, so overrides may call getBinding.
        if (!::_binding.isInitialized) {
            inflateBinding()
            onBindingCreated(_binding)
        }
    }

    /**
     * Gets the binding of the form component.
     *
     * @return The binding of the form component.
     */
    protected fun getBinding(): ComponentAnyWithHelperBinding {
        ensureInflated()
        return _binding
    }

    /**
     * Inflates the binding of the form component.
     */
    private fun inflateBinding() {
        val inflater = LayoutInflater.from(context)
        val binding = ComponentAnyWithHelperBinding.inflate(inflater)
        // attachToParent is false because the view is added to the container just below. Adding a
        // view that already has a parent throws.
        val mview = createMainView(context, binding.container, false)
        mainView = mview
        binding.container.addView(mainView)
        // _binding is assigned last, so if createMainView throws, the next call tries inflating
        // again.
        this._binding = binding
    }

    /**
     * Called when the binding of the form component has been created.
     *
     * @param binding The binding of the form component.
     */
    protected open fun onBindingCreated(binding: ComponentAnyWithHelperBinding) {
        // Default implementation does nothing
    }

    /**
     * Returns the view of the form component.
     *
     * @return The view of the form component.
     */
    override fun getView(): View {
        return getBinding().root
    }

    /**
     * Creates the main view of the form component.
     *
     * @param context The context.
     * @param parent The parent ViewGroup.
     * @param attachToParent Whether to attach the view to the parent.
     * @return The created main view.
     */
    protected abstract fun createMainView(context: Context, parent: ViewGroup, attachToParent: Boolean): View
}
