/*
 * Adapts a Kotlin function to a LiveData Observer and passes each value straight to that function.
 */
package id.mit.ineom.discuss.android.nice

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataFunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)
    override fun getFunctionDelegate(): kotlin.Function<*> = function

    /**
     * Equality and hashing follow the wrapped function, so two wrappers of the same function count
     * as one observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
