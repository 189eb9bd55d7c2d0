/*
 * Holds the outcome of a ticket request as a success flag and an optional message, compared by
 * both values; unlike the other ticket types here, it is not Parcelable.
 */
package ticket

class TicketRequestResult(
    private val success: Boolean,
    private val message: String?
) {

    fun getMessage(): String? {
        return message
    }

    fun isSuccess(): Boolean {
        return success
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketRequestResult) return false

        if (success != other.success) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = success.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TicketRequestResult(success=$success, message=$message)"
    }
}
