/*
 * Immutable pair of a legend code and name with value equality over both fields; hashCode is 31
 * times the code's hash plus the name's hash.
 */
package app.model4

class LegendDetailProperties(
    val legendCode: String,
    val legendName: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegendDetailProperties) return false
        if (legendCode != other.legendCode) return false
        if (legendName != other.legendName) return false
        return true
    }

    override fun hashCode(): Int {
        var hashCode = legendCode.hashCode()
        hashCode = 31 * hashCode + legendName.hashCode()
        return hashCode
    }

    override fun toString(): String {
        return "LegendDetailProperties(legendCode=$legendCode, legendName=$legendName)"
    }

}
