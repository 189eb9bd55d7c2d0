package app.res3

/**
 * Ordinals follow declaration order, so reordering changes any stored ordinal.
 */
enum class SelectionMode {
    FILTER, INPUT
}
