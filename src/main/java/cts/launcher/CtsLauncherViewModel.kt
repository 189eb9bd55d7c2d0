/*
 * Holds the launcher's start-up result as a state flow, which starts at Loading. Creating the
 * model runs initialization through the repository at once. Calling authenticate again resets the
 * state to Loading and publishes the new result.
 */
package cts.launcher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository3.AppInitializationRepository
import app.security.Credential
import id.mit.cts.data.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CtsLauncherViewModel(private val repository: AppInitializationRepository) : ViewModel() {

    private val uiState = MutableStateFlow<ApiResult<Pair<Boolean, Credential?>>>(ApiResult.Loading)

    /**
     * Exposes the mutable flow only as a read-only StateFlow, so observers cannot set the state.
     */
    val state: StateFlow<ApiResult<Pair<Boolean, Credential?>>>
        get() = uiState

    init {
        authenticate()
    }

    fun authenticate() {
        // Resetting before launching makes a retry show Loading again instead of the previous
        // result.
        uiState.value = ApiResult.Loading
        viewModelScope.launch {
            uiState.value = repository.initiate()
        }
    }
}
