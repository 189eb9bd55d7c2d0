/*
 * Turns UI search events into asset search state for one ticket, backed by a remote form API and a
 * SavedStateHandle. Every UI action is pushed through eventHandler into a single shared event
 * stream. Separate filtered pipelines split that stream into search-media, input, scan-result,
 * search-result and form-lookup flows. The search pipeline reads the current values of the media
 * and input flows when it runs, so those two must be set before a search event arrives. The last
 * media choice and input are written to saved state and come back as the starting values after
 * process recreation.
 */
package app.viewmodel

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import api.json.ServiceLocator
import app.repository2.MaintenanceFormRemoteApi
import app.result.Result
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import id.mit.ineom.m.android.db.Asset.SearchMedia
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.model.FoundBeldeTraAsset
import id.mit.ineom.mobile.android.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

open class AssetBeldeTraSearchViewModel(
    ticketId: Int,
    assetBeldeTraRepository: MaintenanceFormRemoteApi,
    savedStateHandle: SavedStateHandle
) : AssetBeldeTraVm(ticketId, assetBeldeTraRepository) {

    companion object {
        fun create(
            ticketId: Int,
            savedStateRegistryOwner: SavedStateRegistryOwner
        ): AbstractSavedStateViewModelFactory {
            // The key and modelClass arguments are ignored, so this factory always builds this
            // view model, whatever class is requested, with a repository taken from
            // ServiceLocator.
            return object : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, null) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    @Suppress("UNCHECKED_CAST")
                    return AssetBeldeTraSearchViewModel(
                        ticketId = ticketId,
                        assetBeldeTraRepository = ServiceLocator.createSyncRepository(),
                        savedStateHandle = handle
                    ) as T
                }
            }
        }
    }

    /**
     * Works with subtype: results are suppressed only when this is false and subtype matches the
     * literal compared in the search pipeline, ignoring case.
     */
    var shouldFetch = true
    var subtype = "ticket_subtype"

    private fun searchAssets(searchMedia: SearchMedia, keyword: String): Flow<Result<List<FoundBeldeTraAsset>>> {
        return assetBeldeTraRepository.searchAssets(ticketId, searchMedia, keyword)
    }

    sealed interface SearchEvent {
        @JvmInline
        value class InputSearchKeyword(val value: String?) : SearchEvent
        @JvmInline
        value class BarcodeScan(val value: String) : SearchEvent
        @JvmInline
        value class BarcodeScanResult(val value: String?) : SearchEvent
        @JvmInline
        value class SearchMediaSelection(val value: SearchMedia) : SearchEvent
        @JvmInline
        value class SearchAssetInForm(val barcodeNumber: String) : SearchEvent
        object ClearSearch : SearchEvent
    }

    data class InputEvent(
        val value: String?,
        val fromTyping: Boolean = false
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        // Only the value is persisted; fromTyping falls back to its default when restored
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
        }

        companion object CREATOR : Parcelable.Creator<InputEvent> {
            override fun createFromParcel(parcel: Parcel): InputEvent {
                return InputEvent(parcel.readString())
            }

            override fun newArray(size: Int): Array<InputEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Read once at construction and used only as the initial values of inputState and
     * searchMediaState.
     */
    private val lastSearchInput: InputEvent? = savedStateHandle["last_search_input"]
    private val lastSearchMedia: SearchMedia = savedStateHandle["last_search_media_selection"] ?: SearchMedia.getDefaultSearchMedia()

    /**
     * Has no replay or buffer, so an event emitted while no pipeline is collecting is dropped
     * rather than queued.
     */
    private val searchEvents = MutableSharedFlow<SearchEvent>()
    private fun emitEvent(event: SearchEvent) {
        // Launched in viewModelScope so callers on any thread, such as the IO scan coroutine, can
        // fire events without suspending.
        viewModelScope.launch { searchEvents.emit(event) }
    }

    lateinit var searchMediaState: StateFlow<SearchMedia>
        private set
    lateinit var inputState: StateFlow<InputEvent?>
        private set
    lateinit var keywordState: SharedFlow<String?>
        private set
    lateinit var hasInput: StateFlow<Boolean>
        private set
    lateinit var searchResultState: StateFlow<Pair<String, Result<List<FoundBeldeTraAsset>>>?>
        private set
    lateinit var eventHandler: (SearchEvent) -> Unit
        private set
    lateinit var maintenanceFormState: SharedFlow<Pair<String, Result<MaintenanceFormValue?>>>
        private set

    /**
     * Each pipeline uses WhileSubscribed(5000): it stops five seconds after its last collector
     * leaves and keeps its last value, so reading .value later does not restart it.
     */
    init {
        // Repeated selection of the same media is ignored. Each new choice is logged and saved so
        // it becomes the initial value after recreation.
        val searchMediaState: StateFlow<SearchMedia> = searchEvents.filterIsInstance<SearchEvent.SearchMediaSelection>()
            .distinctUntilChanged()
            .map { it.value }
            .onEach {
                Logger.info("AssetBeldeTraSearch", "Search media selected: ${it.name}")
                savedStateHandle["last_search_media_selection"] = it
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), lastSearchMedia)

        this.searchMediaState = searchMediaState

        // Typed keywords are deduplicated before mapping, but scans are not. Because a StateFlow
        // drops a value equal to its current one, a repeated identical scan still gets saved but
        // is not re-emitted.
        val inputState: StateFlow<InputEvent?> = merge(
            searchEvents.filterIsInstance<SearchEvent.InputSearchKeyword>()
                .distinctUntilChanged()
                .map { InputEvent(value = it.value, fromTyping = true) },
            searchEvents.filterIsInstance<SearchEvent.BarcodeScan>()
                .map { InputEvent(value = it.value, fromTyping = false) }
        ).onEach {
            Logger.info("AssetBeldeTraSearch", "EditText input detected: ${it.value}")
            savedStateHandle["last_search_input"] = it
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), lastSearchInput)

        this.inputState = inputState

        // With replay 0, a scan result reaches only collectors active when it arrives, so a late
        // collector never sees earlier scans.
        val keywordState: SharedFlow<String?> = searchEvents
            .filterIsInstance<SearchEvent.BarcodeScanResult>()
            .map { barcode -> barcode.value }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

        this.keywordState = keywordState

        // True only when the current input has a non-null, non-empty value. For example,
        // InputEvent("") and a null state both give false.
        val hasInput: StateFlow<Boolean> = inputState.map {
            it?.value.isNullOrEmpty().not()
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

        this.hasInput = hasInput

        // Each ClearSearch event starts a search with whatever media and input are current at that
        // moment. transformLatest cancels a still-running search when the next event arrives.
        val searchResultState: StateFlow<Pair<String, Result<List<FoundBeldeTraAsset>>>?> =
            searchEvents.filterIsInstance<SearchEvent.ClearSearch>()
                .transformLatest {
                    val searchMedia = searchMediaState.value
                    // With no input yet, nothing is emitted and the previous result (initially
                    // null) stays in place.
                    val keyword = inputState.value?.value ?: return@transformLatest
                    val flow: Flow<Result<List<FoundBeldeTraAsset>>> = if (!shouldFetch && subtype.equals(
                            "21-ASSETVALIDATIONOQ",
                            ignoreCase = true
                        )
                    ) {
                        // Gives an empty success without a network call, and it is still paired
                        // with the keyword.
                        flowOf(Result.Success(emptyList()))
                    } else {
                        searchAssets(searchMedia, keyword)
                    }

                    // Pairs each result with its keyword so the UI can tell which query it
                    // answers.
                    emitAll(flow.map { assets -> keyword to assets })
                }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

        this.searchResultState = searchResultState

        // Unlike the scan results, this keeps one replayed value, so a collector that subscribes
        // after a lookup finishes still gets the latest keyword and result pair.
        val maintenanceFormState = searchEvents
            .filterIsInstance<SearchEvent.SearchAssetInForm>()
            .transformLatest { barcodeNumber ->
                val keyword = barcodeNumber.barcodeNumber
                emitAll(
                    findMaintenanceFormValue(keyword).map {
                        keyword to it
                    }
                )
            }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

        this.maintenanceFormState = maintenanceFormState

        // Assigned last, after every pipeline exists, so the handler is never called before the
        // flows it feeds are built.
        this.eventHandler = { emitEvent(it) }
    }

    fun processImageBarcodeScan(contentResolver: ContentResolver, imageUri: Uri) {
        // Runs on IO because opening and decoding the image are blocking. The outer catch turns
        // any failure there into a null scan result.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val inputStream = contentResolver.openInputStream(imageUri)
                val image = inputStream.use { InputImage.fromBitmap(BitmapFactory.decodeStream(it), 0) }
                val scanner = BarcodeScanning.getClient()
                try {
                    val barcodes = scanner.process(image).await()
                    if (barcodes.isNotEmpty()) {
                        // Multiple barcodes are joined with the default ", " separator, and null
                        // raw values become empty strings. For example, barcodes "A1" and "B2"
                        // give "A1, B2".
                        eventHandler(SearchEvent.BarcodeScanResult(barcodes.filterNotNull().joinToString { it.rawValue.orEmpty() }))
                    } else {
                        Logger.error(
                            "AssetBeldeTraSearch",
                            "Failed decode barcode from image with detected barcodes: $barcodes"
                        )
                        // An empty string, unlike the null sent on exceptions, lets collectors
                        // tell "image read but no barcode" apart from a processing error.
                        eventHandler(SearchEvent.BarcodeScanResult(""))
                    }
                } catch (e: Exception) {
                    Logger.error(
                        "AssetBeldeTraSearch",
                        "Error decode barcode from image: ${e.localizedMessage}"
                    )
                    eventHandler(SearchEvent.BarcodeScanResult(null))
                } finally {
                    // Closes the scanner client whether or not processing succeeded, but only
                    // after it was created.
                    scanner.close()
                }
            } catch (e: Exception) {
                eventHandler(SearchEvent.BarcodeScanResult(null))
                Logger.error(
                    "AssetBeldeTraSearch",
                    "Error processing image barcode scan: ${e.localizedMessage}"
                )
            }
        }
    }
}
