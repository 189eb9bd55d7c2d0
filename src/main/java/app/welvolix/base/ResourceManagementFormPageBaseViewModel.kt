package app.welvolix.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.component.BuiltInComponent
import app.component.CallbackComponent
import app.component.MaintenanceFieldData
import app.component.MaintenanceFormValueData
import app.components.ComponentPairer
import app.components.ComponentPairing
import app.components.FieldDataMatcher
import app.events.FormField2
import app.events.Result
import app.form.FormComponent
import app.form.convert.FieldGroupingRepository
import app.form.convert.FieldValueValidator
import app.form3.FormState2
import app.form3.TicketForm
import app.maintenance.JobManager
import app.maintenance.LocationProvider
import app.maintenance.MaintenanceFormRepository
import id.mit.ineom.m.android.db.MaintenanceFormValue
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import vs.FormPageFragment

/**
 * Base of the view models behind the pages of the corrective-maintenance form pager
 * (ResourceManagementFormPageBaseFragment). The page's form query is queryDataState; the subclass
 * loads the page's fields into fieldDataState (collectFieldData). startCollecting turns the fields
 * into components for the query (fieldComponentState) and pairs them into their roots
 * (components), which the page renders. A changed component is evaluated against the others and
 * the results written to the stored values (evaluateComponent); a component's value is saved to
 * its field (saveFieldValueInternal).
 */
abstract class ResourceManagementFormPageBaseViewModel(
    app: Application,
    realm: Realm,
    private val processMaintenanceFieldToComponent: FieldGroupingRepository<in FormState2>,
    private val pairAndGetRootField: ComponentPairing,
    filterInputFieldFromStructure: FieldDataMatcher,
    evaluateComponent: ComponentPairer<in FormField2>,
    private val saveFieldValueToLocal: FieldValueValidator,
) : CloseableViewModel(), FormPageFragment.ComponentProvider {

    private val application: Application = app
    private val realm2: Realm = realm
    private val componentEvaluator: ComponentPairer<in FormField2> = evaluateComponent

    /** Keeps the components whose fields are inputs (MappedComponentCollector). */
    val fieldFilter: FieldDataMatcher = filterInputFieldFromStructure

    private var context: Context? = null

    /** The page's pager tag; names the page in the log. */
    private var queryId: String? = null

    protected val coroutineHelper: JobManager get() = getStore()

    val queryDataState = MutableStateFlow<TicketForm?>(null)

    /** The page's fields, loaded by collectFieldData. */
    val fieldDataState = MutableStateFlow<Result<List<MaintenanceFieldData>>>(Result.loading())

    val fieldDataFlow: StateFlow<Result<List<MaintenanceFieldData>>> get() = fieldDataState

    /** A component for each of the page's fields. */
    val fieldComponentState = MutableStateFlow<Result<List<CallbackComponent>>>(Result.loading())

    val componentsState: StateFlow<Result<List<CallbackComponent>>> get() = fieldComponentState

    /** The root components, the others paired under them. */
    private val componentDataState = MutableStateFlow<Result<List<CallbackComponent>>>(Result.loading())

    override val components: Flow<Result<List<CallbackComponent>>> get() = componentDataState

    /** The page's location provider (its asset position). */
    val locationStatusState = MutableStateFlow<LocationProvider?>(null)

    /** Whether the query's ticket is simulated (LocationDataEmitter). */
    val processingState = MutableStateFlow<Boolean?>(null)

    /** Whether the ticket is worked online (TicketOnlineCollector). */
    val formReadyState = MutableStateFlow<Boolean?>(null)

    /** The online mode the page was given ("isTicketOnline"); overrides the stored one. */
    var validationFlag: Boolean? = null

    /** Whether the page follows the location (in-site tracking); when off, it never asks for a check-in. */
    var isLocationEnabled: Boolean = true
        private set

    fun setLocationEnabled(enabled: Boolean) {
        isLocationEnabled = enabled
    }

    fun getComponentDataState(): MutableStateFlow<Result<List<CallbackComponent>>> = componentDataState

    fun getRealm2(): Realm = realm2

    fun getRootFieldPairer(): ComponentPairing = pairAndGetRootField

    fun setQueryId(id: String?) {
        queryId = id
    }

    open fun setContext(context: Context?) {
        this.context = context
    }

    open fun getAppContext(): Context? = context ?: application

    /** Loads the page's fields into fieldDataState. */
    abstract fun collectFieldData(): Job

    open fun CoroutineScope.onCollectFieldData(state: MutableStateFlow<Result<List<MaintenanceFieldData>>>) {
        collectFieldData()
    }

    /** Hook for a subclass's own collections, run by startCollecting. */
    open fun CoroutineScope.onStartCollecting() {
    }

    /**
     * Builds the components of the page's fields for the current query whenever either changes,
     * and their roots whenever the components change. Each list is paired once (pairing attaches
     * the children to their parents' views): the list held when this starts again is already
     * paired, so the components load anew.
     */
    open fun collectComponentData(): Job = coroutineHelper.getJob("collectComponentData") {
        fieldComponentState.value = Result.loading()
        launch {
            combine(fieldDataState, queryDataState) { fields, query -> fields to query }.collect { (fields, query) ->
                InputComponentFlowCollector(this@ResourceManagementFormPageBaseViewModel)
                    .invokeSuspend(buildComponents(fields, query))
            }
        }
        launch {
            RootComponentFlow(fieldComponentState, this@ResourceManagementFormPageBaseViewModel).collect {
                RootComponentStateUpdater(this@ResourceManagementFormPageBaseViewModel).invokeSuspend(it)
            }
        }
    }

    /**
     * Starts the page's collections: the fields, the components, the online mode of the query
     * and the location config of its ticket (LocationDataEmitter, with the page's in-site
     * tracking), then the subclass's own.
     */
    fun startCollecting(): Job = coroutineHelper.getJob("startCollecting") {
        onCollectFieldData(fieldDataState)
        collectComponentData()
        launch {
            queryDataState.collect { TicketOnlineCollector(this@ResourceManagementFormPageBaseViewModel).invokeSuspend(it) }
        }
        launch {
            queryDataState.collect(LocationDataEmitter(this@ResourceManagementFormPageBaseViewModel, isLocationEnabled))
        }
        onStartCollecting()
    }

    private suspend fun buildComponents(
        fields: Result<List<MaintenanceFieldData>>,
        query: TicketForm?,
    ): Result<List<CallbackComponent>> {
        if (fields !is Result.Success || query == null) {
            return if (fields.isFailure) fields as Result<List<CallbackComponent>> else Result.loading()
        }
        return Result.Success(processMaintenanceFieldToComponent.groupFields(fields.data, query).first(), 0)
    }

    /**
     * Evaluates the page's components against the changed one and writes the results to the
     * stored values (EvaluateComponentTask).
     */
    open fun evaluateComponent(component: FormField2): Job = viewModelScope.launch {
        val all = (fieldComponentState.value as? Result.Success)?.data ?: return@launch
        val results = componentEvaluator.pairComponents(all, component).first()
        EvaluateComponentTask(
            this@ResourceManagementFormPageBaseViewModel,
            results,
            "FormPageVM#$queryId",
            Ref.IntRef(),
            System.currentTimeMillis()
        ).invokeSuspend()
    }

    /** Loads the page's fields again, then reports success. */
    open fun refreshFormStructure(context: Context, callback: MaintenanceFormRepository.ResultCallback?) {
        DataLoadRelay(this, callback).onResult(true, null)
    }

    /**
     * Builds the page's components again from the stored values, then reports success. A
     * subclass that downloads the values first may resolve them against the stored ones
     * (valueResolver).
     */
    open fun refreshFormValues(
        context: Context,
        valueResolver: ((List<MaintenanceFormValue>, List<MaintenanceFormValue>, (List<MaintenanceFormValue>) -> Unit) -> Unit)?,
        callback: MaintenanceFormRepository.ResultCallback?
    ) {
        DataSaveRelay(this, callback).onResult(true, null)
    }

    /** Saves the value through the form data source; the job ends once it is written. */
    fun saveFieldValueData(
        fieldValue: MaintenanceFormValueData,
        fieldData: MaintenanceFieldData,
        formState: FormState2,
    ): Job = viewModelScope.launch {
        saveFieldValueToLocal.validate(fieldData, formState, fieldValue).first()
    }

    /** Saves the component's value to its field in the query's collection. */
    open fun saveFieldValueInternal(
        component: FormField2,
        viewModelQueryData: TicketForm,
        fieldData: MaintenanceFieldData,
        forceSave: Boolean,
        tag: String?
    ): Job = coroutineHelper.getJob("saveFieldValue_${fieldData.id}_$tag") {
        SaveFieldValueAction(
            fieldData,
            viewModelQueryData,
            this@ResourceManagementFormPageBaseViewModel,
            component.value?.toString() ?: ""
        ).invokeSuspend()
    }

    /**
     * Saves a component whose value was set outside the form (e.g. CompanyCallback). Nothing is
     * saved without a query or a field of the component.
     */
    fun saveComponentField(component: FormField2): Job? {
        val query = queryDataState.value ?: return null
        val fields = (fieldDataState.value as? Result.Success)?.data ?: return null
        val fieldData = fields.firstOrNull { it.id == component.id.fieldId } ?: return null
        return saveFieldValueInternal(component, query, fieldData, true, null)
    }

    /** Saves the page component whose origin is this form component (e.g. CompanyCallback's field). */
    fun saveComponentField(origin: FormComponent): Job? {
        val all = (fieldComponentState.value as? Result.Success)?.data ?: return null
        val component = all.firstOrNull { (it as? BuiltInComponent)?.origin === origin } ?: return null
        return saveComponentField(component)
    }

    /** The collection a stored value belongs to. */
    open fun getCollectionIdString(value: MaintenanceFormValue): String = value.collectionId.toString()

    /**
     * The stored value of the component in the query's collection, or a new one. Throws without
     * a query.
     */
    open fun createFormValue(component: FormField2): MaintenanceFormValue {
        val query = queryDataState.value
            ?: throw IllegalStateException("Can't get `MaintenanceFormValue` without `formQueryData`")
        val fieldId = component.id.fieldId
        val stored = realm2.where(MaintenanceFormValue::class.java)
            .equalTo("ticketId", query.ticketId.data)
            .equalTo("maintenanceformId", query.maintenanceFormId.data)
            .equalTo("fieldId", fieldId)
            .equalTo("collectionId", query.collectionId.data)
            .findFirst()
        return stored ?: MaintenanceFormValue().apply {
            ticketId = query.ticketId.data
            maintenanceformId = query.maintenanceFormId.data
            this.fieldId = fieldId
            fieldName = component.name
            collectionId = query.collectionId.data
            value = component.value?.toString()
        }
    }

    override fun onCleared() {
        super.onCleared()
        context = null
    }

    companion object {
        /** A load of the page's fields ended (DataLoadRelay): on success they are collected again; the callback gets the result. */
        @JvmStatic
        fun handleLocationCompletion(viewModel: ResourceManagementFormPageBaseViewModel, callback: MaintenanceFormRepository.ResultCallback?, success: Boolean?, error: Throwable?) {
            if (success == true) viewModel.collectFieldData()
            callback?.onResult(success, error)
        }

        /** A load of the page's values ended (DataSaveRelay): on success the components are built again; the callback gets the result. */
        @JvmStatic
        fun handleCollectionCompletion(viewModel: ResourceManagementFormPageBaseViewModel, callback: MaintenanceFormRepository.ResultCallback?, success: Boolean?, error: Throwable?) {
            if (success == true) viewModel.collectComponentData()
            callback?.onResult(success, error)
        }
    }
}
