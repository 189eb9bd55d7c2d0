/*
 * A base ViewModel that creates a JobManagerImpl tied to viewModelScope the first time it is asked
 * for, and closes it when the view model is cleared.
 */
package app.welvolix.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.maintenance.JobManager
import app.maintenance.JobManagerImpl

open class CloseableViewModel : ViewModel() {

    private val lazyStore = lazy { createStore() }

    override fun onCleared() {

        super.onCleared()

        // Reading the store here creates it if nothing else has, so it is always closed.
        getStore().close()

    }

    protected fun getStore(): JobManager = lazyStore.value

    protected val jobScope: JobManager get() = getStore()

    private fun createStore() = JobManagerImpl(viewModelScope)

}
