package app.extensions

/**
 * Checks if any of the provided arguments are null.
 *
 * This function iterates through a variable number of arguments of any nullable type ([Any]?).
 * If any of the arguments are found to be null, it immediately returns `true`.
 * If all arguments are non-null, or if no arguments are provided, it returns `false`.
 *
 * This can be useful for quickly verifying that a set of crucial parameters are present
 * before proceeding with an operation that depends on them.
 *
 * @param items A variable number of arguments of any nullable type.
 * @return `true` if at least one of the arguments is null, `false` otherwise.
 */
fun anyNull(vararg items: Any?): Boolean {
    // Stops at the first null, e.g. anyNull(a, null, c) is true without checking c; with no
    // arguments the result is false.
    items.forEach {
        if (it == null) {
            return true
        }
    }

    return false
}
