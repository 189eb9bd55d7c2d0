/*
 * Selection modes with stable integer codes. fromValue converts a code back through a lookup map
 * built once, and throws IllegalArgumentException for an unknown code such as 3.
 */
package id.mit.cts.ui.view

enum class SelectionMode(private val value: Int) {
    ENTRY(0),
    SINGLE_CHOICE(1),
    MULTIPLE_CHOICE(2);

    fun getValue(): Int = value

    companion object {
        private val valueMap: Map<Int, SelectionMode> = values().associateBy { it.value }

        fun fromValue(value: Int): SelectionMode {
            return valueMap[value]
                ?: throw IllegalArgumentException("Style with value $value is not identified")
        }
    }
}
