/*
 * A ticket-scoped asset search that adds a local lookup to the inherited search. It reads the
 * current search media and input from the base state, queries the group data source, and reports
 * the outcome through a callback. When nothing matches, it sends ClearSearch. Instances come from
 * create, whose private factory takes a sync repository and the session from the service locator.
 */
package app.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import api.json.ServiceLocator
import app.repository2.MaintenanceFormRemoteApi
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.mobile.android.util.GroupDataSource

/**
 *
 * Ticket bound Asset Search
 *
 * */
class TicketAssetSearchViewModel(
    ticketId: Int,
    assetBeldeTraRepository: MaintenanceFormRemoteApi,
    private val vellaRioDataSource: GroupDataSource,
    savedStateHandle: SavedStateHandle
) : AssetBeldeTraSearchViewModel(
    ticketId,
    assetBeldeTraRepository,
    savedStateHandle
) {


    companion object {
        /**
         * The returned factory is meant to be passed to a ViewModelProvider, so that the handle is
         * tied to the owner's saved state.
         */
        fun create(ticketId: Int, savedStateRegistryOwner: SavedStateRegistryOwner): AbstractSavedStateViewModelFactory = TicketAssetSearchViewModelFactory(
            savedStateRegistryOwner, ticketId
        )
    }

    fun searchLocalData2(onLocalDataFoundResult: (Boolean, String, Asset.SearchMedia?) -> Unit) {
        // A null state value gives a null media. Missing input falls back to an empty identity
        // string.
        val searchMedia = searchMediaState.value as Asset.SearchMedia?
        val inputValue = inputState.value as InputEvent?
        val assetIdentity = inputValue?.value ?: ""

        val result = vellaRioDataSource.searchByMedia(assetIdentity, searchMedia)
        val isFound = result.isNotEmpty()

        // The callback runs before any clearing, so it receives the values that were searched.
        onLocalDataFoundResult(isFound, assetIdentity, searchMedia)

        // A match keeps the input so the user can act on it.
        if (isFound) return

        // clear input field so the user can start new one
        eventHandler(SearchEvent.ClearSearch)
    }

    private class TicketAssetSearchViewModelFactory(
        owner: SavedStateRegistryOwner,
        private val ticketId: Int) : AbstractSavedStateViewModelFactory(owner, null) {

        /**
         * Ignores modelClass and always builds TicketAssetSearchViewModel, casting it to T.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {

            // A fresh repository is created for each view model.
            val assetBeldeTraRepository = ServiceLocator.createSyncRepository()
            // With no session, creation throws before any view model is built.
            val vellaRioDataSource = ServiceLocator.getSession()
                ?: throw IllegalStateException("VellaRioDataSource is not init'ed")

            @Suppress("UNCHECKED_CAST")
            return TicketAssetSearchViewModel(
                ticketId,
                assetBeldeTraRepository,
                vellaRioDataSource,
                handle
            ) as T
        }
    }
}
