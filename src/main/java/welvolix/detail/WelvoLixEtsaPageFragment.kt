/*
 * Hosts an ETSA page that swaps between a ticket child, an asset-detail child and an asset-form
 * child, picking one by an integer state. The setters keep the page inputs in fields and also push
 * them into EtsaPageViewModel. loadArguments copies the same fields in again once the view model
 * exists. While the view is resumed, four view-model flows are combined, and each valid
 * combination becomes a state index plus a Bundle passed to setState. Refresh and callback
 * registration go to delegates set from outside, and requestTicket shows progress around the view
 * model's ETSA request.
 */
package welvolix.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base2.BaseActivity
import app.events.AssetActivitySimpleValue
import app.form3.TicketForm
import app.maintenance.BooleanResultCallback
import app.maintenance.JobManager
import app.maintenance.JobManagerImpl
import app.maintenance.JsonHelper
import app.maintenance.PendingCountSource
import app.maintenance.WelvoLixUtil
import app.maintenance.lazyContext
import app.welvolix.base.ResourceManagementViewModelFactory
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.AssetWithDetail
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class WelvoLixEtsaPageFragment : EtsaFormFragmentBase.EtsaFormSwitcherFragment(), FragmentAttachListener,
    EtsaPageActions, CallbackRegistrar, app.welvolix.base.Refreshable {

    /**
     * These hold the latest setter values even when viewModel is null, so loadArguments can
     * reapply them later.
     */
    private var ticketParams: PendingCountSource? = null
    private var ticketSelection: AssetActivitySimpleValue? = null
    private var assetDetail: AssetWithDetail? = null
    private var refreshListener: RefreshListener? = null
    private var callbackRegistrar: CallbackRegistrar? = null
    private var statusFilter: TicketForm? = null

    init {
        setListener(this)
    }

    /**
     * createLifecycleHolder reads viewLifecycleOwner, which throws without a view; the only access
     * is from onViewCreated. Made anew for each view, as a destroyed view's scope is cancelled.
     */
    val flowScope: JobManager?
        get() = createLifecycleHolder(this)

    /**
     * Nullable, so every use below goes through ?. or let, and a call made while it yields null
     * does nothing.
     */
    val viewModel: EtsaPageViewModel? by lazyContext { context ->
        createViewModel(this, context)
    }

    /**
     * Only asset-form and ticket children get this fragment through setListener; any other child
     * type is ignored here.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        when (fragment) {
            is EtsaFormFragmentBase.EtsaAssetFormFragment -> fragment.setListener(this)
            is EtsaFormFragmentBase.EtsaTicketFragment -> fragment.setListener(this)
        }
    }

    /**
     * State 1 gives the ticket child and 2 gives asset detail; every other value, such as 0 or -1,
     * falls back to the asset form.
     */
    override fun createFragmentFor(state: Int): Fragment = when (state) {
        1 -> EtsaFormFragmentBase.EtsaTicketFragment()
        2 -> ResourceManagementAssetDetailFragment()
        else -> EtsaFormFragmentBase.EtsaAssetFormFragment()
    }

    override fun onFragmentAttached(state: Int, fragment: Fragment) {
        when (fragment) {
            is ResourceManagementAssetDetailFragment -> {
                // The detail child gets a one-off snapshot of the flow values at attach time, so
                // later emissions do not reach it through this path.
                viewModel?.let {
                    fragment.setQueryData(it.formDataFlow.value)
                    fragment.setAsset(it.assetDetail?.asset)
                    fragment.setRequestInfo(it.userFlow.value)
                    fragment.setOsRequestId(it.ticketNumberFlow.value)
                }
            }
            is EtsaFormFragmentBase.EtsaAssetFormFragment -> {
                // Non-blank barcode and serial are appended in that order, e.g. name "Pump",
                // barcode "B7", serial " " gives "Pump - B7". A null asset gives a null label.
                val label = assetDetail?.asset?.let { asset ->
                    var text = asset.name
                    asset.assetBarcode?.takeUnless { it.isBlank() }?.let { barcode ->
                        text = "$text - $barcode"
                    }
                    asset.assetSerialNumber?.takeUnless { it.isBlank() }?.let { serial ->
                        text = "$text - $serial"
                    }
                    text
                }
                fragment.setAssetName(label)
            }
        }
    }

    /**
     * Runs after the base arguments load, so values set before the view model existed reach it
     * now.
     */
    override fun loadArguments() {
        super.loadArguments()
        viewModel?.run {
            formDataFlow.value = statusFilter
            setAssetDetail(assetDetail)
            userFlow.value = ticketSelection
            setForm(ticketParams)
        }
    }

    /**
     * The view model starts its own collection only after the base class has started collecting.
     */
    override fun startFlowCollection() {
        super.startFlowCollection()
        viewModel?.initFlowCollection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startCollectingFlows()
    }

    /**
     * Progress is shown only when the host is a BaseActivity. Both outcomes hide it, and a failure
     * also shows a short toast.
     */
    override fun requestTicket() {
        val activity = activity as? BaseActivity
        activity?.let {
            JsonHelper.showProgressDialog(it, getString(StringResourceIds.text_requesting))
        }
        viewModel?.requestEtsaTicket(requireContext(),
            onFailure = {
                Toast.makeText(
                    requireContext(),
                    StringResourceIds.text_error_while_requesting_etsa_ticket,
                    Toast.LENGTH_SHORT
                ).show()
                activity?.let { JsonHelper.hideProgress(it) }
            },
            onSuccess = { activity?.let { JsonHelper.hideProgress(it) } }
        )
    }

    /**
     * Each setter stores the value and forwards it, so a value set before the view model exists is
     * only stored until loadArguments.
     */
    fun setStatusFilter(status: TicketForm?) {
        statusFilter = status
        viewModel?.formDataFlow?.value = status
    }

    fun setTicketParams(form: PendingCountSource?) {
        ticketParams = form
        viewModel?.setForm(form)
    }

    fun setAssetDetail(detail: AssetWithDetail?) {
        assetDetail = detail
        viewModel?.setAssetDetail(detail)
    }

    fun setTicketSelection(selection: AssetActivitySimpleValue?) {
        ticketSelection = selection
        viewModel?.userFlow?.value = selection
    }

    fun setCallbackRegistrar(registrar: CallbackRegistrar?) {
        callbackRegistrar = registrar
    }

    fun setRefreshListener(listener: RefreshListener?) {
        refreshListener = listener
    }

    /**
     * Does nothing when no registrar has been set.
     */
    override fun registerCallback(callback: BooleanResultCallback?) {
        callbackRegistrar?.registerCallback(callback)
    }

    override fun refresh() {
        refreshListener?.refresh()
    }

    /**
     * If the current child is missing or not Refreshable, the callback is told true with a null
     * second argument straight away.
     */
    override fun refresh(callback: BooleanResultCallback?) {
        (getCurrentFragment() as? app.welvolix.base.Refreshable)?.refresh(callback) ?: run {
            callback?.onResult(true, null)
        }
    }

    private fun startCollectingFlows() {
        flowScope?.getJob("collectFlow") {
            // The block is cancelled when the view falls below RESUMED and starts again on the
            // next resume, so combining runs only while visible.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.let { vm ->
                    launch {
                        // combine emits only after all four flows have a value, then again on any
                        // change. The bare collect() only drives the side effects in
                        // collectAssetFlows.
                        combine(
                            vm.formDataFlow,
                            vm.formStatusFlow,
                            vm.ticketNumberFlow,
                            vm.ticketCodeFlow
                        ) { params: TicketForm?, status: Int, ticketNumber: Int?, ticketCode: String? ->
                            collectAssetFlows(params, status, ticketNumber, ticketCode)
                        }.collect()

                    }
                }
            }
        }
    }

    private fun collectAssetFlows(
        form: TicketForm?,
        status: Int,
        ticketNumber: Int?,
        ticketCode: String?
    ) {
        // A null form, or a status that mapStatusToIndex cannot map, leaves the current state
        // untouched.
        val params = form ?: return
        val stateIdentifier = WelvoLixUtil.StatusMapping.mapStatusToIndex(status) ?: return
        Bundle().apply {
            putInt("extra_display_mode", 1)
            putString(
                "request_type",
                WelvoLixUtil.getSparepartType(params.ticketSubtype.data)
            )
            // The ticket code and number go into the bundle only when non-null, so the child must
            // tolerate their absence.
            ticketCode?.let { putString("etsa_ticket_number", it) }
            ticketNumber?.let { putInt("ts_os_request_id", it) }
            setState(stateIdentifier, this)
        }
    }

    companion object {
        private fun createLifecycleHolder(fragment: WelvoLixEtsaPageFragment): JobManager =
            JobManagerImpl(fragment.viewLifecycleOwner.lifecycleScope)

        private fun createViewModel(fragment: WelvoLixEtsaPageFragment, context: Context): EtsaPageViewModel {
            // The view model is scoped to this fragment and built by a factory given the context
            // from lazyContext.
            return fragment.viewModels<EtsaPageViewModel> {
                ResourceManagementViewModelFactory(context)
            }.value
        }
    }
}
