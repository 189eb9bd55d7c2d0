/*
 * Parse failure whose message always starts with the "Failed to parse:" prefix and a space;
 * errorCode is kept private.
 */
package id.mit.ineom.mobile.android.ui.common.flowui

public class FlowParseException(string: String, private val errorCode: Int,
    cause: Throwable? = null) : Exception(FlowParseException.Companion.PREFIX + " " + string, cause) {
  companion object {
    private final val PREFIX: String = "Failed to parse:"
  }
}
