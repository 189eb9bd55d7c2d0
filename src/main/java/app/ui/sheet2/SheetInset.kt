/*
 * Holds four integer insets, of which only top and bottom are public. BaseBottomSheet adds top and
 * bottom to the peek height. Equality, hash and text form cover all four values.
 */
package app.ui.sheet2

class SheetInset(
    private val right: Int,
    private val left: Int,
    val top: Int,
    val bottom: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SheetInset) return false
        if (right != other.right) return false
        if (left != other.left) return false
        if (top != other.top) return false
        if (bottom != other.bottom) return false
        return true
    }

    override fun hashCode(): Int {
        var result = right
        result = 31 * result + left
        result = 31 * result + top
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        return "BottomSheetInset(right=$right, left=$left, top=$top, bottom=$bottom)"
    }
}
