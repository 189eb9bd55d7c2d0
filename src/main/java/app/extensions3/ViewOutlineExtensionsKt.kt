/*
 * Clips the view's drawing to the outline of its background drawable, such as rounded corners.
 */
package app.extensions3

import android.view.View
import android.view.ViewOutlineProvider

fun View.clipToBackgroundOutline() {
    outlineProvider = ViewOutlineProvider.BACKGROUND
    clipToOutline = true
}
