package app.sheet

/**
 * How far a selection sheet opens: half of its expanded height by default, or all of it. The
 * order is the one of the selectionPageFormat attribute's values.
 * How tall a selection sheet opens: DEFAULT at half the expanded height, ALWAYS_FULL at all of
 * it. The order is the one of the selectionPageFormat attribute's index.
 */
enum class PageFormat {
    DEFAULT,
    ALWAYS_FULL,
}
