package app.cydelin

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.asset.data.AssetDataSource
import app.asset.data.AssetRepository
import app.component.MaintenanceFieldData
import app.events.AssetActivityType2
import app.events.FormValidationResult
import app.events.Result
import app.events.SimpleFormValidationResult
import app.form.convert.EvaluateComponentUseCase
import app.form.convert.FieldComponentProcessor
import app.form.convert.FieldValueValidator
import app.form.convert.FilterInputFieldUseCase
import app.form.convert.FormFieldDataRepository
import app.form.convert.PairAndGetRootFieldUseCase
import app.form3.FormState
import app.form3.FormState2
import app.form3.TicketForm
import app.list.ItemListAdapter
import app.maintenance.LocationProvider
import app.maintenance2.FieldValueDataSource
import app.welvolix.base.ResourceManagementFormPageBaseViewModel
import io.realm.Realm
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/**
 * View model of the corrective-maintenance form page (ResourceManagementFormPageFragment). The
 * page's fields follow its form query (FieldDataMappedFlow); the activity types of the ticket
 * come from the resource-management data source (TicketFormCollector), the review list of the
 * form's status from FormStatusReviewProcessor.
 */
class ResourceManagementFormPageViewModel(
    application: Application,
    realm: Realm,
    private val formDataSource: FieldValueDataSource<FormState, FormState2>,
    assetDataSource: AssetRepository,
    val resourceManagementDataSource: AssetDataSource,
    private val formFieldDataRepository: FormFieldDataRepository,
    componentProcessor: FieldComponentProcessor,
    rootFieldPairer: PairAndGetRootFieldUseCase,
    filterInputField: FilterInputFieldUseCase,
    evaluateComponent: EvaluateComponentUseCase,
    fieldValueValidator: FieldValueValidator,
) : ResourceManagementFormPageBaseViewModel(
    application, realm, componentProcessor, rootFieldPairer, filterInputField, evaluateComponent, fieldValueValidator
) {

    /** The ticket's assets (ActivityProgressCollector). */
    val rmAssetDataSource: AssetRepository = assetDataSource

    /** The page's pager tag, set by the fragment. */
    var pagerTag: String? = null
        set(value) {
            field = value
            setQueryId(value)
        }

    /** The context the fragment attached the view model to. */
    var attachedContext: Context?
        get() = getAppContext()
        set(value) = setContext(value)

    val realm: Realm get() = getRealm2()

    /** The page's form query. */
    val formQueryData: MutableStateFlow<TicketForm?> get() = queryDataState

    /** Whether the ticket is worked online; null until known. */
    val onlineMode: StateFlow<Boolean?> get() = formReadyState

    val locationProvider: StateFlow<LocationProvider?> get() = locationStatusState

    val isInSiteTrackingEnabled: Boolean? get() = locationProvider.value?.inSiteTrackingEnabled?.value

    /** Null while the position is not known. */
    val isNearSite: Boolean? get() = locationProvider.value?.takeIf { it.isReady() }?.isLocationValid()

    /** The asset type the ticket's assets are scoped to. */
    val ticketAssetTypeScope = MutableStateFlow<String?>(null)

    /** The activity types of the ticket, loaded by TicketFormCollector through LiveDataUpdater. */
    val actTypesState = MutableStateFlow<Result<List<AssetActivityType2>>>(Result.loading())

    val activityTypes: StateFlow<Result<List<AssetActivityType2>>> get() = actTypesState

    /** The status code of each activity, by collection id. */
    val collectionStatusCodes = MutableStateFlow<Map<Int, Int>?>(null)

    val activityStatuses: StateFlow<Map<Int, Int>?> get() = collectionStatusCodes

    /** The main form's field values (MainFormValidationCollector). */
    val formStatusState = MutableStateFlow<SimpleFormValidationResult?>(null)

    /** The review list of the form's status (FormStatusReviewObserver). */
    val statusFlow = MutableStateFlow<List<ItemListAdapter.ListItem>?>(null)

    /** The page's fields without the "NULL" typed ones (FieldDataFilterCollector). */
    private var fieldData: List<MaintenanceFieldData> = emptyList()

    private var onRefreshRequested: (() -> Unit)? = null

    fun getInitFlow(): MutableStateFlow<Result<List<MaintenanceFieldData>>> = fieldDataState

    fun getFormStructure(): FormFieldDataRepository = formFieldDataRepository

    fun updateFieldData(fields: List<MaintenanceFieldData>) {
        fieldData = fields
    }

    /** Loads the fields of each form query into fieldDataState. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    override fun collectFieldData(): Job = coroutineHelper.getJob("collectFieldData") {
        launch {
            FieldDataMappedFlow(queryDataState, this@ResourceManagementFormPageViewModel)
                .flatMapLatest { it }
                .collect { FieldDataCollectLambda(this@ResourceManagementFormPageViewModel).invoke(it) }
        }
    }

    /** Loads the activity types of each form query into actTypesState. */
    fun startComponentCollection(): Job = coroutineHelper.getJob("startComponentCollection") {
        launch {
            queryDataState.collect(TicketFormCollector(this@ResourceManagementFormPageViewModel))
        }
    }

    /** Starts the page's collections and those of the activity types. */
    fun initialize(context: Context, fragmentManager: androidx.fragment.app.FragmentManager) {
        setContext(context)
        startCollecting()
        startComponentCollection()
        viewModelScope.launch {
            fieldDataState.collect(ItemsCollector(this@ResourceManagementFormPageViewModel, context, fragmentManager))
        }
    }

    fun setOnRefreshRequested(listener: (() -> Unit)?) {
        onRefreshRequested = listener
    }

    /** Asks the page to reload its form. */
    fun refreshForm() {
        collectFieldData()
    }

    /** Loads the page's fields again. */
    fun refreshData(context: Context, force: Boolean) {
        refreshFormStructure(context, null)
    }

    /** Builds the page's components again from the stored values. */
    fun reloadData(context: Context, force: Boolean) {
        refreshFormValues(context, null, null)
    }

    /** A related activity's form status changed: its stored status is dropped until recomputed. */
    fun markFormStatusChanged(collectionId: Int) {
        collectionStatusCodes.value = collectionStatusCodes.value?.minus(collectionId)
    }

    /** Fills the progress and status of each activity for every query and component change. */
    suspend fun renderActivityProgress(context: Context) {
        setContext(context)
        combine(queryDataState, fieldComponentState) { form, result -> form to result }.collect { (form, result) ->
            ActivityProgressCollector(this).invoke3(form, result)
        }
    }

    /**
     * Starts the page's own collections: the activity progress (while the page is resumed), the
     * main form's status, and its review list whenever that status changes.
     */
    fun startAllCollectors(context: Context, lifecycle: Lifecycle?): Job = coroutineHelper.getJob("startAllCollectors") {
        launch { ActProgressRenderLambda(lifecycle, this@ResourceManagementFormPageViewModel, context).invoke(this) }
        launch {
            combine(queryDataState, fieldComponentState, fieldDataState) { form, components, fields ->
                MainFormValidationCollector(this@ResourceManagementFormPageViewModel).combineMainFormValidation(form, components, fields)
            }.collect()
        }
        launch {
            formStatusState.map { it != null }.collect { ComponentDataCollectLambda(this@ResourceManagementFormPageViewModel).invoke(it) }
        }
    }

    /** The main form counts as valid while all its field values are valid. */
    fun isFormValid(): Boolean {
        val status = formStatusState.value ?: return false
        return with(FormValidationResult) { status.isAllValid() }
    }

    /** Publishes the review list of the form's status. */
    suspend fun processingState() {
        val context = getAppContext() ?: return
        val reviews = FormStatusReviewProcessor(this, context).buildFormStatusReviews(
            queryDataState.value, formStatusState.value, null, collectionStatusCodes.value
        )
        FormStatusReviewObserver(this).emit(reviews ?: emptyList())
    }
}
