package app.cydelin

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.asset.data.AssetDataSource
import app.asset.data.AssetRepository
import app.component.MaintenanceFieldData
import app.dialog.AlertOption
import app.dialog.AlertType
import app.dialog.showInManager
import app.events.ActivityFieldSet
import app.events.AssetActivitySimpleValue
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
import app.maintenance.WelvoLixUtil
import app.maintenance2.FieldValueDataSource
import app.welvolix.base.ResourceManagementFormPageBaseViewModel
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.model.AssetWithDetail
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

    /** The progress of each activity (WelvoLixUtil.buildAssetItems), by collection id. */
    val activityProgressMap = MutableStateFlow<Map<Int, List<Pair<AssetWithDetail, Int?>>>?>(null)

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

    /** The page's asset-activity field and the child fields its activities store values in. */
    private val activityFields: Pair<MaintenanceFieldData, ActivityFieldSet>?
        get() = WelvoLixUtil.FieldExtractor.extractActivityFields(fieldData)

    val assetActivityField: ActivityFieldSet? get() = activityFields?.second

    val assetActivityFormField: MaintenanceFormField? get() = activityFields?.first?.origin

    val activityFieldDefinition: ActivityFieldSet? get() = assetActivityField

    /** The page's asset-activity field, the parent of its activities' values. */
    val activityGroupField: MaintenanceFieldData? get() = activityFields?.first

    /** Whether the activity in the given collection involves a site other than the ticket's. */
    fun isAwayActivity(collectionId: Int): Boolean {
        val activity = getRelatedActivity(collectionId) ?: return false
        val ticketSiteId = queryDataState.value?.siteId?.dataOrNull?.toString()
        return activity.donorSiteId != ticketSiteId || (activity.acceptorSiteId != null && activity.acceptorSiteId != ticketSiteId)
    }

    /**
     * The activity stored in the given collection of the page's asset-activity field; null while
     * the page has no such field or a required value of the activity is missing.
     */
    fun getRelatedActivity(collectionId: Int): AssetActivitySimpleValue? {
        val form = queryDataState.value ?: return null
        val (activityField, fields) = activityFields ?: return null
        val values = realm.where(MaintenanceFormValue::class.java)
            .equalTo("ticketId", form.ticketId.dataOrNull ?: return null)
            .equalTo("maintenanceformId", form.maintenanceFormId.dataOrNull ?: return null)
            .equalTo("collectionId", collectionId)
            .equalTo("fieldParent", activityField.id)
            .findAll()
        fun valueOf(field: MaintenanceFieldData?): String? =
            field?.let { f -> values.firstOrNull { it.fieldId == f.id }?.value }
        return AssetActivitySimpleValue(
            valueOf(fields.activityNameField) ?: return null,
            valueOf(fields.donorSiteField) ?: return null,
            valueOf(fields.acceptorSiteField),
            valueOf(fields.activityFormIdField)?.toIntOrNull() ?: return null,
            valueOf(fields.relatedAssetActivityField)?.toIntOrNull() ?: return null,
            valueOf(fields.activityTypeField)?.toIntOrNull() ?: return null,
            valueOf(fields.ticketIdField)?.toIntOrNull(),
            valueOf(fields.usingHierarchyField).toBoolean(),
        )
    }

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

    /**
     * Warns, each time the page's fields load, when the page has an asset-activity card whose
     * child fields are incomplete: its activities can't be shown then.
     */
    fun showValidationMessages(context: Context, fragmentManager: androidx.fragment.app.FragmentManager) {
        val fields = (fieldDataState.value as? Result.Success)?.data ?: return
        val hasActivityCard = fields.any { (it.origin.uiType ?: it.type) == "asset-activity-component" }
        if (hasActivityCard && WelvoLixUtil.FieldExtractor.extractActivityFields(fields) == null) {
            val option = AlertOption(
                title = context.getString(id.mit.ineom.m.android.R.string.text_warning),
                message = context.getString(id.mit.ineom.m.android.R.string.message_some_asset_activity_fields_are_missing_thus_can_not_show),
            )
            showInManager(fragmentManager, option, AlertType.ERROR)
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
