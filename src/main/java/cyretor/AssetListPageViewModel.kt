package cyretor

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.asset.data.AssetRepository
import app.events.Result
import app.maintenance.JobManager
import app.maintenance.JobManagerImpl
import app.ui4.AssetGroupAdapter
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.AssetPhoto
import id.mit.ineom.m.android.model.AssetWithDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Base of the asset list pages' view models (written from its subclasses and pages: the class is
 * not in the source). Subclasses put the page's assets into _state; the page shows them filtered
 * by the typed barcode or serial number, with the photos the assets hold on the device.
 */
open class AssetListPageViewModel(protected val assetDataSource: AssetRepository) : ViewModel() {

    protected val jobScope: JobManager = JobManagerImpl(viewModelScope)

    protected val _state = MutableStateFlow<Result<List<AssetWithDetail>>>(Result.loading())
    val assetList: StateFlow<Result<List<AssetWithDetail>>> get() = _state

    /** Where a subclass reports a download of the page's assets. */
    protected val _syncState = MutableStateFlow<Result<Boolean>?>(null)

    private val _keyword = MutableStateFlow<String?>(null)
    val keyword: StateFlow<String?> get() = _keyword

    private val thumbnails = MutableStateFlow<Map<Int, AssetPhoto>>(emptyMap())
    val thumbnailFlow: StateFlow<Map<Int, AssetPhoto>> get() = thumbnails

    /** The assets whose barcode or serial number holds the keyword (all of them for no keyword). */
    val filteredAssetList: Flow<Result<List<AssetWithDetail>>> = combine(_state, _keyword) { state, key ->
        val list = state.orNull
        if (key.isNullOrBlank() || list == null) state
        else Result.success(list.filter { matchOf(it.asset, key) != null })
    }

    /** The matching barcode or serial number of each listed asset, shown in its row. */
    val highlights: Flow<Map<Int, String>> = filteredAssetList.map { state ->
        val key = _keyword.value
        if (key.isNullOrBlank()) emptyMap()
        else state.orNull.orEmpty().mapNotNull { a -> matchOf(a.asset, key)?.let { a.asset.assetId to it } }.toMap()
    }

    open val ticketId: Int? get() = null
    open val formId: Int? get() = null
    open val activityId: Int? get() = null

    private fun matchOf(asset: Asset, key: String): String? =
        listOf(asset.assetBarcode, asset.assetSerialNumber).firstOrNull { it?.contains(key, ignoreCase = true) == true }

    open fun collectData(context: Context) {}

    fun filterAssetByBarcodeOrSerialNumber(context: Context, keyword: String?) {
        _keyword.value = keyword
    }

    /** Takes the photos the listed assets hold on the device. */
    fun loadAllLocalAssetImgs(context: Context, isForce: Boolean) {
        val list = _state.value.orNull ?: return
        thumbnails.value = list.mapNotNull { a -> a.asset.assetPhoto?.let { a.asset.assetId to it } }.toMap()
    }

    /** Gives the row's preview the asset's photo kept on the device. */
    fun loadPhotosDelayed(context: Context, asset: AssetWithDetail, listener: AssetGroupAdapter.PhotoActionListener) {
        listener.onPhotoLoaded(thumbnails.value[asset.asset.assetId] ?: asset.asset.assetPhoto)
    }

    fun getOrDownloadAssetImg(context: Context, asset: Asset, isForce: Boolean, callback: (AssetPhoto?) -> Unit) {
        callback(thumbnails.value[asset.assetId] ?: asset.assetPhoto)
    }
}
