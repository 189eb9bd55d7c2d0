package app.common

/**
 * Both arguments are ignored, so building the message is the only cost.
 */
fun log(tag: String, message: String) {
    // Does nothing; nothing is logged.
}
