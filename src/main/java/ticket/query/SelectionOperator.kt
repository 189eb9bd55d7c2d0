/*
 * Lists the operators with their wire text and maps text back to a constant, falling back to NONE
 * for unknown text, including "-".
 */
package ticket.query

enum class SelectionOperator(val operator: String) {
    OR("or"),
    IN("in"),
    EQUAL("eq"),
    DATE_RANGE("date-range"),
    NON_NULL("isnotnull"),
    EMPTY(""),
    NONE("-");

    companion object {
        private val operatorsByValue = values().associateBy { it.operator }

        fun fromOperator(operator: String): SelectionOperator {
            return operatorsByValue[operator] ?: NONE
        }
    }
}
