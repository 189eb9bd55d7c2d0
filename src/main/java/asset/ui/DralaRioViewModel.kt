/*
 * Holds one ticket's offline asset data and serves asset queries and image downloads to the UI.
 * loadOfflineData must run first. Until then assetOfflineData is null, so getAssetList and
 * queryAssetsByTabGroup return null. Image fetches add the file name and resize flag to the common
 * request parameters. They pass these, with a target built from the path and sanitized name, to
 * downloadImageFlow, and expose the result as a StateFlow. The companion factory takes the HTTP
 * requester and local store from the service locator.
 */
package asset.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import api.json.ApiClient
import api.json.HttpRequestService
import api.json.ServiceLocator.createLocalStore
import api.json.ServiceLocator.provideHttpRequester
import app.repository2.AssetOfflineDataApi
import app.result.Result
import app.ticket.downloadImageFlow
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.AssetOfflineData
import id.mit.ineom.m.android.db.DralaRioGroup
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.mobile.android.util.FileUtils
import io.realm.RealmList
import io.realm.RealmResults
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class DralaRioViewModel(
    private val appService: HttpRequestService,
    private val assetRepository: AssetOfflineDataApi,
    private val realmHelper: RealmHelper,
) : ViewModel() {

    private var assetOfflineData: AssetOfflineData? = null

    fun getAssetList(): RealmList<Asset>? {
        return assetOfflineData?.assetList
    }

    suspend fun fetchImage(
        path: String,
        fileName: String,
        isResizeAble: Boolean = false
    ): StateFlow<Result<ByteArray>> {
        val params = ApiClient.getCommonParams().apply {
            put("id", fileName)
            put("resizeable", isResizeAble)
        }

        // The path is joined to the sanitized name with no separator added; stateIn suspends until
        // the first value arrives and keeps the flow alive in viewModelScope.
        return downloadImageFlow(
            appService,
            params,
            "${path}${FileUtils.sanitizeName(fileName)}"
        ).stateIn(viewModelScope)
    }

    // Query assets that have a specific DralaRioGroup
    fun queryAssetsByTabGroup(tabGroup: DralaRioGroup): RealmResults<Asset>? {
        // The first pass keeps assets whose dralaRioGroups link is set; the second narrows them to
        // those reaching a group with the tab's groupCode.
        return getAssetList()
            ?.where()
            ?.isNotNull("dralaRioGroups")
            ?.findAll()
            ?.where()
            ?.equalTo("dralaRioGroups.groupCode", tabGroup.groupCode)
            ?.findAll()
    }

    fun loadOfflineData(ticketId: Int) {
        // Replaces any earlier data, so later queries see only this ticket's assets.
        assetOfflineData = assetRepository.getAssetOfflineData(ticketId)
    }

    companion object {
        /**
         * Ignores modelClass and always builds DralaRioViewModel, so the unchecked cast holds only
         * when this class is requested.
         */
        fun createFactory(realmHelper: RealmHelper): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return DralaRioViewModel(
                        provideHttpRequester(),
                        createLocalStore(),
                        realmHelper
                    ) as T
                }
            }
        }
    }
}
