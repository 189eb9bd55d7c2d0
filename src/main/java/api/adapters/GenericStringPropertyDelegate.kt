/*
 * Yields the stored string; null becomes "" or, with nonNull, an IllegalStateException naming the
 * property; an empty string passes through.
 */
package api.adapters

import kotlin.reflect.KProperty

internal class GenericStringPropertyDelegate<T>(private val value: String?, private val nonNull: Boolean) {
    operator fun getValue(thisRef: KProperty<T>?, property: KProperty<*>): String = value ?: if (nonNull)
        error("${property.name} cannot be null or empty!!") else ""
}
