package executors

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app's modules hand to their local sources. */
object AppExecutors {
    fun mainThread(): CoroutineDispatcher = Dispatchers.Main
}
