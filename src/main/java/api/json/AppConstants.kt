/*
 * Holds a lowercased log tag and a shared formatter for second-precision timestamps.
 */
package api.json

import java.text.DateFormat
import java.text.SimpleDateFormat

object AppConstants {
    val tag = "TSEL".lowercase()

    @JvmField
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
}
