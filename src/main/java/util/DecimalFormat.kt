package util

import java.util.Locale

/** The number with the given count of decimals ("3.14" for 3.14159 and 2). */
fun formatDecimal(value: Number, decimals: Int): String = String.format(Locale.ROOT, "%.${decimals}f", value.toDouble())
