package app.extensions

import android.os.Bundle

/**
 * Retrieves an integer value from the [Bundle] associated with the specified key.
 * If the key does not exist or the value is not a valid integer, it defaults to [defaultValue].
 * If the obtained int value matches the [defaultValue], the function returns `null`.
 * Otherwise, it returns the int value found in the [Bundle].
 *
 * @param key The key used to retrieve the value from the [Bundle].
 * @param defaultValue The default value to use if the key is not found or the type is mismatched.
 * @return The int value associated with [key], or `null` if not found.
 */
fun Bundle.getIntOrNull(key: String, defaultValue: Int): Int? {
    val int = getInt(key, defaultValue)

    // A stored value equal to defaultValue is also reported as null, as is a value of another
    // type, so pass a default the key never holds, e.g. -1.
    return if (int == defaultValue) {
        // Return null if the obtained int matches the
        // defaultValue, meaning the key wasn't found.
        null
    } else {
        int
    }
}
