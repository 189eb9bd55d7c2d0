/*
 * Unchecked exception that wraps the failure which stopped sec generation.
 */
package id.mit.ineom.android.obj

class SecGenerationException(override val cause: Throwable) : RuntimeException("Failed to generated sec", cause)
