/*
 * Carries one field validator's outcome as an id, an optional message and a numeric severity, with
 * value equality over all three.
 */
package app.component

/**
 * Validation result returned by field validators
 */
class ViewFieldValidationResult(
    val id : String,
    val message : String?,
    val severity: Int /*0 : Ok, 2:Error*/
) {
    /**
     * Maps a boolean to a severity: true gives LEVEL_OK (0) and false gives LEVEL_ERROR (2). The
     * hasNoErrors extension counts any severity of 2 or more as an error.
     */
    constructor(
        id: String,message: String?, isValid : Boolean
    ) : this(
        id, message , if (isValid) LEVEL_OK else LEVEL_ERROR
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewFieldValidationResult) return false

        if (id != other.id) return false
        if (message != other.message) return false
        if (severity != other.severity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + severity
        return result
    }

    override fun toString(): String {
        return "ViewFieldValidationResult(" +
                "id=$id, " +
                "message=$message, " +
                "severity=$severity)"
    }

    companion object {
        const val LEVEL_OK = 0
        const val LEVEL_ERROR = 2
    }

}
