package app.welvolix.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.json.ApiClient
import app.base2.BaseActivity
import app.dialog.showConfirmationFragment
import app.dialog.showErrorFragmentBuilder
import app.dialog.showSuccessFragment
import app.component.CallbackComponent
import app.component.CallbackHolder
import app.component.ParentComponent
import app.events.FormField2
import app.form3.TicketForm
import app.listener.ItemListener
import app.maintenance.AssetDetailSource
import app.functions.ResultListener
import app.maintenance.BooleanResultCallback
import app.maintenance.JobManager
import app.maintenance.JobManagerImpl
import app.maintenance.JsonHelper
import app.maintenance.LocationProvider
import app.maintenance.LoopjResponseCallback
import app.maintenance.LoopjResponseData
import app.maintenance.MaintenanceFormRepository
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.HttpResponseHandlerV2
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.features.corrective_maintenance.arch.ui.pages.res_mgmt_base.ResourceManagementFormBaseActivityV2
import id.mit.ineom.m.android.features.corrective_maintenance.subs.newaddition.ui.ResourcesManagementNewAdditionActivity
import id.mit.ineom.m.android.model.Ticket
import kotlinx.coroutines.CoroutineScope
import vs.FormPageFragment

/**
 * Base of the pages of the corrective-maintenance form pager (ResourceManagementPagerAdapter): a
 * FormPageFragment rendering the components of its view model. ResourceManagementFormBaseActivityV2
 * .initFormFragment and the pager adapters hand it the view-model factory, the ticket, the form
 * query (asset location), the location provider (asset position), the component listener and the
 * host activity; the query, the location provider and the "isTicketOnline" argument reach the view
 * model once it exists (syncStateToViewModel). pagerTag names the page (getLabel).
 *
 * Submission: uploadForm sends the page's stored values of the ticket's form, closeTicket closes
 * the ticket; submitForm, submitFormAndHandle (submit, then close) and submitFormCore (close) build
 * on them, and handleSubmissionResponse reports the outcome. Pages override the steps they gate
 * (validity, check-in/out).
 */
abstract class ResourceManagementFormPageBaseFragment(
    private val pagerId: Long = 0,
    private val pagerTag: String? = null,
) : FormPageFragment(), AssetDetailSource, Labeled, ItemListener, Refreshable {

    /** Null until the fragment has a context. */
    abstract val viewModel: ResourceManagementFormPageBaseViewModel?

    /** The factory of the view model; null makes the page use the default one. */
    protected var viewModelFactory: ViewModelProvider.Factory? = null

    /** The factory set by setViewLifecycleObserver, under the name pages read it. */
    protected val viewLifecycleObserver: ViewModelProvider.Factory? get() = viewModelFactory

    private var ticket: Ticket? = null
    private var assetLocation: TicketForm? = null
    private var assetPosition: LocationProvider? = null

    /** False when the ticket's related activities may not be edited. */
    protected var fieldsEditable: Boolean = true
        private set

    /** False when in-site tracking is off for the page. */
    protected var showFormActions: Boolean = true
        private set

    /** The related site's ticket type code. */
    protected var selectedSubtype: String? = null
        private set

    /** Receives the events of the page's components. */
    protected var componentListener: ComponentListenerDelegate = ComponentListenerDelegate(null)
        private set

    protected var hostActivity: ResourceManagementFormBaseActivityV2? = null
        private set

    open var newAdditionActivity: ResourcesManagementNewAdditionActivity? = null

    /** The page's keyed jobs (getJob), run in the fragment's lifecycle scope. */
    protected val coroutineScope: JobManager by lazy { JobManagerImpl(lifecycleScope) }

    /** Names the page to its view model (the pager tag, or the pager id). */
    val pageIdentifier: String get() = getLabel()

    private val formStructureHelper = FormStructureHelper()

    fun getFormStructureHelper(): FormStructureHelper = formStructureHelper

    /**
     * Decides, on a refresh of the stored values, which local values the remote ones replace
     * (valueSyncChecker; without one every differing value is replaced) and names a replaced field
     * (fieldLabelResolver; without one its label).
     */
    class FormStructureHelper {
        private var valueSyncChecker: ((MaintenanceFormValue, MaintenanceFormValue) -> Boolean)? = null
        private var fieldLabelResolver: ((MaintenanceFormField, MaintenanceFormValue, MaintenanceFormValue, List<MaintenanceFormValue>, List<MaintenanceFormValue>) -> String)? = null

        fun setValueSyncChecker(checker: ((localData: MaintenanceFormValue, remoteData: MaintenanceFormValue) -> Boolean)?) {
            valueSyncChecker = checker
        }

        fun setFieldLabelResolver(resolver: ((fieldData: MaintenanceFormField, oldData: MaintenanceFormValue, newData: MaintenanceFormValue, oldDataList: List<MaintenanceFormValue>, newDataList: List<MaintenanceFormValue>) -> String)?) {
            fieldLabelResolver = resolver
        }

        /** The remote values to keep: new ones, and those whose local value the checker lets go. */
        fun selectValues(local: List<MaintenanceFormValue>, remote: List<MaintenanceFormValue>): List<MaintenanceFormValue> =
            remote.filter { r ->
                val l = local.firstOrNull { it.fieldId == r.fieldId && it.collectionId == r.collectionId }
                l == null || (valueSyncChecker?.invoke(l, r) ?: (l.value != r.value))
            }

        fun labelOf(field: MaintenanceFormField, oldData: MaintenanceFormValue, newData: MaintenanceFormValue, oldDataList: List<MaintenanceFormValue>, newDataList: List<MaintenanceFormValue>): String =
            fieldLabelResolver?.invoke(field, oldData, newData, oldDataList, newDataList) ?: field.label ?: "<Field>"
    }

    abstract fun isFormValid(): Boolean

    override val componentProvider: ComponentProvider
        get() = viewModel
            ?: throw IllegalStateException("`viewModel` value can't be queried for now to provide `componentProvider` value")

    fun setViewLifecycleObserver(factory: ViewModelProvider.Factory?) {
        viewModelFactory = factory
    }

    fun setTicket(ticket: Ticket?) {
        this.ticket = ticket
    }

    fun getTicket(): Ticket? = ticket

    override fun getAssetLocation(): TicketForm? = assetLocation

    override fun setAssetLocation(location: TicketForm?) {
        assetLocation = location
        viewModel?.queryDataState?.value = location
    }

    override fun getAssetPosition(): LocationProvider? = assetPosition

    override fun setAssetPosition(position: LocationProvider?) {
        assetPosition = position
        viewModel?.locationStatusState?.value = position
    }

    fun setFieldsEditable(editable: Boolean) {
        fieldsEditable = editable
    }

    fun setShowFormActions(show: Boolean) {
        showFormActions = show
    }

    fun setSelectedSubtype(subtype: String?) {
        selectedSubtype = subtype
    }

    fun setComponentListener(listener: ItemListener?) {
        componentListener = ComponentListenerDelegate(listener)
    }

    fun setPagerArguments(args: Bundle) {
        arguments = args
    }

    fun setActivity(activity: ResourceManagementFormBaseActivityV2) {
        setHostActivity(activity)
        if (activity is ResourcesManagementNewAdditionActivity) {
            newAdditionActivity = activity
        }
    }

    open fun setHostActivity(v: ResourceManagementFormBaseActivityV2) {
        hostActivity = v
    }

    /** The page's component events go on to the component listener. */
    override fun onItemKeyed(key: Int, component: FormField2) {
        componentListener.onItemKeyed(key, component)
    }

    override fun onItemRemoved(component: FormField2) {
        componentListener.onItemRemoved(component)
    }

    override fun onItemLockChanged(component: FormField2, isLock: Boolean) {
        componentListener.onItemLockChanged(component, isLock)
    }

    override fun onItemSelected(component: FormField2) {
        componentListener.onItemSelected(component)
    }

    override fun getLabel(): String = pagerTag ?: "ResourceManagementFormPage#$pagerId"

    /** Hands what the page was given to its view model. */
    open fun syncStateToViewModel() {
        viewModel?.apply {
            queryDataState.value = assetLocation
            locationStatusState.value = assetPosition
            val args = arguments
            validationFlag = if (args != null && args.containsKey("isTicketOnline")) args.getBoolean("isTicketOnline") else null
        }
    }

    /** Hands the page's state to its view model once it exists (on attach). */
    open fun setupViewModel() {
        syncStateToViewModel()
    }

    /** Hook for the page's key actions on its host activity. */
    open fun registerKeyListeners() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setupViewModel()
        registerKeyListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.startCollecting()
    }

    /** The page hears the events of the components it renders (ItemListener), and of their children. */
    override fun CoroutineScope.onRenderComponents(components: List<CallbackComponent>) {
        listenTo(components)
    }

    private fun listenTo(components: List<FormField2>?) {
        components?.forEach {
            (it as? CallbackHolder)?.setCallback(this)
            listenTo((it as? ParentComponent)?.children)
        }
    }

    /** Reloads the page's stored values; reports false when the page has no view model yet. */
    fun refreshFormValues(callback: MaintenanceFormRepository.ResultCallback?) {
        val model = viewModel
        val ctx = context
        if (model == null || ctx == null) {
            callback?.onResult(false, null)
            return
        }
        model.refreshFormValues(ctx, { local, remote, apply ->
            val kept = formStructureHelper.selectValues(local, remote)
            kept.forEach { r ->
                val l = local.firstOrNull { it.fieldId == r.fieldId && it.collectionId == r.collectionId } ?: return@forEach
                val field = model.getRealm2().where(MaintenanceFormField::class.java).equalTo("id", r.fieldId).findFirst() ?: return@forEach
                Log.d(TAG, "refreshed: ${formStructureHelper.labelOf(field, l, r, local, remote)}")
            }
            apply(kept)
        }, callback)
    }

    /** Refreshes the page as refreshTicketPageIfOnline does; [callback] gets whether it worked. */
    override fun refresh(callback: BooleanResultCallback?) {
        refreshTicketPageIfOnline { success, error -> callback?.onResult(success == true, error) }
    }

    /** Reloads the page's values from their store. */
    fun reloadForm() {
        refreshFormValues(null)
    }

    /** Refreshes the values of an online ticket; an offline one reports success at once. */
    open fun refreshTicketPageIfOnline(callback: MaintenanceFormRepository.ResultCallback?) {
        if (viewModel?.formReadyState?.value != false) {
            refreshFormValues(callback)
        } else {
            callback?.onResult(true, null)
        }
    }

    /** Keeps the host's location status view above the pages. */
    fun scrollTopContainer() {
        (activity as? ResourceManagementFormBaseActivityV2)?.attachTopScroller()
    }

    /** While the page is shown, an invalid check-in asks for the location (LocationUpdateCollector). */
    fun initLocationTracking() {
        if (viewModel?.isLocationEnabled == false) return
        LocationTrackingCoroutine(this).start(viewLifecycleOwner.lifecycleScope)
    }

    fun showLocationPickerDialog() {
        (activity as? ResourceManagementFormBaseActivityV2)?.showLocationDialog()
    }

    // region Submission
    /** Writes the page's components to the store, then runs [block] (on the main thread). */
    protected fun submitWithLoading(block: () -> Unit) {
        val model = viewModel
        val base = activity as? BaseActivity
        if (base != null) {
            JsonHelper.showProgressDialog(base, getString(R.string.text_saving))
        }
        coroutineScope.getJob("submitWithLoading") {
            val components = (model?.componentsState?.value as? app.events.Result.Success)?.data.orEmpty()
            components.mapNotNull { model?.saveComponentField(it) }.forEach { it.join() }
            if (base != null) {
                JsonHelper.hideProgress(base)
            }
            block()
        }
    }

    /**
     * Stores the page's components, then sends the stored values of the ticket's form; [callback]
     * gets the reply. The progress shows [loadingMessage]; the caller hides it.
     */
    open fun uploadForm(loadingMessage: String, callback: LoopjResponseCallback?) = submitWithLoading { sendForm(loadingMessage, callback) }

    private fun sendForm(loadingMessage: String, callback: LoopjResponseCallback?) {
        val ctx = context ?: return
        val form = assetLocation ?: viewModel?.queryDataState?.value
        val model = viewModel
        if (form == null || model == null) {
            callback?.onResponse(LoopjResponseData(0, error = IllegalStateException("The page has no form yet")), false, 0)
            return
        }
        (activity as? BaseActivity)?.let { JsonHelper.showProgressDialog(it, loadingMessage) }
        val ticketId = form.ticketId.dataOrNull
        // A page with no form of its own (form id 0, as the task form's pages) sends its maintenance form.
        val formId = form.formId.dataOrNull?.takeIf { it != 0 } ?: form.maintenanceFormId.dataOrNull
        val data = org.json.JSONArray()
        model.getRealm2().where(MaintenanceFormValue::class.java)
            .equalTo("ticketId", ticketId ?: 0)
            .equalTo("maintenanceformId", formId ?: 0)
            .findAll()
            .forEach {
                data.put(
                    org.json.JSONObject()
                        .put("field_id", it.fieldId)
                        .put("collection_id", it.collectionId)
                        .put("field_value", it.value)
                )
            }
        val params = ApiClient.buildCommonParams(ctx)
        params.put("ticket_id", ticketId)
        params.put("maintenanceform_id", formId)
        params.put("structure_version", form.structureVersion)
        params.put("maintenanceform_data", data.toString())
        ApiClient.getWithDeveloperCheck(ctx, "post_maintenance_result_base.json", params, responseHandler(ctx, callback))
    }

    /** Closes the ticket of the page; [callback] gets the reply. */
    protected fun closeTicket(callback: LoopjResponseCallback?) {
        val ctx = context ?: return
        val form = assetLocation ?: viewModel?.queryDataState?.value
        (activity as? BaseActivity)?.let { JsonHelper.showProgressDialog(it, getString(R.string.text_closing_ticket)) }
        val params = ApiClient.buildCommonParams(ctx)
        params.put("id", form?.ticketId?.dataOrNull)
        ApiClient.getWithDeveloperCheck(ctx, "close_task.json", params, responseHandler(ctx, callback))
    }

    private fun responseHandler(ctx: Context, callback: LoopjResponseCallback?) = object : HttpResponseHandlerV2(ctx) {
        override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
            callback?.onResponse(LoopjResponseData(statusCode, headers, responseBody), true, statusCode)
        }

        override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
            callback?.onResponse(LoopjResponseData(statusCode, headers, responseBody, error), false, statusCode)
        }
    }

    fun submitForm(callback: LoopjResponseCallback?) {
        uploadForm(getString(R.string.text_uploading) + "...", callback)
    }

    /**
     * Submits the form, then closes the ticket. With [ignoreTicketClosingResult] the callback gets
     * the submission's reply whatever the closing gives.
     */
    fun submitFormAndHandle(ignoreTicketClosingResult: Boolean, callback: LoopjResponseCallback?) {
        submitForm { r, success, code ->
            if (!success) {
                callback?.onResponse(r, false, code)
                return@submitForm
            }
            closeTicket { r2, success2, code2 ->
                if (ignoreTicketClosingResult) callback?.onResponse(r, true, code)
                else callback?.onResponse(r2, success2, code2)
            }
        }
    }

    /** The closing step of a submission: closes the ticket. */
    protected fun performSubmitFormCore(callback: LoopjResponseCallback?) {
        closeTicket(callback)
    }

    open fun submitFormCore(callback: LoopjResponseCallback?) {
        performSubmitFormCore(callback)
    }

    /** Submits the form (and closes the ticket when [closeTicket]) and reports the outcome. */
    protected fun startSubmission(closeTicket: Boolean) {
        val onDone = LoopjResponseCallback { _, success, code ->
            (activity as? BaseActivity)?.let { JsonHelper.hideProgress(it) }
            handleSubmissionResponse(code, success, if (closeTicket && success) getString(R.string.text_submit_and_close_ticket_success) else null, onFinished = {
                if (closeTicket && success) activity?.finish()
            })
        }
        if (closeTicket) submitFormAndHandle(false, onDone) else submitForm(onDone)
    }

    /** Reports a submission: a success message, or an error naming the code; then [onFinished]. */
    protected fun handleSubmissionResponse(code: Int, success: Boolean, successMessage: String?, onFinished: () -> Unit) {
        if (success) {
            showSuccessFragment({
                message = successMessage ?: getString(R.string.message_form_successfully_submitted)
            }, onDismiss = onFinished)
        } else {
            showErrorFragmentBuilder({
                message = "${getString(R.string.text_error)} ($code)"
            }, onDismiss = onFinished)
        }
    }

    open fun submitFormWithoutClosing() {
        val valid = isFormValid()
        onValidityChanged(valid)
        if (valid) startSubmission(false)
    }

    open fun prepareSubmitAndCloseTicket(ignoreTicketClosingResult: Boolean, callback: LoopjResponseCallback?) {
        val valid = isFormValid()
        onValidityChanged(valid)
        if (valid) submitFormAndHandle(ignoreTicketClosingResult, callback)
    }

    open fun prepareTicketClosing(showConfirmationFirst: Boolean) {
        if (showConfirmationFirst) showCloseTicketConfirmation() else closeTicketWithoutConfirmation()
    }

    protected fun showCloseTicketConfirmation() {
        showConfirmationFragment({
            title = getString(R.string.text_close_ticket)
            message = getString(R.string.text_are_you_sure_want_to_close_this_ticket)
        }, {
            closeTicketWithoutConfirmation()
        })
    }

    protected fun closeTicketWithoutConfirmation() {
        submitFormCore { _, success, code ->
            (activity as? BaseActivity)?.let { JsonHelper.hideProgress(it) }
            handleSubmissionResponse(code, success, null, onFinished = {
                if (success) activity?.finish()
            })
        }
    }

    /** Reports an invalid form: the review of what is missing. */
    open fun onValidityChanged(isValid: Boolean) {
        if (!isValid) showFormStatusReview()
    }

    protected open fun showFormStatusReview() {
        showErrorFragmentBuilder({
            message = getString(R.string.message_complete_input_before_submit)
        })
    }

    protected fun showError(title: String, message: String?, error: Throwable?) {
        error?.printStackTrace()
        showErrorFragmentBuilder({
            this.title = title
            this.message = message ?: error?.message ?: getString(R.string.text_error)
        })
    }

    protected fun showCheckError(message: String? = null, error: Throwable? = null) {
        showError(getString(R.string.text_can_not_continue), message, error)
    }

    /** Leaves the page; reports whether it did. */
    open fun exitPage(): Boolean {
        activity?.finish()
        return true
    }
    // endregion Submission

    companion object {
        private const val TAG = "RMFormPageBaseFrag"

        // The targets of the page's result relays (ServiceSyncRelay ... ResultNotifyRelay): each
        // hands the result on as refresh does for its own, the repository callbacks unchanged and
        // the listeners as a plain success flag.
        @JvmStatic
        fun onSyncResult(page: ResourceManagementFormPageBaseFragment, callback: MaintenanceFormRepository.ResultCallback?, success: Boolean?, error: Throwable?) {
            callback?.onResult(success, error)
        }

        @JvmStatic
        fun onFetchResult(page: ResourceManagementFormPageBaseFragment, callback: MaintenanceFormRepository.ResultCallback?, success: Boolean?, error: Throwable?) {
            callback?.onResult(success, error)
        }

        @JvmStatic
        fun onDeleteResult(page: ResourceManagementFormPageBaseFragment, callback: MaintenanceFormRepository.ResultCallback?, success: Boolean?, error: Throwable?) {
            callback?.onResult(success, error)
        }

        /** A refresh that nobody waits on: nothing to hand on. */
        @JvmStatic
        fun onRefreshResult(page: ResourceManagementFormPageBaseFragment, success: Boolean?, error: Throwable?) {
        }

        @JvmStatic
        fun onListenerResult(page: ResourceManagementFormPageBaseFragment, listener: ResultListener?, success: Boolean?, error: Throwable?) {
            listener?.onResult(success == true, error)
        }

        @JvmStatic
        fun onPublishResult(page: ResourceManagementFormPageBaseFragment, listener: ResultListener?, success: Boolean?, error: Throwable?) {
            listener?.onResult(success == true, error)
        }

        @JvmStatic
        fun onNotifyResult(page: ResourceManagementFormPageBaseFragment, listener: ResultListener?, success: Boolean?, error: Throwable?) {
            listener?.onResult(success == true, error)
        }
    }
}
