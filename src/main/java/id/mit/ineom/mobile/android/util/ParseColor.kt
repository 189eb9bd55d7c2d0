package id.mit.ineom.mobile.android.util

import android.graphics.Color

/**
 * A colour text ("#RRGGBB", "#AARRGGBB" or a colour name) as a colour int; null when it is null or
 * does not parse, so callers keep their own colour.
 */
fun parseColor(color: String?): Int? =
    try {
        color?.let { Color.parseColor(it.trim()) }
    } catch (e: IllegalArgumentException) {
        null
    }
