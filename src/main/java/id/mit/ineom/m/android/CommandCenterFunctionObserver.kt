/*
 * Adapts a Kotlin function to an androidx Observer, passing each changed value straight to that
 * function.
 */
package id.mit.ineom.m.android

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CommandCenterFunctionObserver<T>(
    val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {

    override fun onChanged(
        value: T
    ) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when they wrap an equal function, and hashCode follows the same
     * function, so they match in hash-based collections.
     */
    override fun equals(
        other: Any?
    ): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
