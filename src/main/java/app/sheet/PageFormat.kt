package app.sheet

/**
 * How far a selection sheet opens: half of its expanded height by default, or all of it. The
 * order is the one of the selectionPageFormat attribute's values.
 */
enum class PageFormat {
    DEFAULT,
    ALWAYS_FULL,
}
