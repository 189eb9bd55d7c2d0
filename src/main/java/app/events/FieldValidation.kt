/*
 * Holds the result of checking one form field: Valid or Invalid, each with the field id and an
 * optional value id.
 */
package app.events

sealed interface FieldValidation {
    val fieldId: String

    data class Valid(
        override val fieldId: String,
        val valueId: String?,
    ) : FieldValidation {

    }

    /**
     * When not given, message is null and severity, code and flag are zero.
     */
    data class Invalid(
        override val fieldId: String,
        val valueId: String?,
        val message: String? = null,
        val severity: Int = 0,
        val code: Int = 0,
        val flag: Int = 0,
    ) : FieldValidation {
        companion object
    }
}
