/*
 * Holds a mutable position and active state, both nullable, compared by value.
 */
package app.model4

class SliderIndicator(
    var position: Int? = null,
    var isActive: Boolean? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SliderIndicator) return false
        if (position != other.position) return false
        if (isActive != other.isActive) return false
        return true
    }

    /**
     * A null position hashes like 0; for position 2 with isActive true the result is 31 * 2 + 1231
     * = 1293.
     */
    override fun hashCode(): Int {
        var hashCode = position ?: 0
        hashCode = 31 * hashCode + (isActive?.hashCode() ?: 0)
        return hashCode
    }

    override fun toString(): String {
        return "SliderIndicator(position=$position, isActive=$isActive)"
    }

}
