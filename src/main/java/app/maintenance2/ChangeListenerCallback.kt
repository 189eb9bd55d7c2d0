package app.maintenance2

import android.util.Log
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * The FormRegistry listener of listenToChange: each change of the in-memory forms runs the action
 * again in the producer's scope, so the flow emits the changed data.
 */
internal class ChangeListenerCallback(
    private val tag: Any?,
    private val action: suspend ProducerScope<Any?>.() -> Unit,
    private val scope: ProducerScope<Any?>,
) : () -> Unit {
    override fun invoke() {
        Log.d("listenToChange_Dummy", "changed, tag = $tag")
        scope.launch { action.invoke(scope) }
    }
}
