/*
 * Optional color overrides, where null means "use the base theme's color".
 */
package id.mit.cts.ui.view

import androidx.annotation.ColorInt

data class ChipThemeBuilder(
    @param:ColorInt val textColor: Int? = null,
    @param:ColorInt val backgroundColor: Int? = null
)
