/*
 * Declares an internal subclass that adds nothing to CoroutineIntrinsicsBase.
 */
package coroutines

internal class CoroutineIntrinsics : CoroutineIntrinsicsBase()
