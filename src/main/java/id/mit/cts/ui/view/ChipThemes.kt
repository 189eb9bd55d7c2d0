/*
 * Resolves chip colors from a builder and a base theme, and converts SelectionMode values to
 * SelectionType.
 */
package id.mit.cts.ui.view

import app.sheet.SelectionType

fun ChipThemeBuilder.merge(theme: ChipTheme): ChipTheme {
    return this.resolveTheme(theme)
}


/**
 * Each builder color that is set wins, and each null one is taken from theme. For example, a
 * builder with only textColor set keeps the theme's background.
 */
private fun ChipThemeBuilder.resolveTheme(theme: ChipTheme): ChipTheme {
    return ChipTheme(
        textColor = this.textColor ?: theme.getTextColor(),
        backgroundColor = this.backgroundColor ?: theme.getBackgroundColor()
    )
}

fun SelectionMode.toSelectionType(): SelectionType {
    return when (this) {
        SelectionMode.SINGLE_CHOICE -> SelectionType.SINGLE
        SelectionMode.MULTIPLE_CHOICE -> SelectionType.MULTIPLE
        // ENTRY is mapped to SINGLE as well, so SINGLE alone does not tell ENTRY and SINGLE_CHOICE
        // apart.
        SelectionMode.ENTRY -> SelectionType.SINGLE
    }
}
