/*
 * Wraps a Material ChipGroup in a horizontal scroll view so one row of chips can scroll sideways.
 * XML attributes fix the chip kind and set selection rules at inflation; chips are then added one
 * by one or replaced as a whole list, each built by the add helper that matches the chip kind.
 * Selection is read back or observed by turning each chip's String tag and text into a ChipItem.
 */
package id.mit.ineom.m.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import app.dialog.addFilterChip
import app.dialog.addRemovableChip
import app.res3.ChipItem
import app.res3.SelectionMode
import app.res3.StyleableAttrs
import app.ui.binding.LayoutHorizontalScrollviewChipsBinding
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class HorizontalChipGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val chipGroup: ChipGroup
    /**
     * Fixed at inflation; decides whether addChip creates filter chips or removable input chips.
     */
    private val chipType: SelectionMode
    private var selectionRequired: Boolean = false
    private var singleSelection: Boolean = false

    init {
        // Passing this as the parent attaches the inflated layout directly to the scroll view.
        val binding = LayoutHorizontalScrollviewChipsBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        chipGroup = binding.chipGroup

        // Hide scrollbars
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false

        // Get styleable attributes
        context.obtainStyledAttributes(attrs, StyleableAttrs.HorizontalChipGroup).also {
            setSingleSelection(it.getBoolean(StyleableAttrs.HorizontalChipGroup_singleSelection, false))
            setSelectionRequired(
                it.getBoolean(
                    StyleableAttrs.HorizontalChipGroup_selectionRequired,
                    false
                )
            )
            // The stored integer is used as an ordinal index, so a value outside SelectionMode's
            // range throws.
            chipType = SelectionMode.values()[it.getInt(
                StyleableAttrs.HorizontalChipGroup_chipType,
                SelectionMode.FILTER.ordinal
            )]
        }.recycle()
    }

    fun addChip(item: ChipItem, onRemoved: (String) -> Unit) {
        when(chipType) {
            SelectionMode.FILTER -> {
                chipGroup.addFilterChip(context, item)
            }

            SelectionMode.INPUT -> {
                // onRemoved is handed only to input chips; filter chips ignore it.
                chipGroup.addRemovableChip(context, item, onRemoved)
            }
        }
    }

    // Set multiple chips
    fun setChips(items: List<ChipItem>, onRemoved: (String) -> Unit = { }) {
        // Clears existing chips first, so each call replaces the row rather than appending to it.
        chipGroup.removeAllViews()
        items.forEach { item ->
            addChip(item, onRemoved)
        }
    }

    // Get checked chips
    fun getCheckedChips(): ArrayList<ChipItem> {
        val selectedNames = ArrayList<ChipItem>()
        chipGroup.checkedChipIds.forEach { chipId ->
            val chip = findViewById<Chip>(chipId)
            // Each chip's tag must be a String or the cast throws; isChecked is true for every id
            // that checkedChipIds returns.
            val name = chip.tag as String
            val label = chip.text.toString()
            selectedNames.add(
                ChipItem(
                    name, label, chip.isChecked
                )
            )
        }
        return selectedNames
    }

    // Set listener for selection change
    fun setOnCheckedChangeListener(onCheckedChangeListener: (ChipItem) -> Unit) {
        // Replaces any earlier listener; if no chip matches checkedId, for instance when the
        // selection is cleared, nothing is reported.
        chipGroup.setOnCheckedChangeListener listener@{ group, checkedId ->
            val chip = findViewById<Chip?>(checkedId) ?: return@listener
            val tag = chip.tag as String
            val chipText = chip.text.toString()
            val isChecked = chip.isChecked

            onCheckedChangeListener(
                ChipItem(
                    id = tag,
                    name = chipText,
                    selected = isChecked
                )
            )
        }
    }

    // Set selectionRequired
    fun setSelectionRequired(isRequired: Boolean) {
        // The field only mirrors the setting; the ChipGroup itself applies it.
        chipGroup.isSelectionRequired = isRequired
        selectionRequired = isRequired
    }

    // Set singleSelection
    fun setSingleSelection(isSingle: Boolean) {
        chipGroup.isSingleSelection = isSingle
        singleSelection = isSingle
    }
}
