/*
 * Resolves color resource IDs to color ints and maps tier names, compared case-insensitively, to
 * color resource IDs, with any unknown name falling back to one default.
 */
package app.ui6

import android.content.Context
import androidx.core.content.ContextCompat
import res.ColorRes
import java.util.Locale

fun Int.resolveColor(context: Context): Int {
    return ContextCompat.getColor(context, this)
}

/**
 * The result is a resource ID, not a color value, so it needs resolveColor before it can be drawn
 * with.
 */
fun String.getTierColor(): Int {
    return when (lowercase(Locale.ROOT)) {
        "platinum" -> ColorRes.ineom_home_ne_info_color
        "diamond" -> ColorRes.security_payment_new_color
        "gold" -> ColorRes.material_yellow_amber_600
        "silver" -> ColorRes.ineom_color_base_grey3
        else -> ColorRes.ineom_accent_orange
    }
}
