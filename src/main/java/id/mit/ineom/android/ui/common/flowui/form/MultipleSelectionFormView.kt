/*
 * Provides a form field for choosing several items: the edit text cannot be typed into, tapping it
 * calls launchSelector from the base selector view, and a chevron icon is placed at its end with
 * the warning icon moved beside it. Results come back through ViewSelectorResultCollector, which
 * wraps the chosen list in a MultiSelectionValue and calls setValue. setValue stores the value in
 * selectedItems, which getValue returns, and shows the item names joined by commas. The companion
 * also opens the multiple-item bottom sheet and returns the result flow from observeSelection.
 */
package id.mit.ineom.android.ui.common.flowui.form

import android.content.Context
import android.graphics.PorterDuff
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.res.ColorRes
import app.res3.DimenResources
import app.res3.DrawableIds
import app.res3.StringIds
import app.result.Checkable
import app.result.ParcelableSelectionItem
import id.mit.ineom.mobile.android.ui.common.flowui.AbstractSelectorFormView
import id.mit.ineom.mobile.android.ui.common.flowui.DefaultSelectorConfig
import id.mit.ineom.mobile.android.ui.common.flowui.FragmentResultFlow
import id.mit.ineom.mobile.android.ui.common.flowui.SelectorResultCollector
import selector.MultipleItemSelectorBottomSheet

class MultipleSelectionFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractSelectorFormView<MultiSelectionValue, List<Checkable>>(context, attrs, defStyleAttr) {

    /**
     * Every selection replaces the whole value with the new list; a cancel leaves the previous
     * selection in place.
     */
    private class ViewSelectorResultCollector(
        private val view: MultipleSelectionFormView
    ) : SelectorResultCollector<List<Checkable>> {
        override fun onCancel() {
        }

        override fun onItemSelected(selectedItem: List<Checkable>) {
            val values = MultiSelectionValue(selectedItem)
            view.setValue(values)
        }
    }

    /**
     * Backing state for getValue; written only by setValue.
     */
    private var selectedItems: MultiSelectionValue? = null

    /**
     * Created once on first access, so the base class always gets the same collector instance for
     * this view.
     */
    override val selectorResultCollector: SelectorResultCollector<List<Checkable>> by lazy(LazyThreadSafetyMode.NONE) {
        createResultCollector(this)
    }

    private val chevronIcon: ImageView

    init {
        val rootParent = root as ConstraintLayout

        // TYPE_NULL stops the soft keyboard, so text only changes through setValue.
        editText.inputType = InputType.TYPE_NULL

        chevronIcon = ImageView(context).also {
            it.id = View.generateViewId()

            // One dimension is used for both width and height, so the icon is square.
            val size = it.resources.getDimensionPixelSize(
                DimenResources.flowuix_form_edittext_right_drawable_size
            )

            it.layoutParams = LinearLayout.LayoutParams(
                size, size
            )
            it.setImageResource(DrawableIds.flowui_ic_chevron_down)
        }

        rootParent.addView(chevronIcon)

        // set color filter of right chevron icon
        ContextCompat.getColor(context, ColorRes.neutral_grey_400).also {
            // SRC_ATOP tints only the icon's opaque pixels grey and keeps its shape.
            chevronIcon.setColorFilter(it, PorterDuff.Mode.SRC_ATOP)
        }

        /* re-position drawable */
        ConstraintSet().apply {
            clone(root as ConstraintLayout)

            /* clear constraints of error icon and put it next to the chevron */
            clear(imageWarning.id)

            // This margin is used twice: between the chevron and the parent's end, and between the
            // warning icon and the chevron.
            val margin = resources.getDimensionPixelSize(
                DimenResources.flowuix_form_edittext_right_drawable_right_margin
            )

            connect(
                chevronIcon.id,
                END, PARENT_ID, END, margin
            )

            // Linking both top and bottom to the edit text centres the chevron vertically on it.
            connect(
                chevronIcon.id, TOP,
                editText.id, TOP
            )

            connect(
                chevronIcon.id, BOTTOM,
                editText.id, BOTTOM
            )

            // The warning icon takes the chevron's vertical position and sits to its start, so the
            // two never overlap.
            connect(imageWarning.id, TOP, chevronIcon.id, TOP)
            connect(imageWarning.id, BOTTOM, chevronIcon.id, BOTTOM)
            connect(imageWarning.id, END, chevronIcon.id, START, margin)

            applyTo(root as ConstraintLayout)
        }

        editText.apply {
            isFocusable = false
            setOnClickListener { launchSelector() }
        }

        // Applies the current state right after the layout changes.
        refreshView()

    }

    companion object {

        fun createResultCollector(view: MultipleSelectionFormView): SelectorResultCollector<List<Checkable>> {
            return ViewSelectorResultCollector(view)
        }

        /**
         * The tag names the bottom sheet in the fragment manager, and the lifecycle owner is
         * passed through to observeSelection together with the config.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            tag: String,
            config: DefaultSelectorConfig<ParcelableSelectionItem>
        ): FragmentResultFlow<List<ParcelableSelectionItem>> {
            return MultipleItemSelectorBottomSheet.observeSelection(
                fragmentManager, lifecycleOwner, tag, config
            )
        }
    }

    override val valueFactory: ValueFactory<MultiSelectionValue, String>
        get() = MultiSelectionValue

    override fun getValue(): MultiSelectionValue? {
        return selectedItems
    }

    /**
     * Only sets the tap-to-select hint when the list is empty; a non-empty list leaves the hint as
     * it is.
     */
    private fun setVisibilityForWarningText(value: List<Checkable>) {
        if (value.isEmpty()) {
            editText.hint = context.getString(StringIds.flowui_tap_to_select)
        }
    }

    override fun setValue(value: MultiSelectionValue?) {
        selectedItems = value

        // When value is null, the shown text is not touched here; only the stored value and the
        // base class are updated.
        if (value != null) {
            setVisibilityForWarningText(value.value)

            // For items named "Red" and "Blue", the text becomes "Red, Blue"; an empty list gives
            // null text, so the hint set above shows.
            val selectedItems = if (value.value.isNotEmpty()) {
                value.value.map { it.itemName }
            } else {
                null
            }

            val selected = selectedItems?.run {
                joinToString(", ")
            }

            text = selected
        }

        super.setValue(value)
    }
}
