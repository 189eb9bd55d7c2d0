/*
 * Abstract base for form field widgets, where subclasses supply the title view, the value checks
 * and the flag storage. The view resolves its host lazily: the enclosing fragment if there is one,
 * otherwise the AppCompatActivity found from context. The host gives the form listener, fragment
 * manager and lifecycle owner. If dependentViewId holds an id of zero or more, the view looks up
 * that view in its parent when it is attached. Later editMode changes then show or hide this view
 * based on the dependent view's editMode.
 */
package id.mit.cts.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner
import app.extensions2.findAppCompatActivity
import ticket.update.ConfirmActionListener

abstract class FormFieldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    open var editMode: Boolean = false
        set(value) {
            // Visibility follows the dependent view's editMode, not the value just assigned here.
            // Nothing changes until onAttachedToWindow has found that view.
            field = value
            dependentView?.let {
                this.visibility = if (it.editMode) VISIBLE else GONE
            }
        }

    protected val activity: AppCompatActivity? by lazy { findActivity(context) }

    /**
     * Resolved once on first access and then cached, so a host that does not implement
     * ConfirmActionListener stays null for the view's lifetime.
     */
    protected val formComponent: ConfirmActionListener? by lazy {
        resolveFormComponent(this, context)
    }
    abstract val name: String?

    protected abstract val textTitle: TextView

    abstract fun isActive(): Boolean
    abstract fun isRequired(): Boolean

    abstract fun isReadOnly(): Boolean

    private var dependentView: FormFieldView? = null

    @IdRes
    protected var dependentViewId: Int? = null

    abstract fun validate()

    /**
     * The getter reads the label text, so it returns "Name *" after "Name" is set while
     * isRequired() is true. The backing field is never read.
     */
    var title: String = ""
        get() = textTitle.text.toString()
        set(value) {
            textTitle.text = if (isRequired()) "$value *" else value
            field = value
        }

    abstract fun setReadOnly(readOnly: Boolean)


    abstract fun setRequired(required: Boolean)


    abstract fun setActive(active: Boolean)


    /**
     * A field is editable only when all three conditions hold: it is not read-only, the form is in
     * edit mode, and it is active.
     */
    protected fun isEditable(): Boolean {
        return !isReadOnly() && this.editMode && isActive()
    }

    /**
     * Computed on every access. findFragment throws IllegalStateException outside a fragment, and
     * in that case the activity's manager is used.
     */
    protected val fragmentManager: FragmentManager?
        get() = try {
            this.findFragment<Fragment>().childFragmentManager
        } catch (e: IllegalStateException) {
            this.activity?.supportFragmentManager
        }

    protected val lifecycleOwner: LifecycleOwner?
        get() = try {
            this.findFragment<Fragment>().viewLifecycleOwner
        } catch (e: IllegalStateException) {
            this.activity
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The lookup searches only the parent's subtree, and it assumes the parent is a ViewGroup.
        dependentViewId?.takeIf { it >= 0 }?.let { id ->
            dependentView = (this.parent as ViewGroup).findViewById(id)
        }
    }

    companion object {
        private fun resolveFormComponent(
            formFieldView: FormFieldView, context: Context
        ): ConfirmActionListener? {
            return try {
                formFieldView.findFragment<Fragment>() as? ConfirmActionListener
            } catch (e: IllegalStateException) {
                context.findAppCompatActivity() as? ConfirmActionListener
            }
        }


        private fun findActivity(context: Context): AppCompatActivity? {
            return context.findAppCompatActivity()
        }
    }
}
