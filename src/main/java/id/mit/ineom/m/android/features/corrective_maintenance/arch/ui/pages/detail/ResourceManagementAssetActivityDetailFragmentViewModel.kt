/*
 * Backs an asset detail form page: it holds the selected asset and its asset activity in state
 * flows, keeps the query data's physicalGroup matched to the asset, and feeds combined flows into
 * helper collectors and handlers. collectFieldData turns query data plus asset into an inner flow
 * and passes each new distinct result to FieldDataCollector, while collectComponentData re-runs
 * ComponentDataCollector whenever components, field data, query data, asset or activity change.
 * refreshFormStructure and refreshFormValues start keyed jobs on coroutineHelper that load through
 * the companion loaders and report through the given callback. createFormValue needs query data,
 * asset and activity all set first, and the context given through setContext is held until
 * onCleared.
 */
package id.mit.ineom.m.android.features.corrective_maintenance.arch.ui.pages.detail

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.asset.data.RemoteFormDataSource
import app.base2.BaseActivity
import app.component.BuiltInComponent
import app.component.EngganoComponent
import app.component.MaintenanceFieldData
import app.component.MaintenanceFormValueData
import app.components.ComponentPairer
import app.components.ComponentPairing
import app.components.FieldDataMatcher
import app.events.AssetActivitySimpleValue
import app.events.FormField2
import app.events.Result
import app.events.Val
import app.form.convert.ComponentValueSource
import app.form.convert.FieldComponentProcessor
import app.form.convert.FieldGroupingRepository
import app.form.convert.FieldValueValidator
import app.form3.FormState
import app.form3.FormState2
import app.form3.TicketForm
import app.form3.TicketForm.MutableTicketForm
import vs.FormPageFragment
import app.maintenance.JsonHelper
import app.maintenance.MaintenanceFormRepository
import app.maintenance.WelvoLixUtil
import app.maintenance2.FieldValueDataSource
import app.maintenance2.MaintenanceRealmFormDataSource
import app.welvolix.base.ResourceManagementFormPageBaseViewModel
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.model.AssetWithDetail
import io.realm.Realm
import id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail.ComponentDataCollector
import id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail.CollectFieldDataMapper
import id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail.FieldDataCollector
import id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail.StartCollectingHandler
import id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail.RefreshFieldsErrorHandler
import id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail.RefreshFieldsSuccessHandler
import id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail.RefreshValuesErrorHandler
import id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail.RefreshValuesSuccessHandler
import id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail.SaveFieldValueAction
import id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail.AssetFormFieldsLoader
import id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail.AssetFormStructureLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach

class ResourceManagementAssetActivityDetailFragmentViewModel(
    app: Application,
    realm: Realm,
    formDataSource: FieldValueDataSource<FormState, FormState2>,
    private val remoteFormDataSource: RemoteFormDataSource,
    internal val setComponentValue: ComponentValueSource,
    processMaintenanceFieldToComponent: FieldGroupingRepository<FormState2>,
    pairAndGetRootField: ComponentPairing,
    filterInputFieldFromStructure: FieldDataMatcher,
    evaluateComponent: ComponentPairer<FormField2>,
    saveFieldValueToLocal: FieldValueValidator,
) : ResourceManagementFormPageBaseViewModel(
    app,
    realm,
    processMaintenanceFieldToComponent,
    pairAndGetRootField,
    filterInputFieldFromStructure,
    evaluateComponent,
    saveFieldValueToLocal
),
    FormPageFragment.ComponentProvider {
    /**
     * The safe cast means only a FieldComponentProcessor is switched off; any other grouping
     * repository passed in keeps its own state.
     */
    init {
        (processMaintenanceFieldToComponent as? FieldComponentProcessor)?.isEnabled = false
    }

    /**
     * Null until setAsset is called; the collectors, refreshFormStructure and createFormValue all
     * read it.
     */
    internal val assetState = MutableStateFlow<AssetWithDetail?>(null)
    /**
     * Must hold a value before createFormValue is called, and getAssetFormFieldValues emits an
     * empty list while it is null.
     */
    val assetActivityState = MutableStateFlow<AssetActivitySimpleValue?>(null)
    /**
     * Kept so createFormValue can pass the Realm instance to the physical group lookup.
     */
    private val realm3 = realm
    /**
     * The constructor parameter is not a property, so it is stored here for the loaders and for
     * evaluateComponent.
     */
    private val formDataSource = formDataSource

    private var hasCollected = false

    val assetWithDetail: AssetWithDetail? get() = assetState.value

    /**
     * Also rewrites the query data through applyAssetFilter: an asset whose id is "A1" sets
     * physicalGroup to Val.of("A1"), and a null asset sets Val.empty(). If queryDataState is still
     * null, it stays null.
     */
    fun setAsset(value: AssetWithDetail?) {
        assetState.value = value
        queryDataState.value = queryDataState.value?.copyQueryData {
            applyAssetFilter(value, this)
        }
    }

    /**
     * Starts as true, so collecting counts as in progress until something sets it to false.
     */
    private val pendingState = MutableStateFlow<Boolean>(true)
    /**
     * Hands out the mutable flow itself, so callers can both observe and write it.
     */
    fun pendingStateValue(): MutableStateFlow<Boolean> {
        return pendingState
    }

    /** Whether values are being collected (pendingState); saves not made by the user wait for it. */
    var isCollecting: Boolean
        get() = pendingState.value
        set(value) {
            pendingState.value = value
        }

    /**
     * Null by default; set through setValueCallback.
     */
    internal var valueCallback: ((MaintenanceFormValue) -> Unit)? = null
    fun setValueCallback(value: ((MaintenanceFormValue) -> Unit)?) {
        valueCallback = value
    }

    /**
     * BuiltInComponent instances get setOriginEnabled(false) and EngganoComponent instances get
     * setOriginHidden(false); every other component type is left as it is.
     */
    fun resetComponentEditing(components: Collection<FormField2>) {
        components.forEach {
            when (it) {
                is BuiltInComponent -> {
                    it.setOriginEnabled(false)
                }

                is EngganoComponent -> {
                    it.setOriginHidden(false)
                }

                else -> {
                }
            }
        }
    }

    /**
     * combine waits until each of the five flows has emitted once, then calls the collector with
     * the latest five values on every later change.
     */
    override fun collectComponentData(): Job {
        return coroutineHelper.getJob("collectComponentData") {
            combine(
                componentsState,
                fieldDataFlow,
                queryDataState,
                assetState,
                assetActivityState,
                ComponentDataCollector(this@ResourceManagementAssetActivityDetailFragmentViewModel)::collect
            )
                .collect()
        }
    }

    /**
     * Each query/asset pair maps to a flow; flatMapLatest cancels the previous inner flow when
     * either changes, and distinctUntilChanged keeps an equal result from reaching
     * FieldDataCollector twice in a row.
     */
    override fun collectFieldData(): Job {
        return coroutineHelper.getJob("collectFieldData") {
            combine(
                queryDataState,
                assetState,
                CollectFieldDataMapper(this@ResourceManagementAssetActivityDetailFragmentViewModel)::map
            )
                .flatMapLatest { it }
                .distinctUntilChanged()
                .onEach(FieldDataCollector(this@ResourceManagementAssetActivityDetailFragmentViewModel))
                .collect()
        }
    }

    /**
     * Launched in the receiver scope, so it lasts as long as that scope; the handler runs again on
     * each change to components or pendingState.
     */
    override fun CoroutineScope.onStartCollecting() {
        launch {
            combine(
                componentsState,
                pendingState,
                StartCollectingHandler(this@ResourceManagementAssetActivityDetailFragmentViewModel)
            )
                .collect()
        }
    }

    override fun refreshFormStructure(
        context: Context,
        callback: MaintenanceFormRepository.ResultCallback?
    ) {
        // If the asset, its asset, or the query data is missing, the callback reports true with
        // null and the state is left as it is. Otherwise the state is set to loading.
        coroutineHelper.getJob("refreshFormStructure") {
            val assetWithDetail =
                this@ResourceManagementAssetActivityDetailFragmentViewModel.assetState.value
            val asset = assetWithDetail?.asset
            val formQueryData =
                this@ResourceManagementAssetActivityDetailFragmentViewModel.queryDataState.value
            if (asset == null || formQueryData == null) {
                callback?.onResult(true, null)
                return@getJob
            }
            this@ResourceManagementAssetActivityDetailFragmentViewModel.fieldDataState.value =
                Result.loading()
            // forceRefresh is true. catch sits before onEach, so it only handles loader errors,
            // not errors thrown by the success handler. firstOrNull takes one emission and stops
            // the flow, and if the loader ends without emitting, neither handler runs.
            loadAssetStructureFields(
                this@ResourceManagementAssetActivityDetailFragmentViewModel.formDataSource,
                this@ResourceManagementAssetActivityDetailFragmentViewModel.remoteFormDataSource,
                formQueryData,
                asset,
                context,
                true
            )
                .catch(
                    RefreshFieldsErrorHandler(callback)
                )
                .onEach(
                    RefreshFieldsSuccessHandler(
                        this@ResourceManagementAssetActivityDetailFragmentViewModel,
                        callback
                    )
                )
                .firstOrNull()
        }
    }

    override fun refreshFormValues(
        context: Context,
        valueResolver: ((List<MaintenanceFormValue>, List<MaintenanceFormValue>, (List<MaintenanceFormValue>) -> Unit) -> Unit)?,
        callback: MaintenanceFormRepository.ResultCallback?
    ) {
        // The asset is read once before the job starts, so a later setAsset does not change which
        // asset this refresh loads. With no asset, the callback gets (true, null) and no job
        // starts.
        val currentAssetWithDetail = assetWithDetail
        if (currentAssetWithDetail == null) {
            callback?.onResult(true, null)
            return
        }

        coroutineHelper.getJob("refreshFormValues") {
            // Same order as the structure refresh: catch covers only the loading, and firstOrNull
            // keeps only the first list.
            getAssetFormFieldValues(currentAssetWithDetail, context, true)
                .catch(
                    RefreshValuesErrorHandler(callback)
                )
                .onEach(
                    RefreshValuesSuccessHandler(callback)
                )
                .firstOrNull()
        }
    }

    override fun getAppContext(): Context? {
        return context
    }

    /**
     * Listening on the data source is turned off while the base evaluation runs and back on after
     * join returns. If the source is not a MaintenanceRealmFormDataSource, both calls are skipped.
     */
    override fun evaluateComponent(component: FormField2): Job {
        return viewModelScope.launch {
            val dataSource =
                formDataSource as? MaintenanceRealmFormDataSource
            dataSource?.setListening(false)
            super.evaluateComponent(component).join()
            dataSource?.setListening(true)
        }
    }

    override fun saveFieldValueInternal(
        component: FormField2,
        viewModelQueryData: TicketForm,
        fieldData: MaintenanceFieldData,
        forceSave: Boolean,
        tag: String?
    ): Job {
        // The key holds the field id and tag, so each field/tag pair gets its own job key. For
        // example, id 7 with tag "x" gives
        // "saveFieldValue_component_viewModelQueryData_fieldData_7_x", and a null tag gives
        // "..._7_null".
        return coroutineHelper.getJob(
            "saveFieldValue_component_viewModelQueryData_fieldData_${fieldData.id}_$tag",
            block = SaveFieldValueAction(
                forceSave,
                this,
                component,
                fieldData,
            )
        )
    }

    override fun onCleared() {
        // Drops the held context after the base clean-up, so the view model no longer refers to
        // it.
        super.onCleared()
        setContext(null)
    }

    /**
     * Holds whatever setContext last gave it; getAppContext returns it, and
     * getAssetFormFieldValues uses it as the default context.
     */
    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null

    override fun setContext(context: Context?) {
        this.context = context
    }

    /**
     * The checks run in order (query data, asset, asset activity), and the first missing one
     * throws IllegalStateException. The lookup gets the ticket and form ids from query data, the
     * assetId, and the donor and acceptor site ids.
     */
    override fun createFormValue(component: FormField2): MaintenanceFormValue {
        val formQueryData = queryDataState.value
            ?: throw IllegalStateException("Can't get `MaintenanceFormValue` without `formQueryData`")
        val assetWithDetail = assetState.value
            ?: throw IllegalStateException("Can't get `MaintenanceFormValue` without `asset`")
        val assetActivityData = assetActivityState.value
            ?: throw IllegalStateException("Can't get `MaintenanceFormValue` without `assetActivityData`")
        return WelvoLixUtil.findPhysicalGroupValue(
            realm3,
            component,
            formQueryData.ticketId.data,
            formQueryData.maintenanceFormId.data,
            assetWithDetail.asset.assetId,
            assetActivityData.donorSiteId,
            assetActivityData.acceptorSiteId
        )
    }

    /**
     * Values are grouped by their physicalGroup string.
     */
    override fun getCollectionIdString(value: MaintenanceFormValue): String {
        return value.physicalGroup
    }

    /**
     * The state parameter is not used; this only starts collectFieldData and drops the returned
     * Job.
     */
    override fun CoroutineScope.onCollectFieldData(
        state: MutableStateFlow<Result<List<MaintenanceFieldData>>>
    ) {
        collectFieldData()
    }

    companion object {
        /**
         * Runs inside copyQueryData, so physicalGroup is set on the copy being built. A missing
         * asset or a null id both give Val.empty().
         */
        private fun applyAssetFilter(
            assetWithDetail: AssetWithDetail?,
            copyQueryData: MutableTicketForm
        ) {
            val asset = assetWithDetail?.asset
            val physicalGroupField: Val<String> =
                asset?.id?.let { Val.of(it) }
                    ?: Val.empty()
            copyQueryData.physicalGroup = physicalGroupField
        }

        /**
         * Wraps AssetFormFieldsLoader.load as a callbackFlow block, so nothing loads until the
         * flow is collected.
         */
        fun loadAssetActivityFields(
            formDataSource: FieldValueDataSource<FormState, FormState2>,
            formQueryData: TicketForm,
            assetActivityData: AssetActivitySimpleValue,
            assetWithDetail: AssetWithDetail,
            context: Context?,
            forceRefresh: Boolean
        ): Flow<List<MaintenanceFormValueData>> = callbackFlow(
            AssetFormFieldsLoader(
                assetActivityData,
                assetWithDetail,
                formDataSource,
                formQueryData,
                forceRefresh,
                context
            )::load
        )

        /**
         * Cold flow, so each collection runs AssetFormStructureLoader.load again with the same
         * arguments.
         */
        fun loadAssetStructureFields(
            formDataSource: FieldValueDataSource<FormState, FormState2>,
            remoteFormDataSource: RemoteFormDataSource,
            formQueryData: TicketForm,
            asset: Asset,
            context: Context?,
            forceRefresh: Boolean
        ) = flow(
            AssetFormStructureLoader(
                formDataSource,
                formQueryData,
                asset,
                forceRefresh,
                context,
                remoteFormDataSource
            )::load
        )
    }

    /**
     * Emits exactly one list: an empty one when query data or asset activity is null, otherwise
     * the first list from loadAssetActivityFields. first() throws NoSuchElementException if that
     * flow ends without emitting.
     */
    private fun getAssetFormFieldValues(
        assetWithDetail: AssetWithDetail,
        context: Context? = getAppContext(),
        forceRefresh: Boolean = false
    ) = flow {
        val formQueryData = queryDataState.value
        if (formQueryData == null) {
            emit(emptyList<MaintenanceFormValueData>())
            return@flow
        }
        val assetActivityData = assetActivityState.value
        if (assetActivityData == null) {
            emit(emptyList<MaintenanceFormValueData>())
            return@flow
        }
        val values = loadAssetActivityFields(
            formDataSource,
            formQueryData,
            assetActivityData,
            assetWithDetail,
            context,
            forceRefresh
        )
            .first()
        emit(values)
    }

    /**
     * Loads the structure first, then waits for the values (without forced refresh) and discards
     * them, so the values are loaded before the structure is emitted. The progress indicator is
     * hidden only on this full path and only when the context is a BaseActivity; a null query data
     * returns early without hiding it.
     */
    internal fun getAssetFormStructureAndValues(
        assetWithDetail: AssetWithDetail,
        context: Context? = getAppContext(),
        forceRefresh: Boolean = false
    ) = flow {
        val formQueryData = queryDataState.value
        if (formQueryData == null) {
            emit(emptyList<MaintenanceFieldData>())
            return@flow
        }
        val asset = assetWithDetail.asset
        val structure = loadAssetStructureFields(
            formDataSource,
            remoteFormDataSource,
            formQueryData,
            asset,
            context,
            forceRefresh
        )
            .first()

        // Download the values before the fields are emitted.
        getAssetFormFieldValues(assetWithDetail, context, false).first()
        emit(structure)

        if (context is BaseActivity) {
            JsonHelper.hideProgress(context)
        }
    }
}
