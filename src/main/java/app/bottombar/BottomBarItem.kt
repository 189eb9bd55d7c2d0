/*
 * Holds one bottom bar entry: title, icon, drawn bounds and alpha.
 */
package app.bottombar

import android.graphics.RectF
import android.graphics.drawable.Drawable

data class BottomBarItem(var title: String, val icon: Drawable, var rect: RectF = RectF(), var alpha: Int)
