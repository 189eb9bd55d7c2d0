/*
 * Builds a bottom sheet header by inflating its layout into itself and exposing the back button,
 * action button, action text and search bar for callers to wire. The title and subtitle properties
 * push their text to the views through setters. When an XML title attribute is given, it sets the
 * title text at inflation and shows or hides the title group.
 */
package app.res3

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.ui.binding.BottomSheetSearchHeaderBinding
import id.mit.ineom.mobile.android.ui.common.flowui.FlowSearchView

class AlertHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    companion object FACTORY {
        /**
         * Built with no attributes, so the init block is skipped and the title group keeps its
         * layout visibility; the block then configures the view.
         */
        fun create(context: Context, block: AlertHeaderView.() -> Unit): AlertHeaderView =
            AlertHeaderView(context).apply(block)
    }

    private val headerBinding = BottomSheetSearchHeaderBinding.inflate(LayoutInflater.from(context), this)

    val backButton: LinearLayout = headerBinding.backStateLayout
    private val titleText: TextView = headerBinding.titleText
    private val subtitleText: TextView = headerBinding.subtitleText
    private val headerGroup: Group = headerBinding.titleContainer
    val actionButton: CardView = headerBinding.actionButtonCard
    val actionText: TextView = headerBinding.actionText

    val searchView: FlowSearchView = headerBinding.searchBar

    /**
     * Setting this changes only the text, not the title group's visibility, and a title read from
     * XML in init is not reflected in this property.
     */
    var title: String? = null
        set(value) {
            field = value
            titleText.text = value
        }

    var subtitle: String? = null
        set(value) {
            field = value
            subtitleText.text = value
        }

    var listener: (Editable) -> Unit = {}

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, StyleableAttrs.BottomSheetHeader, 0, 0).use {
                val title = it.getString(StyleableAttrs.BottomSheetHeader_title)
                titleText.text = title

                // The group is hidden when the attribute is absent.
                headerGroup.visibility = if (title == null) View.GONE else View.VISIBLE
            }
        }
    }

    fun setBackButtonVisible(show: Boolean) {
        backButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setOnDismissListener(
        onDismiss: (View) -> Unit,
    ) {
        backButton.setOnClickListener { onDismiss(it) }
    }

}
