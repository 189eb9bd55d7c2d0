/*
 * Defines three marker constants, one of which CoroutineIntrinsicsBase returns.
 */
package coroutines

internal enum class CoroutineSingletons2 { COROUTINE_SUSPENDED, UNDECIDED, RESUMED }
