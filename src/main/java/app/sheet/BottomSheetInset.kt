/*
 * Immutable four-side inset value with equality and hashing over all four sides. The constructor
 * takes right, left, top and bottom in that order, so positional calls must follow it.
 */
package app.sheet

class BottomSheetInset(
    val right: Int,
    val left: Int,
    val top: Int,
    val bottom: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomSheetInset) return false

        if (right != other.right) return false
        if (left != other.left) return false
        if (top != other.top) return false
        if (bottom != other.bottom) return false

        return true
    }

    /**
     * Folds the fields with a 31 multiplier in field order, so all zeros hash to 0.
     */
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
