package id.mit.ineom.android.cymelio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.asset2.AssetNE
import app.asset2.AssetProperty
import app.di2.AppModule
import id.mit.ineom.m.android.cymelio.model.AssetHierarchyFormType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.asset3.AssetRepository
import app.result.Result as AppResult
import ticket.TicketProperties

class AssetFormViewModel(
    private val activityId: String,
    private val navTarget: AssetNavigationTarget,
    private val assetRepository: AssetRepository,
    private val ticketProperties: TicketProperties,
    private val activityType: AssetHierarchyFormType
) : ViewModel() {

    /**
     * Replay of 1 hands the latest result to a collector that subscribes after it was emitted.
     */
    private val _validNeIdsState = MutableSharedFlow<AppResult<List<AssetNE>?>>(1)

    val validNeIdsState: Flow<AppResult<List<AssetNE>?>> get() = _validNeIdsState

    // Re-wraps every result of the repository into the shared NE id state.
    fun getNeID() {
        // Each call starts another collector that writes into the same shared state.
        viewModelScope.launch {
            // collectLatest cancels a still-running emit when the repository sends a newer result.
            assetRepository.getValidNeIds(activityId).collectLatest { result ->
                when (result) {
                    is AppResult.Failure -> _validNeIdsState.emit(AppResult.Failure(result.throwable))
                    is AppResult.Loading -> _validNeIdsState.emit(AppResult.Loading)
                    is AppResult.Success -> _validNeIdsState.emit(AppResult.Success(result.data))
                }
            }
        }
    }

    /**
     * A null asset never reaches the repository; it yields a one-item flow holding a Failure.
     */
    fun getCurrentPropsBasedOnParts(asset: AssetProperty?): Flow<AppResult<List<AssetProperty>>> =
        asset?.let {
            assetRepository.getAssetProps(activityId, it).map { props -> props }
        } ?: flow<AppResult<List<AssetProperty>>> {
            emit(AppResult.Failure(Throwable("Asset must not be null")))
        }

    companion object {
        /**
         * The factory ignores modelClass and always builds AssetFormViewModel, taking the
         * repository from AppModule.
         */
        fun provideFactory(
            activityId: String,
            navTarget: AssetNavigationTarget,
            ticketProperties: TicketProperties,
            activityType: AssetHierarchyFormType
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // Generic types are erased, so this cast is not checked here.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AssetFormViewModel(
                    activityId,
                    navTarget,
                    AppModule.provideCellSyncRepository(),
                    ticketProperties,
                    activityType
                ) as T
        }
    }
}
