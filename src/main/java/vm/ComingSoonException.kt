package vm

/**
 * A request for a feature this build does not offer yet; ErrorActivity answers it with the
 * coming-soon sheet instead of the generic failure.
 */
class ComingSoonException(message: String? = null) : Exception(message)
