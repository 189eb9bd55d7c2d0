package welvolix.detail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.asset.data.EtsaTicketDataSource
import app.events.AssetActivitySimpleValue
import app.form3.TicketForm
import app.maintenance.AssetIdListener
import app.maintenance.LocationProvider
import app.maintenance.PendingCountSource
import id.mit.ineom.m.android.model.AssetWithDetail
import io.realm.Realm
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Holds the asset, ticket and activity values of one asset activity page and turns the asset's
 * ETSA request status into the page status the fragment switches on: 100 shows the detail page,
 * 101..201 an ETSA page (a request status as sent by the server), 103 refreshes the asset.
 */
class WelvoLixActivityDetailPageViewModel(
    private val realm: Realm,
    private val assetDataSource: EtsaTicketDataSource,
) : ViewModel(), PendingCountSource {

    val queryDataState = MutableStateFlow<TicketForm?>(null)
    val detailStateFlow = MutableStateFlow<LocationProvider?>(null)
    val requestInfoState = MutableStateFlow<AssetActivitySimpleValue?>(null)
    private val assetState = MutableStateFlow<AssetWithDetail?>(null)

    var listener: AssetIdListener? = null

    private val pendingCountState = MutableStateFlow(0)

    @get:JvmName("getPendingCountFlow")
    val pendingCount: MutableStateFlow<Int> get() = pendingCountState

    /** Last ETSA request status read for the asset; null while it has no request. */
    private var requestStatus: String? = null

    private var collectJob: Job? = null

    override fun getPendingCount(): MutableStateFlow<Int> = pendingCountState

    fun setAssetWithDetail(assetWithDetail: AssetWithDetail?) {
        assetState.value = assetWithDetail
    }

    /** Tells the listener the asset changed, so it reloads the asset's data. */
    fun notifyAssetChanged() {
        val assetId = assetState.value?.asset?.id?.toIntOrNull() ?: return
        listener?.onAssetIdSelected(assetId)
    }

    /**
     * Follows the ETSA request status of the current asset, activity and ticket and updates the
     * page status on every change. A second call restarts the collection.
     */
    fun startCollectingFlow(context: Context) {
        collectJob?.cancel()
        collectJob = viewModelScope.launch {
            combine(assetState, requestInfoState, queryDataState) { asset, values, form ->
                Triple(asset, values, form)
            }.flatMapLatest { (asset, values, form) ->
                if (asset == null || values == null || form == null) flowOf(null)
                else assetDataSource.getEtsaFormRequestStatus(asset.asset.id, values, form)
            }.collect { status ->
                requestStatus = status
                updateRequestStatus(context)
            }
        }
    }

    /** Sets the page status; without one, it follows the last ETSA request status read. */
    fun updateRequestStatus(context: Context, reqStatus: Int = statusOfRequest()) {
        pendingCountState.value = reqStatus
    }

    /** Reads the ETSA request status once; callback gets whether it could be read. */
    fun fetchEtsaStatus(context: Context, callback: (Boolean) -> Unit) {
        val asset = assetState.value
        val values = requestInfoState.value
        val form = queryDataState.value
        if (asset == null || values == null || form == null) {
            callback(false)
            return
        }
        viewModelScope.launch {
            val success = try {
                requestStatus = assetDataSource.getEtsaFormRequestStatus(asset.asset.id, values, form).first()
                updateRequestStatus(context)
                true
            } catch (e: Exception) {
                false
            }
            callback(success)
        }
    }

    /** The request status as a page status; no request, or one that is not a number, gives 0. */
    private fun statusOfRequest(): Int = requestStatus?.toIntOrNull() ?: 0
}
