package exception

/**
 * Thrown for a ticket type the module has no paths or names for (an unknown type code).
 */
class UnsupportedTicketTypeException(
    override val message: String? = "Unsupported ticket type"
) : RuntimeException(message)
