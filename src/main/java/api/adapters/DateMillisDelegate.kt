package api.adapters

import app.common.Change
import app.common.toEpochSeconds
import java.util.Date
import kotlin.reflect.KProperty

/**
 * Property delegate mapping a Date to a Long.
 */
internal class DateMillisDelegate(private val date: Date?) {

  /**
   * A null date gives 0 rather than null.
   */
  operator fun getValue(thisRef: Change<Date?>?, prop: KProperty<*>) = date?.toEpochSeconds() ?: 0L
}
