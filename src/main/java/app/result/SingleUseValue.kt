package app.result

open class SingleUseValue<T>(
    private val content: T
) {
    private var consumed = false

    // Returns the content the first time only; later calls return null.
    fun take(): T? = when {
        consumed -> null
        else -> {
            consumed = true
            content
        }
    }

    val isConsumed get() = consumed

    /**
     * Returns the content even after take() and does not mark it consumed.
     */
    fun peek(): T = content
}
