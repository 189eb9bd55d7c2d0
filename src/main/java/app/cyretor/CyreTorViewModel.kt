/*
 * Holds the state for a screen that works with assets and NE catalog groups as LiveData, and turns
 * user actions into one-off CyreTorEvent values sent on a shared flow. Each of the three loaders
 * (getExistingNe, generateNeId, checkSequenceNe) first emits ShowLoading and sends a GET through
 * ApiClient. On success it fills a LiveData and emits OnSuccess with a type code; on failure it
 * emits OnLoadFailed. The filter methods read the loaded lists and write separate filtered
 * LiveData, so they only have an effect after a load. The loading and selection-locked flags are
 * plain fields that only their setters change.
 */
package app.cyretor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.json.ApiClient
import api.json.HttpRequestService
import api.json.ResponseParser
import api.json.ServiceLocator
import app.catalog.NeCatalogGroup
import app.result.Result
import app.ticket.downloadImageFlow
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.AssetPhoto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class CyreTorViewModel(
    private val appService: HttpRequestService = ServiceLocator.provideHttpRequester()
) : ViewModel() {

    /**
     * Only setLoading changes this flag; none of the loaders touch it around their requests.
     */
    private var loading = false

    val assetList = MutableLiveData<List<Asset>>()
    /**
     * Written only by filterAssetList, which derives it from assetList.
     */
    val filterdAssetList = MutableLiveData<List<Asset>>()
    val neCatalogList = MutableLiveData<List<NeCatalogGroup>>()
    /**
     * Filtered view of neCatalogList, written only by filterNeCatalog.
     */
    val neCatalog = MutableLiveData<List<NeCatalogGroup>>()
    val neInstallation = MutableLiveData<JSONObject>()
    private val listAssetPhoto = MutableLiveData<List<Asset>>()
    private val selectedListAssetPhoto = MutableLiveData<List<Asset>>()
    val assetSource = MutableLiveData<Asset>()
    val selectedNeAsset = MutableLiveData<Asset>()
    val barcode = MutableLiveData<String>()
    val isLoading: Boolean get() = loading

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * event, and an event sent while nobody collects is lost.
     */
    private val _eventFlow = MutableSharedFlow<CyreTorEvent>()
    val eventFlow: SharedFlow<CyreTorEvent> = _eventFlow

    val assetListAll = mutableListOf<Asset>()
    val neCatalogAll = mutableListOf<Asset>()

    private var selectionLocked = false
    val isSelectionLocked: Boolean get() = selectionLocked

    /**
     * Sets both private lists to empty lists so their value is non-null from construction.
     */
    init {
        listAssetPhoto.value = emptyList()
        selectedListAssetPhoto.value = emptyList()
    }

    /**
     * Each event method launches in viewModelScope so that the suspending emit can be called from
     * plain UI code; the coroutine is cancelled when the ViewModel is cleared.
     */
    fun navigateToCamera(asset: Asset) = viewModelScope.launch {
        _eventFlow.emit(CyreTorEvent.OnCameraClick(asset))
    }

    fun onSelectedNe(asset: Asset) = viewModelScope.launch {
        _eventFlow.emit(CyreTorEvent.OnSelectedNe(asset))
    }

    fun openAssetListSearchDialog() = viewModelScope.launch {
        _eventFlow.emit(CyreTorEvent.OnAssetListSearch)
    }

    fun openNeCatalogDialog() = viewModelScope.launch {
        _eventFlow.emit(CyreTorEvent.OnNeCatalog)
    }

    fun openSelectAssetGroupDialog() = viewModelScope.launch {
        _eventFlow.emit(CyreTorEvent.OnSelectAssetGroup)
    }

    /**
     * Position 1 maps to OnImageSendFirst and 2 to OnImageSendSecond; any other position emits
     * nothing.
     */
    fun sendImage(position: Int, asset: Asset) = viewModelScope.launch {
        if (position == 1) {
            _eventFlow.emit(CyreTorEvent.OnImageSendFirst(asset))
        } else if (position == 2) {
            _eventFlow.emit(CyreTorEvent.OnImageSendSecond(asset))
        }
    }

    fun setAssetSource(asset: Asset) = viewModelScope.launch {
        assetSource.value = asset
    }

    /**
     * Unlike the launched setters, this writes LiveData.value directly, so the caller must already
     * be on the main thread.
     */
    fun setBarcode(barcode: String) {
        this.barcode.value = barcode
    }

    fun setLoading(value: Boolean) {
        loading = value
    }

    fun setSelectedNeAsset(asset: Asset) = viewModelScope.launch {
        selectedNeAsset.value = asset
    }

    fun setSelectionLocked(value: Boolean) {
        selectionLocked = value
    }

    // OnSuccess types: 0 = existing NE loaded, 1 = NE catalog loaded, 2 = NE sequence checked
    fun checkSequenceNe(siteoperatorId: Int, neCatalogGroup: String, neCatalogCode: String) = viewModelScope.launch {
        // ShowLoading goes out before the request, and OnSuccess(2) or OnLoadFailed follows when
        // the handler answers.
        _eventFlow.emit(CyreTorEvent.ShowLoading)
        val params = ApiClient.getCommonParams().apply{
            put("siteoperator_id", siteoperatorId)
            put("necatalog_necataloggroup", neCatalogGroup)
            put("necataloggroup_code", neCatalogCode)
        }

        ApiClient.getRequest("get_available_neid.json", params, object : LoadingResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                // The handler callbacks are not coroutines, so a new launch is needed to call the
                // suspending emit.
                viewModelScope.launch {
                    val responseJson = ResponseParser.parseJson(String(responseBody!!, Charsets.UTF_8))
                    // getJSONObject throws if "result" is missing or is not an object; if parsing
                    // returns null, neInstallation becomes null and OnSuccess(2) is still emitted.
                    neInstallation.value = responseJson?.getJSONObject("result")
                    _eventFlow.emit(CyreTorEvent.OnSuccess(2))
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable) {
                // The base handler's own failure handling runs before OnLoadFailed is emitted.
                super.onFailure(statusCode, headers, responseBody, error)
                viewModelScope.launch {
                    _eventFlow.emit(CyreTorEvent.OnLoadFailed)
                }
            }
        })
    }

    fun dismissDialog() = viewModelScope.launch {
        _eventFlow.emit(CyreTorEvent.DismissDialog)
    }

    /**
     * The URL is path and fileName joined with no separator, so path must end with one; for
     * example "img/" and "a.jpg" give "img/a.jpg".
     */
    fun downloadImage(path : String, fileName : String): Flow<Result<ByteArray>> {
        val params = ApiClient.getCommonParams().apply {
            put("id", fileName)
            put("resizeable", false)
        }
        return downloadImageFlow(appService, params, path.plus(fileName))
    }

    /**
     * Matches neId2 or assetBarcode ignoring case, and a null field counts as no match. Empty text
     * keeps every asset that has at least one non-null field. If assetList is null,
     * filterdAssetList is left unchanged.
     */
    fun filterAssetList(text: String) {
        assetList.value?.let {assets->
            val result = assets.filter {asset ->
                asset.neId2?.contains(text, true) ?: false ||
                        asset.assetBarcode?.contains(text, true) ?: false
            }
            filterdAssetList.value = result
        }
    }

    fun filterNeCatalog(text: String) {
        // If neCatalogList is null, the result is null and neCatalog is set to null, whereas
        // filterAssetList leaves its output untouched in that case.
        val result = neCatalogList.value?.filter {catalog ->
            catalog.name.contains(text, true) || catalog.neCatalogCode.contains(text, true)
        }
        neCatalog.value = result
    }

    fun getExistingNe(ticketId: String) = viewModelScope.launch {
        _eventFlow.emit(CyreTorEvent.ShowLoading)
        val params = ApiClient.getCommonParams().apply{ put("ticket_id", ticketId) }

        ApiClient.getRequest("get_ne_installation_target.json", params, object : LoadingResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                viewModelScope.launch {
                    val responseJson = ResponseParser.parseJson(String(responseBody!!, Charsets.UTF_8))
                    // A null parse result skips both the list update and the event, so no
                    // OnSuccess or OnLoadFailed follows the earlier ShowLoading.
                    responseJson?.let {
                        val responseArray = it.getJSONArray("result")
                        val assets = mutableListOf<Asset>()

                        // getString throws JSONException for any missing key, and toInt throws on
                        // a non-numeric id; either way the loop stops before assetList is set.
                        for (i in 0 until responseArray.length()) {
                            val asset = Asset()
                            asset.assetId = responseArray.getJSONObject(i).getString("siteoperatorasset_id").toInt()
                            // toBoolean is true only for "true" in any case, so a value such as
                            // "1" becomes false.
                            asset.isRepresentObject = responseArray.getJSONObject(i).getString("part_isrepresentobject").toBoolean()
                            asset.assetBarcode = responseArray.getJSONObject(i).getString("siteoperatorasset_barcodenumber")
                            asset.neId2 = responseArray.getJSONObject(i).getString("siteoperatorasset_neid2")
                            asset.neName = responseArray.getJSONObject(i).getString("siteoperatorasset_nename2")
                            asset.location1 = responseArray.getJSONObject(i).getString("partlocation1_name")
                            asset.location2 = responseArray.getJSONObject(i).getString("partlocation2_name")
                            asset.location3 = responseArray.getJSONObject(i).getString("partlocation3_name")
                            asset.location4 = responseArray.getJSONObject(i).getString("partlocation4_name")
                            asset.location5 = responseArray.getJSONObject(i).getString("partlocation5_name")
                            // A fresh AssetPhoto holds the near and far picture values read on the
                            // next two lines.
                            asset.assetPhoto = AssetPhoto()
                            asset.assetPhoto.near = responseArray.getJSONObject(i).getString("siteoperatorasset_picture")
                            asset.assetPhoto.far = responseArray.getJSONObject(i).getString("siteoperatorasset_picturefar")
                            assets.add(asset)
                        }
                        // Replaces the whole list; filterdAssetList keeps its old content until
                        // filterAssetList runs again.
                        assetList.value = assets
                        _eventFlow.emit(CyreTorEvent.OnSuccess(0))
                    }
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable) {
                super.onFailure(statusCode, headers, responseBody, error)
                viewModelScope.launch {
                    _eventFlow.emit(CyreTorEvent.OnLoadFailed)
                }
            }
        })
    }

    fun generateNeId(ticketId: String) = viewModelScope.launch {
        _eventFlow.emit(CyreTorEvent.ShowLoading)

        // Report the already loaded catalog right away, then refresh it from the server
        if (!neCatalogList.value.isNullOrEmpty()) {
            // When a catalog is already cached, one call can emit OnSuccess(1) twice: once here
            // and once after the refresh.
            _eventFlow.emit(CyreTorEvent.OnSuccess(1))
        }

        val params = ApiClient.getCommonParams().apply {
            put("ticket_id", ticketId)
            put("mode", "ALL")
        }

        ApiClient.getRequest("asset_generate_neid.json", params, object : LoadingResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
                viewModelScope.launch {
                    val responseJson = ResponseParser.parseJson(String(responseBody!!, Charsets.UTF_8))
                    responseJson?.let {
                        // getString returns the JSON text even when "result" holds an array, and
                        // Gson then parses that text.
                        val responseArray = it.getString("result").toString()
                        // The anonymous TypeToken subclass keeps the List<NeCatalogGroup> type
                        // argument at runtime, which Gson needs to build typed elements.
                        val dataListType = object : TypeToken<List<NeCatalogGroup>>() {}.type
                        // Only the unfiltered list is refreshed; neCatalog keeps its earlier
                        // filtered content until filterNeCatalog runs again.
                        neCatalogList.value = Gson().fromJson(responseArray, dataListType)
                        _eventFlow.emit(CyreTorEvent.OnSuccess(1))
                    }
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable) {
                super.onFailure(statusCode, headers, responseBody, error)
                viewModelScope.launch {
                    _eventFlow.emit(CyreTorEvent.OnLoadFailed)
                }
            }
        })
    }

    /**
     * One-shot signals for the UI; the loaders end in OnSuccess or OnLoadFailed, and the rest
     * carry user actions, some with the Asset involved.
     */
    sealed class CyreTorEvent {
        data class OnSuccess(val type: Int) : CyreTorEvent()
        data class OnSelectedNe(val asset: Asset) : CyreTorEvent()
        object OnAssetListSearch : CyreTorEvent()
        object OnNeCatalog : CyreTorEvent()
        object OnSelectAssetGroup : CyreTorEvent()
        object ShowLoading : CyreTorEvent()
        data class OnCameraClick(val asset: Asset) : CyreTorEvent()
        data class OnImageSendFirst(val asset: Asset) : CyreTorEvent()
        data class OnImageSendSecond(val asset: Asset) : CyreTorEvent()
        object DismissDialog: CyreTorEvent()
        object OnLoadFailed: CyreTorEvent()
    }
}
