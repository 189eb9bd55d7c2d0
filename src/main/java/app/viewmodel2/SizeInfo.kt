package app.viewmodel2

/**
 * Cell size of one item of a SpannedGridLayoutManager: width and height in grid cells, and the
 * item's height in pixels (0 keeps square cells).
 */
data class SizeInfo(
    val width: Int,
    val height: Int,
    val spanHeight: Float = 0f,
)
