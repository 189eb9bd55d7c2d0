/*
 * Holds the state of one asset form, which either shows an existing asset or creates a new one,
 * chosen by the form type. At construction the detail mode loads the asset hierarchy from the
 * repository in a coroutine, while the create mode builds a blank asset synchronously. Field edits
 * replace a private working copy through edit, while currentAsset keeps the snapshot as served so
 * resetForm can restore it. Saving, creating and marking as done all read the working copy and
 * require it to be present. They return repository flows for the caller to collect, and
 * ticket-config field modes decide which text fields are mandatory.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import android.net.Uri
import app.asset.FormContext
import app.asset2.AssetFlagCategory
import app.asset2.AssetGroupType
import app.asset2.AssetHierarchyNode
import app.asset2.AssetLocationNode
import app.asset2.AssetNE
import app.asset2.AssetOwner
import app.asset2.AssetPhysicalGroup2
import app.asset2.AssetPicture
import app.asset2.AssetPosition
import app.asset2.AssetStatus
import app.asset2.Part
import app.asset2.AssetProperty
import app.asset2.DefaultHierarchicalAsset
import app.asset2.EvaluatedAssetProperties
import app.asset2.HierarchicalAssetLocation
import app.asset2.NeFlag
import app.asset2.NeId
import app.di2.AppModule
import id.mit.ineom.m.android.core.model.asset.HierarchicalAssetLocationType
import id.mit.ineom.m.android.cymelio.model.AssetHierarchyFormType
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.toLocalDateTime
import app.asset3.AssetRepository
import app.result.Result as AppResult
import ticket.FieldMode
import ticket.TicketProperties

/**
 * cacheDir defaults to empty. The first factory leaves it so, and the second passes an empty
 * activityId instead.
 */
class AssetFormViewModel(
    private val activityId: String,
    private val navTarget: AssetNavigationTarget?,
    private val assetRepository: AssetRepository,
    private val ticketProperties: TicketProperties?,
    private val activityType: AssetHierarchyFormType,
    private val cacheDir: String = ""
) : ViewModel() {

    // AssetFormFragment's state: the served asset (on create a blank one), edited field by field, saved through the repository.
    private var asset: DefaultHierarchicalAsset? = null
    /**
     * Replaced as a whole, by the detail load or by changeCurrentProps. Saving maps each entry
     * back to its assetProperties.
     */
    private val props = MutableStateFlow<List<EvaluatedAssetProperties>>(emptyList())
    /**
     * Handed out mutable as is by getPhotoMap; nothing in this class puts entries into it.
     */
    private val photoMap = mutableMapOf<String, Boolean>()
    /**
     * The number of copies createAsset asks the repository to make. It starts at 1, and
     * updateAmount stores any value as given.
     */
    private var amount = 1
    /**
     * The create flag is true only for FormTypeCreate. Later updates copy in the loaded asset,
     * editMode and hqCaptureMode.
     */
    val formContext = MutableStateFlow(FormContext(activityType is AssetHierarchyFormType.FormTypeCreate))
    /**
     * Cleared right away in create mode, but in detail mode only after the repository call
     * returns.
     */
    val loadingState = MutableStateFlow(true)
    /**
     * The asset as served or first made. Edits through edit never touch it, which is what lets
     * resetForm go back to it.
     */
    val currentAsset = MutableStateFlow<AssetLocationNode?>(null)
    val currentProps: Flow<List<EvaluatedAssetProperties>> = props
    /**
     * Every part or ownership change emits a (part id, ownership id) pair. With no replay, only
     * collectors already active receive it.
     */
    val partSelection = MutableSharedFlow<Pair<String, String?>>()
    val isInitializing = MutableStateFlow(true)
    val photoPreviewRequest = MutableSharedFlow<String>()
    val markAsDoneRequest = MutableSharedFlow<Unit>()
    val selectedPhotoCode = MutableStateFlow("")
    val scanCode = MutableStateFlow("")
    val isTimeUpdateNeeded = MutableStateFlow(false)

    /**
     * Present only for a ticket target; save calls substitute -1 when it is null.
     */
    private val ticketId get() = (navTarget as? AssetNavigationTarget.TicketTarget)?.ticket?.id
    /**
     * For example, a SiteTarget whose site is null, or no target at all, yields -1, while a
     * TicketTarget always yields its ticket's site id.
     */
    private val siteId get() = when (navTarget) {
        is AssetNavigationTarget.SiteTarget -> navTarget.site?.id
        is AssetNavigationTarget.TicketTarget -> navTarget.ticket.site.id
        null -> null
    } ?: -1

    /**
     * The form type must be FormTypeDetail or FormTypeCreate, and any other subtype fails the cast
     * below. The elvis runs only for non-detail types, because launch always returns a non-null
     * Job.
     */
    init {
        (activityType as? AssetHierarchyFormType.FormTypeDetail)?.let { detail ->
            viewModelScope.launch {
                val node = assetRepository.getAssetHierarchy(ticketId, siteId, detail.assetId, detail.dralaRioGroup)
                // Only a DefaultHierarchicalAsset becomes the working copy. Any other node, or
                // null, leaves asset null, so edits do nothing and the save calls' requireNotNull
                // throws.
                asset = node as? DefaultHierarchicalAsset
                // A null node gives an empty property list rather than keeping an old one.
                props.value = node?.properties.orEmpty().map { EvaluatedAssetProperties(it) }
                currentAsset.value = node
                formContext.value = formContext.value.copy(asset = node)
                // Cleared last, once asset, props, currentAsset and formContext have all been
                // filled.
                loadingState.value = false
            }
        } ?: run {
            // This runs synchronously inside init, so in create mode the form has its asset before
            // any observer subscribes.
            asset = newAsset((activityType as AssetHierarchyFormType.FormTypeCreate).rail)
            currentAsset.value = asset
            loadingState.value = false
        }
    }

    // A new asset starts blank (empty texts, NE id "-", part -1, status 0) at the deepest location rail, under the
    // deepest rail when that is an asset.
    private fun newAsset(rail: List<HierarchyRail>): DefaultHierarchicalAsset {
        // The rail must contain at least one LocationHierarchyRail, otherwise last throws
        // NoSuchElementException.
        val location = rail.filterIsInstance<HierarchyRail.LocationHierarchyRail>().last()
        return DefaultHierarchicalAsset(
            id = -1,
            part = Part(-1, "-", "-", null, NeFlag.NE, "-", null, AssetPhysicalGroup2(-1, "-", "-", AssetGroupType.PHYSICAL)),
            barcodeNumber = "",
            serialNumber = null,
            poNumber = null,
            note = null,
            assetPicture = AssetPicture(null, null),
            activityPicture = AssetPicture(null, null),
            dateAdded = null,
            updatedTime = null,
            neId = NeId("-", null, null),
            neName = "",
            isMapped = false,
            approvalNote = null,
            rejectionNote = null,
            needToValidate = false,
            isEditable = true,
            isEdited = false,
            isChecked = false,
            isDeletable = false,
            status = AssetStatus(0, "-", "-"),
            source = "-",
            tabGroup = null,
            isMoved = false,
            company = null,
            ownership = null,
            position = null,
            hierarchyGroup = emptyList(),
            properties = emptyList(),
            flagCategory = null,
            flagCategoryName = null,
            description = null,
            parentId = (rail.last() as? HierarchyRail.AssetHierarchyRail)?.assetId,
            location = HierarchicalAssetLocation(
                locationId = location.locationId,
                name = location.locationName,
                originName = location.locationName,
                code = null,
                childrenSize = 0,
                description = null,
                parentId = null,
                setMeasurement = false,
                canView2DMap = false,
                type = HierarchicalAssetLocationType.resolve(0, "-"),
                hierarchyTree = AssetHierarchyNode.BasicHierarchyNode(location.locationId, location.locationName),
            ),
            childrenSize = 0,
            history = null,
            hierarchyTree = AssetHierarchyNode.BasicHierarchyNode(location.locationId, location.locationName),
        )
    }

    // Field modes are read from the ticket config under the field's name (key names are a guess).
    private fun mode(key: String): FieldMode? = ticketProperties?.getConfig()?.getTypedProperty<FieldMode>(key)
    /**
     * Each getter returns null when there are no ticket properties or the config is missing.
     */
    fun getBarcodeMode() = mode("barcode")
    fun getSerialNumberMode() = mode("serial_number")
    fun getNeGroupMode() = mode("ne_group")
    fun getPartMode() = mode("part")
    fun getOwnershipMode() = mode("ownership")
    fun getStatusMode() = mode("status")
    fun getPoNumberMode() = mode("po_number")
    fun getInstallationStatusMode() = mode("installation_status")
    fun getAssetPropertiesMode() = mode("asset_properties")
    fun getNeNameMode() = mode("ne_name")
    fun getNoteMode() = mode("note")
    /**
     * Covers only the five text fields that isFieldValid knows how to read.
     */
    fun getFieldModes(): Map<String, FieldMode?> = mapOf("barcode" to getBarcodeMode(), "serial_number" to getSerialNumberMode(),
        "ne_name" to getNeNameMode(), "po_number" to getPoNumberMode(), "note" to getNoteMode())
    /**
     * A field passes when its mode is not MANDATORY, or when its text is non-empty. For example, a
     * MANDATORY po_number with poNumber null fails, and so does any mandatory field while asset is
     * null. Unknown keys are checked against note.
     */
    fun isFieldValid(key: String): Boolean = mode(key) != FieldMode.MANDATORY || when (key) {
        "barcode" -> asset?.barcodeNumber
        "serial_number" -> asset?.serialNumber
        "ne_name" -> asset?.neName
        "po_number" -> asset?.poNumber
        else -> asset?.note
    }.isNullOrEmpty().not()

    /**
     * True only in detail mode when the form type says the asset has children.
     */
    fun isWithChild() = (activityType as? AssetHierarchyFormType.FormTypeDetail)?.isAssetHaveChildren == true
    /**
     * Follows isWithChild, not the asset's own isChecked flag, which is what isAlreadyDone reads.
     */
    fun isChecked() = isWithChild()
    fun shouldCopyPhotoToChildren() = false
    /**
     * A null asset counts as having zero children.
     */
    fun hasUnfinishedChildren() = (asset?.childrenSize ?: 0) > 0
    fun isAlreadyDone() = asset?.isChecked == true
    fun isOwnershipStatusRequired(owner: AssetOwner) = true
    /**
     * Returns the cache directory, which is empty when the first factory built this view model.
     */
    fun getFormTypeParam(): String = cacheDir
    fun getPhotoPath(code: String): String? = null
    fun getPhotoMap() = photoMap

    /**
     * Each edit replaces the working copy with a transformed copy. While asset is null the edit is
     * silently dropped.
     */
    private fun edit(change: DefaultHierarchicalAsset.() -> DefaultHierarchicalAsset) {
        asset = asset?.change()
    }
    fun setGlobalVar(globalVar: String) {}
    fun setInitializing(initializing: Boolean) { isInitializing.value = initializing }
    fun setSelectedPhotoCode(code: String) { selectedPhotoCode.value = code }
    fun setScanCode(code: String) { scanCode.value = code }
    /**
     * Only the near file name changes; the far one is kept by copy, and the reverse holds for the
     * far setter below.
     */
    fun setActivityNearPhoto(fileName: String) = edit { copy(activityPicture = activityPicture.copy(near = fileName)) }
    fun setActivityFarPhoto(fileName: String) = edit { copy(activityPicture = activityPicture.copy(far = fileName)) }
    fun setFormEnabled(enabled: Boolean) { formContext.value = formContext.value.copy(editMode = enabled) }
    fun setHqCaptureMode(value: Boolean) { formContext.value = formContext.value.copy(hqCaptureMode = value) }
    // A photo of the asset by its stored file name, kept in (or downloaded to) the cache directory.
    fun createPhotoUri(fileName: String): Flow<AppResult<Uri>> = assetRepository.getAssetImage(fileName, cacheDir)
    fun updateBarcode(value: String) = edit { copy(barcodeNumber = value) }
    fun updateSerialNumber(value: String) = edit { copy(serialNumber = value) }
    fun updateNeName(value: String) = edit { copy(neName = value) }
    fun updatePoNumber(value: String) = edit { copy(poNumber = value) }
    fun updateNote(value: String) = edit { copy(note = value) }
    fun updateAmount(value: Int) { amount = value }
    fun updateDescription(value: String?) = edit { copy(description = value) }
    /**
     * Milliseconds are turned into a local date-time in the device's current zone; for example,
     * Date(0) under UTC+7 gives 1970-01-01T07:00.
     */
    fun updateUpdatedTime(value: java.util.Date) = edit { copy(updatedTime = kotlinx.datetime.Instant.fromEpochMilliseconds(value.time).toLocalDateTime(kotlinx.datetime.TimeZone.currentSystemDefault())) }
    fun updateNeGroup(itemId: String) {}
    fun loadNeGroup(neGroupId: Int, siteId: Int) {}
    fun updateFlagCategory(flag: AssetFlagCategory) = edit { copy(flagCategory = flag.itemId, flagCategoryName = flag.itemName) }
    fun onFlagChanged() {}
    /**
     * Sets company, while updateAssetOwner sets the separate ownership field.
     */
    fun updateOwner(owner: AssetOwner) = edit { copy(company = owner) }
    /**
     * Sets the asset's status; its location is left unchanged.
     */
    fun updateLocation(status: AssetStatus) = edit { copy(status = status) }
    fun updateAssetClass(position: AssetPosition) = edit { copy(position = position) }
    fun updateAssetOwner(ownership: AssetOwner) {
        edit { copy(ownership = ownership) }
        // Pairs the current part id, or an empty string if there is none, with the new ownership
        // id. The emit is launched because the shared flow's emit suspends.
        viewModelScope.launch { partSelection.emit(asset?.part?.itemId.orEmpty() to ownership.itemId) }
    }
    fun updatePart(part: Part) {
        edit { copy(part = part) }
        // The pair keeps the same order, part first and then the current ownership id, which may
        // be null.
        viewModelScope.launch { partSelection.emit(part.itemId to asset?.ownership?.itemId) }
    }
    fun updateChecklistHierarchyGroup(groups: List<Any>) {}
    fun updateProperty(position: Int, value: String) {}
    /**
     * Wraps each property afresh, replacing any earlier evaluated list that save calls would
     * otherwise send.
     */
    fun changeCurrentProps(list: List<AssetProperty>) { props.value = list.map { EvaluatedAssetProperties(it) } }
    fun onActionResult(action: String, value: String) {}
    // Back to the asset as served (or as first made): the fields fill again from it once it is emitted anew.
    fun resetForm() {
        // Does nothing until an asset has been served or created.
        val served = currentAsset.value ?: return
        asset = served as? DefaultHierarchicalAsset
        // A StateFlow ignores an equal value, so it is cleared first and yield gives collectors a
        // chance to see null before the same asset is set again.
        viewModelScope.launch { currentAsset.value = null; kotlinx.coroutines.yield(); currentAsset.value = served }
    }

    /**
     * partId must parse as an Int, or toInt throws NumberFormatException. With no asset, id -1 and
     * source "-" are sent.
     */
    fun fetchPropertyValues(partId: String, ownershipStatusId: Int?): Flow<AppResult<List<AssetProperty>>> =
        assetRepository.getAssetParts(asset?.id ?: -1, partId.toInt(), asset?.source ?: "-")

    fun saveAsset(needCopyPhotoToChildren: Boolean): Flow<AppResult<Boolean>> {
        // Throws IllegalArgumentException while no working copy exists, for example before the
        // detail load finishes.
        val edited = requireNotNull(asset)
        // A missing ticket becomes -1, and the properties sent are the current props' underlying
        // values.
        return assetRepository.copyAssetHierarchy(ticketId ?: -1, edited, props.value.map { it.assetProperties }, cacheDir, false, needCopyPhotoToChildren)
    }

    // Posts the new asset (amount copies) at its location, under its parent asset if any; yields the first new id.
    fun createAsset(): Flow<AppResult<String>> {
        val created = requireNotNull(asset)
        // The cast means createAsset may only be called in create mode; in detail mode it throws
        // ClassCastException.
        return assetRepository.saveAssetPhotos(ticketId ?: -1, created, props.value.map { it.assetProperties }, cacheDir,
            created.location.locationId, created.parentId, (activityType as AssetHierarchyFormType.FormTypeCreate).parentSource, amount)
    }

    /**
     * The ticketId parameter shadows the property of the same name, so the caller's value is used
     * here.
     */
    fun markAsDone(ticketId: Int, value: Int, forceChild: Boolean): Flow<AppResult<Pair<Boolean, String?>>> {
        val done = requireNotNull(asset)
        // forceChild travels as its text form, "true" or "false".
        return assetRepository.updateAssetValue(ticketId, done.id, done.source, done.tabGroup, forceChild.toString(), value)
    }

    /**
     * A replay of 1 lets a collector that arrives late still get the latest result.
     */
    private val _validNeIdsState = MutableSharedFlow<AppResult<List<AssetNE>?>>(1)

    val validNeIdsState: Flow<AppResult<List<AssetNE>?>> get() = _validNeIdsState

    // Re-wraps every result of the repository into the shared NE id state.
    fun getNeID() {
        viewModelScope.launch {
            // Each call starts another collector feeding the same shared state. collectLatest
            // drops an unfinished re-emission when a newer result arrives.
            assetRepository.getValidNeIds(activityId).collectLatest { result ->
                when (result) {
                    is AppResult.Failure -> _validNeIdsState.emit(AppResult.Failure(result.throwable))
                    is AppResult.Loading -> _validNeIdsState.emit(AppResult.Loading)
                    is AppResult.Success -> _validNeIdsState.emit(AppResult.Success(result.data))
                }
            }
        }
    }

    fun getCurrentPropsBasedOnParts(asset: AssetProperty?): Flow<AppResult<List<AssetProperty>>> =
        asset?.let {
            // The map passes each result through unchanged.
            assetRepository.getAssetProps(activityId, it).map { props -> props }
        } ?: flow<AppResult<List<AssetProperty>>> {
            // A null property yields a flow with exactly one Failure, instead of calling the
            // repository.
            emit(AppResult.Failure(Throwable("Asset must not be null")))
        }

    companion object {
        /**
         * Takes a non-null target and properties, and leaves cacheDir at its empty default.
         */
        fun provideFactory(
            activityId: String,
            navTarget: AssetNavigationTarget,
            ticketProperties: TicketProperties,
            activityType: AssetHierarchyFormType
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // Always builds an AssetFormViewModel, whatever modelClass was requested; the cast is
            // unchecked.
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

        /**
         * Used where the caller knows the cache directory; activityId is passed as an empty
         * string.
         */
        fun provideFactory(
            cacheDir: String,
            navTarget: AssetNavigationTarget?,
            formType: AssetHierarchyFormType,
            ticketProperties: TicketProperties?
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AssetFormViewModel("", navTarget, AppModule.provideCellSyncRepository(), ticketProperties, formType, cacheDir) as T
        }
    }
}
