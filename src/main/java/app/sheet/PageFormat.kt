package app.sheet

/**
 * How tall a selection sheet opens: DEFAULT at half the expanded height, ALWAYS_FULL at all of
 * it. The order is the one of the selectionPageFormat attribute's index.
 */
enum class PageFormat {
    DEFAULT,
    ALWAYS_FULL,
}
