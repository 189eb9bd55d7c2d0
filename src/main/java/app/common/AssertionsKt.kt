package app.common

/**
 * Fails with message unless both values are set; the redispatch picker hands back a user and an
 * organization together.
 */
fun assertNonNull(first: Any?, second: Any?, message: String) {
    check(first != null && second != null) { message }
}
