package app.discuss

/**
 * The colour "#RRGGBB" (or "#AARRGGBB") with [alpha] ("#4D") as its alpha: "#4DRRGGBB".
 */
fun String.prefixWithAlpha(alpha: String): String = alpha + removePrefix("#").takeLast(6)

@JvmName("prefixWithAlphaOf")
fun prefixWithAlpha(color: String, alpha: String): String = color.prefixWithAlpha(alpha)
