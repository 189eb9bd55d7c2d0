/*
 * Holds a screen size in pixels; both values are nullable and mutable.
 */
package app.screen

data class Screen(
    var width: Int?,
    var height: Int?
)
