/*
 * Extension helpers that fill a Material ChipGroup from ChipItem data. Each add function inflates
 * a chip layout with no parent and passes it to a bind function, which copies name, id and
 * selection onto the chip and attaches it. replaceChips clears the group, then rebuilds it from
 * filter chips alone.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import app.res3.ChipItem
import app.res3.LayoutIds
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

fun ChipGroup.bindFilterChip(
    chip: Chip,
    item: ChipItem
) {
    chip.apply {
        text = item.name
        tag = item.id
        isChecked = item.selected
    }

    this.addView(chip)
}

fun ChipGroup.bindRemovableChip(
    chip: Chip,
    item: ChipItem,
    onRemoved: (id: String) -> Unit
) {
    chip.apply {
        text = item.name
        tag = item.id
        isChecked = item.selected
    }

    this.addView(chip)
    // Tapping the close icon detaches the chip and passes its tag, which holds the item id as a
    // string, to onRemoved.
    chip.setOnCloseIconClickListener {
        this.removeView(chip)
        onRemoved(chip.tag.toString())
    }
}

fun ChipGroup.addRemovableChip(
    context: Context,
    item: ChipItem,
    onRemoved: (id: String) -> Unit
) {
    val inflater = LayoutInflater.from(context)
    val chip = inflater.inflate(LayoutIds.item_input_chip, null) as Chip
    this.bindRemovableChip(chip, item, onRemoved)
}

fun ChipGroup.addFilterChip(
    context: Context,
    item: ChipItem
) {
    val inflater = LayoutInflater.from(context)
    val chip = inflater.inflate(LayoutIds.item_filter_chip, null) as Chip
    this.bindFilterChip(chip, item)
}

fun ChipGroup.replaceChips(
    context: Context,
    items: List<ChipItem>
) {
    this.removeAllViews()
    items.forEach { item -> this.addFilterChip(context, item) }
}
