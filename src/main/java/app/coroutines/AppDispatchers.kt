package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app's coroutine dispatchers, and a scope for work that outlives any screen. */
object AppDispatchers {
    fun io(): CoroutineDispatcher = Dispatchers.IO

    /** A new scope on its own supervisor job: one failed child does not cancel the others. */
    fun create(): CoroutineScope = CoroutineScope(SupervisorJob())
}
