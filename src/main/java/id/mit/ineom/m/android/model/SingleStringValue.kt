package id.mit.ineom.m.android.model

/**
 * Wrapper for single string value.
 */
@JvmInline
value class SingleStringValue(
  val string: String?,
)
