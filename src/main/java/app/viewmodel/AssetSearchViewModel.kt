/*
 * Searches the assets of an asset source by barcode, serial number or both, as chosen by the
 * current search-media mask, and reports the matches through a callback. Realm results are
 * filtered by a database query, while any other list is filtered in memory and the two match lists
 * are merged. When nothing matches, a clear-search event is sent after the callback has run. The
 * companion builds the view model through a saved-state factory.
 */
package app.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import api.json.ServiceLocator
import app.maintenance.JsonHelper
import app.repository2.MaintenanceFormRemoteApi
import asset.ui.AssetSource
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.Asset.SearchMedia
import io.realm.Case
import io.realm.RealmResults

class AssetSearchViewModel(

    ticketId: Int,
    assetBeldeTraRepository: MaintenanceFormRemoteApi,
    savedStateHandle: SavedStateHandle,
) : AssetBeldeTraSearchViewModel(ticketId, assetBeldeTraRepository, savedStateHandle) {

    /**
     * Assets count as the same when their ids are equal, even if they are different object
     * instances.
     */
    private fun isSameAsset(a: Asset, b: Asset) = a.id == b.id

    fun filterLocalAssets(
        dataProvider: AssetSource,
        onLocalDataFoundResult: (List<Asset>, searchText: String, searchType: SearchMedia) -> Unit
    ) {
        // The cast throws if the state holds null or a value that is not a SearchMedia.
        val mediaSearch = searchMediaState.value as SearchMedia
        // A missing input becomes an empty string, and for in-memory lists every string contains
        // "", so an empty search matches every asset for the selected media.
        val searchText: String = inputState.value?.value ?: ""

        val filteredData = dataProvider.assets

        val localFilteredAssets: MutableList<Asset> = mutableListOf()

        // For live Realm results the filter runs as a Realm query, so nothing has to be copied
        // into memory before filtering.
        if (filteredData is RealmResults<Asset>) {
            val query = filteredData.where()
            var grouped = false

            if (JsonHelper.hasFlag(mediaSearch.mask, SearchMedia.BARCODE.mask)) {
                query.contains("assetBarcode", searchText, Case.INSENSITIVE)
                grouped = true
            }

            if (JsonHelper.hasFlag(mediaSearch.mask, SearchMedia.SERIAL_NUMBER.mask)) {
                // or() is added only after a barcode condition, so a serial-only search does not
                // begin with a dangling or.
                if (grouped) query.or()
                query.contains("assetSerialNumber", searchText, Case.INSENSITIVE)
            }

            val results = query.findAll()

            localFilteredAssets.addAll(results)

        } else {

            //add the list data found by barcode
            val barcumbers: MutableList<Asset> = mutableListOf()

            if (JsonHelper.hasFlag(mediaSearch.mask, SearchMedia.BARCODE.mask)) {
                val barcodelist = filteredData.filterTo(ArrayList()) {
                    it.assetBarcode.contains(searchText, true)
                }

                barcumbers.addAll(barcodelist)
            }

            //add to list data found by serial number
            if (JsonHelper.hasFlag(mediaSearch.mask, SearchMedia.SERIAL_NUMBER.mask)) {
                val serialList = filteredData.filterTo(ArrayList()) {
                    it.assetSerialNumber.contains(searchText, true)
                }

                // isSameAsset is the equality test here, so duplicates are judged by asset id when
                // serial matches join the barcode matches.
                JsonHelper.addDistinct(barcumbers, serialList) { a, b -> isSameAsset(a, b) }
            }
            localFilteredAssets.addAll(barcumbers)

        }

        // The callback runs every time, even with an empty list; clearing the search happens only
        // afterwards and only when nothing was found.
        onLocalDataFoundResult(localFilteredAssets, searchText, mediaSearch)
        if (localFilteredAssets.isNotEmpty()) {
            return
        }

        eventHandler(SearchEvent.ClearSearch)
    }

    companion object {
        fun createViewModelProvider(
            ticketId: Int,
            savedStateRegistryOwner: SavedStateRegistryOwner
        ): AbstractSavedStateViewModelFactory {
            return object : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, null) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The factory ignores the key and model class and always builds this type with
                    // a repository from ServiceLocator, so the unchecked cast holds only when this
                    // class is the one requested.
                    return AssetSearchViewModel(
                        ticketId,
                        assetBeldeTraRepository = ServiceLocator.createSyncRepository(),
                        savedStateHandle = handle
                    ) as T
                }
            }
        }
    }

}
