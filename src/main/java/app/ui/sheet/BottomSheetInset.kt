/*
 * Immutable value holding four inset sizes; equals, hashCode and toString all use all four fields.
 */
package app.ui.sheet

class BottomSheetInset (
	private val right: Int,
	private val left: Int,
	val top: Int,
	val bottom: Int
) {
	override fun equals( other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is BottomSheetInset) {
			return false
		}

		return right == other.right && left == other.left && top == other.top && bottom == other.bottom
	}


	override fun hashCode(): Int {
		// Standard 31-multiplier hash, so equal insets always give equal hashes, as equals
		// requires.
		var hash = right
		hash = 31 * hash + left
		hash = 31 * hash + top
		hash = 31 * hash + bottom
		return hash
	}

	override fun toString(): String {
		return ("BottomSheetInset(right=" + right + ", left="
				+ left + ", top=" + top + ", bottom=" + bottom + ")")
	}
}
