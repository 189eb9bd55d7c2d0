package app.common

/**
 * The list itself when none of its items is null, else null (so a group of values is used only
 * when complete).
 */
@Suppress("UNCHECKED_CAST")
fun <T> List<T?>.takeIfAllNonNull(): List<T>? = if (all { it != null }) this as List<T> else null
