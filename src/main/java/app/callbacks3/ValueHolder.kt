package app.callbacks3

/**
 * Provide a simple way to assign and read property
 *
 * @property value type agnostic property
 */
interface ValueHolder<T> {
    /**
     * Nullable whatever T is, so readers must handle an unset value.
     */
    var value: T?

    data class Simple<T>(override var value: T?) : ValueHolder<T>
}
