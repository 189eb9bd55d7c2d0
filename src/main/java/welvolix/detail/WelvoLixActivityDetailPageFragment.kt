/*
 * Hosts a single frame container whose child is swapped between an asset form page and an ETSA
 * page, driven by status codes that the view model emits while the fragment is resumed. Setters
 * keep the asset location, detail, position and status in fields and mirror them into view model
 * flows, and bindViewState re-pushes the fields after the view exists. Each new page is given the
 * current fields before it is shown. View-scoped jobs run through a lazily built JobManager that
 * is dropped with the view. The host activity's view model receives the listener and is told to
 * reload after every status.
 */
package welvolix.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base2.BaseActivity
import app.events.AssetActivitySimpleValue
import app.form3.TicketForm
import app.listener.ItemListener
import app.maintenance.AssetDetailState
import app.maintenance.BooleanResultCallback
import app.maintenance.JobManager
import app.maintenance.JobManagerImpl
import app.maintenance.LocationProvider
import app.maintenance.JsonHelper
import app.maintenance.copyAssetDetail
import app.maintenance.lazyContext
import id.mit.ineom.m.android.StringRes
import id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail.ResourceManagementAssetActivityDetailActivity
import id.mit.ineom.m.android.model.AssetWithDetail
import id.mit.ineom.mobile.android.util.FragmentTransactions
import app.welvolix.base.Labeled
import app.welvolix.base.ResourceManagementViewModelFactory

class WelvoLixActivityDetailPageFragment(
    val pagerId: Long = 0,
    private val pagerTag: String? = null,
) : Fragment(), AssetDetailState, RefreshListener,
    CallbackRegistrar, app.welvolix.base.Refreshable,
    Labeled {

    /**
     * Built once per fragment and returned from every onCreateView, so the container and its
     * generated id persist across view recreation. Child transactions target that id.
     */
    private val frameLayout by lazyContext { context ->
        FrameLayout(context).apply {
            id = View.generateViewId()
        }
    }

    /**
     * Nullable, so every use goes through a safe call. Calls made while it is null reach only the
     * backing fields.
     */
    private val viewModel by lazyContext { context ->
        viewModels<WelvoLixActivityDetailPageViewModel> {
            ResourceManagementViewModelFactory(context)
        }.value
    }

    private var currentFragment: Fragment? = null

    private var selectedItem: TicketForm? = null

    private var asset: AssetWithDetail? = null

    private var activeTask: LocationProvider? = null

    private var statusItem: AssetActivitySimpleValue? = null

    private var viewScope: JobManager? = null

    private var checked: Boolean? = null

    /**
     * Both accessors return null when the host activity is of any other type.
     */
    val hostActivity: ResourceManagementAssetActivityDetailActivity?
        get() = getActivity() as? ResourceManagementAssetActivityDetailActivity

    val detailActivity: ResourceManagementAssetActivityDetailActivity?
        get() = getActivity() as? ResourceManagementAssetActivityDetailActivity

    override fun getLabel(): String {
        return pagerTag.orEmpty()
    }

    override fun getAssetDetail(): AssetWithDetail? {
        return asset
    }

    override fun getAssetLocation(): TicketForm? {
        return selectedItem
    }

    /**
     * Each asset setter stores the value and forwards it to a view model flow, so a later
     * bindViewState or child page sees the same value.
     */
    override fun setAssetLocation(t: TicketForm?) {
        selectedItem = t
        viewModel?.queryDataState?.value = t
    }

    override fun setAssetDetail(i: AssetWithDetail?) {
        asset = i
        viewModel?.setAssetWithDetail(i)
    }

    override fun getAssetPosition(): LocationProvider? {
        return activeTask
    }

    override fun setAssetPosition(m: LocationProvider?) {
        activeTask = m
        viewModel?.detailStateFlow?.value = m
    }

    override fun getAssetStatus(): AssetActivitySimpleValue? {
        return statusItem
    }

    override fun setAssetStatus(v: AssetActivitySimpleValue?) {
        statusItem = v
        viewModel?.requestInfoState?.value = v
    }

    override fun setSyncEnabled(ready: Boolean?) {
        checked = ready
    }

    override fun getSyncEnabled(): Boolean? {
        return checked
    }

    /**
     * Created on first use after the view exists, because viewLifecycleOwner is only valid then.
     * onDestroyView clears it, so the next view gets a scope tied to its own lifecycle.
     */
    private fun getViewScope(): JobManager {
        if (viewScope == null) {
            viewScope = JobManagerImpl(viewLifecycleOwner.lifecycleScope)
        }
        return viewScope!!
    }

    /**
     * Runs after initViewByFlow and re-syncs the stored fields into the view model, in case
     * earlier setter calls found it null.
     */
    private fun bindViewState() {
        viewModel?.apply {
            listener = detailActivity?.viewModel
            queryDataState.value = getAssetLocation()
            setAssetWithDetail(getAssetDetail())
            requestInfoState.value = getAssetStatus()
        }
    }

    private fun initViewByFlow() {
        getViewScope().getJob("initViewByFlow") {
            // Collection stops below RESUMED and restarts on each resume, so statuses are handled
            // only while the page is visible.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.pendingCount?.collect { status ->
                    // 103 refreshes the asset, 101..201 select an ETSA page, 100 the detail page
                    when (status) {
                        // when picks the first match, so 103 lands here even though it also falls
                        // inside 101..201.
                        103 -> {
                            viewModel?.notifyAssetChanged()
                        }

                        in 101..201 -> {
                            attachEtsaPageStatus(status)
                        }

                        // For example, 100 shows the form page, 150 shows the ETSA page, and 50
                        // falls to else and shows the ETSA page with 101.
                        100 -> {
                            attachDetailPage()
                        }

                        else -> {
                            attachEtsaPageStatus(101)
                        }
                    }
                    // Runs after every status, whichever branch handled it.
                    hostActivity?.viewModel?.initSelectedAssetDataCollection()
                }
            }
        }
    }

    private fun requestStatus(reqStatus: Int) {
        viewModel?.updateRequestStatus(requireContext(), reqStatus)
    }

    private fun attachDetailPage() {
        // Skips the work if the form page is already current, so repeated 100 statuses keep the
        // same instance and its state.
        if (currentFragment !is AssetActivityFormFragment) {
            val newFragment = AssetActivityFormFragment(pagerId, getLabel())
            newFragment.copyAssetDetail(this)
            newFragment.setDetailActivity(detailActivity)
            if (detailActivity is ItemListener) {
                newFragment.setComponentListener(detailActivity as ItemListener)
            }
            attachFragment(newFragment)
            currentFragment = newFragment
        }
    }

    private fun attachEtsaPageStatus(reqStatus: Int) {
        // Reuses an existing ETSA page but rewires its listeners and asset data on every call, so
        // it always sees the latest fields.
        val tmp = if (currentFragment is WelvoLixEtsaPageFragment)
            currentFragment as WelvoLixEtsaPageFragment
        else
            WelvoLixEtsaPageFragment()
        currentFragment = tmp
        tmp.apply {
            setTicketParams(this@WelvoLixActivityDetailPageFragment.viewModel)
            setRefreshListener(this@WelvoLixActivityDetailPageFragment)
            setCallbackRegistrar(this@WelvoLixActivityDetailPageFragment)
            setAssetLocation(this@WelvoLixActivityDetailPageFragment.getAssetLocation())
            setAssetDetail(this@WelvoLixActivityDetailPageFragment.getAssetDetail())
            setTicketSelection(this@WelvoLixActivityDetailPageFragment.getAssetStatus())
        }
        attachFragment(tmp)
    }

    private fun attachFragment(fragment: Fragment) {
        // Does nothing if the container is null.
        frameLayout?.let {
            FragmentTransactions.showFragmentSafely(childFragmentManager, fragment, it.id, false, false)
        }
    }

    override fun registerCallback(callback: BooleanResultCallback?) {
        // The progress dialog is shown and hidden only when the host is a BaseActivity. The
        // callback is called either way once the fetch finishes.
        val activity = getActivity() as? BaseActivity
        if (activity != null) {
            JsonHelper.showProgressDialog(activity, getString(StringRes.text_checking_status))
        }
        viewModel?.fetchEtsaStatus(requireContext()) { success ->
            callback?.onResult(success, null)
            if (activity != null) {
                JsonHelper.hideProgress(activity)
            }
        }
    }

    override fun refresh() {
        // Asks the view model for status 100, which normally leads back to the form page through
        // pendingCount.
        requestStatus(100)
    }

    override fun refresh(callback: BooleanResultCallback?) {
        // Delegates to the current child when it supports refreshing. Otherwise it reports success
        // at once, so callers never wait forever.
        if (currentFragment is app.welvolix.base.Refreshable) {
            (currentFragment as app.welvolix.base.Refreshable).refresh(
                callback
            )
        } else {
            callback?.onResult(true, null)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts collecting here rather than in onViewCreated, so collection is set up before any
        // view exists.
        viewModel?.startCollectingFlow(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return frameLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewScope = null
    }

    override fun onResume() {
        super.onResume()
        // Requests a fresh status on every resume, which the RESUMED collector then handles.
        viewModel?.updateRequestStatus(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector is registered before bindViewState pushes the stored values.
        initViewByFlow()
        bindViewState()
    }
}
