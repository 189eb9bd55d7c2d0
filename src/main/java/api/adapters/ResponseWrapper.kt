/*
 * Holds a decoded response envelope; only value is public, and the status fields stay private.
 */
package api.adapters

internal data class ResponseWrapper<T>(
  private val code: Int,
  private val context: String?,
  private val success: Boolean,
  private val message: String?,
  val value: T?
)
