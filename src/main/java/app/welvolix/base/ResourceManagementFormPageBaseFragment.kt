package app.welvolix.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.events.FormField2
import app.form3.TicketForm
import app.listener.ItemListener
import app.maintenance.AssetDetailSource
import app.maintenance.LocationProvider
import app.maintenance.MaintenanceFormRepository
import id.mit.ineom.m.android.features.corrective_maintenance.arch.ui.pages.res_mgmt_base.ResourceManagementFormBaseActivityV2
import id.mit.ineom.m.android.features.corrective_maintenance.subs.newaddition.ui.ResourcesManagementNewAdditionActivity
import id.mit.ineom.m.android.model.Ticket
import vs.FormPageFragment

/**
 * Base of the pages of the corrective-maintenance form pager (ResourceManagementPagerAdapter): a
 * FormPageFragment rendering the components of its view model. ResourceManagementFormBaseActivityV2
 * .initFormFragment and the pager adapters hand it the view-model factory, the ticket, the form
 * query (asset location), the location provider (asset position), the component listener and the
 * host activity; the query, the location provider and the "isTicketOnline" argument reach the view
 * model once it exists (syncStateToViewModel). pagerTag names the page (getLabel).
 */
abstract class ResourceManagementFormPageBaseFragment(
    private val pagerId: Long = 0,
    private val pagerTag: String? = null,
) : FormPageFragment(), AssetDetailSource, Labeled, ItemListener {

    /** Null until the fragment has a context. */
    abstract val viewModel: ResourceManagementFormPageBaseViewModel?

    /** The factory of the view model; null makes the page use the default one. */
    protected var viewModelFactory: ViewModelProvider.Factory? = null

    private var ticket: Ticket? = null
    protected var assetLocation: TicketForm? = null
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

    /** Hook for the page's key actions on its host activity. */
    open fun registerKeyListeners() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        syncStateToViewModel()
        registerKeyListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.startCollecting()
    }

    /** Reloads the page's stored values; reports false when the page has no view model yet. */
    fun refreshFormValues(callback: MaintenanceFormRepository.ResultCallback?) {
        val model = viewModel
        val ctx = context
        if (model == null || ctx == null) {
            callback?.onResult(false, null)
            return
        }
        model.refreshFormValues(ctx, null, callback)
    }

    /** Refreshes the values of an online ticket; an offline one reports success at once. */
    open fun refreshTicketPageIfOnline(callback: MaintenanceFormRepository.ResultCallback?) {
        if (viewModel?.formReadyState?.value != false) {
            refreshFormValues(callback)
        } else {
            callback?.onResult(true, null)
        }
    }
}
