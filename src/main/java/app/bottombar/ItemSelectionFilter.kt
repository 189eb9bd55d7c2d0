/*
 * Callback given a tapped position; returns whether the selection went through.
 */
package app.bottombar

fun interface ItemSelectionFilter {
    fun isSelected(pos: Int): Boolean
}
