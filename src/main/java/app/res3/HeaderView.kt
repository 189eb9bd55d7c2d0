/*
 * Builds a bottom-sheet header by inflating a binding layout directly into this ConstraintLayout,
 * then exposes its title, subtitle, icon and left-icon tap through properties and setters. The XML
 * title attribute is read once at construction, and when it is absent the title container is
 * hidden until headerTitle is assigned, which reveals it again.
 */
package app.res3

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.BottomSheetWithIconHeaderBinding

class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Inflating with this view as parent attaches the layout's children to the header itself, so
     * the fields below refer to views that already exist.
     */
    private val binding = BottomSheetWithIconHeaderBinding.inflate(LayoutInflater.from(context), this)

    private val titleView: TextView
    private val subtitleView: TextView = binding.textSubtitle
    private val iconView = binding.icon
    private val titleContainer = binding.titleContainer
    private val leftIconContainer = binding.leftIconContainer

    /**
     * Setting any value, even null, makes the title container visible, undoing the GONE applied in
     * init when no title attribute was given.
     */
    var headerTitle: String? = null
        set(value) {
            titleContainer.visibility = View.VISIBLE
            titleView.text = value
            field = value
        }

    /**
     * Unlike headerTitle, this changes only the text and never the visibility of any container.
     */
    var headerSubtitle: String? = null
        set(value) {
            subtitleView.text = value
            field = value
        }

    init {
        titleView = binding.textTitle

        if (attrs != null) {
            context.obtainStyledAttributes(
                attrs,
                R.styleable.BottomSheetHeaderWithIcon,
                0,
                0
            ).apply {
                val title = getString(R.styleable.BottomSheetHeader_title)
                title?.let {
                    titleView.text = it
                } ?: run {
                    titleContainer.visibility = View.GONE
                }
                recycle() // Recycle the TypedArray to avoid memory leaks
            }
        }
    }

    /**
     * Leaves the left icon container's visibility unchanged, whereas the Drawable overload below
     * makes it visible.
     */
    fun setIcon(resourceId: Int) {
        val drawable = ContextCompat.getDrawable(context, resourceId)
        iconView.setImageDrawable(drawable)
    }

    fun setOnDismissListener(onDismiss: (View) -> Unit) {
        leftIconContainer.setOnClickListener(onDismiss)
    }

    fun setIcon(drawable: Drawable?) {
        iconView.setImageDrawable(drawable)
        leftIconContainer.visibility = View.VISIBLE
    }
}
