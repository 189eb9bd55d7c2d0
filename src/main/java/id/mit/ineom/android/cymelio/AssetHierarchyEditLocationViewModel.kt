/*
 * Holds the form state for adding or editing one asset location and sends it to LocationRepository
 * when saved. The UI calls the setters, and each one replaces the current Location with a copy
 * that changes one field. Two setters also start repository loads: setRefTable loads part
 * locations and selectTypeCode loads the location config. Each load has its own Job and result
 * flow. Location types are fetched only while hierarchy state is being collected. createLocation
 * and updateLocation read the form as it stands at the moment they are called. Add-location mode
 * is kept in SavedStateHandle, so it survives recreation of the ViewModel.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.result.ParcelableListItem
import app.result.Result
import app.di2.AppModule
import app.extensions3.asResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.asset2.AssetLocationKind
import app.asset2.GeneralWrapper
import app.asset2.LocationConfig
import app.asset2.LocationType
import app.asset3.LocationRepository

class AssetHierarchyEditLocationViewModel(
    private val assetRepository: LocationRepository,
    private val savedStateHandle: SavedStateHandle
) :
    ViewModel() {
    /**
     * The declared type allows null, but the init block sets a blank Location straight away. The
     * setters cast the value to Location, so they rely on it being present.
     */
    private val locationState: MutableStateFlow<Location?> = MutableStateFlow(null)
    /**
     * This is restored from the saved-state key "add_location_mode" and is false when that key was
     * never written.
     */
    private val addLocationMode = MutableStateFlow(
        savedStateHandle.get<Boolean>(
            "add_location_mode"
        ) ?: false
    )

    /**
     * This flag is not saved, so it returns to false whenever the ViewModel is created again.
     */
    private val editMode = MutableStateFlow(false)

    /**
     * This block runs after the three properties above are initialised and before hierarchyState.
     * It fills the form with empty text, id -1 and measuring turned off.
     */
    init {
        locationState.value = Location(
            id = -1,
            name = "",
            code = "",
            description = null,
            siteOperator = null,
            type = null,
            locationAlias = null,
            startX = null,
            startY = null,
            startZ = null,
            endX = null,
            endY = null,
            endZ = null,
            isMeasureAllowed = false,
            refId = null,
            refTable = null,
            note = null
        )
    }

    /**
     * The flow emits the repository's type list once, and asResult wraps it in Result. With
     * WhileSubscribed(5_000), the fetch starts on the first collector and stops five seconds after
     * the last collector leaves. Until something collects this flow, its value stays
     * Result.Loading.
     */
    private val hierarchyState: StateFlow<Result<List<LocationType>>> = flow {
        emit(assetRepository.getLocationTypes())
    }
        .asResult()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = Result.Loading,
        )

    private val partsState: MutableStateFlow<Result<List<AssetLocationKind>>> =
        MutableStateFlow(Result.Loading)
    private val configState: MutableStateFlow<Result<LocationConfig>> =
        MutableStateFlow(Result.Loading)
    /**
     * These jobs are kept so that each new request can cancel the previous collection. Without
     * that, an older collection could keep overwriting the state after the selection has changed.
     */
    private var partsJob: Job? = null
    private var configJob: Job? = null

    val getEditMode: StateFlow<Boolean> get() = editMode
    val getAddLocationMode: StateFlow<Boolean> get() = addLocationMode

    val getPartsState: StateFlow<Result<List<AssetLocationKind>>> get() = partsState
    val getConfigState: StateFlow<Result<LocationConfig>> get() = configState

    data class Location(
        val id: Int?,
        val name: String,
        val code: String,
        val description: String?,
        val siteOperator: String?,
        val type: Int?,
        val locationAlias: String?,
        val startX: Int?,
        val startY: Int?,
        val startZ: Int?,

        val endX: Int?,
        val endY: Int?,
        val endZ: Int?,

        val isMeasureAllowed: Boolean,

        val refId: Int?,
        val refTable: String?,
        val note: String?
    )

    val getLocation: StateFlow<Location?> get() = locationState

    val getHierarchyState get(): StateFlow<Result<List<LocationType>>> = hierarchyState

    /**
     * collectLatest copies every emission of the part-location pager into partsState until
     * partsJob is cancelled or the ViewModel scope ends.
     */
    private fun getPartLocation(locationCode: String) {
        partsJob?.cancel()
        partsJob = this.viewModelScope.launch {
            assetRepository.getPartLocationsPager(locationCode, null)
                .collectLatest { data -> partsState.value = data }
        }
    }

    /**
     * This only has an effect once the type list has loaded. The matching type's lookup becomes
     * refTable, and if no type has this id, refTable is set to null. It does not call
     * getPartLocation, so parts are not reloaded here.
     */
    fun selectType(typeId: Int) {
        when (val state = hierarchyState.value) {
            is Result.Success -> {
                val selected = state.data.firstOrNull { it.getType().id == typeId }
                locationState.update { (getLocation.value as Location).copy(refTable = selected?.getLookup()) }
                Result.Success(Unit)
            }

            Result.Loading, is Result.Failure -> {

            }
        }
    }

    /**
     * The value goes to both the flow and the saved state, so observers and a recreated ViewModel
     * see the same mode.
     */
    fun setAddLocationMode(value: Boolean) {
        addLocationMode.value = value
        savedStateHandle["add_location_mode"] = value
    }

    fun setEditMode(value: Boolean) {
        editMode.value = value
    }

    fun setMeasureAllowed(value: Boolean) {
        locationState.update { (getLocation.value as Location).copy(isMeasureAllowed = value) }
    }

    fun setDescription(itemName: String) {
        locationState.update { (getLocation.value as Location).copy(description = itemName) }
    }

    fun setLocationAlias(alias: String) {
        locationState.update { (getLocation.value as Location).copy(locationAlias = alias) }
    }


    /**
     * When the value is null, refTable is cleared but no load starts, so partsState keeps whatever
     * it last held.
     */
    fun setRefTable(value: String?) {
        locationState.update { (getLocation.value as Location).copy(refTable = value) }
        if(value != null){
            getPartLocation(value)
        }

    }

    /**
     * Name and refId are set in one copy, so observers never see one of them updated without the
     * other.
     */
    fun setNameAndRefId(itemName: String, refId: Int?) {
        locationState.update { (getLocation.value as Location).copy(name = itemName, refId = refId) }
    }

    /**
     * The chosen type's code is the location's code; its config (whether coordinates are measured)
     * is loaded for it.
     */
    fun selectTypeCode(code: String) {
        locationState.update { (getLocation.value as Location).copy(code = code) }
        getConfigLocation(code)
    }

    fun setNote(note: String) {
        locationState.update { (getLocation.value as Location).copy(note = note) }
    }


    /**
     * The id arrives as text and is parsed with toInt, which throws NumberFormatException for
     * input that is not numeric.
     */
    fun setTypeId(itemId: String) {
        locationState.update { (getLocation.value as Location).copy(type = itemId.toInt()) }
    }

    fun setEndX(value: Int?) {
        locationState.update { (getLocation.value as Location).copy(endX = value) }
    }

    fun setStartX(value: Int?) {
        locationState.update { (getLocation.value as Location).copy(startX = value) }
    }

    fun setEndY(value: Int?) {
        locationState.update { (getLocation.value as Location).copy(endY = value) }
    }

    fun setStartY(value: Int?) {
        locationState.update { (getLocation.value as Location).copy(startY = value) }
    }

    fun setEndZ(value: Int?) {
        locationState.update { (getLocation.value as Location).copy(endZ = value) }
    }

    fun setStartZ(value: Int?) {
        locationState.update { (getLocation.value as Location).copy(startZ = value) }
    }

    /**
     * Each field is read from the current state at call time. type, refId and refTable must
     * already be set, because the !! operators throw on null. id is passed as it is, which is -1
     * for a form that still holds the init values.
     */
    fun createLocation(ticketId: Int): Flow<Result<GeneralWrapper>> {
        return assetRepository.savePartLocation(
            ticketId = ticketId,
            idLocation = getLocation.value?.id,
            idType = getLocation.value?.type!!,
            partLocationName = getLocation.value?.name,
            locationTypeCode = getLocation.value?.code,
            description = getLocation.value?.description,
            alias = getLocation.value?.locationAlias,
            xStart = getLocation.value?.startX,
            yStart = getLocation.value?.startY,
            zStart = getLocation.value?.startZ,
            xEnd = getLocation.value?.endX,
            yEnd = getLocation.value?.endY,
            zEnd = getLocation.value?.endZ,
            partLocationId = getLocation.value?.refId!!,
            refTable = getLocation.value?.refTable!!
        )
    }

    /**
     * This differs from createLocation in two ways: id must be non-null because of the !!, and the
     * note is sent as well.
     */
    fun updateLocation(ticketId: Int): Flow<Result<GeneralWrapper>> {
        return assetRepository.savePartLocationWithNote(
            ticketId = ticketId,
            idLocation = getLocation.value!!.id!!,
            idType = getLocation.value?.type!!,
            partLocationName = getLocation.value?.name,
            locationTypeCode = getLocation.value?.code,
            description = getLocation.value?.description,
            alias = getLocation.value?.locationAlias,
            xStart = getLocation.value?.startX,
            yStart = getLocation.value?.startY,
            zStart = getLocation.value?.startZ,
            xEnd = getLocation.value?.endX,
            yEnd = getLocation.value?.endY,
            zEnd = getLocation.value?.endZ,
            partLocationId = getLocation.value?.refId!!,
            refTable = getLocation.value?.refTable!!,
            note = getLocation.value?.note
        )
    }

    /**
     * This replaces the whole form in one step, for example with a location loaded for editing.
     * Fields set earlier are not kept.
     */
    fun setLocation(location: Location) {
        locationState.value = location
    }

    /**
     * This works like getPartLocation: a previous config load is cancelled, and the new one writes
     * each emission into configState.
     */
    fun getConfigLocation(locationCode: String) {
        configJob?.cancel()
        configJob = this.viewModelScope.launch {
            assetRepository.getLocationsByType(locationCode)
                .collectLatest { data -> configState.value = data }
        }
    }

    companion object {
        /**
         * The ViewModel is built with the repository from AppModule.provideCellRepository and a
         * SavedStateHandle created from the creation extras. The unchecked cast holds only when
         * modelClass is this class.
         */
        fun createFactory(): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    modelClass: Class<T>,
                    extras: CreationExtras
                ): T {
                    return AssetHierarchyEditLocationViewModel(
                        assetRepository = AppModule.provideCellRepository(),
                        savedStateHandle = extras.createSavedStateHandle()
                    ) as T
                }
            }
        }
    }

    /**
     * Each value is padded to at least two digits, with the sign placed in front of the padding.
     * For min -2 and max 1 the result is "-02", "-01", "00", "01". 123 gives "123", and min
     * greater than max gives an empty list.
     */
    fun buildTwoDigitRange(min: Int, max: Int) = (min..max).map { value ->
        val formatted = if (value >= 0) {
            "%02d".format(value)
        } else {
            "-%02d".format(-value)
        }
        formatted
    }.map {
        // The same formatted string is passed as all three arguments of each ParcelableListItem.
        ParcelableListItem(it, it, it)
    }
}
