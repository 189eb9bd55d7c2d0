/*
 * Computes a value on first read by running the init block with a setter. If init never calls
 * setValue, the read returns null and init runs again on the next read.
 */
package app.maintenance

/**
 * Holds and returns a lazily initialized value.
 */
open class LazyValue<T>(private val init: ValueSetter<in T>.() -> Unit) : Lazy<T?> {
    private val setter = object : ValueSetter<T> {
        override fun setValue(value: T) {
            storedValue = value
        }
    }
    private var storedValue: Any? = UninitializedValue

    override val value: T?
        get() {
            // A sentinel is used instead of null, so a null set through the setter still counts as
            // initialized.
            if (storedValue === UninitializedValue) {
                init(setter)
            }
            val current = storedValue
            @Suppress("UNCHECKED_CAST")
            return if (current === UninitializedValue) null else current as T
        }

    override fun isInitialized(): Boolean = storedValue !== UninitializedValue

    interface ValueSetter<T> {
        fun setValue(value: T)
    }

    companion object {
        /** Marks a value that has not been set yet. */
        private object UninitializedValue
    }
}
