package app.asset2

/** The outcome of a location change the server reports: whether it succeeded and its message. */
data class GeneralWrapper(val success: Boolean, val message: String?)
