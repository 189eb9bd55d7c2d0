/*
 * Adapts a Kotlin function to a lifecycle Observer, forwarding each value to it. Equality and hash
 * come from the wrapped function, so separate wrappers of one function match each other.
 */
package id.mit.ineom.discuss.android.nice

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: Function1<in T, Unit>) : Observer<T>, FunctionAdapter {
    override val functionDelegate: Function<*> get() = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter)
        functionDelegate == other.functionDelegate
    else
        false

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
