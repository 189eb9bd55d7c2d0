/*
 * Form field for choosing one item from a list: its text box cannot take focus, a tap calls
 * launchSelector, and the chosen item becomes the value. The init block adds a chevron icon at the
 * right edge and moves the warning icon just left of it. A pick reaches the field through
 * ValueSelectionListener, which wraps the ListItem with ChoiceValues.validate and calls setValue.
 * setValue keeps the choice in selectedItem, shows its itemName, then hands it to the base class.
 * The companion builds launchers for a searchable dialog or a bottom sheet.
 */
package id.mit.ineom.android.ui.common.flowui.form

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.res.ColorRes
import app.res3.DimenResources
import app.res3.DrawableIds
import app.result.ListItem
import app.result.ParcelableListItem
import app.ui.sheet.SearchableListDialog
import id.mit.ineom.mobile.android.ui.common.flowui.AbstractSelectorFormView
import id.mit.ineom.mobile.android.ui.common.flowui.DefaultSelectorConfig
import id.mit.ineom.mobile.android.ui.common.flowui.FragmentResultFlow
import id.mit.ineom.mobile.android.ui.common.flowui.SelectorResultCollector
import selector.SingleItemSelectorBottomSheet

class SingleSelectionFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): AbstractSelectorFormView<ChoiceValues, ListItem>(context, attrs, defStyleAttr) {

    private val chevronIcon: ImageView
    /**
     * getValue returns this rather than the base class's stored value.
     */
    private var selectedItem: ChoiceValues? = null

    override val valueFactory: ValueFactory<ChoiceValues, String>
        get() = ChoiceValues.Companion

    /**
     * Built on first access without locking; it reports picks back to this view.
     */
    override val selectorResultCollector: SelectorResultCollector<ListItem> by lazy(LazyThreadSafetyMode.NONE) {
        createResultCollector(this)
    }

    init {
        // The base layout's root must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        val constraintLayout = root as ConstraintLayout
        chevronIcon = ImageView(context).apply {
            // A generated id is needed because ConstraintSet wires views by id.
            id = View.generateViewId()
            val size = resources.getDimensionPixelSize(
                DimenResources.flowuix_form_edittext_right_drawable_size
            )
            layoutParams = LinearLayout.LayoutParams(size, size)
            setImageResource(DrawableIds.flowui_ic_chevron_down)
            setColorFilter(ContextCompat.getColor(context, ColorRes.neutral_grey_400), PorterDuff.Mode.SRC_ATOP)
        }
        constraintLayout.addView(chevronIcon)
        val cs = ConstraintSet()
        // Cloning keeps every existing constraint; clearing imageWarning then drops all of its old
        // ones before it is reconnected below.
        cs.clone(constraintLayout)
        cs.clear(imageWarning.id)
        val margin = resources.getDimensionPixelSize(
            DimenResources.flowuix_form_edittext_right_drawable_right_margin
        )
        // The chevron is pinned to the parent's end with the margin and centred vertically on
        // editText; the warning icon is centred on the chevron and sits one margin to its left.
        cs.connect(chevronIcon.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin)
        cs.connect(chevronIcon.id, ConstraintSet.TOP, editText.id, ConstraintSet.TOP)
        cs.connect(chevronIcon.id, ConstraintSet.BOTTOM, editText.id, ConstraintSet.BOTTOM)
        cs.connect(imageWarning.id, ConstraintSet.TOP, chevronIcon.id, ConstraintSet.TOP)
        cs.connect(imageWarning.id, ConstraintSet.BOTTOM, chevronIcon.id, ConstraintSet.BOTTOM)
        cs.connect(imageWarning.id, ConstraintSet.END, chevronIcon.id, ConstraintSet.START, margin)
        cs.applyTo(constraintLayout)

        // With focus off, the keyboard never opens; the click listener opens the selector instead.
        editText.isFocusable = false
        editText.setOnClickListener { onEditTextClicked(it) }
        validate()
    }

    private fun onEditTextClicked(view: View) {
        launchSelector()
    }

    override fun getValue(): ChoiceValues? = selectedItem

    override fun setValue(value: ChoiceValues?) {
        // A null value clears the shown text; the name is shown before super.setValue runs.
        selectedItem = value
        text = value?.item?.itemName
        super.setValue(value)
    }

    companion object {

        fun createDialogLauncher(fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner, tag: String, config: DefaultSelectorConfig<ParcelableListItem>): FragmentResultFlow<ParcelableListItem> {
            return SearchableListDialog.createLauncher(fragmentManager, lifecycleOwner, tag, config)
        }

        fun createPageLauncher(fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner, tag: String, config: DefaultSelectorConfig<ParcelableListItem>): FragmentResultFlow<ParcelableListItem> {
            return SingleItemSelectorBottomSheet.createLauncher(fragmentManager, lifecycleOwner, tag, config)
        }

        fun createResultCollector(view: SingleSelectionFormView) : SelectorResultCollector<ListItem>
                = ValueSelectionListener(view)
    }

    private class ValueSelectionListener(private val view: SingleSelectionFormView) : SelectorResultCollector<ListItem> {

        override fun onItemSelected(selectedItem: ListItem) {
            view.setValue(ChoiceValues.validate(selectedItem))
        }

        /**
         * Cancelling keeps the current value.
         */
        override fun onCancel() {
            //do nothing
        }

    }

}
