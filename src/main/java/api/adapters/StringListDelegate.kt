package api.adapters

import app.collections.ListUtils
import kotlin.reflect.KProperty

/**
 * Property delegate for returning a list of strings.
 *
 * If [values] is null, this will return an empty list. If any values are null, they are mapped
 * to empty strings.
 */
internal class StringListDelegate<T : Any>(private val values: List<String?>?) {

  operator fun getValue(thisRef: KProperty<List<T>?>?, property: KProperty<*>): List<String> =
      if(values != null) {
        // A null entry becomes "", so the result never holds null.
        values.map { it ?: "" }
      } else {
        ListUtils.emptyList()
      }
}
