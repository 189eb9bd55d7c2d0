/*
 * Builds a bottom sheet header from an inflated binding: a title, a left icon container that
 * serves as the close control, and a tappable action card with its own text. The XML title
 * attribute decides at construction whether the title group shows, and headerTitle can reveal it
 * later. The close container starts hidden, and callers wire clicks through the two listener
 * setters.
 */
package id.mit.ineom.m.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import binding.DeliveryOrderListCallback as BottomSheetHeaderBinding
import uikit.R

class BottomSheetHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: BottomSheetHeaderBinding =
        BottomSheetHeaderBinding.inflate(LayoutInflater.from(context), this)

    private val leftIconContainer: LinearLayout = binding.leftIconContainer
    private val titleView: TextView = binding.titleText
    private val titleGroup: Group = binding.titleContainer

    val actionButton: CardView = binding.actionButtonCard
    val actionText: TextView = binding.actionText

    /**
     * Assigning any value, null included, makes the title group visible again, even if init hid it
     * because the title attribute was missing.
     */
    var headerTitle: String? = null
        set(value) {
            titleGroup.visibility = View.VISIBLE
            titleView.text = value
            field = value
        }

    var closeButtonVisibility: Boolean = false
        set(value) {
            leftIconContainer.setVisibility(if (value) View.VISIBLE else View.GONE)
            field = value
        }

    /**
     * Without attrs the title group keeps the visibility it was inflated with; with attrs but no
     * title, it is hidden.
     */
    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetHeader, 0, 0)

            typedArray.getString(R.styleable.BottomSheetHeader_title)?.let {
                titleView.text = it
            } ?: kotlin.run {
                titleGroup.visibility = GONE
            }


            typedArray.recycle()
        }

        // closeButtonVisibility is still false here, so the close container always starts GONE
        // until a setter shows it.
        leftIconContainer.setVisibility(if (closeButtonVisibility) View.VISIBLE else View.GONE)
    }

    fun setActionBottomSheetVisibility(visibility: Boolean) {
        actionButton.setVisibility(if (visibility) View.VISIBLE else View.GONE)
    }

    fun setActionButtonText(text: String) {
        actionText.text = text
    }

    /**
     * Changes only the container's visibility; closeButtonVisibility keeps its previous value.
     */
    fun setCloseVisibilityButton(visibility: Boolean) {
        leftIconContainer.setVisibility(if (visibility) View.VISIBLE else View.GONE)
    }

    fun setOnActionClickListener(onClick: () -> Unit) {
        actionButton.setOnClickListener {
            onClick()
        }
    }

    fun setOnDismissListener(onDismiss: (View) -> Unit) {
        leftIconContainer.setOnClickListener {
            onDismiss.invoke(it)
        }
    }
}
