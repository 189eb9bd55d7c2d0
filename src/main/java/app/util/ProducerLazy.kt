/*
 * Implements Lazy by running producer on the first read of value and keeping the result;
 * isInitialized becomes true once it is stored.
 */
package app.util

import kotlin.Lazy

@Suppress("UNCHECKED_CAST")
open class ProducerLazy<I : Any>(private val producer: () -> I) : Lazy<I> {

    private var storedValue: I? = null

    override fun isInitialized(): Boolean = storedValue != null

    override val value: I get() {
        var value = storedValue
        if (value == null) {
            value = producer.invoke()
            storedValue = value
        }
        return value
    }

}
