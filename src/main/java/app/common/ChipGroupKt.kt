/*
 * Sets the enabled state of every direct child view of a ChipGroup, whether or not that child is a
 * chip.
 */
package app.common

import androidx.core.view.children
import com.google.android.material.chip.ChipGroup

fun ChipGroup.setChipsEnabled(enable: Boolean) {
    children.forEach { view ->
        view.isEnabled = enable
    }
}
