/*
 * Holds one selectable chip's identifier, display name and selection state.
 */
package app.res3

data class ChipItem(val id: String, val name: String, val selected: Boolean)
