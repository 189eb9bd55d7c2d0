/*
 * Yields the stored string for properties on a Change<String> receiver; null becomes "" or, with
 * nonNull, an IllegalStateException naming the property.
 */
package api.adapters

import app.common.Change
import kotlin.reflect.KProperty

internal class StringPropertyDelegate(private val value: String?, private val nonNull: Boolean) {
    operator fun getValue(thisRef: Change<String>?, property: KProperty<*>): String = value ?: if (nonNull)
        error("${property.name} cannot be null or empty!!") else ""
}
