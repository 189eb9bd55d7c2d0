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
import app.events.FormField2
import app.events.SiteAwayId
import app.maintenance.DependencyProvider
import app.maintenance.MaintenanceFormRepository
import id.mit.ineom.m.android.model.ConfigSite
import id.mit.ineom.m.android.model.Ticket
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import api.json.ApiClient
import api.json.ResponseParser
import app.callbacks3.ViewContextCallbacks
import app.maintenance.JsonHelper
import app.maintenance.LoopjResponseCallback
import app.maintenance.LoopjResponseData
import app.maintenance.RelatedActivityDeleter
import app.maintenance.ResultCallback
import app.workorder.model.CheckActivityStatusResponse
import app.workorder.model.TsFormValidity
import com.google.gson.Gson
import com.loopj.android.http.RequestParams
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.PhotoPath
import id.mit.ineom.m.android.util.WorkscopeAdapter
import id.mit.ineom.mobile.android.util.ETSAOfflineTicketInserter
import id.mit.ineom.mobile.android.util.PhotoPathHelper
import java.io.File
import org.json.JSONObject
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
        loadTicketSites()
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

    /**
     * Builds the page's components again from the stored values when forced; they are built from
     * them already (FormStateObserver asks after each build).
     */
    fun reloadData(context: Context, force: Boolean) {
        if (force) refreshFormValues(context, null, null)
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

    /** The main form counts as valid while all its field values, as the components hold them now, are valid. */
    fun isFormValid(): Boolean {
        val components = (fieldComponentState.value as? Result.Success)?.data ?: return false
        val fields = (fieldDataState.value as? Result.Success)?.data ?: return false
        val status = formStatusState.value?.copy(valueValidationResults = WelvoLixUtil.buildFieldValueList(components, fields)) ?: return false
        formStatusState.value = status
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

    // region Requests on the page's activities, ticket and check-in/out

    private val gson = Gson()

    private val ticketId: Int? get() = queryDataState.value?.ticketId?.dataOrNull

    /** The request of an action on the ticket's subtype, named as EtsaRequestHelper's are. */
    private fun apiUrl(action: String): String =
        WelvoLixUtil.getSubtypeApiPrefix(queryDataState.value?.ticketSubtype?.dataOrNull ?: "correctivemaintenance") + "_" + action + ".json"

    /** The parameters naming the activity in the given collection; null without a query or activity. */
    private fun activityParams(context: Context, collectionId: Int): RequestParams? {
        val form = queryDataState.value ?: return null
        val activity = getRelatedActivity(collectionId) ?: return null
        return ApiClient.buildCommonParams(context).apply {
            put("ticket_id", form.ticketId.dataOrNull)
            put("maintenanceform_id", form.maintenanceFormId.dataOrNull)
            put("collection_id", collectionId)
            put("relatedactivity_id", activity.relatedAssetActivityId)
            put("activity_form_id", activity.formId)
        }
    }

    private fun noActivity(collectionId: Int) = IllegalStateException("No related activity in collection $collectionId")

    /** Whether the activity in the given collection may be opened; the callback gets the server's answer, or null and the error. */
    fun checkActivityStatus(context: Context, collectionId: Int, callback: ResultCallback<CheckActivityStatusResponse?>) {
        val params = activityParams(context, collectionId) ?: return callback.onResult(null, noActivity(collectionId))
        ApiClient.getRequest(apiUrl("check_relatedactivity_status"), params, WelvoLixUtil.GsonResultHandler(context, callback, gson))
    }

    /**
     * Whether the activity in the given collection may be removed (form_validate_activity.json,
     * action "delete"): (true, null, null) when allowed, (false, the server's message, null) when
     * not, (false, null, error) when the request fails.
     */
    fun checkFormStatus(context: Context, collectionId: Int, callback: (Boolean, String?, Throwable?) -> Unit) {
        val params = activityParams(context, collectionId) ?: return callback(false, null, noActivity(collectionId))
        params.put("id", ticketId)
        params.put("form_id", getRelatedActivity(collectionId)?.formId)
        params.put("action", "delete")
        ApiClient.getRequest("form_validate_activity.json", params, WelvoLixUtil.AllowedConfigHandler(
            context, { _, _, error -> callback(false, null, error) }, { callback(true, null, null) }, { callback(false, it, null) }, gson
        ))
    }

    /**
     * Asks whether an activity of the given type may be added (form_validate_activity.json, action
     * "add"), with a progress the callback's caller dismisses: (true, null, the documents the
     * activity needs, null) when allowed, (false, message, null, null) when not, (false, null, null,
     * error) when the request fails.
     */
    fun createActivity(activity: FragmentActivity, actType: AssetActivityType2, callback: (Boolean, String?, TsFormValidity?, Throwable?) -> Unit) {
        val form = queryDataState.value ?: return callback(false, null, null, IllegalStateException("No form query"))
        (activity as? ViewContextCallbacks)?.let { JsonHelper.showProgressDialog(it, activity.getString(R.string.text_processing)) }
        val params = ApiClient.buildCommonParams(activity)
        params.put("ticket_id", form.ticketId.dataOrNull)
        params.put("id", form.ticketId.dataOrNull)
        params.put("form_id", form.maintenanceFormId.dataOrNull)
        params.put("action", "add")
        params.put("activity_name", actType.name)
        params.put("away_site_id", actType.awaySiteId)
        params.put("away_site_type", actType.awaySiteType)
        ApiClient.getRequest("form_validate_activity.json", params, WelvoLixUtil.AllowedConfigHandler(
            activity, { _, _, error -> callback(false, null, null, error) }, { callback(true, null, it, null) }, { callback(false, it, null, null) }, gson
        ))
    }

    /**
     * Adds an activity of the given type to the page's asset-activity card: the values of the
     * activity the server answers (by field id) are kept in a new collection of the card, then the
     * page loads again. Dismisses the progress its caller shows; a failure is told with a toast
     * unless silent.
     */
    fun addActivity(activity: FragmentActivity, actType: AssetActivityType2, silent: Boolean) {
        val form = queryDataState.value
        val params = ApiClient.buildCommonParams(activity)
        params.put("ticket_id", form?.ticketId?.dataOrNull)
        params.put("maintenanceform_id", form?.maintenanceFormId?.dataOrNull)
        params.put("site_id", form?.siteId?.dataOrNull)
        params.put("field_id", activityGroupField?.id)
        params.put("activity_name", actType.name)
        params.put("away_site_id", actType.awaySiteId)
        params.put("away_site_type", actType.awaySiteType)
        ApiClient.getRequest(apiUrl("add_relatedactivity"), params, WelvoLixUtil.SuccessFlagHandler(activity, object : LoopjResponseCallback {
            override fun onResponse(responseData: LoopjResponseData, isSuccess: Boolean, localCode: Int) {
                (activity as? ViewContextCallbacks)?.let { JsonHelper.hideProgress(it) }
                if (isSuccess) {
                    keepActivityValues(responseData.responseBody?.let { ResponseParser.parseResponse(String(it)) }?.optJSONObject("result"))
                    loadForm(activity, pagerTag)
                } else if (!silent) {
                    Toast.makeText(activity, R.string.text_add_new_activity_failed, Toast.LENGTH_SHORT).show()
                }
            }
        }))
    }

    /** Keeps the values of an activity (by field id) in the next collection of the page's asset-activity field. */
    private fun keepActivityValues(values: JSONObject?) {
        val form = queryDataState.value ?: return
        val ticketId = form.ticketId.dataOrNull ?: return
        val formId = form.maintenanceFormId.dataOrNull ?: return
        val collectionId = (activityCollectionIds().maxOrNull() ?: 0) + 1
        realm.executeTransaction { r ->
            WelvoLixUtil.parseFormValues(r, values ?: return@executeTransaction, formId, ticketId, collectionId, null, null).forEach { r.insert(it) }
        }
    }

    /** Sends the note of the removal of the activity in the given collection. */
    fun sendRemovalNote(context: Context, collectionId: Int, note: String?, callback: LoopjResponseCallback) {
        val params = activityParams(context, collectionId)
            ?: return callback.onResponse(LoopjResponseData(-1, error = noActivity(collectionId)), false, -1)
        params.put("note", note)
        ApiClient.getRequest(apiUrl("save_relatedactivity_removal_note"), params, WelvoLixUtil.SimpleJsonCallback(callback))
    }

    /** Removes the activity in the given collection on the server, then its stored values, and loads the page again. */
    fun removeActivity(context: Context, collectionId: Int, callback: LoopjResponseCallback) {
        val params = activityParams(context, collectionId)
            ?: return callback.onResponse(LoopjResponseData(-1, error = noActivity(collectionId)), false, -1)
        ApiClient.getRequest(apiUrl("delete_relatedactivity"), params, WelvoLixUtil.SuccessFlagHandler(context, object : LoopjResponseCallback {
            override fun onResponse(responseData: LoopjResponseData, isSuccess: Boolean, localCode: Int) {
                if (isSuccess) {
                    deleteActivityValues(collectionId)
                    markFormStatusChanged(collectionId)
                    loadForm(context, pagerTag)
                }
                callback.onResponse(responseData, isSuccess, localCode)
            }
        }))
    }

    /** Deletes the stored values of the page's activities; those of one collection only when given. */
    private fun deleteActivityValues(collectionId: Int?) {
        val form = queryDataState.value ?: return
        val groupId = activityGroupField?.id ?: return
        realm.executeTransaction {
            var query = it.where(MaintenanceFormValue::class.java)
                .equalTo("ticketId", form.ticketId.dataOrNull)
                .equalTo("maintenanceformId", form.maintenanceFormId.dataOrNull)
                .equalTo("fieldParent", groupId)
            if (collectionId != null) query = query.equalTo("collectionId", collectionId)
            query.findAll().deleteAllFromRealm()
        }
    }

    /** Asks that the activity in the given collection moves to another acceptor site; the callback gets whether the server took the request. */
    fun requestSiteChange(context: Context, collectionId: Int, siteId: Int, remarks: String?, callback: (Boolean) -> Unit) {
        val params = activityParams(context, collectionId) ?: return callback(false)
        (context as? ViewContextCallbacks)?.let { JsonHelper.showProgressDialog(it, context.getString(R.string.text_processing)) }
        params.put("site_id", siteId)
        params.put("remarks", remarks)
        ApiClient.getRequest(apiUrl("request_change_acceptor_site"), params, WelvoLixUtil.SimpleJsonCallback(object : LoopjResponseCallback {
            override fun onResponse(responseData: LoopjResponseData, isSuccess: Boolean, localCode: Int) = callback(isSuccess)
        }))
    }

    /**
     * Deletes the progress of the page's activities: the server cancels their follow-up tickets
     * (RelatedActivityDeleter), then their stored values go. onDone runs when the request ends,
     * onResult with its outcome.
     */
    fun deleteActivityProgress(context: Context, onDone: () -> Unit, onResult: (Boolean) -> Unit) {
        val ticketId = ticketId
        val fields = assetActivityField
        if (ticketId == null || fields == null) {
            onDone()
            onResult(false)
            return
        }
        viewModelScope.launch {
            try {
                RelatedActivityDeleter(ticketId, fields, context, onDone) { success ->
                    if (success) deleteActivityValues(null)
                    onResult(success)
                }(realm)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                onDone()
                onResult(false)
            }
        }
    }

    /** Loads the page (the one named, when given) again: its fields, then its components from the stored values. */
    fun loadForm(context: Context, pageIdentifier: String?) {
        setContext(context)
        if (pageIdentifier != null && pageIdentifier != pagerTag) pagerTag = pageIdentifier
        refreshFormStructure(context, null)
        refreshFormValues(context, null, null)
    }

    /**
     * Whether the ticket may be closed (and, with alsoCheckSubmission, whether its forms are
     * submitted): (true, null, null), (false, the server's message, null) or (false, null, error).
     */
    fun checkTicketStatus(context: Context, alsoCheckSubmission: Boolean, callback: ((Boolean, String?, Throwable?) -> Unit)?) {
        val params = ApiClient.buildCommonParams(context)
        params.put("ticket_id", ticketId)
        params.put("check_submission", if (alsoCheckSubmission) 1 else 0)
        ApiClient.getRequest(apiUrl("check_ticket_status"), params, WelvoLixUtil.AllowedConfigHandler(
            context, { _, _, error -> callback?.invoke(false, null, error) }, { callback?.invoke(true, null, null) }, { callback?.invoke(false, it, null) }, gson
        ))
    }

    /** The side photos taken at check-in, kept under the ticket until they are sent. */
    private fun checkInPhotoPath(context: Context, ticketId: Int): PhotoPath = PhotoPathHelper.getPhotoPath(context, ticketId, "RM")

    private fun PhotoPath.files(): List<File> =
        listOfNotNull(FRONT_PHOTO, BACK_PHOTO, LEFT_PHOTO, RIGHT_PHOTO).map(::File).filter { it.exists() }

    /** Whether check-in photos of the ticket wait to be sent. */
    fun shouldUploadCheckInPhotos(): Boolean {
        val context = getAppContext() ?: return false
        val ticketId = ticketId ?: return false
        return checkInPhotoPath(context, ticketId).files().isNotEmpty()
    }

    /** Sends the ticket's check-in photos one by one; those sent are deleted once all are. */
    fun uploadCheckInPhotos(context: Context, callback: LoopjResponseCallback) {
        val ticketId = ticketId ?: return callback.onResponse(LoopjResponseData(-1), false, -1)
        val path = checkInPhotoPath(context, ticketId)
        WelvoLixUtil.uploadPhotos(context, path, ticketId, 0, null, 0, null, object : LoopjResponseCallback {
            override fun onResponse(responseData: LoopjResponseData, isSuccess: Boolean, localCode: Int) {
                if (isSuccess) path.files().forEach { it.delete() }
                callback.onResponse(responseData, isSuccess, localCode)
            }
        })
    }

    /** Whether the ticket has no open check-in: never checked in, or checked out since. */
    fun isCheckedOut(): Boolean {
        val ticketId = ticketId ?: return true
        val records = ETSAOfflineTicketInserter(realm, ticketId.toString())
        return !records.isCheckedIn() || records.isCheckedOut()
    }

    /** The site's check-in/out settings, from the page's location provider. */
    val configSite: ConfigSite? get() = locationProvider.value?.siteConfig?.value

    /** Refreshes the ticket's check-in info, then tells whether the ticket is checked in, so it can be checked out. */
    fun checkCheckInOut(context: Context, callback: (Boolean) -> Unit) {
        val ticketId = ticketId ?: return callback(false)
        MaintenanceFormRepository.fetchCheckinInfo(context, ticketId) { success, error ->
            error?.printStackTrace()
            callback(success == true && ETSAOfflineTicketInserter(realm, ticketId.toString()).isCheckedIn())
        }
    }

    /** Runs onCheckInRequired while the ticket is not checked in, onCheckOutRequired while it is not checked out, else onValid. */
    fun validateCheckInOut(onCheckInRequired: (() -> Unit)?, onCheckOutRequired: (() -> Unit)?, onValid: (() -> Unit)?) {
        val ticketId = ticketId ?: return
        val records = ETSAOfflineTicketInserter(realm, ticketId.toString())
        when {
            !records.isCheckedIn() -> onCheckInRequired?.invoke()
            records.hasNoCheckOut() -> onCheckOutRequired?.invoke()
            else -> onValid?.invoke()
        }
    }

    /**
     * Sends the ticket's trip evidence and leaves the site (WorkscopeAdapter.submitTripEvidence).
     * onStart runs before, onError on a failure; the callback gets whether the trip ended.
     */
    fun uploadTripData(context: Context, onStart: () -> Unit, onError: () -> Unit, callback: (Boolean) -> Unit) {
        val ticketId = ticketId ?: return callback(false)
        onStart()
        WorkscopeAdapter.submitTripEvidence(context, RealmHelper(context), ticketId, System.currentTimeMillis() / 1000)
            .addOnSuccessListener { callback(true) }
            .addOnFailureListener {
                it.printStackTrace()
                onError()
                callback(false)
            }
    }

    // endregion

    // region The page's ticket, its sites and photo fields

    /** The ticket the page's form belongs to, as its host hands it over. */
    val ticket = MutableStateFlow<Ticket?>(null)

    /** The sites the ticket's form offers as the other site of an activity; null until loaded (initialize). */
    var ticketSiteData: List<SiteAwayId>? = null
        private set

    /** Loads the sites offered for each form query (DependencyProvider's option storage). */
    private fun loadTicketSites(): Job = coroutineHelper.getJob("loadTicketSites") {
        queryDataState.collect { form ->
            val ticketId = form?.ticketId?.dataOrNull
            val formId = form?.maintenanceFormId?.dataOrNull
            ticketSiteData = if (ticketId == null || formId == null) null else
                DependencyProvider.getStorage().getOptions(ticketId, formId).catch { it.printStackTrace() }.firstOrNull()
        }
    }

    /** The collections of the page's activities. */
    private fun activityCollectionIds(): List<Int> {
        val form = queryDataState.value ?: return emptyList()
        val groupId = activityGroupField?.id ?: return emptyList()
        return realm.where(MaintenanceFormValue::class.java)
            .equalTo("ticketId", form.ticketId.dataOrNull)
            .equalTo("maintenanceformId", form.maintenanceFormId.dataOrNull)
            .equalTo("fieldParent", groupId)
            .findAll()
            .map { it.collectionId }
            .distinct()
    }

    /** Whether an activity of the page already has the site in the role (1 donor, 2 acceptor). */
    fun isSiteAlreadySelected(siteId: Int, role: Int): Boolean =
        activityCollectionIds().mapNotNull(::getRelatedActivity).any {
            (if (role == 1) it.donorSiteId else it.acceptorSiteId) == siteId.toString()
        }

    /** The page's photo fields ("fileupload"), each with the text field beside it that names the photo. */
    class PhotoFieldSet(val fields: List<PhotoField>) {
        class PhotoField(val field: MaintenanceFormField, val nameField: MaintenanceFormField?)
    }

    val photoFields: PhotoFieldSet?
        get() {
            val fields = fieldData.map { it.origin }
            return fields.filter { it.type == "fileupload" }
                .map { photo -> PhotoFieldSet.PhotoField(photo, fields.firstOrNull { it.parent == photo.parent && it.type == "text" }) }
                .takeIf { it.isNotEmpty() }
                ?.let(::PhotoFieldSet)
        }

    /**
     * Adds a photo to the photo group of the given field: a new collection of the group whose name
     * field holds the name; the page's components are built again.
     */
    fun addPhotoField(groupFieldId: String, name: String) {
        val form = queryDataState.value ?: return
        val nameField = photoFields?.fields?.firstOrNull { it.field.parent == groupFieldId }?.nameField ?: return
        realm.executeTransaction {
            val stored = it.where(MaintenanceFormValue::class.java)
                .equalTo("ticketId", form.ticketId.dataOrNull)
                .equalTo("maintenanceformId", form.maintenanceFormId.dataOrNull)
                .equalTo("fieldParent", groupFieldId)
                .findAll()
            val collectionId = (stored.maxOfOrNull { v -> v.collectionId } ?: 0) + 1
            it.insert(MaintenanceFormValue().apply {
                ticketId = form.ticketId.dataOrNull ?: 0
                maintenanceformId = form.maintenanceFormId.dataOrNull ?: 0
                fieldId = nameField.id
                fieldName = nameField.field
                fieldType = nameField.type
                fieldParent = groupFieldId
                this.collectionId = collectionId
                value = name
            })
        }
        collectComponentData()
    }

    /** Removes the photo of the component: the stored values of its collection in its group go; the components are built again. */
    fun removeComponent(component: FormField2) {
        val form = queryDataState.value ?: return
        val collectionId = component.position ?: return
        val parent = fieldData.firstOrNull { it.id == component.id.fieldId }?.origin?.parent ?: return
        realm.executeTransaction {
            it.where(MaintenanceFormValue::class.java)
                .equalTo("ticketId", form.ticketId.dataOrNull)
                .equalTo("maintenanceformId", form.maintenanceFormId.dataOrNull)
                .equalTo("fieldParent", parent)
                .equalTo("collectionId", collectionId)
                .findAll()
                .deleteAllFromRealm()
        }
        collectComponentData()
    }

    /** The engineer's-comments button set its view's value: it is saved to its field, then the component is evaluated against the others. */
    suspend fun setValueAndEvaluateEngineerComments(view: app.form.FormComponent, component: FormField2) {
        ResourceFormLoader(this, view, component).invokeSuspend()
    }

    // endregion
}
